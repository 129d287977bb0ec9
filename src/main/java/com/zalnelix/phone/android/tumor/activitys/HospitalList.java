/*
 * Lists hospitals either for a province and city or for a search name, with a tap-to-load-more
 * footer under the list. onCreate runs initView, initAdapter and loadData in that order:
 * initAdapter needs the ListView, and the footer must be added before the adapter is set. loadData
 * chooses the task by the "flag" extra and stores the query values in fields rather than passing
 * them to the task, which receives only the activity. Any flag other than "list" or "search"
 * starts no loading.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HospitalList extends BaseActivity {

	private ListView listView;
	private LinearLayout footerView;
	ViewGroup listContainer;
	com.zalnelix.phone.android.tumor.utils.TumorApiClient appContext;
	String userId;
	com.zalnelix.phone.android.tumor.adapters.AsyncImageAdapter adapter;
	/**
	 * Backing list handed to the adapter in initAdapter; the list shows whatever ends up in it.
	 */
	ArrayList items = new ArrayList();

	LinearLayout topLayout;

	String city = null;
	String province = null;
	String flag = null;
	String searchName = null;
	/**
	 * Starts at 0 for the first page.
	 */
	int pageIndex = 0;

	/**
	 * Sets the title and back button, then builds the same three-child tagged footer as the
	 * details screen. Here the "loading" text is not hidden, so all three footer children show
	 * until hideLoadMore or showLoadMore runs.
	 */
	private void initView() {
		this.setTitleText("肿瘤医院");
		showBackButton();
		topLayout = (LinearLayout) findViewById(R.id.linearlayout_toplayout);
		topLayout.setVisibility(View.VISIBLE);

		listContainer = (ViewGroup) findViewById(R.id.linearlayout_bottomlayout);

		listView = (ListView) findViewById(R.id.ListView01);
		listView.setCacheColorHint(0);

		footerView = new LinearLayout(this);
		footerView.setBackgroundResource(R.drawable.ser_item_bg);
		footerView.setTag("footer");
		footerView.setLayoutParams(new ListView.LayoutParams(
				ListView.LayoutParams.FILL_PARENT, ListView.LayoutParams.WRAP_CONTENT));

		footerView.setGravity(Gravity.CENTER);

		TextView showMoreText = new TextView(this);
		showMoreText.setVisibility(View.VISIBLE);
		showMoreText.setTag("loadmore");
		showMoreText.setText("加载更多");
		showMoreText.setGravity(Gravity.CENTER);
		showMoreText.setTextColor(Color.BLACK);
		showMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		showMoreText.setPadding(10, 20, 10, 20);

		TextView loadingInfo = new TextView(this);
		loadingInfo.setTag("loading");
		loadingInfo.setText(R.string.loading_more_data);
		loadingInfo.setGravity(Gravity.CENTER);
		loadingInfo.setTextColor(Color.BLACK);
		loadingInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		loadingInfo.setPadding(10, 20, 10, 20);

		ProgressBar waitingView = new ProgressBar(this);
		waitingView.setTag("loadingbar");
		waitingView.setLayoutParams(new ListView.LayoutParams(36, 36));
		
		footerView.addView(waitingView);
		footerView.addView(showMoreText);
		footerView.addView(loadingInfo);

		// Must come before initAdapter's setAdapter call; older ListView versions accept footers
		// only before an adapter is set.
		listView.addFooterView(footerView, null, true);
		listView.setOnScrollListener(new HospitalListScrollListener(this));

		listView.setOnItemClickListener(new HospitalListItemClickListener(this, waitingView));
	}

	private void initAdapter() {
		// Keys pair with view ids by position: picname_hospital_s goes to the image view, and
		// name, tese and address go to the three text views.
		String[] mapKey = { "picname_hospital_s", "name", "tese", "address" };
		adapter = new HospitalListAdapter(
				this, this, items, R.layout.item_hospital,
				mapKey, new int[] { R.id.aImageView,
						R.id.textview_title, R.id.textview_hospital_level,
						R.id.textview_hospital_location });

		listView.setAdapter(adapter);

	}

	public void loadData() {
		this.appContext = com.zalnelix.phone.android.tumor.utils.TumorApiClient
				.getInstance(this);
		HashMap map = new HashMap();

		Intent intent = this.getIntent();
		flag = intent.getStringExtra("flag");
		// The intent must carry a "flag" extra; if it is missing, flag is null and this call
		// throws.
		if (flag.equals("list")) {
			// For "list", province and city come from the "data" map; a missing key leaves that
			// field null.
			map = (HashMap) intent.getSerializableExtra("data");

			this.province = ((String) map.get("province"));
			this.city = ((String) map.get("city"));

			(new HospitalLoadTask(this)).execute(new String[0]);
		} else if (flag.equals("search")) {
			this.searchName = intent.getStringExtra("name");

			(new HospitalListLoader(this)).execute(new String[0]);
		}
	}

	/**
	 * Idle footer state: only "load more" is visible, and the progress bar and loading text are
	 * gone.
	 */
	protected void hideLoadMore() {
		footerView.findViewWithTag("loading").setVisibility(View.GONE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	/**
	 * Loading state, the exact inverse of hideLoadMore.
	 */
	protected void showLoadMore() {
		footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadmore").setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_list);

		this.userId = PreferenceUtil.getStringPref(this, "login_userid", "");

		initView();
		initAdapter();
		loadData();
	}

}
