/*
 * Shows one tumor's staging data as three to five swipeable tabs, each holding a list filled by a
 * background task. onCreate sets the layout, shows the loading view, builds the request URLs from
 * the tumor name in the intent, and starts LoadListTask. initViews then labels the tabs, sizes the
 * sliding cursor, builds one pager page per tab, creates the adapters and starts one loader per
 * tab. Each list has its own adapter over an ArrayList of rows that its task appends to.
 * MyOnPageChangeListener slides the cursor by reading and updating currentPage, cursorOffset and
 * cursorWidth, so tabCount and tabTitles must be set before initViews runs.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;
import android.graphics.Color;
import android.util.TypedValue;

public class Breast_Cancer extends BaseActivity {
	private String tag = "HospitalDetails";
	/**
	 * Tab labels by position; bindTabs reads indices 0 to tabCount-1 and PrimaryTumorLoader
	 * appends index 0 to sheetBaseUrl, so it needs at least tabCount entries before initViews.
	 */
	String[] tabTitles;
	/**
	 * Number of tabs and pages, expected to be 3, 4 or 5; any other value leaves the tab labels
	 * unbound and builds only three pages, and setupCursor divides by it, so it must be nonzero by
	 * then.
	 */
	int tabCount = 0;
	private TextView headerView, subtitleView, tabView1, tabView2, tabView3, tabView4, tabFiveView, titleView;
	ImageView cursorView;
	String sheetBaseUrl;
	String tumorName;
	String primaryUrl;
	private LinearLayout footerView;
	LinearLayout loadingLayout;
	LinearLayout errorLayout;
	private List<View> pageViews;
	ViewPager viewPager;
	/**
	 * Index of the page on screen; MyOnPageChangeListener uses it as the cursor's starting point
	 * and then overwrites it with the new page.
	 */
	int currentPage = 0;
	/**
	 * cursorWidth is the cursor bitmap's width in pixels and cursorOffset is the gap that centres
	 * it inside one tab; both must be set before the pager listener is built.
	 */
	int cursorWidth;
	int cursorOffset = 0;
	int tabIndex;
	public String pendingUrl = null;

	public String detailUrl = null;
	/**
	 * Rows for the five tab lists, each paired with the adapter below it; each row is a map keyed
	 * by the two names createAdapters binds, and background tasks append to these lists and then
	 * notify the adapter.
	 */
	ArrayList primaryItems = new ArrayList();

	SimpleAdapter primaryAdapter;

	ArrayList lymphItems = new ArrayList();

	SimpleAdapter lymphAdapter;

	ArrayList distantItems = new ArrayList();

	SimpleAdapter distantAdapter;

	ArrayList resultItems = new ArrayList();

	SimpleAdapter resultAdapter;

	ArrayList summaryItems = new ArrayList();

	SimpleAdapter summaryAdapter;
	public TumorApiClient dataManager;
	private String userId;

	String extraText1 = "";
	String extraText2 = "";
	String extraText3 = "";
	String extraText4 = "";
	String extraText5 = "";
	private String[] defaultTabTitles = {"原发肿瘤", "淋巴结转移", "远处转移", "结果"};

	/**
	 * The order matters: setupCursor must run before setupPager because the page listener copies
	 * cursorOffset and cursorWidth when it is built, and createAdapters must run before
	 * loadAllTabs because each tab attaches its adapter and starts a task that notifies it.
	 */
	final void initViews() {
		bindTabs();
		setupCursor();
		setupPager();
		createAdapters();
		loadAllTabs();
	}

	private void bindTabs() {
		tabView1 = (TextView) findViewById(R.id.tab_text1);
		tabView2 = (TextView) findViewById(R.id.tab_text2);
		tabView3 = (TextView) findViewById(R.id.tab_text3);
		tabView4 = (TextView) findViewById(R.id.tab_text4);
		tabFiveView = (TextView) findViewById(R.id.tab_text5);
		// Each branch labels the first tabCount tabs, hides the unused ones and gives each visible
		// tab a listener that holds its page index.
		if (tabCount == 3) {
			tabView1.setText(this.tabTitles[0]);
			tabView2.setText(this.tabTitles[1]);
			tabView3.setText(this.tabTitles[2]);
			tabView4.setVisibility(View.GONE);
			tabFiveView.setVisibility(View.GONE);
			tabView1.setOnClickListener(new TabClickListener(this, 0));

			tabView2.setOnClickListener(new TabClickListener(this, 1));

			tabView3.setOnClickListener(new TabClickListener(this, 2));
		} else if (tabCount == 4) {
			tabView1.setText(this.tabTitles[0]);
			tabView2.setText(this.tabTitles[1]);
			tabView3.setText(this.tabTitles[2]);
			tabView4.setText(this.tabTitles[3]);
			tabFiveView.setVisibility(View.GONE);
			tabView1.setOnClickListener(new TabClickListener(this, 0));

			tabView2.setOnClickListener(new TabClickListener(this, 1));

			tabView3.setOnClickListener(new TabClickListener(this, 2));

			tabView4.setOnClickListener(new TabClickListener(this, 3));
		} else if (tabCount == 5) {
			tabView1.setText(this.tabTitles[0]);
			tabView2.setText(this.tabTitles[1]);
			tabView3.setText(this.tabTitles[2]);
			tabView4.setText(this.tabTitles[3]);
			tabFiveView.setText(this.tabTitles[4]);
			tabView1.setOnClickListener(new TabClickListener(this, 0));

			tabView2.setOnClickListener(new TabClickListener(this, 1));

			tabView3.setOnClickListener(new TabClickListener(this, 2));

			tabView4.setOnClickListener(new TabClickListener(this, 3));
			
			tabFiveView.setOnClickListener(new TabClickListener(this, 4));
		}
	}

	private void setupPager() {
		viewPager = ((ViewPager) findViewById(R.id.viewpager));
		// Every page is inflated from the same layout, one per tab, and its position in this list
		// is the page index that loadAllTabs and the tab listeners use.
		pageViews = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		pageViews.add(inflater.inflate(R.layout.tabs, null));
		pageViews.add(inflater.inflate(R.layout.tabs, null));
		pageViews.add(inflater.inflate(R.layout.tabs, null));
		if (tabCount == 4) {
			pageViews.add(inflater.inflate(R.layout.tabs, null));
		}else if (tabCount == 5) {
			pageViews.add(inflater.inflate(R.layout.tabs, null));
			pageViews.add(inflater.inflate(R.layout.tabs, null));
		}
		viewPager.setAdapter(new MyPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);

		// Built here, after setupCursor, because the listener computes its step distances from the
		// cursor fields in its constructor.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
	}

	private void setupCursor() {
		cursorView = (ImageView) findViewById(R.id.imageview_cursor);

		// The bitmap is decoded only to read its width.
		Bitmap bmpCursor = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_corsors);
		this.cursorWidth = bmpCursor.getWidth();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int fillInScreenWidth = metrics.widthPixels;

		// Example: with a 1080 px screen, 4 tabs and a 60 px cursor, this gives (270 - 60) / 2 =
		// 105 px, which centres the cursor in the first tab.
		this.cursorOffset = (fillInScreenWidth / this.tabCount - this.cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(this.cursorOffset, 0.0F);
		// -2 and -1 are WRAP_CONTENT and MATCH_PARENT; the width is then overwritten with one
		// tab's width, 270 px in the example above.
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				-2, -1);
		layoutParams.width = (fillInScreenWidth / tabCount);
		cursorView.setLayoutParams(layoutParams);
	}

	/**
	 * All five adapters map each row's index_22_name and st_22_desc values to Text11 and Text12 in
	 * the same row layout.
	 */
	private void createAdapters() {
		primaryAdapter = new SimpleAdapter(this, this.primaryItems,
				R.layout.carbo_summary_list_item, new String[] {
						"index_22_name", "st_22_desc" }, new int[] { R.id.Text11,
						R.id.Text12 });
		lymphAdapter = new SimpleAdapter(this, lymphItems,
				R.layout.carbo_summary_list_item, new String[] { "index_22_name",
						"st_22_desc" }, new int[] { R.id.Text11, R.id.Text12 });
		distantAdapter = new SimpleAdapter(this, distantItems,
				R.layout.carbo_summary_list_item, new String[] { "index_22_name",
						"st_22_desc" }, new int[] { R.id.Text11, R.id.Text12 });
		resultAdapter = new SimpleAdapter(this, resultItems,
				R.layout.carbo_summary_list_item, new String[] { "index_22_name",
						"st_22_desc" }, new int[] { R.id.Text11, R.id.Text12 });
		summaryAdapter = new SimpleAdapter(this, summaryItems,
				R.layout.carbo_summary_list_item, new String[] {
						"index_22_name", "st_22_desc" }, new int[] { R.id.Text11,
						R.id.Text12 });
	}

	/**
	 * Page i gets tab i's list; the fourth and fifth lists are loaded only when tabCount is 4 or
	 * 5.
	 */
	private void loadAllTabs() {
		initPrimaryTab(pageViews.get(0));
		initLymphTab(pageViews.get(1));
		initDistantTab(pageViews.get(2));
		if (tabCount == 4){
			initResultTab(pageViews.get(3));
		}else if (tabCount == 5) {
			initResultTab(pageViews.get(3));
			initSummaryTab(pageViews.get(4));
		}
	}

	private View initPrimaryTab(View containerView) {
		// The task starts before the list is wired up, but AsyncTask delivers its result on the UI
		// thread after this method returns, so the adapter is already attached when rows arrive.
		PrimaryTumorLoader loader = new PrimaryTumorLoader(this);
		loader.execute(new String[] { sheetBaseUrl + "原发肿瘤" });
		ListView listView = (ListView) containerView
				.findViewById(R.id.listView1);

		// A cache colour hint of 0 (transparent) lets the list's background show through while it
		// scrolls.
		listView.setCacheColorHint(0);
		// The footer holds three children that are later looked up by tag: a progress bar
		// (loadingbar), a load-more label (loadmore, visible at first) and a waiting label
		// (loading, hidden at first).
		this.footerView = new LinearLayout(this);
		this.footerView.setBackgroundResource(R.drawable.listview_footer);
		// 1. 设置footerview对象的tag
		this.footerView.setTag("footer");
		// 2. 设置LayoutParams参数
		this.footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// 3. 设置footer中拥有的TextView以及ProgressBar对象的tag
		// 这是为了分别获得他们
		this.footerView.setGravity(Gravity.CENTER);
		TextView textContent = new TextView(this);
		// 默认是可见的
		textContent.setVisibility(View.VISIBLE);
		textContent.setTag("loadmore");
		textContent.setText("加载更多");
		textContent.setGravity(Gravity.CENTER);
		textContent.setTextColor(Color.BLACK);
		textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

		textContent.setPadding(10, 20, 10, 20);

		TextView textLoadding = new TextView(this);
		textLoadding.setTag("loading");
		textLoadding.setText(R.string.wait_tip);
		textLoadding.setGravity(Gravity.CENTER);
		textLoadding.setTextColor(Color.BLACK);
		textLoadding.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
		textLoadding.setPadding(10, 20, 10, 20);
		textLoadding.setVisibility(View.GONE);

		ProgressBar pg = new ProgressBar(this);
		pg.setTag("loadingbar");
		pg.setLayoutParams(new AbsListView.LayoutParams(36, 36));
		this.footerView.addView(pg);
		this.footerView.addView(textContent);
		this.footerView.addView(textLoadding);

		listView.setAdapter(this.primaryAdapter);
		// Only the first tab gets a scroll listener; like the click listener, it receives the
		// activity.
		listView.setOnItemClickListener(new StageOneItemListener(this));

		listView.setOnScrollListener(new PagerScrollListener(this));

		listView.setVisibility(View.VISIBLE);

		return containerView;
	}

	private View initLymphTab(View containerView) {
		LymphListTask task = new LymphListTask(this);
		// The other tab tasks take no arguments; each fills its own row list and adapter.
		task.execute(new String[0]);
		ListView listView = (ListView) containerView
				.findViewById(R.id.listView1);
		listView.setCacheColorHint(0);
		listView.setAdapter(this.lymphAdapter);

		listView.setOnItemClickListener(new StageTwoItemListener(this));
		return containerView;
	}

	public View initDistantTab(View containerView) {
		DistantListTask task = new DistantListTask(this);
		task.execute(new String[0]);
		ListView listView = (ListView) containerView
				.findViewById(R.id.listView1);
		listView.setCacheColorHint(0);
		listView.setAdapter(this.distantAdapter);

		listView.setOnItemClickListener(new StageThreeItemListener(this));

		return containerView;
	}

	public View initResultTab(View containerView) {
		ResultListTask task = new ResultListTask(this);
		task.execute(new String[0]);
		ListView listView = (ListView) containerView
				.findViewById(R.id.listView1);
		listView.setCacheColorHint(0);
		listView.setAdapter(this.resultAdapter);
		listView.setOnItemClickListener(new StageFourItemListener(this));

		return containerView;
	}

	public View initSummaryTab(View containerView) {
		LoadMoreTask loadMoreTask = new LoadMoreTask(this);
		loadMoreTask.execute(new String[0]);
		ListView listView = (ListView)containerView.findViewById(R.id.listView1);
		listView.setCacheColorHint(0X0000000);
		listView.setAdapter(this.summaryAdapter);
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		return containerView;
	}

	/**
	 * Hides all three footer children; footerView is created only in initPrimaryTab, so this and
	 * showFooter must not run before it.
	 */
	protected void hideFooter() {
		this.footerView.findViewWithTag("loading")
				.setVisibility(View.GONE);
		this.footerView.findViewWithTag("loadingbar")
				.setVisibility(View.GONE);
		this.footerView.findViewWithTag("loadmore")
				.setVisibility(View.GONE);
	}

	/**
	 * Switches to the busy state: the waiting label and progress bar are shown and the load-more
	 * label is hidden.
	 */
	protected void showFooter() {
		this.footerView.findViewWithTag("loading").setVisibility(
				View.VISIBLE);
		this.footerView.findViewWithTag("loadingbar")
				.setVisibility(View.VISIBLE);
		this.footerView.findViewWithTag("loadmore").setVisibility(
				View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.breast_cancer_tabs);
		dataManager = TumorApiClient.getInstance(this);
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");

		Intent intent = getIntent();
		tumorName = intent.getStringExtra("name");

		titleView = (TextView) findViewById(R.id.top_text);
		titleView.setText(tumorName);

		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		// The loading view stays up until PrimaryTumorLoader finishes, and the error view is shown
		// only if that load returns null.
		loadingLayout.setVisibility(View.VISIBLE);

		errorLayout = (LinearLayout) findViewById(R.id.error_view);
		errorLayout.setVisibility(View.GONE);

		primaryUrl = this.getString(R.string.IP_PUT_BREAST_CANCER_PRIMARY_DATA) + "&index_22_tumorname=" + tumorName;

		// sheetBaseUrl ends with the sheet-name parameter, so appending a sheet title such as 原发肿瘤
		// gives the request for one tab.
		sheetBaseUrl = this.getString(R.string.IP_PUT_BREAST_CANCER_DATA) + "&index_22_tumorname=" + tumorName + "&index_22_sheetname=";

		showBackButton();

		// Started last, once the layout, the loading and error views and both URLs are in place.
		new LoadListTask(this).execute(new String[0]);
	}
}
