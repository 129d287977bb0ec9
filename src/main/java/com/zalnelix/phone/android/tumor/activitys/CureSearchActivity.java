/*
 * Shows search results for a keyword taken from the launching intent, one page at a time, in a
 * list whose footer holds a progress bar, a "load more" label and a loading label.
 * CureSearchScrollListener and CureSearchMoreLoader receive this activity and share its items
 * list, adapter and the loading and allLoaded flags. showLoading and showLoadMore switch the
 * footer between its busy and idle states. onCreate sets the layout, reads the keyword, builds the
 * views and footer, binds the adapter, then starts the first page load.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;

public class CureSearchActivity extends BaseActivity {	
	TumorApiClient dataUtil;
	private ListView listView;
	/**
	 * Backing list of the adapter; each item is a map read by the six index_17 keys in
	 * initAdapter.
	 */
	ArrayList items = new ArrayList();
	/** A page is being fetched; every page has been fetched. */
	boolean loading, allLoaded;
	SimpleAdapter adapter;
	private LinearLayout footerLayout;
	LinearLayout headerLayout;
	ViewGroup rootLayout;
	private void initAdapter() {
		// Keys and target ids pair by position, for example index_17_plan fills planTxt and
		// index_17_from fills sourceTxt; SimpleAdapter shows an empty text for a key missing from
		// an item.
		String [] keys = new String [] {"index_17_plan","index_17_medicine","index_17_dosimetry","index_17_waychannel","index_17_timeoperate","index_17_from"};
		adapter = new SimpleAdapter(this, items, R.layout.tumor_onrecords_item, keys,
				new int[] { R.id.planTxt, R.id.medicineTxt,
						R.id.doseTxt, R.id.toteTxt, R.id.dateTxt, R.id.sourceTxt });
		listView.setAdapter(adapter);
	}

	String keyword = null;
	
	public void readKeyword(){
		// The keyword comes from the "name" extra and is null if that extra is absent.
		keyword = this.getIntent().getStringExtra("name");
	}
	
	public void initViews(){
		setTitleText("搜索：" + keyword);		
		showBackButton();
		this.headerLayout = (LinearLayout)findViewById(R.id.top_bar);
		this.headerLayout.setVisibility(View.VISIBLE);		
		this.rootLayout = (ViewGroup)findViewById(R.id.main_container);
		listView = (ListView)findViewById(R.id.tumorProfileList);
		listView.setCacheColorHint(0);
		footerLayout = new LinearLayout(this);
		footerLayout.setBackgroundResource(R.drawable.tumor_search_blank);
		// The footer and its three children carry tags so showLoading and showLoadMore can find
		// them with findViewWithTag instead of through fields.
		footerLayout.setTag("footer");
		AbsListView.LayoutParams alp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
	    footerLayout.setLayoutParams(alp);
	    footerLayout.setGravity(Gravity.CENTER);
	    
	    
	    TextView loadmore = new TextView(this);
	    loadmore.setVisibility(View.VISIBLE);
		loadmore.setTag("loadmore");
	    loadmore.setText("加载更多");
	    loadmore.setGravity(Gravity.CENTER);
	    loadmore.setTextColor(Color.BLACK);
	    loadmore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	    loadmore.setPadding(10, 20, 10, 20);
		
	    TextView loading = new TextView(this);
		loading.setTag("loading");
	    loading.setText(R.string.load_more_text);
	    loading.setGravity(Gravity.CENTER);
	    loading.setTextColor(Color.BLACK);
	    loading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	    loading.setPadding(10, 20, 10, 20);
	    
	    ProgressBar bar = new ProgressBar(this);
	    bar.setTag("loadingbar");
	    // The progress bar is fixed at 36 by 36 pixels.
	    AbsListView.LayoutParams blp = new AbsListView.LayoutParams(36, 36);
	    bar.setLayoutParams(blp);
	    footerLayout.addView(bar);
	    footerLayout.addView(loadmore);
	    footerLayout.addView(loading);
	    // The footer is passed with null data and made selectable, so it can take clicks like a
	    // row.
	    listView.addFooterView(footerLayout, null, true);
	    listView.setOnScrollListener(new CureSearchScrollListener(this));
		
	}
	
	/**
	 * Idle state: only the "load more" label is shown. showLoading below is the exact opposite.
	 */
	protected void showLoadMore(){
    	View txt = footerLayout.findViewWithTag("loading");
		txt.setVisibility(View.GONE);
		View bar = footerLayout.findViewWithTag("loadingbar");
		bar.setVisibility(View.GONE);
		View txt2 = footerLayout.findViewWithTag("loadmore");
		txt2.setVisibility(View.VISIBLE);
	}
	protected void showLoading(){
		View txt = footerLayout.findViewWithTag("loading");
		txt.setVisibility(View.VISIBLE);
		View bar = footerLayout.findViewWithTag("loadingbar");
		bar.setVisibility(View.VISIBLE);
		View txt2 = footerLayout.findViewWithTag("loadmore");
		txt2.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataUtil = TumorApiClient.getInstance(this);
		setContentView(R.layout.tumor_search_result_window);
		readKeyword();
		// readKeyword must come before initViews, which puts the keyword in the title. initViews
		// must come before initAdapter, since it sets listView and adds the footer; on older
		// Android versions a footer can only be added before setAdapter.
		initViews();
		initAdapter();
		
		(new CureSearchMoreLoader(this)).execute();
	}
}
