/*
 * Builds a three-page screen inside a ViewPager: page 0 holds an expandable group and child list,
 * and pages 1 and 2 each hold a province spinner, a city spinner and a paged list. onCreate reads
 * the intent extras and stored user id, then wires up the cursor, tab labels, pager, API handle
 * and page contents in that order. Page setup depends on the page views that setupViewPager
 * creates. The lists, adapters, spinner data and flags are package-visible fields shared with the
 * listener and task classes that receive this activity, and each list starts its first load as
 * soon as its adapter is attached.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleExpandableListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KsIndex extends BaseActivity implements AppConstants {

	public static final String TAG = "KsIndex";

	
	/**
	 * ===========================tab===================
	 */
	ViewPager viewPager; // viewpager对象
	/**
	 * Filled by setupViewPager with three inflated pages in order, the ks_jb_tab layout then two
	 * df_list layouts; setupTabPages reads it by index 0, 1 and 2.
	 */
	private List pageViews; // 要分页显示的View装入数组中
	ImageView cursorImage; // 动画图片
	private TextView tabText1,tabText2,tabText3,tabText4;
	/**
	 * cursorOffset and cursorWidth are computed in setupCursor; currentTab is not assigned in this
	 * class and starts at the int default of 0.
	 */
	int cursorOffset, currentTab, cursorWidth; // 偏移量、当前页卡编号
	/**
	 * Only three titles exist for the four tab texts; the fourth text is hidden in
	 * setupTabButtons.
	 */
	private String[] tabTitles = { "常见疾病", "推荐大夫", "推荐科室" };
	
	
	
	/**
	 * ======== 第一tab =================
	 */
	ExpandableListView expandableList;
	SimpleExpandableListAdapter expandableAdapter;
	/**
	 * Backing lists handed to expandableAdapter; an empty groupItems is what triggers the initial
	 * group load in setupExpandableList.
	 */
	ArrayList groupItems = new ArrayList(), childItems = new ArrayList();
	View expandableFooter = null;

	
	private ListView firstTabList;
	ArrayList firstListItems = new ArrayList();
	SimpleAdapter firstListAdapter = null;
	View firstFooter = null;
	
	Boolean loadingFirst = false,loadingSecond = false, loadingGroups = false;
	String loadingText = "加载数据中...";
	
	boolean spinnerReady = false;
	/**
	 * Seed values for the page 2 spinners: firstProvinces and firstCities each start with one
	 * entry, so both spinners have something to select at position 0.
	 */
	String defaultProvince = "全国", defaultCity = "全部", provinceLevel = "province";
	private Spinner firstProvinceSpinner;
	Spinner firstCitySpinner;
	private ArrayAdapter firstProvinceAdapter;
	ArrayList firstProvinces = new ArrayList(), firstCities = new ArrayList();
	ArrayAdapter firstCityAdapter;
	/**
	 * ========================第三个tab===================
	 */
	private ListView secondTabList;
	ArrayList secondListItems = new ArrayList();
	SimpleAdapter secondListAdapter = null;
	View secondFooter = null;
	ArrayList secondProvinces = new ArrayList(), secondCities = new ArrayList();
	boolean spinnerReady2 = false;
	/**
	 * Seed values for the page 1 spinners, kept apart from the page 2 ones so the two pages filter
	 * independently.
	 */
	String defaultProvince2 = "全国", defaultCity2 = "全部", provinceLevel2 = "province";
	private Spinner secondProvinceSpinner;
	Spinner secondCitySpinner;
	private ArrayAdapter secondProvinceAdapter;
	ArrayAdapter secondCityAdapter;

	/**
	 * firstName and secondName come from the launching intent and are null if those extras are
	 * absent; userId becomes the empty string when no login id is stored.
	 */
	String firstName,secondName,userId=null;
	/**
	 * Serializable extra cast to HashMap; a null extra passes the cast, but a non-HashMap value
	 * would throw ClassCastException.
	 */
	HashMap data;
	
	YaodianApi searchManager;
	
	private void initManager() {
		searchManager = YaodianApi.getInstance(this);
	}

	/**
	 * Used for page 2. It seeds the shared lists with the defaults, binds each spinner to an
	 * ArrayAdapter over those same lists so later changes show after notifyDataSetChanged, and
	 * selects position 0.
	 */
	private void setupFirstTabSpinners(View target) {
		// 搜索城市所用
		firstProvinces.add(defaultProvince);
		firstCities.add(defaultCity);
		// Looked up on the page view, not the activity, because pages 1 and 2 inflate the same
		// df_list layout and so share these ids.
		firstProvinceSpinner = (Spinner) target.findViewById(R.id.df_list_province_spinner);
		firstProvinceAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, firstProvinces);
		firstProvinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		firstProvinceSpinner.setAdapter(firstProvinceAdapter);
		firstProvinceSpinner.setSelection(0);
		firstProvinceSpinner.setOnItemSelectedListener(new KsProvinceFilterListener(this));

		firstCitySpinner = (Spinner) target.findViewById(R.id.df_list_city_spinner);
		firstCityAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, firstCities);
		firstCityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		firstCitySpinner.setAdapter(firstCityAdapter);
		firstCitySpinner.setSelection(0);
		firstCitySpinner.setOnItemSelectedListener(new KsCityFilterListener(this));
	}

	/**
	 * Page 0 gets the expandable list. Page 1 gets the second-named spinners with the first-named
	 * list, and page 2 gets the first-named spinners with the second-named list.
	 */
	private void setupTabPages() {
		setupExpandableList((View) pageViews.get(0));

		setupSecondTabSpinners((View) pageViews.get(1));
		setupFirstList((View) pageViews.get(1));

		setupFirstTabSpinners((View) pageViews.get(2));
		setupSecondList((View) pageViews.get(2));
	}

	
	/**
	 * Same pattern as setupFirstTabSpinners, applied to page 1 with its own lists, adapters and
	 * listeners.
	 */
	private void setupSecondTabSpinners(View target) {
		secondProvinces.add(defaultProvince2);
		secondCities.add(defaultCity2);
		secondProvinceSpinner = (Spinner) target.findViewById(R.id.df_list_province_spinner);
		secondProvinceAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, secondProvinces);
		secondProvinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		secondProvinceSpinner.setAdapter(secondProvinceAdapter);
		secondProvinceSpinner.setSelection(0);
		secondProvinceSpinner.setOnItemSelectedListener(new KsSecondaryProvinceListener(this));

		secondCitySpinner = (Spinner) target.findViewById(R.id.df_list_city_spinner);
		secondCityAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, secondCities);
		secondCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		secondCitySpinner.setAdapter(secondCityAdapter);
		secondCitySpinner.setSelection(0);
		secondCitySpinner.setOnItemSelectedListener(new KsSecondaryCityListener(this));
	}

	private void setupExpandableList(View target){
		expandableList = (ExpandableListView)target.findViewById(R.id.listView1);
		// A transparent cache colour hint keeps the list from painting a solid colour behind rows
		// while scrolling.
		expandableList.setCacheColorHint(0);
		expandableFooter = LayoutInflater.from(this).inflate(R.layout.loading, null);
		// The footer is added before setAdapter, because older platform versions reject
		// addFooterView once an adapter is set.
		expandableList.addFooterView(expandableFooter);
		expandableList.setOnGroupClickListener(new KsGroupClickListener(this));
		expandableList.setOnChildClickListener(new KsChildClickListener(this));
		// Group rows use listitem_expanded or listitem_collapse and child rows use listitem_comm,
		// each binding the key name to one text view. The adapter keeps groupItems and childItems,
		// so filling those lists and notifying it updates the view.
		expandableAdapter = new KsExpandableAdapter(this, this, groupItems,
				R.layout.listitem_expanded, R.layout.listitem_collapse,
				new String[] { "name" }, new int[] { R.id.listitem_name },
				childItems, R.layout.listitem_comm, new String[] { "name" },
				new int[] { R.id.listitem_comm_name });
		expandableList.setAdapter(expandableAdapter);		
		
		// Fetches groups only when there is no group data yet, so an already filled list is not
		// requested again; the task receives the single argument first.
		if(groupItems == null || groupItems.size() ==0)
			new KsGroupLoadTask(this).execute(new String[] { "first" });
	}
	 /**========================== 第二个tab相关===========================**/		
	private void setupFirstList(View target) {
		// Every page uses the id listView1, so this lookup must stay on the page view.
		firstTabList = (ListView)target.findViewById(R.id.listView1);
		firstTabList.setCacheColorHint(0);
		firstFooter = LayoutInflater.from(this).inflate(R.layout.loading,
				null);
		firstTabList.addFooterView(firstFooter);
		firstTabList.setOnItemClickListener(new KsRecommendClickListener(this));
		firstTabList.setOnScrollListener(new KsScrollListener(this));

		// Each row maps the keys name, i_zhicheng, hospital and i_shanchang, in that order, onto
		// the four dr_info text views.
		String[] from = new String[] { "name", "i_zhicheng", "hospital",
				"i_shanchang" };
		int[] to = new int[] { R.id.post_title_textView,
				R.id.post_author_textView, R.id.post_time_textView,
				R.id.reply_time_textView };
		firstListAdapter = new SimpleAdapter(this, firstListItems,
				R.layout.dr_info, from, to);
		firstTabList.setAdapter(firstListAdapter);

		// The first batch for page 1 is requested right after its adapter is attached.
		new KsLoadMoreTask(this).execute(new Void[0]);
	}
	/**========================== 第三个tab相关===========================**/		
	private void setupSecondList(View target) {
		
		secondTabList = (ListView)target.findViewById(R.id.listView1);
		secondTabList.setCacheColorHint(0);
		secondFooter = LayoutInflater.from(this).inflate(R.layout.loading,
				null);
		secondTabList.addFooterView(secondFooter);
		secondTabList.setOnItemClickListener(new KsIndexItemClickListener(this));
		secondTabList.setOnScrollListener(new KsIndexScrollListener(this));

		// Page 2 rows show name, hospital, city and tel in the same four dr_info text views that
		// page 1 uses.
		String[] from = new String[] { "name", "hospital", "city", "tel" };
		int[] to = new int[] { R.id.post_title_textView,
				R.id.post_author_textView, R.id.post_time_textView,
				R.id.reply_time_textView };
		secondListAdapter = new SimpleAdapter(this, secondListItems,
				R.layout.dr_info, from, to);
		secondTabList.setAdapter(secondListAdapter);

		// The first batch for page 2 is requested right after its adapter is attached.
		new KsFilteredLoadTask(this).execute(new Void[0]);
	}
	
	
	
	private void setupTitleBar(){
		((TextView)findViewById(R.id.title_txt)).setText("科室详情");
		ImageButton back = (ImageButton)findViewById(R.id.main_exit);
		back.setVisibility(ImageButton.VISIBLE);
		back.setOnClickListener(new KsIndexBackClickListener(this));
	}
	/**
	 * 设定tab的点击监听
	 */
	private void setupTabButtons() {
		tabText1 = (TextView) findViewById(R.id.text1);
		tabText2 = (TextView) findViewById(R.id.text2);
		tabText3 = (TextView) findViewById(R.id.text3);
		tabText4 = (TextView) findViewById(R.id.text4);
		// INVISIBLE keeps the fourth text's space, so the three visible tabs stay in the
		// quarter-width slots that setupCursor assumes.
		tabText4.setVisibility(TextView.INVISIBLE);
		// Each listener is built with the page index that its tab shows.
		tabText1.setOnClickListener(new KsTabClickListener(this,0));
		tabText2.setOnClickListener(new KsTabClickListener(this,1));
		tabText3.setOnClickListener(new KsTabClickListener(this,2));
		
		tabText1.setText(tabTitles[0]);
		tabText2.setText(tabTitles[1]);
		tabText3.setText(tabTitles[2]);
	}

	/**
	 * 获取ViewPager,添加进pageviews
	 */
	private void setupViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		// The order of adds sets the page indices that setupTabPages and the tab listeners depend
		// on.
		pageViews.add(inflater.inflate(R.layout.ks_jb_tab, null));
		pageViews.add(inflater.inflate(R.layout.df_list, null));
		pageViews.add(inflater.inflate(R.layout.df_list, null));

		viewPager.setAdapter(new KsIndexPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new KsIndexPageChangeListener(this));
		
	}
	

	private void setupCursor() {
		cursorImage = (ImageView) findViewById(R.id.cursor);

		// The cursor width is the pixel width of the home_btn_bg_s bitmap, which is decoded here
		// only to measure it.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.home_btn_bg_s).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// screen width
		// Centres the cursor in a quarter of the screen: with a screen width of 720 and a cursor
		// width of 100, the result is (180 - 100) / 2 = 40. A cursor wider than a quarter of the
		// screen gives a negative offset.
		cursorOffset = (screenW / 4 - cursorWidth) / 2;

		Matrix matrix = new Matrix(); // matrix initialization
		// Moves the cursor right by cursorOffset so it starts centred under tab 0.
		matrix.postTranslate(cursorOffset, 0);// initial
		cursorImage.setImageMatrix(matrix); // setup
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.disease_detail);
		
		firstName = getIntent().getStringExtra("first_name");
		secondName = getIntent().getStringExtra("second_name");
		
		// The map stays null if the launching intent carries no data extra.
		data = (HashMap)getIntent().getSerializableExtra("data");
		userId= PreferenceUtil2.getString(this, "login_userid", "");
		
		// Registers the activity in the shared ActivityRegistry.
		ActivityRegistry.getInstance().addActivity(this);
		// setupCursor runs before the pager exists, because it only needs the screen width and the
		// bitmap size.
		setupCursor();
		setupTabButtons();
		setupViewPager();
		initManager();
		// Must come after setupViewPager, which creates pageViews, and after initManager, so
		// searchManager is set before the first load tasks start.
		setupTabPages();
		setupTitleBar();
	
		
		
	}

}
