/*
 * Shows searchable medical news in a paged list with a "load more" footer. onCreate gets the
 * TumorApiClient singleton, sets the layout and calls initViews, which builds the search bar, list
 * and footer. initAdapter then binds items, because it needs listView from initViews. Last comes
 * NewsListLoadTask. The footer holds three tagged children that showLoadMore and showLoading
 * switch between. items is the adapter's backing list, and each map gives "index_18_date" and
 * "index_18_title".
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;

public class NewsListActivity extends BaseActivity {

	private ListView listView;
	LinearLayout footerView; // 列表footer
	private LinearLayout searchBar;
	private ImageView searchButton;
	AutoCompleteTextView searchInput;
	SimpleAdapter listAdapter;
	ArrayList items = new ArrayList();

	/**
	 * A boxed Boolean that starts false; keyword starts null.
	 */
	Boolean loadingFlag = false;
	String keyword = null;

	TumorApiClient dataManager;
	ViewGroup contentRoot;
	LinearLayout container;

	private void initAdapter() {
		String[] from = new String[] { "index_18_date", "index_18_title" };
		int[] to = new int[] { R.id.date, R.id.news_title };
		listAdapter = new SimpleAdapter(this, items,
				R.layout.activity_news_list_item, from, to);
		listView.setAdapter(listAdapter);
	}

	public void initViews() {
		setTitleText("医学新闻");
		showBackButton();

		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_info);
		searchInput.setHint("医学新闻···");

		searchButton = (ImageView) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new NewsListSearchClickListener(this));
		container = (LinearLayout) findViewById(R.id.container);
		container.setVisibility(View.VISIBLE);
		contentRoot = (ViewGroup) findViewById(R.id.content_root);
		listView = (ListView) findViewById(R.id.newlist);
		// A transparent cache color hint keeps scrolling rows from drawing a solid background.
		listView.setCacheColorHint(0);

		footerView = new LinearLayout(this);
		footerView.setBackgroundResource(R.drawable.base_list_bg);
		footerView.setTag("footer");
		// The footer is a ListView child, so it uses AbsListView.LayoutParams.
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		footerView.setGravity(Gravity.CENTER);
		TextView tv = new TextView(this);
		tv.setVisibility(View.VISIBLE);
		tv.setTag("loadmore");
		tv.setText("加载更多");
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setPadding(10, 20, 10, 20);

		TextView textView = new TextView(this);
		textView.setTag("loading");
		textView.setText(R.string.index_loading);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		// This loading text is not set to GONE, so all three footer children show until
		// showLoadMore or showLoading first runs.
		textView.setPadding(10, 20, 10, 20);

		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setTag("loadingbar");
		progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));

		footerView.addView(progressBar);
		footerView.addView(tv);
		footerView.addView(textView);

		// Added while the list has no adapter, the order older ListView versions require. Being
		// selectable, a footer tap reaches NewsListItemClickListener with position equal to
		// items.size(); with 20 rows, the footer is position 20.
		listView.addFooterView(footerView, null, true);
		listView.setOnScrollListener(new NewsListScrollListener(this));
		// The footer's progress bar is passed to the item click listener along with the activity.
		listView.setOnItemClickListener(new NewsListItemClickListener(this,
				progressBar));
	}

	protected void showLoadMore() {
		// The tags must match those set in initViews, or findViewWithTag returns null.
		footerView.findViewWithTag("loading").setVisibility(View.GONE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	protected void showLoading() {
		footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadmore").setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = TumorApiClient.getInstance(this);
		setContentView(R.layout.activity_news_list);
		initViews();
		initAdapter();
		// Runs with an empty argument array, after both initViews and initAdapter have finished.
		new NewsListLoadTask(this).execute(new String[0]);
	}
}
