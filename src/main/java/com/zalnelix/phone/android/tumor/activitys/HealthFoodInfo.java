/*
 * Shows the nutrient table for one healthy food, given as the HashMap in the "data" intent extra.
 * onCreate titles the screen with the map's "st_12_name" and inflates the nutrition layout into
 * its scroll container. addNutritionRows then appends one label/value row for each nutrient that
 * has a value. Each row comes from createRow and is filled through its "tipTxt" and "showTxt"
 * tagged views, and nutrients with no value produce no row.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.HashMap;

/**
 * 健康食品明细
 *
 */
public class HealthFoodInfo extends BaseActivity {

	//内部变量
	private HashMap data;
	
	/**
	 * Holds the container returned by inflate in onCreate: the f_nutrition_scroll layout, with the
	 * nutrition layout attached inside it.
	 */
	private LinearLayout detailView;
	
	/**
	 * 营养成份
	 */
	private LinearLayout addNutritionRows(LinearLayout newLayout, HashMap item) {
		// Rows go into the ScrollView01 layout found inside newLayout; if it is missing, the first
		// addView throws.
		LinearLayout nutritionLayout = (LinearLayout) newLayout
				.findViewById(R.id.ScrollView01);

		// A key gets a row only when its value is non-null and its toString is non-empty. For
		// example, fat "3.2" with ca "" yields one row, "脂肪（克）:" then 3.2, and no calcium row.
		if (item.get("index_12_fat") != null
				&& !item.get("index_12_fat").toString().equals("")) {
			LinearLayout innerInLayout2 = createRow();
			TextView label2 = (TextView) innerInLayout2.findViewWithTag("tipTxt");
			label2.setText("脂肪（克）:");
			TextView label3 = (TextView) innerInLayout2.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_fat").toString());
			nutritionLayout.addView(innerInLayout2);
		}

		if (item.get("index_12_ca") != null
				&& !item.get("index_12_ca").toString().equals("")) {
			LinearLayout innerInLayout3 = createRow();
			TextView label2 = (TextView) innerInLayout3.findViewWithTag("tipTxt");
			label2.setText("钙（毫克）:");
			TextView label3 = (TextView) innerInLayout3.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_ca").toString());
			nutritionLayout.addView(innerInLayout3);
		}

		// Row order is fixed by the order of these checks, not by the map, so moving a block moves
		// its row.
		if (item.get("index_12_protein") != null
				&& !item.get("index_12_protein").toString().equals("")) {
			LinearLayout innerInLayout4 = createRow();
			TextView label2 = (TextView) innerInLayout4.findViewWithTag("tipTxt");
			label2.setText("蛋白质（克）:");
			TextView label3 = (TextView) innerInLayout4.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_protein").toString());
			nutritionLayout.addView(innerInLayout4);
		}

		if (item.get("index_12_fiber") != null
				&& !item.get("index_12_fiber").toString().equals("")) {
			LinearLayout innerInLayout5 = createRow();
			TextView label2 = (TextView) innerInLayout5.findViewWithTag("tipTxt");
			label2.setText("膳食纤维（克）:");
			TextView label3 = (TextView) innerInLayout5.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_fiber").toString());
			nutritionLayout.addView(innerInLayout5);
		}

		if (item.get("index_12_ve") != null
				&& !item.get("index_12_ve").toString().equals("")) {
			LinearLayout innerInLayout6 = createRow();
			TextView label2 = (TextView) innerInLayout6.findViewWithTag("tipTxt");
			label2.setText("维生素E（毫克）:");
			TextView label3 = (TextView) innerInLayout6.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_ve").toString());
			nutritionLayout.addView(innerInLayout6);
		}

		if (item.get("index_12_carbohydrate") != null
				&& !item.get("index_12_carbohydrate").toString().equals("")) {
			LinearLayout innerInLayout7 = createRow();
			TextView label2 = (TextView) innerInLayout7.findViewWithTag("tipTxt");
			label2.setText("碳水化物（克）:");
			TextView label3 = (TextView) innerInLayout7.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_carbohydrate").toString());
			nutritionLayout.addView(innerInLayout7);
		}

		if (item.get("index_12_vc") != null
				&& !item.get("index_12_vc").toString().equals("")) {
			LinearLayout innerInLayout8 = createRow();
			TextView label2 = (TextView) innerInLayout8.findViewWithTag("tipTxt");
			label2.setText("维生素C（毫克）:");
			TextView label3 = (TextView) innerInLayout8.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_vc").toString());
			nutritionLayout.addView(innerInLayout8);
		}

		if (item.get("index_12_va") != null
				&& !item.get("index_12_va").toString().equals("")) {
			LinearLayout innerInLayout9 = createRow();
			TextView label2 = (TextView) innerInLayout9.findViewWithTag("tipTxt");
			label2.setText("维生素A（微克）:");
			TextView label3 = (TextView) innerInLayout9.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_va").toString());
			nutritionLayout.addView(innerInLayout9);
		}

		if (item.get("index_12_vb1") != null
				&& !item.get("index_12_vb1").toString().equals("")) {
			LinearLayout innerInLayout10 = createRow();
			TextView label2 = (TextView) innerInLayout10.findViewWithTag("tipTxt");
			label2.setText("维生素B1（毫克）:");
			TextView label3 = (TextView) innerInLayout10.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_vb1").toString());
			nutritionLayout.addView(innerInLayout10);
		}

		if (item.get("index_12_fe") != null
				&& !item.get("index_12_fe").toString().equals("")) {
			LinearLayout innerInLayout11 = createRow();
			TextView label2 = (TextView) innerInLayout11.findViewWithTag("tipTxt");
			label2.setText("铁（毫克）:");
			TextView label3 = (TextView) innerInLayout11.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_fe").toString());
			nutritionLayout.addView(innerInLayout11);
		}

		if (item.get("index_12_energy") != null
				&& !item.get("index_12_energy").toString().equals("")) {
			LinearLayout innerInLayout12 = createRow();
			TextView label2 = (TextView) innerInLayout12.findViewWithTag("tipTxt");
			// The unit is part of each label text, and values are shown as stored, with no
			// conversion.
			label2.setText("热量（大卡）:");
			TextView label3 = (TextView) innerInLayout12.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_energy").toString());
			nutritionLayout.addView(innerInLayout12);
		}
		// Each block builds its own row, because adding a view that already has a parent throws,
		// so one row object cannot be reused.
		if (item.get("index_12_vb2") != null
				&& !item.get("index_12_vb2").toString().equals("")) {
			LinearLayout innerInLayout13 = createRow();
			TextView label2 = (TextView) innerInLayout13.findViewWithTag("tipTxt");
			label2.setText("维生素B2（毫克）:");
			TextView label3 = (TextView) innerInLayout13.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_vb2").toString());
			nutritionLayout.addView(innerInLayout13);
		}

		if (item.get("index_12_na") != null
				&& !item.get("index_12_na").toString().equals("")) {
			LinearLayout innerInLayout14 = createRow();
			TextView label2 = (TextView) innerInLayout14.findViewWithTag("tipTxt");
			label2.setText("钠（毫克）:");
			TextView label3 = (TextView) innerInLayout14.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_na").toString());
			nutritionLayout.addView(innerInLayout14);
		}

		if (item.get("index_12_niacin") != null
				&& !item.get("index_12_niacin").toString().equals("")) {
			LinearLayout innerInLayout15 = createRow();
			TextView label2 = (TextView) innerInLayout15.findViewWithTag("tipTxt");
			label2.setText("烟酸（毫克）:");
			TextView label3 = (TextView) innerInLayout15.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_niacin").toString());
			nutritionLayout.addView(innerInLayout15);
		}

		if (item.get("index_12_cholesterol") != null
				&& !item.get("index_12_cholesterol").toString().equals("")) {
			LinearLayout innerInLayout16 = createRow();
			TextView label2 = (TextView) innerInLayout16.findViewWithTag("tipTxt");
			label2.setText("胆固醇（毫克）:");
			TextView label3 = (TextView) innerInLayout16.findViewWithTag("showTxt");
			label3.setText(item.get("index_12_cholesterol").toString());
			nutritionLayout.addView(innerInLayout16);
		}
		
		// Returns the same layout it was given. The rows are already attached, so callers may
		// ignore the result, as onCreate does.
		return newLayout;
	}

	
	private LinearLayout createRow() {
		// Inflated with no parent, so the row stays detached until addView places it; a fresh row
		// is made for every nutrient.
		return (LinearLayout) this.getLayoutInflater().inflate(R.layout.list_grid_item2,null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflat = getLayoutInflater() ;
		setContentView(R.layout.health_foodtest_info);
		//设置导航栏
		data = (HashMap) getIntent().getSerializableExtra("data");
		setTitleText(data.get("st_12_name").toString());
		showBackButton();
		
		// With a non-null root, inflate attaches f_nutrition to f_nutrition_scroll and returns
		// that root. So detailView is the scroll container, not the inflated layout, and the cast
		// needs the container to be a LinearLayout.
		detailView = (LinearLayout) inflat.inflate(R.layout.f_nutrition, (LinearLayout) findViewById(R.id.f_nutrition_scroll));
		// Runs after the layout is attached, so the rows land in the visible view tree.
		this.addNutritionRows(detailView,data);
	}
}
