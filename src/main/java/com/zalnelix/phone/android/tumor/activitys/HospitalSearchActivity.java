/*
 * Hospital search screen in a two-tab TabHost, with an expandable province/city list, a paged
 * hospital list with a load-more footer, and a distance filter panel. onCreate builds the screen
 * in a fixed order: initTabs inflates the tab content, initListViews finds both lists,
 * initSearchViews wires the search bar, footer and list listeners, and initAdapters binds adapters
 * over the shared lists areaGroups, areaChildren and hospitals. It then starts a
 * ProvinceListLoader. onResume starts LocationTracker, offers location settings when it cannot
 * start, and runs a LocationWaitRunnable thread that reports through a Handler. selectedFilter
 * indexes distanceLabels and distanceValues, and loadHospitals restarts the hospital query from an
 * empty list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.adapters.AsyncImageAdapter;
import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.LocationFetcher;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;

import java.util.ArrayList;
import com.zalnelix.phone.android.tumor.R;

public class HospitalSearchActivity extends BaseTabActivity {
	Handler handler;
	AutoCompleteTextView searchInput;
	String selectedCity;
	String selectedArea;
	TextView loadingText;
	private Location location;
	private Address address;

	String logTag = "HospitalSearchActivity";
	TabHost hospitalTabHost;
	/**
	 * Indexed in parallel with tabTitles, tabIconsSelected and tabIconsNormal. initTabs loops
	 * tabTags.length times and reads the same index from each array.
	 */
	String[] tabTags = new String[] { "quanguo", "zhoubian" };
	private String[] tabTitles = new String[] { "全国", "周边" };
	int[] tabIconsSelected = new int[] { R.drawable.hospital_yiyuan, R.drawable.around_hospital };
	int[] tabIconsNormal = new int[] { R.drawable.hospital_yiyuan_focus, R.drawable.around_hospital_focus };

	TabWidget hospitalTabWidget;
	private ListView hospitalList;
	private TextView locationText;

	// 区域数据
	private ExpandableListView areaList;
	private SimpleAdapter simpleListAdapter;
	SimpleExpandableListAdapter areaAdapter;
	// 医院查询数据
	AsyncImageAdapter hospitalAdapter;

	TumorDataClient appHelper;

	LinearLayout searchBar;
	RelativeLayout filterPanel;
	Button rangeButton;

	// 搜索的条件容器
	LinearLayout searchContainer;
	ViewGroup contentContainer;

	// 数据缓存

	private ArrayList pendingItems = new ArrayList();
	/**
	 * hospitalAdapter is built over this same list object, so it must be changed in place and
	 * followed by notifyDataSetChanged, as loadHospitals does.
	 */
	ArrayList hospitals = new ArrayList(); // 医院查询结果
	/**
	 * areaGroups and areaChildren are the group and child data given to the expandable area
	 * adapter in initAdapters.
	 */
	ArrayList areaGroups = new ArrayList(); // 省关键字
	ArrayList areaChildren = new ArrayList(); // 市关键字
	Boolean hasMoreData = true;
	Boolean locationEnabled = true;

	/**
	 * Load-more footer built in initSearchViews. Its three children are found by the tags
	 * loadingbar, loadmore and loading.
	 */
	LinearLayout footerView; // 列表尾部

	// 距离范围数据
	private Button distance2kmButton, distance5kmButton, distance10kmButton,
			distance20kmButton, distanceAllButton;

	ImageButton mapButton;

	/**
	 * Parallel to distanceLabels, and selectedFilter picks one pair. For example, index 2 gives
	 * "10.0" with 附近10千米.
	 */
	String[] distanceValues = new String[] { "2.0", "5.0", "10.0", "20.0",
			"80.0" };
	String[] distanceLabels = new String[] { "附近2000米", "附近5000米", "附近10千米",
			"附近20千米", "全城" };
	/**
	 * Range is 0 to 4, one value per range button. updateFilterButtons leaves the buttons
	 * unchanged for any other value.
	 */
	int selectedFilter = 0;

	String loadingMessage = "加载数据中...";
	private LocationFetcher dialogHelper = null;
	int pageNumber = 0;

	/**
	 * 显示后退按钮
	 */
	@Override
	protected void showBackButton() {
		// The title bar's main_reload view serves as the back button. setupTitleBackButton binds
		// the same view to BackClickListener instead, and whichever call runs later wins.
		View bt = findViewById(R.id.main_reload);
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * Does nothing when v is null.
	 */
	public void setViewVisibility(View v, int visibility) {
		if (v != null) {
			v.setVisibility(visibility);
		}
	}

	public void setupTitleBackButton() {
		View bt = findViewById(R.id.main_reload);
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 初始化并显示过滤按钮Button
	 * */
	public void initFilterButtons() {
		Log.e("123", "3211");
		((LinearLayout) findViewById(2131361961))
				.setVisibility(View.VISIBLE);
		rangeButton = (Button) findViewById(2131361964);
		// The button shows the label for the current selectedFilter, so selectedFilter must be set
		// before this runs.
		rangeButton.setText(distanceLabels[this.selectedFilter]);
		Log.e("123", "321");
		rangeButton.setOnClickListener(new ToggleListClickListener(this));

		filterPanel = (RelativeLayout) findViewById(R.id.around_range_layout);
		// 过滤器点击事件
		distance2kmButton = (Button) findViewById(R.id.id_button_advantage_10K);
		distance5kmButton = (Button) findViewById(R.id.id_button_advantage_20K);
		distance10kmButton = (Button) findViewById(R.id.id_button_advantage_30K);
		distance20kmButton = (Button) findViewById(R.id.id_button_advantage_40K);
		distanceAllButton = (Button) findViewById(R.id.id_button_advantage_50K);

		// All five range buttons share one listener, which must tell them apart by the clicked
		// view. The field is set by its initializer at construction, so it is non-null here even
		// though it is declared below.
		distance2kmButton.setOnClickListener(this.filterClickListener);
		distance5kmButton.setOnClickListener(this.filterClickListener);
		distance10kmButton.setOnClickListener(this.filterClickListener);
		distance20kmButton.setOnClickListener(this.filterClickListener);
		distanceAllButton.setOnClickListener(this.filterClickListener);
	}

	private View.OnClickListener filterClickListener = new DistanceFilterClickListener(
			this);

	/**
	 * 初始化最上方的Tab
	 * */
	public void initTabs() {
		hospitalTabHost = this.getTabHost();
		hospitalTabWidget = this.getTabWidget();

		hospitalTabWidget.setBackgroundResource(R.drawable.bg_widget2);
		// 添加标签页面
		int[] tabContentIds = new int[] { R.id.content1, 2131361973 };

		// The tab content layout is inflated into the TabHost before addTab, because setContent
		// looks up each tab's view by the ids in tabContentIds inside that content area.
		LayoutInflater.from(this).inflate(R.layout.tabhost,
				hospitalTabHost.getTabContentView(), true);

		// 初始化Tab
		for (int i = 0; i < tabTags.length; i++) {
			// The indicator text is left empty. The tab's title and icon from tabIconsSelected are
			// passed to createTabView for the tab's child view.
			hospitalTabHost.addTab(hospitalTabHost.newTabSpec(tabTags[i])
					.setIndicator("").setContent(tabContentIds[i]));

			ViewGroup tabsp = (ViewGroup) hospitalTabWidget.getChildAt(i);
			// Height is set in raw pixels, 75 for each tab.
			tabsp.getLayoutParams().height = 75;

			createTabView(tabsp, tabTitles[i], tabIconsSelected[i]);
		}

		// 设置Tab样式
		setTabStrips(hospitalTabWidget);

		updateTabStyles(hospitalTabHost, hospitalTabWidget, tabIconsSelected,
				tabIconsNormal);

		hospitalTabHost
				.setOnTabChangedListener(new TabChangeListener(this));

	}

	/**
	 * 初始化列表
	 * */
	public void initListViews() {
		areaList = (ExpandableListView) findViewById(R.id.list1);
		// 尽量减少不必要的绘制
		areaList.setCacheColorHint(0);

		// 默认医院列表
		hospitalList = (ListView) findViewById(2131361974);
		// A cache color hint of 0 (transparent) stops each list from drawing an opaque fill while
		// scrolling. This applies to both lists.
		hospitalList.setCacheColorHint(0);
	}

	/**
	 * 初始化视图
	 * */
	public void initSearchViews() {
		setTitleText("医院查询"); // 设置搜索名字

		mapButton = (ImageButton) findViewById(2131362127);
		mapButton.setImageResource(R.drawable.map_layers);
		mapButton.setOnClickListener(new MapViewClickListener(this));
		// loadHospitals later writes its status text into this field.
		loadingText = (TextView) findViewById(2131362409);

		// 显示后退按钮
		this.showBackButton();

		searchBar = (LinearLayout) findViewById(R.id.loading_layout);
		searchBar.setVisibility(View.VISIBLE);

		contentContainer = (ViewGroup) findViewById(R.id.request_error_layout);
		searchContainer = (LinearLayout) findViewById(2131362594);
		// 搜索的关键字设置
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_text);
		searchInput.setHint("医院名称、地址、等级...");

		ImageView filterSearch = (ImageView) findViewById(R.id.search_btn);
		filterSearch.setClickable(true);
		filterSearch.setOnClickListener(new SearchClickListener(this));

		// 创建一个加载更多的对象
		footerView = new LinearLayout(this);
		footerView.setBackgroundResource(R.drawable.loadmore_selector);
		footerView.setTag("footer");

		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);

		footerView.setLayoutParams(params);

		footerView.setGravity(Gravity.CENTER);

		// 设置内容
		TextView loadMoreText = new TextView(this);
		loadMoreText.setVisibility(View.VISIBLE);
		loadMoreText.setTag("loadmore");

		loadMoreText.setText("加载更多");
		loadMoreText.setGravity(Gravity.CENTER);
		loadMoreText.setTextColor(Color.BLACK);
		loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

		loadMoreText.setPadding(10, 20, 10, 20);

		// 设置内容
		TextView loadingText = new TextView(this);
		// This local TextView shadows the loadingText field found above. Only its tag "loading"
		// links it to showLoading and showLoadMore.
		loadingText.setTag("loading");
		loadingText.setText(R.string.data_loading_tip);
		loadingText.setGravity(Gravity.CENTER);
		loadingText.setTextColor(Color.BLACK);
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

		loadingText.setPadding(10, 20, 10, 20);

		ProgressBar pb = new ProgressBar(this);
		pb.setTag("loadingbar");
		// The spinner is fixed at 36 by 36 pixels.
		AbsListView.LayoutParams pbparams = new AbsListView.LayoutParams(36,
				36);
		pb.setLayoutParams(pbparams);

		// All three children start visible until showLoading or showLoadMore picks which ones to
		// show.
		footerView.addView(pb);
		footerView.addView(loadMoreText);
		footerView.addView(loadingText);

		// 添加城市listview的分组查询实现
		// 对于省的区域
		areaList.setOnGroupClickListener(new ProvinceClickListener(this));
		// Province rows (groups) go to ProvinceClickListener, and city rows (children) go to
		// CityClickListener.
		areaList.setOnChildClickListener(new CityClickListener(this));

		// 对于查询出来的结果

		hospitalList.addFooterView(footerView, null, true);
		// 滚动到底部时加载更多
		hospitalList.setOnScrollListener(new ScrollLoadListener(this));
		// The footer was added as selectable, so taps on it also reach this listener, which is
		// given the footer's progress bar. The footer is added before initAdapters sets the
		// adapter, which older platform versions require for addFooterView.
		hospitalList
				.setOnItemClickListener(new HospitalItemClickListener(this, pb));
	}

	/**
	 * 初始化adapters
	 */
	public void initAdapters() {
		// 填充判断区域的适配器
		String[] citykeys = new String[] { "name", "diqu", "fendiqu" };
		int[] cityids = new int[] { 2131362249, R.id.around_hospital_level, R.id.around_hospital_city };

		// 填充城市的adapter
		areaAdapter = new ExpandableHospitalAdapter(this, this, areaGroups,
				R.layout.listitem_expanded,
				R.layout.listitem_collapse, new String[] {
						"name", "count" }, new int[] {
						2131362503,
						R.id.listitem_group_count }, areaChildren,
				R.layout.listitem_comm,
				new String[] { "name", "count" }, new int[] { 2131362643,
						2131362644 });

		// The arguments after the two activity references are laid out as for
		// SimpleExpandableListAdapter: group data, expanded and collapsed group layouts, group
		// keys and view ids, then child data, child layout, child keys and view ids. Keys map to
		// ids by position, so each key array must match its id array in length and order.
		areaList.setAdapter(areaAdapter);

		String[] hospitalkeys = new String[] { "picname_hospital_s", "name",
				"dengji", "fendiqu" };

		int[] hospitalids = new int[] { R.id.around_hospital_image,
				2131362249, R.id.around_hospital_level,
				R.id.around_hospital_city };

		// 医院列表的适配器
		hospitalAdapter = new HospitalSearchListAdapter(this, this, hospitals,
				R.layout.medicine_list_item, hospitalkeys,
				hospitalids);
		// hospitalkeys map to hospitalids by position, so "dengji" fills
		// R.id.around_hospital_level. Both arrays must keep the same length and order.
		hospitalList.setAdapter(hospitalAdapter);

	}

	/**
	 * 显示加载更多
	 * */
	protected void showLoadMore() {
		// showLoadMore and showLoading are exact opposites over the three tagged footer children.
		footerView.findViewWithTag("loading").setVisibility(View.GONE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	/**
	 * 显示正在加载
	 * */
	protected void showLoading() {
		footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadmore").setVisibility(View.GONE);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载对应的layout界面
		setContentView(R.layout.tabmain);

		// The window pans instead of resizing, so the soft keyboard shifts the window rather than
		// shrinking the lists.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// 获取app关联的自定义对象
		appHelper = TumorDataClient.getInstance(this);
		this.dialogHelper = new LocationFetcher(this);

		// 初始化组件
		initTabs(); // 初始化搜索的分页
		// initSearchViews and initAdapters dereference areaList and hospitalList, so they must run
		// after initListViews. initSearchViews also creates footerView, which is added to
		// hospitalList.
		initListViews(); // 初始化多个listView
		initSearchViews(); // 初始化搜索视图
		initAdapters();

		// The analytics event is tagged with the stored login id, or an empty string when none is
		// stored.
		EventHook.getInstance(this).sendEventMsg(
				"全国医院",
				PreferenceUtil.getStringPref(this,
						"login_userid", ""), "");

		// 加载全国区域数据
		ProvinceListLoader p = new ProvinceListLoader(HospitalSearchActivity.this);
		// Loads the province list in the background, with no arguments.
		p.execute(new String[0]);

	}

	@Override
	protected void onResume() {
		LogUtil2.debug(" begin to check the location provider is available...");
		// When start() returns false, the user is offered location settings or a dismiss button.
		// The wait thread below starts either way.
		if (!LocationTracker.getInstance(this).start()) {
			LogUtil2.debug("the location provider is unavailable...");
			new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage(R.string.locationsetting_open_tip)
					.setPositiveButton(R.string.locationsetting_tip1,
							new LocationSettingsListener(this))
					.setNegativeButton(R.string.locationsetting_tip2, new DialogDismissListener(this))
					.show();
		}
		// The Handler is created here on the main thread, so LocationMessageHandler handles the
		// worker thread's messages on the main thread. Each resume starts a new thread.
		final Handler h = new Handler(new LocationMessageHandler(this));
		new Thread(new LocationWaitRunnable(this, h)).start();
		super.onResume();
	}

	final void updateLocationText() {
		this.setViewVisibility(this.findViewById(2131361977),
				View.GONE);

		// With no address, or an admin area of 未知, the location line is hidden. Otherwise it shows
		// one leading space, then the admin area, sublocality and feature name joined with no
		// separator.
		if (LocationTracker.getAddress() == null
				|| "未知".equals(LocationTracker.getAddress().getAdminArea())) {
			this.setViewVisibility(this.findViewById(2131361970),
					View.GONE);
		} else {
			Address addr = LocationTracker.getAddress();
			String currentArea = " "
					+ StringUtil.safeString(addr.getAdminArea())
					+ StringUtil.safeString(addr.getSubLocality())
					+ StringUtil.safeString(addr.getFeatureName());

			locationText = (TextView) findViewById(2131361970);
			locationText.setText(currentArea);
			locationText.setVisibility(View.VISIBLE);
		}
	}

	final void showFilterPanel() {
		// 加载动画资源
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.around_range_translate_down);
		filterPanel.startAnimation(anim);
		// The buttons are re-highlighted before the panel becomes visible, so the panel opens
		// showing the current selectedFilter.
		updateFilterButtons();
		filterPanel.setVisibility(View.VISIBLE);
	}

	final void hideFilterPanel() {
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.around_range_translate_up);
		filterPanel.startAnimation(anim);
		filterPanel.setVisibility(View.GONE);
	}

	/**
	 * 新的Filter过滤
	 */
	final void loadHospitals() {
		// Clearing and notifying first empties the visible list at once. A new HospitalSearchTask
		// is made on each call because an AsyncTask instance can run only once.
		hospitals.clear();
		hospitalAdapter.notifyDataSetChanged();
		loadingText.setText("正在加载数据...");
		footerView.setVisibility(View.VISIBLE);
		HospitalSearchTask task = new HospitalSearchTask(this);
		task.execute(new String[0]); // 发起异步任务
		// The filter panel slides up and hides after the task is started.
		hideFilterPanel();
	}

	final void updateFilterButtons() {
		// 高亮当前选中的距离范围
		switch (this.selectedFilter) {
		// Each case gives the selected button the focus drawable and the other four the selector
		// drawable. Case 0 is distance2kmButton, in order up to case 4 for distanceAllButton.
		case 0:
			distance2kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search__layout_range_btn_focus));
			distance5kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance10kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distance20kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distanceAllButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			break;

		case 1:
			distance5kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search__layout_range_btn_focus));
			distance2kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance10kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distance20kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distanceAllButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			break;

		case 2:
			distance10kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search__layout_range_btn_focus));
			distance2kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance5kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance20kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distanceAllButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			break;

		case 3:
			distance20kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search__layout_range_btn_focus));
			distance2kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance5kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance10kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distanceAllButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			break;

		case 4:
			distanceAllButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search__layout_range_btn_focus));
			distance20kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			distance2kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance5kmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.around_search_layout_range_iv_selector));
			distance10kmButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.around_search_layout_range_iv_selector));
			break;

		default:

			break;
		}

	}
}
