/*
 * Shows a grid of calculator entries, one icon per entry, with a back button and a fixed title.
 * Picking an entry is handled by CalculatorItemClickListener, and the back button or Back key ends
 * the activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Calculator extends Activity {
	// 变量定义和初始化
	private GridView gridView = null;
	/**
	 * iconIds and itemNames are parallel arrays; the loop below walks iconIds, so itemNames needs
	 * at least as many entries.
	 */
	int[] iconIds = { R.drawable.carbo_icon, R.drawable.carbo_icon2 };
	String[] itemNames = { "体表面积计算", "卡铂剂量" };
	Intent intent = null;
	private String title;
	private TextView titleView;
	private ImageButton backButton;
	String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.calculator);

		titleView = (TextView) findViewById(R.id.top_text);
		titleView.setText("医学计算器");
		
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		
		// 后退按钮显示，并为其添加侦听器
		backButton = (ImageButton) this.findViewById(R.id.top_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CalculatorBackListener(this));
		
		// Each grid item is a map with an image id and a name, which is the row shape
		// SimpleAdapter reads.
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < iconIds.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", iconIds[i]);
			map.put("name", itemNames[i]);
			items.add(map);
		}

		// Only the image key is bound, to mb_im, so each cell shows the icon alone.
		SimpleAdapter adapter = new SimpleAdapter(this, items,
				R.layout.calculator_item, new String[] { "image" },
				new int[] { R.id.mb_im });
		gridView = (GridView) findViewById(R.id.gc);
		gridView.setAdapter(adapter);
		
		gridView.setSelector(R.drawable.calculator_bg_selector);

		gridView.setOnItemClickListener(new CalculatorItemClickListener(this));
	}

	// 销毁函数
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; true is returned for every key, so all key presses are
		// reported as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.a.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
