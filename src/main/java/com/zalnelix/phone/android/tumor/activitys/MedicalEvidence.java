/*
 * Shows a paged list of evidence-analysis titles with a "load more" footer. onCreate sets the
 * layout, the list URL, the stored user id and the TumorDataClient singleton, then builds the
 * adapter and afterwards the footer. That order matters, because initFooterAndListeners uses
 * listView and listAdapter. dataList is the adapter's backing list, and each row shows a map's
 * "index_19_title" value. The footer holds three tagged children that showLoadMore and showLoading
 * switch between. LoadMoreEvidenceTask is started last with this activity, once every field it can
 * reach has been set.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;

import java.util.ArrayList;

public class MedicalEvidence extends Activity {

	LinearLayout container;
	ViewGroup contentRoot;

	TumorDataClient dataManager;

	private TextView titleView;
	private ListView listView;
	SimpleAdapter listAdapter;

	private LinearLayout footerView; // 列表footer
	private ImageButton backButton;
	private String searchKeyword;
	private int page;
	ArrayList dataList = new ArrayList();
	/**
	 * Starts true, before any page has been fetched.
	 */
	boolean hasMore = true;

	String userId;

	private String searchKeyword_search = "";
	private String key_tag;
	private ArrayList result;
	String listUrl;

	public void initTitleAndAdapter() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("证据医学分析");
		// The adapter keeps a reference to dataList, so maps added to that list show up as rows
		// once the adapter is notified.
		listAdapter = new SimpleAdapter(this, dataList, R.layout.evidence_list,
				new String[] { "index_19_title" }, new int[] { R.id.listTitle });
		listView = (ListView) findViewById(R.id.h_list);
		// A transparent cache color hint keeps the list from drawing a solid color behind rows
		// while it scrolls.
		listView.setCacheColorHint(0);
		listView.setAdapter(listAdapter);
	}

	public void initFooterAndListeners() {
		backButton = (ImageButton) findViewById(R.id.left_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MedicalEvidenceCloseListener(this));

		container = (LinearLayout) findViewById(R.id.container);
		container.setVisibility(View.VISIBLE);
		contentRoot = (ViewGroup) findViewById(R.id.content_root);

		footerView = new LinearLayout(this);
		footerView.setBackgroundResource(R.drawable.base_list_bg);
		footerView.setTag("footer");
		// The footer lives inside the ListView, so it needs AbsListView.LayoutParams: full width,
		// with height fitted to its children.
		footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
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
		textView.setPadding(10, 20, 10, 20);
		// The loading text starts hidden; showLoadMore below also hides the progress bar, so at
		// first only "加载更多" shows.
		textView.setVisibility(View.GONE);

		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setTag("loadingbar");
		// Fixed 36×36 pixels, with no density scaling.
		progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));

		footerView.addView(progressBar);
		footerView.addView(tv);
		footerView.addView(textView);
		// Calls findViewWithTag on the footer, so it only works after all three tagged children
		// have been added.
		showLoadMore();

		// The adapter is detached while the footer is added and then set again.
		listView.setAdapter(null);
		// On Android versions before 4.4, calling addFooterView after setAdapter throws
		// IllegalStateException. Because the footer is selectable (true), tapping it reaches
		// MedicalEvidenceItemClickListener with position equal to the data count; with 10 rows,
		// the footer is position 10.
		listView.addFooterView(footerView, null, true);
		listView.setAdapter(listAdapter);
		
		listView.setOnScrollListener(new MedicalEvidenceScrollListener(this));
		listView.setOnItemClickListener(new MedicalEvidenceItemClickListener(this));
	}

	protected void showLoadMore() {
		// The tags "loading", "loadingbar" and "loadmore" must match the ones given when the
		// footer was built, or findViewWithTag returns null.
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.medical_evidence);
		
		listUrl = "http://phone.tumorapp.example/tumor.php?mod=index&action=tumor_nalysis_list";

		// An empty string when no user has logged in.
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");

		dataManager = TumorDataClient.getInstance(this);

		initTitleAndAdapter();
		initFooterAndListeners();

		// Started only after dataManager, listUrl, userId and the footer are in place on the
		// activity the task receives.
		new LoadMoreEvidenceTask(this).execute();

	}

}
