/*
 * Runs the home screen: menu entries are laid out on swipeable pages of nine-cell draggable grids,
 * with a search box, a sliding drawer and an exit dialog. onCreate runs initLayout (which loads
 * and filters the menu order), buildPages (which splits menuItems into pageItems), loadLoginInfo,
 * initPages (one grid page per entry of pageItems) and initSearch, and reload repeats that
 * sequence after clearing state. The order shown by the grids is written by saveOrder as a
 * comma-joined preference string. On the next load, computeSavedMenus merges that string with
 * IndexConfig.menuNames.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.ant.liao.GifView.GifImageType;
import com.stats.agent.Analytics;
import com.zalnelix.phone.android.analysis.common.RecommendAppList;
import com.zalnelix.phone.android.analysis.common.UpdateApk;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.plugin.globalsearch.business.HospitalKeywordStore;
import com.zalnelix.phone.android.tumor.ManifestMetaData;
import com.zalnelix.phone.android.tumor.PageIndicator;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.YdApp;
import com.zalnelix.phone.android.tumor.adapters.DateAdapter;
import com.zalnelix.phone.android.tumor.beans.IndexConfig;
import com.zalnelix.phone.android.tumor.caches.CacheManager;
import com.zalnelix.phone.android.tumor.utils.GlobalContext2;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import com.zalnelix.phone.android.usercenter.views.BadgeView;
import com.zalnelix.phone.android.tumor.views.DragGrid;
import com.zalnelix.phone.android.tumor.views.ScrollLayout;
import com.zalnelix.phone.android.tumor.views.WrapSlidingDrawer;
import com.zalnelix.phone.android.tumor.views.YdDialog;
import com.zalnelix.phone.android.video.download.TaskManager;

import java.util.ArrayList;

/**
 * 首页
 */
public class Home extends BaseActivity implements View.OnClickListener {
	/**
	 * saveOrder writes the comma-joined menu names under this preference key, and loadMenuOrder
	 * and computeSavedMenus read them back.
	 */
	public static final String INDEX_ORDER_KEY = "index_order";// 首页菜单排序配置

	private static final String LOG_TAG = "Index";

	private static final int REQUEST_SEARCH = 1001;
	private static final int REQUEST_SEARCH_DETAIL = 1002;
	/**
	 * onCreateDialog handles this same id as the literal 4.
	 */
	private static final int EXIT_DIALOG_ID = 4;
	private static final int ORDER_FLAG = 1;
	private static final int ALL_FLAGS = 1023;
	/**
	 * Matches the nine items per page used by buildPages, which writes the literal 9 rather than
	 * this constant.
	 */
	public static final int PAGE_SIZE = 9;

	/**
	 * These static fields are shared by every instance and are filled by loadLoginInfo, with an
	 * empty string when nothing is stored.
	 */
	public static String userId = "";// 用户ID
	public static String userName = "";// 用户登录账号
	public static String HOME_CLASS_NAME = "com.zalnelix.phone.android.tumor.activitys.Home";
	public static String LOGIN_CLASS_NAME = "com.zalnelix.phone.android.tumor.activitys.UserLogin";

	public static boolean sLoading = false;
	public static boolean sFirstRun = true;

	private RelativeLayout rootLayout;
	private PageIndicator pageIndicator;// 翻页提示
	private LinearLayout pageContainer;
	private DragGrid dragGrid;// 九宫格布局
	float density;

	protected String currentAction;
	protected Intent launchIntent;

	public TaskManager downloadManager;

	/**
	 * Holds one grid per page, indexed by page number. createPageView appends to it and then reads
	 * back the entry at pageIndex, so it must be emptied before the pages are rebuilt from page 0.
	 */
	ArrayList<DragGrid> gridViews = new ArrayList<DragGrid>();
	/**
	 * Menu names split by page. Each inner list holds at most nine names, in the order of
	 * menuItems.
	 */
	ArrayList<ArrayList<String>> pageItems = new ArrayList<ArrayList<String>>();
	/**
	 * Flat, ordered list of the menu names that pass the filter. loadMenuOrder appends to it
	 * without clearing, so reload clears it first.
	 */
	ArrayList menuItems = new ArrayList();
	boolean pendingReload = false;

	int currentPage = 0;

	// startTitlebar
	private ImageButton menuButton;
	private WrapSlidingDrawer drawer;
	private ImageView unusedImage;
	// endTitlebar

	private LinearLayout.LayoutParams pageLayoutParams;

	TextView pageNumber;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	GifView coverGifLeft;
	GifView coverGifRight;
	ImageView animatedImage;
	LinearLayout coverLayout;
	ImageView backgroundImage;
	TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;
	ScrollLayout scrollLayout;

	private SharedPreferences prefs = null;
	private int pageCount = 0;

	private HospitalKeywordStore searchService = null;
	private ImageView searchButton = null;
	AutoCompleteTextView searchText = null;
	ImageView clearSearchImage;
	SearchSuggestTask searchHandler = null;
	ArrayList suggestions = new ArrayList();
	ArrayAdapter suggestAdapter;

	private DateAdapter dateAdapter = null;
	private ImageView voiceButton;
	private Button bottomButton;
	ProgressBar progressBar;
	private YdDialog exitDialog;

	SensorManager sensorManager;
	SensorEventListener sensorListener;
	Vibrator vibrator;

	BadgeView badgeView = null;
	/**
	 * Parsed from CacheManager in onCreate, or 0 when no value is cached. It is handed to every
	 * DateAdapter that createPageView builds.
	 */
	private int remoteIndexFlag = 0;
	private View emptyView = null;

	/**
	 * 设置指定选中的DOT
	 * 
	 * @param pageIndex
	 */
	private void selectDot(int pageIndex) {
		pageIndicator.setActiveDot(pageIndex);
	}

	private void loadLoginInfo() {
		userName = PreferenceUtil.getStringPref(this, "login_username", "");
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
	}

	/**
	 * When a non-empty order was saved, it replaces IndexConfig.menuNames with the merged order.
	 * The names are then filtered and appended to menuItems.
	 */
	private void loadMenuOrder() {
		String menuOrder;
		String[] menus;

		menuOrder = PreferenceUtil.getStringPref(this, INDEX_ORDER_KEY, "");

		if (StringUtil.isNotEmpty(menuOrder)) {
			IndexConfig.menuNames = computeSavedMenus();
		}
		menus = IndexConfig.menuNames;

		String result = "menus: ";
		for (String menu : menus) {
			result += menu;
		}

		// The filter keeps the merged order and only drops entries, so menuItems follows the saved
		// order.
		IndexConfig.menuNames = filterMenuNames();// 过滤不可显示的菜单项

		for (int i = 0, len = IndexConfig.menuNames.length; i < len; i++) {
			menuItems.add(IndexConfig.menuNames[i]);
		}
	}

	private void initPages() {
		// IndexConfig.countPages must already have been set by buildPages, because createPageView
		// reads pageItems.get(i) for each page.
		for (int i = 0; i < IndexConfig.countPages; i++) {
			scrollLayout.addView(createPageView(i));
		}
		scrollLayout.setPageListener(new HomeIndexListener(this));

		this.animatedImage = ((ImageView) findViewById(R.id.animated_image));
		startAnimations();

		backgroundImage = ((ImageView) findViewById(R.id.background_image));
		rootLayout.setOnLongClickListener(new NoOpLongClickListener(this));

		// Brings the page indicator in line with whichever screen the scroll layout currently
		// shows.
		selectDot(scrollLayout.getCurrentScreen());

		// startCoverAnimation
		coverLayout = ((LinearLayout) findViewById(R.id.cover_layout));

		coverGifLeft = ((GifView) findViewById(R.id.cover_animation_left));
		coverGifRight = ((GifView) findViewById(R.id.cover_animation_right));
		coverGifLeft.setGifImage(R.drawable.door_left);
		coverGifRight.setGifImage(R.drawable.door_right);
		coverGifLeft.setGifImageType(GifImageType.COVER);
		coverGifRight.setGifImageType(GifImageType.COVER);
		// endCoverAnimation

		// startTitlebar
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		menuButton = ((ImageButton) findViewById(R.id.menu_button));
		menuButton.setVisibility(View.GONE);
		menuButton.setOnClickListener(this);

		drawer = ((WrapSlidingDrawer) findViewById(R.id.index_drawer));
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));

		((ImageView) findViewById(R.id.index_menu_login))
				.setOnClickListener(this);
		((ImageView) findViewById(R.id.index_menu_about)).setOnClickListener(this);
		((ImageView) findViewById(R.id.index_menu_recommend_app))
				.setOnClickListener(this);

		// endTitlebar
		bottomButton = (Button) findViewById(R.id.user_center);
		// The drawer items and the menu button share this activity's onClick, while the bottom
		// button uses its own listener.
		bottomButton.setOnClickListener(new UserCenterClickListener(this));
	}

	/**
	 * 将用户拖拽后的顺序保存到本地配置中
	 */
	final void saveOrder() {
		// Pages are counted from pageItems, but the names are read from each grid's adapter, so
		// the order saved is the one on screen after dragging. gridViews must hold at least as
		// many grids as there are pages.
		int countPages = pageItems.size();
		String menuOrder = "";
		for (int i = 0; i < countPages; i++) {
			int pageSize = gridViews.get(i).getAdapter()
					.getCount();
			for (int j = 0; j < pageSize; j++) {
				// A comma follows every item except the last one of the last page. For example,
				// pages [A,B] and [C] give "A,B,C".
				if (i == countPages - 1 && j == pageSize - 1) {
					menuOrder += gridViews.get(i).getAdapter()
							.getItem(j).toString();
				} else {
					menuOrder += gridViews.get(i).getAdapter()
							.getItem(j).toString()
							+ ",";
				}
			}

		}
		// When the result is empty, nothing is written, so the previously saved order stays.
		if (StringUtil.isNotEmpty(menuOrder)) {// 判断拼接后的字符串是不是为空
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(INDEX_ORDER_KEY, menuOrder);
			editor.commit();
		}
	}

	/**
	 * Merges the saved order with the current names. For a saved "B,X,A" and menuNames [A,B,C], C
	 * is unknown to the saved order and goes into arrayListAppend, and X is no longer a name and
	 * goes into arrayListDelete. The result is [C,B,A]: new names come first, then the saved order
	 * without the stale entries. removeAll drops every copy of a deleted name.
	 */
	private String[] computeSavedMenus() {
		String menuOrder = PreferenceUtil.getStringPref(this, INDEX_ORDER_KEY, "");
		String[] orderMenus = menuOrder.split(",");

		ArrayList arrayList = new ArrayList();
		ArrayList arrayListTrim = new ArrayList();
		ArrayList arrayListAppend = new ArrayList();
		ArrayList arrayListDelete = new ArrayList();

		for (String tmp : orderMenus) {
			arrayList.add(tmp);
		}

		for (String tmp2 : IndexConfig.menuNames) {
			arrayListTrim.add(tmp2);
		}

		for (String tmp3 : IndexConfig.menuNames) {
			if (!arrayList.contains(tmp3)) {
				arrayListAppend.add(tmp3);
			}
		}

		for (String tmp4 : orderMenus) {
			if (!arrayListTrim.contains(tmp4)) {
				arrayListDelete.add(tmp4);
			}
		}
		arrayList.removeAll(arrayListDelete);

		arrayListAppend.addAll(arrayList);

		// The array allocated here is replaced by the one toArray returns.
		String[] returnString = new String[arrayListAppend.size()];
		returnString = (String[]) arrayListAppend
				.toArray(new String[arrayListAppend.size()]);

		return returnString;
	}

	/**
	 * 过滤不可显示的菜单项
	 * 
	 * @return 过滤之后的菜单项
	 */
	private String[] filterMenuNames() {
		// Keeps each name for which ShareUtil.isFlagAllowed accepts the global extras, the name
		// and the UMENG_CHANNEL manifest metadata value. The original order is kept.
		int menuCount = IndexConfig.menuNames.length;
		ArrayList items = new ArrayList();
		for (int i = 0; i < menuCount; i++) {
			if (ShareUtil
					.isFlagAllowed(GlobalContext2.getInstance().getExtras(),
							IndexConfig.menuNames[i], ManifestMetaData
									.getString(Home.this, "UMENG_CHANNEL"))) {
				items.add(IndexConfig.menuNames[i]);
			}
		}
		return (String[]) items.toArray(new String[items.size()]);
	}

	private void initSearch() {
		suggestAdapter = new ArrayAdapter<String>(this,
				R.layout.search_auto_complete, suggestions);
		voiceButton = (ImageView) findViewById(R.id.mini_voicebutton);
		voiceButton.setOnClickListener(new VoiceSearchClickListener(this));
		progressBar = ((ProgressBar) findViewById(R.id.search_progress));
		searchText = ((AutoCompleteTextView) findViewById(R.id.main_searchbar));
		searchText.setHint("输入任何健康词条都有结果");
		clearSearchImage = ((ImageView) findViewById(R.id.clear_history));
		// With a threshold of 1, the drop-down can appear after a single typed character.
		searchText.setThreshold(1);
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		searchText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		searchText.setOnClickListener(new SearchBoxClickListener(this));
		searchText.setOnItemClickListener(new SearchSuggestionClickListener(this));
		clearSearchImage.setClickable(true);
		clearSearchImage
				.setOnClickListener(new GlobalSearchClickListener(this));
	}

	/**
	 * The dialog cannot be cancelled, so the user must choose one of the two buttons. The download
	 * URL from resources goes to the listener of the positive button.
	 */
	final void showVoiceDownloadDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		String voiceDownloadUrl = getResources().getString(
				R.string.voice_download_url);
		dialog.setTitle("语音识别");
		dialog.setMessage("需要语音识别包, 现在下载吗？");
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
				new VoiceDownloadListener(this, voiceDownloadUrl));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
				new VoiceDownloadCancelListener(this));
		dialog.show();
	}

	/**
	 * Returns the first index whose element is non-null and whose text equals "none", or -1 when
	 * there is none. Null entries are skipped, so [null,"A","none"] gives 2.
	 */
	public int indexOfNone(ArrayList list) {
		int i = -1;
		for (int j = 0;; j++) {
			if (j >= list.size())
				break;
			if ((null == list.get(j))
					|| (!list.get(j).toString().equals("none")))
				continue;
			i = j;
			break;
		}
		return i;
	}

	/**
	 * Returns the index of the first null element, or -1 when the list has no null.
	 */
	public int indexOfNull(ArrayList list) {
		int i = -1;
		for (int j = 0;; j++) {
			if (j >= list.size())
				break;
			if (list.get(j) != null)
				continue;
			i = j;
			break;
		}
		return i;
	}

	/**
	 * Builds a page as a three-column DragGrid backed by a DateAdapter over
	 * pageItems.get(pageIndex). Each call overwrites pageContainer, dragGrid and dateAdapter, so
	 * after a loop these fields refer to the last page built. pageLayoutParams must already be set
	 * by initLayout.
	 */
	public LinearLayout createPageView(int pageIndex) {
		pageContainer = new LinearLayout(self);
		dragGrid = new DragGrid(self, density);
		dateAdapter = new DateAdapter(self,
				(ArrayList) pageItems.get(pageIndex), remoteIndexFlag);
		dragGrid.setAdapter(dateAdapter);
		dragGrid.setClickable(true);
		dragGrid.setSelected(true);
		dragGrid.setStretchMode(GridView.STRETCH_SPACING);
		dragGrid.setNumColumns(3);
		dragGrid.setSelector(R.drawable.touch_bgcolor);

		dragGrid.setGravity(Gravity.CENTER);
		dragGrid.setColumnWidth(getResources().getDimensionPixelOffset(
				R.dimen.menu_item_width));
		dragGrid.setHorizontalSpacing(getResources().getDimensionPixelOffset(
				R.dimen.menu_space));
		dragGrid.setVerticalSpacing(getResources().getDimensionPixelOffset(
				R.dimen.menu_space_vertical));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.FILL_HORIZONTAL;
		dragGrid.setLayoutParams(layoutParams);
		// The click listener gets the page index, so it knows which page's items the grid
		// positions refer to.
		dragGrid.setOnItemClickListener(new HomeMenuClickListener(this, pageIndex));
		dragGrid.setPageListener(new PageChangeListener(this));
		dragGrid.setOnItemChangeListener(new HomeDragListener(this));
		gridViews.add(dragGrid);

		// Reading gridViews.get(pageIndex) returns the grid just added only when the pages are
		// built in order from 0 into an empty list.
		pageContainer.addView((View) gridViews.get(pageIndex), pageLayoutParams);
		return pageContainer;
	}

	/**
	 * The fade animation runs on the page-number text, and its listener receives the target page.
	 * The dot is selected at once rather than when the animation ends.
	 */
	public void animateToPage(int pageIndex) {
		Animation animation = AnimationUtils
				.loadAnimation(self, R.anim.fade);
		animation.setAnimationListener(new PageNumberAnimationListener(this, pageIndex));

		pageNumber.startAnimation(animation);

		selectDot(pageIndex);
	}

	public void initLayout() {
		loadMenuOrder();

		pageIndicator = ((PageIndicator) findViewById(R.id.page_indicator));
		// The indicator starts with a single dot.
		pageIndicator.setDotCount(1);
		pageIndicator.setDotDrawable(this.getResources().getDrawable(
				R.drawable.index_dot));
		pageIndicator.setDotSpacing(8);

		Button backToTop = ((Button) findViewById(R.id.back_to_top));
		backToTop.setOnClickListener(new HomeClickListener(this));

		searchButton = ((ImageView) findViewById(R.id.global_search));
		searchButton.setOnClickListener(new RecommendAppClickListener(this));
		rootLayout = ((RelativeLayout) findViewById(R.id.index_layout));
		scrollLayout = ((ScrollLayout) findViewById(R.id.index_scroolayout));
		pageNumber = ((TextView) findViewById(R.id.index_page_number));
		pageNumber.setText("1");

		// IndexConfig.init runs after loadMenuOrder has already read IndexConfig.menuNames.
		IndexConfig.init(this);

		// The 20-pixel side margins apply to every page container that createPageView builds.
		pageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		pageLayoutParams.rightMargin = 20;
		pageLayoutParams.leftMargin = 20;
		// dragGrid is still null on the first call from onCreate. It is non-null only once pages
		// exist, and then the old pages are cleared.
		if (this.dragGrid != null) {
			scrollLayout.removeAllViews();
		}
	}

	/**
	 * menuItems is cleared first so that loadMenuOrder does not append duplicates.
	 * pageContainer.removeAllViews detaches the last page's grid, and clearing gridViews keeps
	 * createPageView's index lookup aligned before initPages rebuilds the pages and listeners.
	 */
	public void reload() {
		menuItems.clear();
		IndexConfig.clearData();
		initLayout();
		scrollLayout.removeAllViews();
		buildPages();
		loadLoginInfo();
		pageContainer.removeAllViews();
		this.gridViews.clear();
		initPages();
		initSearch();
	}

	public void buildPages() {
		// 重新计算主页显示的条目
		IndexConfig.countPages = ((int) Math.ceil((menuItems.size()) / 9.0F));
		pageItems = new ArrayList();

		for (int i = 0; i < IndexConfig.countPages; i++) {
			pageItems.add(new ArrayList());
			int start = i * 9;
			// The last page ends at menuItems.size() instead of running past the end of the list.
			int end = (i + 1) * 9 <= menuItems.size() ? 9 * (i + 1) : menuItems
					.size();

			for (int j = start; j < end; j++) {
				((ArrayList) pageItems.get(i)).add(menuItems.get(j));
			}
		}
	}

	/**
	 * Flattens the current pages into menuItems, dropping null and "none" entries, which must be
	 * Strings because of the cast. It then splits them into pages again, rebuilds every grid from
	 * page 0, clears pendingReload and snaps back to the first screen.
	 */
	public void rebuildMenus() {
		menuItems = new ArrayList();

		for (int k = 0; k < pageItems.size(); k++) {
			for (int m = 0, len = ((ArrayList) pageItems.get(k)).size(); m < len; m++) {
				if (((ArrayList) pageItems.get(k)).get(m) != null) {
					if (!((String) ((ArrayList) pageItems.get(k)).get(m))
							.equals("none")) {
						menuItems.add(((ArrayList) pageItems.get(k)).get(m)
								.toString());
					}
				}
			}
		}

		buildPages();
		scrollLayout.removeAllViews();
		// A fresh list keeps the grid indexes equal to the page numbers during the rebuild loop.
		this.gridViews = new ArrayList();
		for (int i = 0; i < IndexConfig.countPages; i++) {
			scrollLayout.addView(createPageView(i));
		}
		this.pendingReload = false;
		this.scrollLayout.snapToScreen(0);
	}

	public void startAnimations() {
		fadeOutAnimation = AnimationUtils
				.loadAnimation(self, R.anim.fade_out_fast);
		fadeInAnimation = AnimationUtils.loadAnimation(self,
				R.anim.fade_in_fast);
		fadeOutAnimation
				.setAnimationListener(new HideViewAnimationListener(this));

		// Type 2 is Animation.RELATIVE_TO_PARENT. The slide-out moves the image from x = 0 to
		// minus one parent width, and the slide-in moves it back.
		this.slideOutAnimation = new TranslateAnimation(2, 0.0F, 2, -1.0F, 2,
				0.0F, 2, 0.0F);
		this.slideInAnimation = new TranslateAnimation(2, -1.0F, 2, 0.0F, 2,
				0.0F, 2, 0.0F);
		// Each slide lasts 25 seconds, and fillAfter holds the image at its end position once the
		// animation finishes.
		slideOutAnimation.setDuration(25000);
		slideInAnimation.setDuration(25000);
		slideOutAnimation.setFillAfter(true);
		slideInAnimation.setFillAfter(true);
		slideOutAnimation
				.setAnimationListener(new SlideInAnimationListener(this));
		slideInAnimation
				.setAnimationListener(new SlideOutAnimationListener(this));

		animatedImage.startAnimation(slideOutAnimation);
	}

	/**
	 * Dismisses the dialog and saves the order. When GlobalUtil reports notifications as disabled,
	 * killProcess ends this process, so the onTerminate call below runs only in the other case.
	 */
	protected void cleanupOnStop() {
		if (exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		saveOrder();
		if (!GlobalUtil.getInstance().isNotificationEnabled(this)) {
			Process.killProcess(Process.myPid());
		}
		new YdApp().onTerminate();
	}

	protected void showExitDialog() {
		exitDialog = new YdDialog(this);
		exitDialog.setTitle("您是否退出？");
		// The message counts the unfinished download tasks. For example, 2 tasks give
		// "您有2个下载任务尚未完成，确定退出？", while a null or empty list gives the thank-you text. The task list
		// is handed to the confirm listener.
		ArrayList tasks = downloadManager.getTasks();
		if (tasks == null || tasks.size() == 0) {
			exitDialog.setMessage("感谢您的使用！");
		} else {
			exitDialog.setMessage("您有" + tasks.size() + "个下载任务尚未完成，确定退出？");
		}
		exitDialog.setPositiveListener(new ClearCacheConfirmListener(this, tasks));
		exitDialog.setNegativeListener(new CancelDialogListener(this));
		exitDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1000 with RESULT_OK is handled. The extra read is the
		// speech-recognition results list.
		if ((requestCode == 1000) && (resultCode == RESULT_OK)) {
			ArrayList results = data
					.getStringArrayListExtra("android.speech.extra.RESULTS");
			if ((results != null) && (results.size() > 0)) {
				if (null != results.get(0)) {
					// The first recognized phrase fills the search box and becomes the only
					// suggestion. A new adapter is attached and the drop-down is shown straight
					// away.
					this.searchText.setText((String) results.get(0));
					this.suggestions.clear();
					this.suggestions.add((String) results.get(0));
					suggestAdapter = new ArrayAdapter<String>(this,
							R.layout.search_auto_complete, suggestions);
					searchText.setAdapter(suggestAdapter);
					suggestAdapter.notifyDataSetChanged();
					searchText.showDropDown();
				}
				LogUtil2.verbose("语音搜索返回结果  ",
						"onActivityResult() " + results.toString());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.index_menu_recommend_app:
			Intent intent = new Intent();
			intent.setClass(this, RecommendAppList.class);
			startActivity(intent);
			break;
		case R.id.index_menu_about:
			// The about dialog is stored in exitDialog, so onPause dismisses it too.
			exitDialog = new YdDialog(this);
			exitDialog.setTitle("关于肿瘤医生");
			exitDialog.setMessage(getResources().getString(
					R.string.yd_phone_index_menu_about_content));
			exitDialog.show();

			drawer.close();
			break;
		case R.id.index_menu_login:
			Intent intent2 = new Intent();
			// An empty saved username opens the login screen, and any other value opens the
			// account screen.
			if (!StringUtil.isNotEmpty(
					PreferenceUtil.getStringPref(this, "login_username", ""), true)) {
				intent2.setClass(this, UserLogin.class);
			} else {
				intent2.setClass(this, UserManage.class);
			}
			startActivity(intent2);
			break;
		case R.id.menu_button:
			super.openOptionsMenu();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The density is kept for each DragGrid that createPageView builds.
		if (null != metrics) {
			density = metrics.density;
		}

		// This runs before initLayout, whose filterMenuNames reads the extras from this same
		// instance.
		GlobalContext2.getInstance().init();
		downloadManager = TaskManager.getInstance();
		UpdateApk.getInstance(this).run();

		// A cached value that is not numeric makes parseInt throw.
		remoteIndexFlag = CacheManager.getInstance().getIndexFlag() != null ? Integer
				.parseInt(CacheManager.getInstance().getIndexFlag()) : 0;

		initLayout();
		buildPages();

		loadLoginInfo();

		initPages();

		initSearch();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Builds the plain exit dialog, which has no count of download tasks. Any other id is
		// passed to the superclass.
		case 4:
			exitDialog = new YdDialog(this);
			exitDialog.setTitle("您是否退出？");
			exitDialog.setMessage("感谢您的使用！");
			exitDialog.setPositiveListener(new HomeConfirmDialogListener(this));
			exitDialog.setNegativeListener(new DismissDialogListener(this));
			dialog = exitDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// The current grid order is saved before the activity is torn down.
		saveOrder();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back closes an open drawer, and otherwise it asks whether to exit. Returning true
		// consumes the key so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawer.isOpened()) {
				drawer.close();
			} else {
				showExitDialog();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		// Any drag in progress on the visible grid is cancelled. gridViews must hold an entry for
		// the current screen index.
		int i = this.scrollLayout.getCurrentScreen();
		DragGrid visibleGrid = this.gridViews.get(i);
		visibleGrid.cancelDrag();
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
		// The drawer is always closed when the user returns to this screen.
		if (this.drawer != null && this.drawer.isOpened()) {
			this.drawer.close();
		}
		// The full reload runs only when badgeView is non-null. remoteIndexFlag is reset to 0
		// first, so the new adapters receive 0.
		if (badgeView != null) {
			remoteIndexFlag = 0;
			this.reload();
		}
	}

}
