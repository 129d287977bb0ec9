/*
 * Tumor list for TNM staging: a grid with a single cell built from parallel icon and name arrays.
 * It reads the logged-in user id from preferences, sets the title and back button, and hands grid
 * clicks to TNMItemClickListener. SessionTracker follows resume and pause.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.analytics.session.SessionTracker;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TNM分期肿瘤列表
 */
public class TNM extends Activity {
	private ImageButton backButton;
	private TextView titleText;

	private GridView gridView = null;
	/**
	 * Parallel to iconIds, one entry per grid cell.
	 */
	String itemNames[] = { "乳腺癌" };
	int iconIds[] = { R.drawable.news_icon_81 };

	Intent calorieIntent = null;

	private String calorieTextString;
	String userId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.tnm_tumor_list);
		// An empty string stands for no stored login_userid.
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		// custom title
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("TNM分期肿瘤列表");
		// 初始化导航的返回键
		backButton = (ImageButton) findViewById(R.id.image_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new TNMCloseListener(this));
		// bind grid adapter;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// The map also carries "name", but the adapter below binds only "image".
		for (int i = 0; i < iconIds.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", iconIds[i]);
			map.put("name", itemNames[i]);
			data.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.common_grid_item, new String[] { "image" },
				new int[] { R.id.image });
		// bind adapter complete
		gridView = (GridView) findViewById(R.id.grid);
		gridView.setAdapter(adapter);
		// Replaces the default selector, which sets the highlight drawn behind a touched cell.
		gridView.setSelector(R.drawable.bg_list_item_icon);
		gridView.setOnItemClickListener(new TNMItemClickListener(
				this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SessionTracker.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SessionTracker.pause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
