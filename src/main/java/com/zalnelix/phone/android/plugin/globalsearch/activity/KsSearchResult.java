/*
 * Shows search results as a list of names with a tappable footer that switches between a load-more
 * label and a loading indicator. onCreate reads the search map from the intent, sets the title
 * from its name entry, builds the list and footer in setupViews, and then starts the first load
 * task. The click and scroll listeners receive this activity and the footer's progress bar.
 * resultItems is the list behind resultAdapter, so adding rows and notifying the adapter updates
 * the screen, while showFooterIdle and showFooterLoading flip the footer between its two states.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class KsSearchResult extends BaseActivity 
{

	SimpleAdapter resultAdapter = null;
	ListView resultList = null;
	ArrayList resultItems = new ArrayList();
	LinearLayout loadingLayout = null;
	/**
	 * Intent extra map; onCreate needs it present and reads its name entry.
	 */
	HashMap searchData;
	
	private TextView titleView;
	private LinearLayout footerLayout;
	
	
	YaodianApi searchManager;
	private void setupViews(){
		resultList = (ListView) findViewById(R.id.hospital_search_list);
		loadingLayout = (LinearLayout) this.findViewById(R.id.search_loading_ll);
		resultList.setCacheColorHint(0);
		titleView = ((TextView) findViewById(R.id.title_txt));
		DebugLog.log(getTitle() + "");
		titleView.setText(getTitle());
		
		setupExitButton(KsSearchResult.this);
		setupReloadButton();

		
		searchManager = YaodianApi.getInstance(this);
		
		
		footerLayout= new LinearLayout(KsSearchResult.this);
		footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
		// The tags let showFooterIdle and showFooterLoading find the footer's children with
		// findViewWithTag, without keeping fields for them.
		footerLayout.setTag("footer");
		footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		footerLayout.setGravity(Gravity.CENTER);
		
		TextView textView = new TextView(KsSearchResult.this);
		textView.setVisibility(View.VISIBLE);
		textView.setTag("loadmore");
		textView.setText("加载更多");
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setPadding(10, 20, 10, 20);
		
		TextView loadingView = new TextView(KsSearchResult.this);
		loadingView.setTag("loading");
		loadingView.setText(R.string.data_loading_tip);
		loadingView.setGravity(Gravity.CENTER);
		loadingView.setTextColor(Color.BLACK);
		loadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loadingView.setPadding(10, 20, 10, 20);
		
		ProgressBar progressBar = new ProgressBar(KsSearchResult.this);
		progressBar.setTag("loadingbar");
		// The size is 36 by 36 raw pixels, so the bar appears smaller on denser screens.
		progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
				
		// Children are added as bar, label, then loading text; all three stay visible until one of
		// the show methods is called.
		footerLayout.addView(progressBar);
		footerLayout.addView(textView);
		footerLayout.addView(loadingView);
		
		// Passing true makes the footer selectable, so a tap on it reaches the item click listener
		// just as a row would.
		resultList.addFooterView(footerLayout, null, true);
		
		
		// Both listeners get the progress bar directly, along with the activity.
		resultList.setOnItemClickListener(new KsSearchResultClickListener(this,progressBar));
		resultList.setOnScrollListener(new KsSearchResultScrollListener(this,progressBar));
		
		String[] from = new String[] { "name" };
		int[] to = new int[] { R.id.post_title_textView };
		// Rows bind only the name key, to post_title_textView.
		resultAdapter = new SimpleAdapter(this, resultItems, R.layout.ks_list_item, from, to);
		resultList.setAdapter(resultAdapter);
	}

	
	/**
	 * Idle state shows only the load-more label. GONE, unlike INVISIBLE, frees the space of the
	 * hidden children so the label sits centred alone.
	 */
	protected void showFooterIdle(){
		footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}
	/**
	 * Loading state shows the bar and loading text and removes the load-more label from the
	 * layout.
	 */
	protected void showFooterLoading(){
		footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ks_search_result);
		ActivityRegistry.getInstance().addActivity(this);
		// The launching intent must carry a data map, because the next line dereferences it
		// without a null check.
		searchData = (HashMap)getIntent().getSerializableExtra("data");
		setTitleText("搜索 ：" + (String) searchData.get("name"));

		setupViews();
		
		// Started last, so the list, adapter and footer already exist when loading begins.
		new KsSearchResultLoadTask(this).execute(new Void[0]);
		
	}
}
