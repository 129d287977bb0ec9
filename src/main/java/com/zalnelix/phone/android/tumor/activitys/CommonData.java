/*
 * Shows a grid of four reference-topic icons and hands item clicks and the back button to listener
 * objects that receive this activity. onCreate reads the stored login user id and builds one map
 * per grid cell from the parallel title and icon arrays. The lifecycle overrides only call super,
 * except onPause, which also reports the pause to SessionTracker.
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

import com.analytics.tracking.SessionTracker;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonData extends Activity {
	private GridView gridView = null;
	/**
	 * titles and icons are parallel by index, and the loop in onCreate runs to icons.length, so
	 * titles must have at least as many entries as icons.
	 */
	String [] titles = {"WHO毒性分级","询证医学数据分级","计算器","TNM分期肿瘤列表"};
	int [] icons =  {R.drawable.who,R.drawable.credibility ,R.drawable.regimen,R.drawable.tnm};
	Intent intent = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_data_window);
		// Falls back to an empty string when no login user id has been stored.
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		titleView = (TextView)findViewById(R.id.titleinfo);
		titleView.setText("常用资料");
		backButton = (ImageButton)findViewById(R.id.top_left_position);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CommonDataCloseListener(this));
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		  for (int i = 0; i < icons.length; i++) {
		   Map<String, Object> map = new HashMap<String, Object>();
		   map.put("image", icons[i]);
		   map.put("name", titles[i]);
		   data.add(map);
		  }
		  // Only the "image" key is bound, into butt_image, so each cell shows just its icon; the
		  // "name" entry stays in the map and is not displayed by this adapter.
		  SimpleAdapter simpleAdapter = new SimpleAdapter(this,
				  data, R.layout.tumor_profile_image, 
		    new String[] {"image"}, 
		    new int[] {R.id.butt_image});
		  gridView = (GridView)findViewById(R.id.gride);
		  gridView.setAdapter(simpleAdapter);
		  gridView.setSelector(R.drawable.grid_selected_backgroud);
		  //为GridView设置监听器
		  gridView.setOnItemClickListener(new CommonDataItemClickListener(this));
	}
	
	String userId;
	private String userName;
	
	private ImageButton backButton;
	private TextView titleView;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// SessionTracker is given this activity on each pause.
		SessionTracker.onPause(this);
	}
}
