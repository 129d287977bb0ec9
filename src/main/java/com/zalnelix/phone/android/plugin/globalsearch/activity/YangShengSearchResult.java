/*
 * Lists health-diet search or category results, with a footer for paging. onCreate reads the query
 * map from the intent and builds the list, whose footer holds a progress bar, a load-more label
 * and a loading label. It then decodes the placeholder bitmaps and starts LoadSearchResultsTask.
 * The item click and scroll listeners both get the footer's progress bar, and showLoadMore and
 * showLoading switch the footer between its two states.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.zalnelix.phone.android.plugin.globalsearch.DataCache;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class YangShengSearchResult extends BaseActivity{
	private HashMap cachedData;
	private LinearLayout footer;

	SimpleAdapter adapter = null;
	// SimpleAdapter keeps this list as its data, so rows appear by adding to it and then notifying
	// the adapter.
	ArrayList resultList = new ArrayList();
	LinearLayout loadingLayout = null;
	
	ImageLoader imageLoader;
	Bitmap placeholderBitmap;
	Bitmap loadingBitmap;
	
	boolean hasMore = true;
	
	HashMap searchData;
	
	YaodianApi helper = null;
	
	private TextView titleText;
	
	@SuppressWarnings("unused")
	private String searchName = null;
	
	private void loadCachedData() {
		cachedData = DataCache.getInstance().getCacheMap();
	}
	
	LinearLayout errorLayout;

	private void initViews() {
		initLoadingAnim();
		listView = (ListView) findViewById(R.id.hospital_search_list);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		errorLayout = (LinearLayout) findViewById(R.id.request_error_layout);
		// A transparent cache color hint stops the list background from turning solid while
		// scrolling.
		listView.setCacheColorHint(0);
		titleText = (TextView) findViewById(R.id.title_txt);
		// The activity label is only a default; onCreate replaces it once the intent has been
		// read.
		titleText.setText(getTitle());
		
		helper = YaodianApi.getInstance(this);
		footer = new LinearLayout(this);
		footer.setBackgroundResource(R.drawable.loadmore_selector);
		footer.setTag("footer");
		footer.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		footer.setGravity(Gravity.CENTER);

		TextView loadmore = new TextView(this);
		loadmore.setVisibility(View.VISIBLE);
		loadmore.setTag("loadmore");
		loadmore.setText("加载更多");
		loadmore.setGravity(Gravity.CENTER);
		loadmore.setTextColor(0xff000000);
		loadmore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loadmore.setPadding(10, 20, 10, 20);
		
		TextView loading = new TextView(this);
		loading.setTag("loading");
		loading.setText(R.string.data_loading_tip);
		loading.setGravity(Gravity.CENTER);
		loading.setTextColor(0xff000000);
		loading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loading.setPadding(10, 20, 10, 20);
		
		ProgressBar loadingbar = new ProgressBar(this);
		loadingbar.setTag("loadingbar");
		loadingbar.setLayoutParams(new AbsListView.LayoutParams(36,36));
		
		setupExitButton(this);
		setupReloadButton();
		
		// The children are found by tag, not by position, in showLoadMore and showLoading, so
		// their order only affects layout.
		footer.addView(loadingbar);
		footer.addView(loadmore);
		footer.addView(loading);
		
		// The footer is added with null data and is selectable, so a footer tap gives the item
		// click listener a null item. It also comes before setAdapter, which older Android
		// versions require.
		listView.addFooterView(footer, null, true);

		listView.setOnItemClickListener(new SearchResultItemClickListener(this,loadingbar));

		listView.setOnScrollListener(new SearchResultScrollListener(this,loadingbar));
		
		// Keys map to view ids by position: "title" to coupon_title, "desc1" to coupon_dateline
		// and "desc2" to coupon_address.
		String[] listKeys = new String[] { "title", "desc1", "desc2" };
		int[] listIds = new int[] { R.id.coupon_title, R.id.coupon_dateline,
				R.id.coupon_address };
		adapter = new SearchResultAdapter(this,this, resultList, R.layout.coupon_info,listKeys, listIds);
		
		listView.setAdapter(adapter);
	}


	ListView listView = null;

	// Idle footer state: only the load-more label is visible.
	protected void showLoadMore(){
		footer.findViewWithTag("loading").setVisibility(View.GONE);
		footer.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footer.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}
	
	// Busy footer state: the progress bar and loading text are visible, and the load-more label is
	// hidden.
	protected void showLoading(){
		footer.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footer.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footer.findViewWithTag("loadmore").setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_search_result);
		// Without a network only a toast is shown, and loading still goes ahead.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
		}
		Intent startingIntent = getIntent();
		// The "data" extra must be a map with a String under "type", or the title check below
		// throws. "name" is shown after the prefix.
		searchData = (HashMap)startingIntent.getSerializableExtra("data");
		initViews();
		
		loadCachedData();
		ActivityRegistry.getInstance().addActivity(this);
		imageLoader = new ImageLoader();
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_default);
		loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_loading);
		
		if(((String)searchData.get("type")).equals("search")){
			titleText.setText("搜索 ：" + (String)searchData.get("name"));
		}else{
			titleText.setText("类别 ：" + (String)searchData.get("name"));
		}
		
		new LoadSearchResultsTask(this).execute();
	}
}
