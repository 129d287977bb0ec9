/*
 * Risk-evaluation menu: a two-cell grid built from parallel icon and name arrays, with item clicks
 * handed to RiskEvaluationItemClickListener and the back button to RiskEvaluationCloseListener.
 * SessionTracker is resumed and paused together with the activity.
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

import com.analytics.session.SessionTracker;
import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险评估
 */
public class RiskEvaluation extends Activity {
	private ImageButton backButton;
	private TextView titleText;

	private GridView gridView = null;

	/**
	 * Parallel to iconIds: index i of both arrays describes the same grid cell.
	 */
	String itemNames[] = { "风险测试", "历史记录" };
	int iconIds[] = { R.drawable.mianfei_20, R.drawable.fxpg_his_120 };

	Intent calorieIntent = null;

	private String calorieTextString;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.common_grifview);

		// custom title
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("风险评估");
		// 初始化导航的返回键
		backButton = (ImageButton) findViewById(R.id.image_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new RiskEvaluationCloseListener(this));

		// bind grid adapter;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// Loops over iconIds.length, so itemNames needs at least as many entries.
		for (int i = 0; i < iconIds.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", iconIds[i]);
			map.put("name", itemNames[i]);
			data.add(map);
		}
		// Only the "image" key is bound to a view, so each cell shows its icon alone.
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.common_grid_item, new String[] { "image" },
				new int[] { R.id.image });

		// bind adapter complete

		gridView = (GridView) findViewById(R.id.grid);

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new RiskEvaluationItemClickListener(
				this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The resume here and the pause in onPause keep SessionTracker in step with the activity.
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always returns true, so every key is consumed here, and back also closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
