/*
 * Lists symptom search results with a "load more" footer. onCreate reads the search parameters map
 * from the "data" extra, builds the list, footer and adapter, and reads the shared cache map. It
 * then sets the title from the parameters and starts a SymptomSearchTask. The adapter is built
 * over resultList, so rows come from whatever is added to that list, while showLoading and
 * showLoadMore switch the footer between its two states.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import com.analytics.session.SessionTracker;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.DataCache;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.ArrayList;
import java.util.HashMap;

public class SymptomSearchResult extends BaseActivity {

	/**
	 * Map from the "data" extra; its "type", "name" and, for searches, "title_type" entries set
	 * the title.
	 */
	HashMap searchParams;

	private TextView titleView;
	SimpleAdapter adapter = null;
	ListView listView = null;
	ArrayList resultList = new ArrayList();
	LinearLayout loadingLayout = null;
	boolean canLoadMore = true;
	YaodianApi searchManager = null;
	private Intent intent;
	private LinearLayout footerLayout;
	LinearLayout errorLayout = null;
	
	private HashMap cachedData;

	private void loadCachedData() {
		cachedData = DataCache.getInstance().getCacheMap();
	}

	String userId = null;
	
	private void initViews() {
		initLoadingAnim();
		errorLayout = (LinearLayout)findViewById(R.id.request_error_layout);

		listView = (ListView)findViewById(R.id.symptom_search_list);
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		// A cache color hint of 0 is transparent, which keeps the list background from turning a
		// solid color while scrolling.
		listView.setCacheColorHint(0);
		
		titleView = (TextView)findViewById(R.id.title_txt);
		// A placeholder title; onCreate replaces it once the search parameters are read.
		titleView.setText(getTitle());
		
		searchManager = YaodianApi.getInstance(this);
		
		// The footer holds three children that are found later by tag: a progress bar, a "load
		// more" text and a loading text; all start visible until showLoading or showLoadMore is
		// called.
		footerLayout = new LinearLayout(this); 
		footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
		footerLayout.setTag("footer");
		footerLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		footerLayout.setGravity(Gravity.CENTER);
		
		TextView loadMoreText = new TextView(this);
		loadMoreText.setVisibility(View.VISIBLE);
		loadMoreText.setTag("loadmore");
		loadMoreText.setText("加载更多");
		loadMoreText.setGravity(Gravity.CENTER);
		loadMoreText.setTextColor(Color.BLACK);
		loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loadMoreText.setPadding(10, 20, 10, 20);
		
		TextView loadingText = new TextView(this);
		loadingText.setTag("loading");
		loadingText.setText(R.string.data_loading_tip);
		loadingText.setGravity(Gravity.CENTER);
		loadingText.setTextColor(Color.BLACK);
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loadingText.setPadding(10, 20, 10, 20);
		
		ProgressBar bar = new ProgressBar(this);
		bar.setTag("loadingbar");
		// 36 by 36 is in raw pixels, not dp.
		bar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
		
		setupExitButton(this);
		setupReloadButton();
		
		footerLayout.addView(bar);
		footerLayout.addView(loadMoreText);
		footerLayout.addView(loadingText);
		
		// The footer is added before setAdapter, which older Android versions require for footers;
		// passing true keeps it selectable.
		listView.addFooterView(footerLayout, null, true);
		
		// Both listeners receive the same progress bar that sits in the footer.
		listView.setOnItemClickListener(new SymptomResultItemClickListener(this, bar));
		
		listView.setOnScrollListener(new SymptomLoadMoreScrollListener(this, bar));
		
		// Keys and ids pair by index: "zz_name", "type" and "gaishu" fill the title, dateline and
		// address text views of each row.
		String[] keys = { "zz_name", "type", "gaishu"};
		int[] ids = {R.id.coupon_title, R.id.coupon_dateline, R.id.coupon_address};

		adapter = new ResultAdapter(this, this, resultList, R.layout.coupon_info, keys, ids);
		
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * Idle footer state: only the "load more" text is visible.
	 */
	protected void showLoadMore() {
		footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}
	
	/**
	 * Busy footer state: the loading text and bar show and "load more" hides.
	 */
	protected void showLoading() {
		footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
	}
	
	private ImageLoader imageLoader;
	private Bitmap placeholderBitmap;
	private Bitmap loadingBitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_search_result);

		if (!NetworkUtil2.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
		}
		
		SessionTracker.track(this);
		
		intent = getIntent();
		searchParams = (HashMap)intent.getSerializableExtra("data");
		// The stored user id, or "" when none is saved.
		userId = PreferenceUtil2.getString(this, "login_userid", "");
		// initViews runs before anything touches titleView, listView or the footer.
		initViews();
		loadCachedData();

		ActivityRegistry.getInstance().addActivity(this);
		
		imageLoader = new ImageLoader();
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_default);
		loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_loading);

		// A "search" type titles the page with "title_type" followed by the name; any other type
		// shows a category prefix and the name.
		if (((String)searchParams.get("type")).equals("search")) {
			titleView.setText(((String)searchParams.get("title_type")) + ((String)searchParams.get("name")));
		} else {
			titleView.setText("类别 ：" + (String)searchParams.get("name"));
		}
		
		// The task is started last, after the views, cache map and bitmaps are ready.
		SymptomSearchTask searchTask = new SymptomSearchTask(this);
		searchTask.execute(new Void[0]);
	}
}
