/*
 * Shows a grid of six self-tests as icons. Each cell's map carries the icon resource under "image"
 * and the test name under "name", and taps go to HealthTestItemClickListener. The back key
 * finishes the activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthTest extends Activity {

	private GridView mygridview = null;
	/**主业*/
	int[] main_image = new int[] { R.drawable.iclsoe_xgcs, R.drawable.icolse_bpzs, R.drawable.iclose_nwzc,
			R.drawable.iclsoe_shkjzcs, R.drawable.iclose_jyljcs, 
			R.drawable.iclose_zlcs};
	String[] main_name = new String[] { "性格测试","强迫症测试", "焦虑自测", "社交恐惧症测试", "记忆力测试",
			"智力测试"};
	Intent intent = null;
	String title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.primaryview02);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// The loop runs over main_image, so main_name must be at least as long; both hold six
		// entries.
		for (int i = 0; i < main_image.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", main_image[i]);
			map.put("name", main_name[i]);
			list.add(map);
		}
		// Only "image" is bound, so the grid shows icons without text, while the names stay in
		// each map.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.grid_item, new String[] { "image" },
				new int[] { R.id.itemImage});
		
		
		
		this.mygridview = (GridView) findViewById(R.id.mygridview);
		this.mygridview.setAdapter(simpleAdapter);
		mygridview.setOnItemClickListener(new HealthTestItemClickListener(this));
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//事件处理
		if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
			finish();
		}
		// Returns true for every key, so the activity consumes all key presses, not just back.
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
	protected void onDestroy() {
		super.onDestroy();

	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
