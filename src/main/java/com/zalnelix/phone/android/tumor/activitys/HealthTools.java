/*
 * Shows a grid of seven health tools as icons, under its own title bar with a visible back button.
 * Each cell's map carries the icon under "image" and the tool name under "name". Taps go to
 * HealthToolsItemClickListener and the back button to HealthToolsBackListener, both of which are
 * given this activity.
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

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthTools extends Activity {

	/** 控件 */
	private TextView titleView;
	private ImageButton backButton;
	private GridView mygridview = null;
	/** 主业 */
	String[] toolNames = new String[] { "计步器", "用药提醒", "预约提醒","体重测试", "色盲测试", "听力测试","视力测试" };
	int[] toolIcons = new int[] { R.drawable.bt_counter,R.drawable.bt_remindmedicine,R.drawable.bt_remindyuyue, 
			R.drawable.bt_weight,R.drawable.bt_colourjudge,R.drawable.bt_hear, R.drawable.bt_myeyesight};
	
	Intent intent = null;
	private String label;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primaryview02);
		
		// The title bar views come from primaryview02, the same layout HealthTest uses.
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("健康工具");
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new HealthToolsBackListener(this));
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Index i reads both arrays, so toolNames must be at least as long as toolIcons; both hold
		// seven entries, listed in matching order.
		for (int i = 0; i < toolIcons.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", toolIcons[i]);
			map.put("name", toolNames[i]);
			list.add(map);
		}
		// Only the icon is bound; the names stay in the maps.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,R.layout.grid_item,
				new String[] { "image"},new int[] { R.id.itemImage});

		this.mygridview = (GridView) findViewById(R.id.mygridview);
		this.mygridview.setAdapter(simpleAdapter);
		mygridview.setOnItemClickListener(new HealthToolsItemClickListener(this));
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();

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
