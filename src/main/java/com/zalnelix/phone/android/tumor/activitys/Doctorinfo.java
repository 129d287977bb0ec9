/*
 * Shows the profile of one doctor passed in through the launching Intent as a serialized map.
 * onCreate sets the title from "hdf_name", sets up the favorite, toggle and share buttons, and
 * then fills a detail area with one label/value row per non-empty field. The favorite icon's
 * starting look depends on whether the DoctorFavorites store already holds the doctor's "id".
 * Button handling is done by listener classes that each receive this activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.data.DoctorFavorites;

import java.util.HashMap;

public class Doctorinfo extends BaseActivity {
	/**
	 * Field map from the Intent, keyed by "id", "name" and the hdf_* names; every value read here
	 * is cast to String.
	 */
	HashMap doctorData;
	/**
	 * Favorites store checked in initViews to choose the favorite icon; it must exist before
	 * initViews runs.
	 */
	DoctorFavorites favoriteStore;
	private LinearLayout detailContainer;
	ProgressDialog progressDialog = null;
	String doctorName;
	ImageView favoriteView;

	/**
	 * Adds rows to the "infoLayout" child of the given layout and returns that same layout. Rows
	 * follow a fixed order: name, department, title, specialty, hospital, route, introduction. A
	 * key is skipped when its value is null or the empty string. Each row's label and value views
	 * are found by the tags "tipTxt" and "showTxt".
	 */
	private LinearLayout fillDoctorInfo(LinearLayout layout,
			HashMap data) {
		LinearLayout infoLayout = (LinearLayout) layout
				.findViewById(R.id.infoLayout);
		// The name row uses the key "name", while the title bar uses "hdf_name".
		if ((data.get("name") != null)
				&& (!((String) data.get("name")).toString().equals(""))) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("医生名字:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data
							.get("name")).toString());
			infoLayout.addView(row);
		}

		if (data.get("hdf_yyksname") != null
				&& !((String) data.get("hdf_yyksname")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("所在科室:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data.get("hdf_yyksname"))
							.toString());
			infoLayout.addView(row);
		}

		if (data.get("hdf_zhicheng") != null
				&& !((String) data.get("hdf_zhicheng")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("医生职称:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data.get("hdf_zhicheng"))
							.toString());
			infoLayout.addView(row);
		}

		if (data.get("hdf_shanchang") != null
				&& !((String) data.get("hdf_shanchang")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("医生擅长:");
			TextView showView = (TextView) row
					.findViewWithTag("showTxt");
			// A specialty value of "0" still adds the row with its label, but leaves the value
			// text empty.
			if (data.get("hdf_shanchang") != null) {
				if (!"0".equals(data.get("hdf_shanchang"))) {
					showView.setText(((String) data
							.get("hdf_shanchang")).toString());
				}
			}
			infoLayout.addView(row);
		}

		if (data.get("hdf_yyname") != null
				&& !((String) data.get("hdf_yyname")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("所在医院:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data.get("hdf_yyname"))
							.toString());
			infoLayout.addView(row);
		}

		if (data.get("hdf_yyzenmezou") != null
				&& !((String) data.get("hdf_yyzenmezou")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("行车路线:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data.get("hdf_yyzenmezou"))
							.toString());
			infoLayout.addView(row);
		}

		if (data.get("hdf_jianjie") != null
				&& !((String) data.get("hdf_jianjie")).toString()
						.equals("")) {
			LinearLayout row = createInfoRow();
			((TextView) row.findViewWithTag("tipTxt"))
					.setText("医生简介:");
			((TextView) row.findViewWithTag("showTxt"))
					.setText(((String) data.get("hdf_jianjie"))
							.toString());
			infoLayout.addView(row);
		}
		// The rows are appended in place, so the returned layout is the caller's own object.
		return layout;
	}

	/**
	 * Each call inflates a fresh row with no parent; fillDoctorInfo adds it to the info layout
	 * itself.
	 */
	private LinearLayout createInfoRow() {
		return (LinearLayout) getLayoutInflater().inflate(
				R.layout.info_show_row_layout, null);
	}

	public void initViews() {
		// 切换按钮
		final LinearLayout infoView = (LinearLayout) findViewById(R.id.info);
		ImageView toggleView = (ImageView) findViewById(R.id.infoshowreduce);
		((LinearLayout) findViewById(R.id.menu_in_favor)).setVisibility(View.VISIBLE);
		favoriteView = (ImageView) findViewById(R.id.menu_in_favor_btn);

		// A doctor already in the favorites store starts with the "no" variant of the favorite
		// button image.
		if (favoriteStore.hasItem((String) doctorData.get("id"))) {
			favoriteView.setImageResource(R.drawable.add_favor_btn_selector_no);
		}

		favoriteView.setOnClickListener(new FavoriteClickListener(this));
		toggleView.setOnClickListener(new ToggleLayoutListener(this));
		// One share listener is shared by all five share buttons, so it must tell them apart by
		// the clicked view.
		ShareClickListener shareListenter = new ShareClickListener(this);

		((ImageView) findViewById(R.id.menu_share_qf_btn))
				.setOnClickListener(shareListenter);
		((ImageView) findViewById(R.id.menu_share_qf_btn1))
				.setOnClickListener(shareListenter);
		((ImageView) findViewById(R.id.menu_share_qf_btn2))
				.setOnClickListener(shareListenter);
		((ImageView) findViewById(R.id.menu_share_qf_btn3))
				.setOnClickListener(shareListenter);
		((ImageView) findViewById(R.id.menu_share_qf_btn4))
				.setOnClickListener(shareListenter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater layoutInflater = getLayoutInflater();
		setContentView(R.layout.doctors_info);
		// The store and the Intent map are set before initViews, which reads both.
		favoriteStore = new DoctorFavorites(this);
		doctorData = ((HashMap) getIntent().getSerializableExtra("data"));
		setTitleText((String) doctorData.get("hdf_name"));
		doctorName = ((String) doctorData.get("hdf_name"));
		showBackButton();
		initViews();

		// Inflating with a parent and no attach flag adds the item to infoLayout02 and returns
		// infoLayout02 itself, so fillDoctorInfo then searches for "infoLayout" inside that
		// container.
		detailContainer = ((LinearLayout) layoutInflater.inflate(
				R.layout.doctor_info_item,
				(LinearLayout) this.findViewById(R.id.infoLayout02)));
		fillDoctorInfo(detailContainer, doctorData);
	}
}
