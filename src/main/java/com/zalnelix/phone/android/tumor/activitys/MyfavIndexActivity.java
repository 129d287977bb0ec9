/*
 * Builds the favorites menu from two string arrays and shows only the titles in a list. Both
 * arrays are copied into titles and subtitles. Each title is wrapped in a one-key map under
 * "desc", which the adapter binds to item_desc, and MyfavItemClickListener handles taps. onCreate
 * sets the layout, title and back button before initViews, which needs the inflated views.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyfavIndexActivity extends BaseActivity {
	private ListView listView;
	private String[] titles;
	private String[] subtitles;
	private ArrayList<Map<String, String>> favorites = new ArrayList<Map<String, String>>();
	private SimpleAdapter listAdapter;

	private void initViews() {
		listView = (ListView) findViewById(R.id.list);
		String[] desc = getResources().getStringArray(R.array.myfav_title);
		String[] desc2 = getResources().getStringArray(R.array.myfav_title2);
		titles = new String[desc.length];
		// Both arrays are sized from myfav_title, and the loop reads desc2[i], so myfav_title2
		// needs at least as many entries or the loop throws ArrayIndexOutOfBoundsException.
		subtitles = new String[titles.length];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = desc[i];
			subtitles[i] = desc2[i];
			Map<String, String> sectionIndex = new HashMap<String, String>();
			// Only the title goes into the row map; subtitles stays in the field and is never put
			// into a row.
			sectionIndex.put("desc", titles[i]);
			favorites.add(sectionIndex);
		}
		listAdapter = new SimpleAdapter(this, favorites,
				R.layout.myfav_list_item, new String[] { "desc" },
				new int[] { R.id.item_desc });
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new MyfavItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection);
		setTitleText("我的收藏");
		showBackButton();

		initViews();

	}
}
