/*
 * Shows the detail screen for one drug, identified by the "name" and "yaopingid" extras. onCreate
 * reads those extras, finds the header views in the layout, attaches detail, explanation and
 * comment click listeners, and starts MedicineDetailLoader with the drug id. addDrugInfoRows turns
 * a map of index_21 fields into labelled text rows appended to the drug_items container inside a
 * given view, in a fixed order. Fields that are null or empty get no row.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.HashMap;

public class Cure_Medicine_info extends BaseActivity
{
	/**
	 * The layout fields are named by position; initViews shows which views they actually hold, for
	 * example detailContainer holds top_bar and thirdLayout holds main_container.
	 */
	LinearLayout detailContainer;
	LinearLayout firstLayout;
	LinearLayout secondLayout;
	LinearLayout thirdLayout;
	LinearLayout fourthLayout;
	LinearLayout fifthLayout;

	LinearLayout sixthLayout;
	ImageView iconImage;
	TextView subtitleText;
	TextView titleText;
	TextView countText;
	ImageView actionImage;
	/**
	 * Set in readIntentData; yaopingId is the argument given to MedicineDetailLoader in onCreate.
	 */
	public  TumorApiClient dataUtil;
	public String yaopingId;
	public String name;
	private ImageView callImage;
	LinearLayout infoLayout;
	String userId;
	

	/**
	 * parentView must contain a drug_items LinearLayout, otherwise rowParent is null and the first
	 * addView throws. The fourteen index_21 keys are checked in a fixed order, and each present,
	 * non-empty value adds one text_row whose tipTxt gets the label and whose showTxt gets the
	 * value. For example, a map with only index_21_cname "A" and index_21_ename "" yields one row,
	 * "药品名称:" with "A". Values are cast to String, so a value of another type throws
	 * ClassCastException. The same parentView is returned.
	 */
	LinearLayout addDrugInfoRows(LinearLayout parentView,HashMap data)
	{
		// Rows are appended, never replaced, so calling this twice on the same view shows every
		// row twice.
		LinearLayout rowParent = (LinearLayout)parentView.findViewById(R.id.drug_items);

		// The toString call on a String returns the same value; the check passes only for a
		// non-null String other than "".
		if (data.get("index_21_type") != null && !((String)data.get("index_21_type")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("药品分类:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_type")).toString() );
			rowParent.addView(lineItem);
		}
		
		if (data.get("index_21_cname") != null && !((String)data.get("index_21_cname")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("药品名称:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_cname")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_ename") != null && !((String)data.get("index_21_ename")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("英文名称:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_ename")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_oname") != null && !((String)data.get("index_21_oname")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("其他名称:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			// When the other-name value is "0", the row is still added with its label, but showTxt
			// keeps the text from the text_row layout.
			if(data.get("index_21_oname") != null && ! "0".equals(data.get("index_21_oname"))) {
				showTxt.setText( ((String)data.get("index_21_oname")).toString() );
			}
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_spec") != null && !((String)data.get("index_21_spec")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("制剂规格:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_spec")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_clinical") != null && !((String)data.get("index_21_clinical")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("临床应用:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_clinical")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_usage") != null && !((String)data.get("index_21_usage")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("用法用量:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_usage")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_taboo") != null && !((String)data.get("index_21_taboo")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("药品禁忌:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_taboo")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_special") != null && !((String)data.get("index_21_special")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("特殊人群:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_special")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_note") != null && !((String)data.get("index_21_note")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("用药注意:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_note")).toString() );
			rowParent.addView(lineItem);
		}
		
		if (data.get("index_21_condition") != null && !((String)data.get("index_21_condition")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("给药条件:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_condition")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_badreaction") != null && !((String)data.get("index_21_badreaction")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("不良反应:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_badreaction")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_overtake") != null && !((String)data.get("index_21_overtake")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("药物过量:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_overtake")).toString() );
			rowParent.addView(lineItem);
		}
		if (data.get("index_21_interact") != null && !((String)data.get("index_21_interact")).toString().equals("")) {
			LinearLayout lineItem = newInfoRow();
			TextView tipTxt = (TextView)lineItem.findViewWithTag("tipTxt");
			tipTxt.setText("相互作用:");
			TextView showTxt = (TextView)lineItem.findViewWithTag("showTxt");
			showTxt.setText( ((String)data.get("index_21_interact")).toString() );
			rowParent.addView(lineItem);
		}
		return parentView;
	}

	private LinearLayout newInfoRow()
	{
		// With a null root, the layout_* attributes on text_row's top view are dropped; the row
		// gets default layout params when added to drug_items.
		LinearLayout row = (LinearLayout)getLayoutInflater().inflate(R.layout.text_row, null);
		return row;
	}
	
	private void readIntentData()
	{
		// The shared TumorApiClient instance is kept for the loader and listeners that receive
		// this activity.
		dataUtil = TumorApiClient.getInstance(this);
		Intent intent = getIntent();
		this.name = intent.getStringExtra("name");
		// Either extra is null when the intent lacks it; a null id is still passed to the loader.
		this.yaopingId = intent.getStringExtra("yaopingid");
	}

	/* 初始化界面中的View */
	public void initViews()
	{
		// name must already be read by readIntentData, which onCreate runs first.
		setTitleText(name);
		this.detailContainer = (LinearLayout)findViewById(R.id.top_bar);
		this.detailContainer.setVisibility(View.VISIBLE);
		this.thirdLayout = (LinearLayout)findViewById(R.id.main_container);
		showBackButton();
		LayoutInflater inflater = getLayoutInflater();
		this.firstLayout = (LinearLayout)findViewById(R.id.guide_first_layout);
		// Inflating with a non-null root attaches item_bar under firstLayout and returns that
		// root, so secondLayout ends up as the same object as firstLayout. Once attached,
		// item_bar's views can be found with findViewById in the lines below.
		this.secondLayout = (LinearLayout)inflater.inflate(R.layout.item_bar, this.firstLayout);
		this.infoLayout = (LinearLayout)findViewById(R.id.item_info_layout);
		this.titleText = (TextView)findViewById(R.id.special_title);
		this.subtitleText = (TextView)findViewById(R.id.cardnum);
		this.countText = (TextView)findViewById(R.id.diagnostic_date);
		this.fourthLayout = (LinearLayout)findViewById(R.id.detail_info_layout);
		this.fourthLayout.setOnClickListener(new MedicineDetailClickListener(this));
		this.fifthLayout = (LinearLayout)findViewById(R.id.plan);
		this.fifthLayout.setOnClickListener(new MedicineExplainClickListener(this));
		this.iconImage = (ImageView)findViewById(R.id.check);
		// The icon is fixed here and does not depend on the loaded data.
		this.iconImage.setImageResource(R.drawable.shield_ico);
		this.callImage = (ImageView)findViewById(R.id.cancer_change);
		this.callImage.setOnClickListener(new MedicineCommentClickListener(this));
		this.actionImage = (ImageView)findViewById(R.id.delete);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tumor_details_window);
		
		this.userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		// setContentView must precede readIntentData and initViews, and readIntentData must
		// precede initViews and the loader, which use name and yaopingId.
		readIntentData();
		initViews();
		(new MedicineDetailLoader(this)).execute(yaopingId);
	}

}
