/*
 * Shows one level of a region hierarchy as a list and starts a RegionLoadTask on create, with the
 * title taken from the level passed in the intent. A chosen region is returned as parallel
 * one-element arrays of names and ids. Results that come back under request code 3006 get this
 * level's choice put in front, so the arrays run from the top level down. Back cancels without a
 * selection.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class RegionList extends com.zalnelix.phone.android.share.BaseActivity {
	
	private static final int REGION_SIZE = 50;
	private static final String REGION_URL = "http://share.example/share.php?mod=region";
	boolean hasMore = false;
	String pid = null;
	/**
	 * Hierarchy depth from the intent, 1 when absent; only 2 and 3 change the title.
	 */
	int level = 1;
	String selectedRegion = null;
	String selectedRegionId = null;
	private ListView regionList = null;
	/**
	 * Backing list shared with the adapter; each item must be a map whose "name" entry is bound to
	 * text1 in region_item.
	 */
	ArrayList regions = null;
	SimpleAdapter adapter = null;
	
	/**
	 * Level 2 gives the district title, 3 the neighbourhood title, and 1 or any other value the
	 * city title.
	 */
	private String getRegionTitle() {
		String value = "选择城市";
		if (level == 2) {
			value = "选择城区";
		}
		else if (level == 3) {
			value = "选择生活圈";
		}
		return value;
	}

	/**
	 * Wraps the single choice in one-element arrays so the result has the same shape as the
	 * chained arrays built in onActivityResult.
	 */
	final void sendResult() {
		Intent intent = new Intent();
		intent.putExtra("selectedRegionIds", new String[] {selectedRegionId});
		intent.putExtra("selectedRegions", new String[] {selectedRegion});
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	private void setup() {
		this.regionList = (ListView) findViewById(android.R.id.list);
		this.regions = new ArrayList();
		String[] from = new String[] {"name"};
		int[] to = new int[] {android.R.id.text1};
		this.adapter = new SimpleAdapter(this, this.regions, R.layout.region_item, from, to);
		this.regionList.setAdapter(this.adapter);
		this.regionList.setOnItemClickListener(new RegionItemClickListener(this));
		this.regionList.setOnScrollListener(new RegionScrollListener(this));
		this.setTitle(getRegionTitle());
		this.enableLeftButton(ResourceUtils.getIdentifier(this, "drawable", "share_back"), new RegionCancelListener(this));
	}
	
	@Override
	public View createContentView() {
		return this.getLayoutInflater().inflate(ResourceUtils.getIdentifier(this, "layout", "regionlist"), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3006) {
			// Result code 0 equals RESULT_CANCELED, meaning the deeper level was backed out of, so
			// only this level's choice is returned.
			if (resultCode == 0) {
				this.sendResult();
			}
			else if (resultCode == RESULT_OK) {
				String[] regions = data.getStringArrayExtra("selectedRegions");
				String[] ids = data.getStringArrayExtra("selectedRegionIds");
				verbose("region_receive:" + Arrays.toString(regions) + " ids:" + Arrays.toString(ids));
				// Example: this level chose "A" and the child returned ["B","C"], so the result is
				// ["A","B","C"], with the ids in the same order; the child's data must carry both
				// arrays.
				String[] allRegions = new String[regions.length + 1];
				String[] allIds = new String[ids.length + 1];
				allRegions[0] = this.selectedRegion;
				allIds[0] = this.selectedRegionId;
				System.arraycopy(regions, 0, allRegions, 1, regions.length);
				System.arraycopy(ids, 0, allIds, 1, ids.length);
				Intent intent = new Intent();
				intent.putExtra("selectedRegionIds", allIds);
				intent.putExtra("selectedRegions", allRegions);
				this.setResult(RESULT_OK, intent);
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pid = this.getIntent().getStringExtra("pid");
		this.level = this.getIntent().getIntExtra("level", 1);
		// setup creates the list view, backing list and adapter, so it runs before the load task
		// starts.
		this.setup();
		new RegionLoadTask(this).execute(new Void[0]);
	}
	
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		 boolean handled = false;
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // A parent waiting on request 3006 reads this as code 0 and returns only its own
			 // choice.
			 this.setResult(RESULT_CANCELED);
			 this.finish();
			 handled = true;
		 }
		 else {
			 handled = super.onKeyDown(keyCode, event);
		 }
		 return handled;
	 }; 
}
