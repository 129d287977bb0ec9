/*
 * Hosts a tab screen of ZalnelixShare child activities, one per news category, with an overlay
 * notification layer drawn over the content. onCreate inflates the layout, adds the hidden
 * notification layer to the base layout, adds a fixed tab 0 labelled 全部, wires the selector popup
 * and search button, then starts NewsListLoadTask with this activity. requestgetnewslist returns
 * the categories as maps with a leading 全部 entry, and initIntentandtab turns each entry after it
 * into a further tab, so list index and tab index line up when only these tabs are added.
 * showNotification and hideNotification share notificationView and a delayed hide task on
 * updateHandler, and initBase must have built the layer before either is called.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.analytics.tracker.SessionTracker;
import com.google.gson.Gson;
import com.zalnelix.phone.android.share.Constants;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.NewsclassifyBena;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareTabActivity extends TabActivity implements Constants {
	/**
	 * Display styles for showNotification. COVER makes the layer catch touches over the content,
	 * and NOCOVER lets them through. BG gives the message box its drawable background, and NOBG
	 * leaves it transparent. Any other value is treated as COVER_BG.
	 */
	public static final int NOTIFICATION_COVER_BG = 0x00000001;
	public static final int NOTIFICATION_COVER_NOBG = 0x00000100;
	public static final int NOTIFICATION_NOCOVER_BG = 0x00000010;
	public static final int NOTIFICATION_NOCOVER_NOBG = 0x00001000;
	// 显示时长常量
	public static final int TIME_NOLIMIT = -1;
	// 标志位：通知层是否显示
	private boolean isShowNotify = false;
	// 通知层
	protected LinearLayout notificationView = null;
	// 基层包装
	protected RelativeLayout baseContentWrapper = null;
	// 通知层渐变动画
	protected Animation notifyShowAnim = null, notifyHideAnim = null;
	// 刷新通知控制
	protected Handler updateHandler = new Handler();
	// 隐藏通知输出
	private Runnable hideNotificationTask = new HideNotificationRunnable(this);
	// Intent
	private Intent latestIntent = null, hotestIntent = null, aroundIntent = null, shoppingIntent = null;
	// 新闻分类列表适配器
	SimpleAdapter Adapter;
	// 搜索Intent
	Intent searchIntent = null;
	// 新闻分类list
	ArrayList newslistdata = new ArrayList();
	// 处理新闻分类列表的handler
	Handler listhandle;
	// 获取新闻分类类型名称
	private final String[] sharetypes = { "最新", "最热门", "附近的分享", "附近的用户" };
	// 新闻分类选择按钮，点击弹出列表
	TextView btnSelector = null;
	// 搜索键
	private ImageButton btnSearch2 = null;
	// 选择listView列表
	private ListView shareTypeList = null;
	// 新闻分类列表对话框窗口
	PopupWindow shareTypePopup = null;
	// 通知层所在的根布局
	public LinearLayout base = null;

	/**
	 * 初始化通知层
	 */
	protected void initBase() {
		// 通知层 渐变动画
		// 系统动画资源文件android.R.anim
		notifyShowAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		// Both fades are loaded once here, and showNotification and hideNotification skip
		// animating when they are null.
		notifyHideAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		// 通知层实现layout显示，inflate widget
		notificationView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.share_base_notification, null);
		// 设置焦点
		notificationView.setFocusable(true);
		// While visible, a focusable and clickable layer consumes touches instead of passing them
		// to the tabs underneath; showNotification resets these flags for each style.
		notificationView.setFocusableInTouchMode(true);
		notificationView.setClickable(true);
		// 创建视图layout
		// ，-2：WRAP_CONTENT视图大小依据内容而定；-1：fill_parent视图大小匹配父窗口
		RelativeLayout.LayoutParams noLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		noLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);// 通知层居中，RelativeLayout
																			// type
		if (baseContentWrapper == null) {
			Log.e("1111111", "null");
		}
		if (notificationView == null) {
			Log.e("222222", "null");
		}
		// base must already be assigned. onCreate finds it from the content view before calling
		// this, and otherwise addView throws a NullPointerException.
		base.addView(notificationView, noLp);
		// Starting hidden means the first showNotification sees a non-VISIBLE layer and plays the
		// fade-in.
		notificationView.setVisibility(View.GONE);// 通知层设为隐藏，gone,invisible,visible
	}

	/**
	 * 
	 * 根据新闻分类列表添加对应的Tab
	 */
	final void initIntentandtab() {
		// Starts at 1 because entry 0 is the 全部 item that requestgetnewslist prepends, and
		// onCreate already covers it with tab main_share_0. With entries [全部, A, B] this adds
		// main_share_1 for A and main_share_2 for B.
		for (int i = 1; i < newslistdata.size(); i++) {
			Intent intent = new Intent(this, ZalnelixShare.class);
			intent.putExtra("type", 1);
			intent.putExtra("isChild", true);
			// 传入newslistdata中的分类名称
			intent.putExtra("name", (String)((HashMap) newslistdata.get(i)).get("name"));
			TabHost tabHost = getTabHost();
			tabHost.addTab(tabHost.newTabSpec("main_share_" + i)
					.setIndicator("main_share_" + i).setContent(intent));
		}
	}

	/**
	 * 创建最新、最热、周边与商城标签对应的Intent
	 */
	private void initIntents() {
		// Each child intent carries isChild true and a type, and the four tab intents differ only
		// in that type.
		latestIntent = new Intent(this, ZalnelixShare.class);
		latestIntent.putExtra("type", 0);
		latestIntent.putExtra("isChild", true);

		hotestIntent = new Intent(this, ZalnelixShare.class);
		hotestIntent.putExtra("type", 1);
		hotestIntent.putExtra("isChild", true);

		aroundIntent = new Intent(this, ZalnelixShare.class);
		aroundIntent.putExtra("type", 2);
		aroundIntent.putExtra("isChild", true);

		shoppingIntent = new Intent(this, ZalnelixShare.class);
		// Type 8 is the value this tab passes to ZalnelixShare; it does not follow the 0, 1, 2
		// sequence of the other tabs.
		shoppingIntent.putExtra("type", 8);
		shoppingIntent.putExtra("isChild", true);

		// searchIntent targets SearchAcitivty rather than ZalnelixShare and carries no extras.
		searchIntent = new Intent(this, SearchAcitivty.class);
	}

	/**
	 * 
	 * 初始化分享4个tab标签，共同使用ManleShare
	 */
	private void initTabs() {
		// Tabs are added in the order latest, hotest, shopping, around, so tab index 2 is shopping
		// and 3 is around, which is the index setCurrentTab would take.
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("main_share_latest")
				.setIndicator(ResourceUtils.getString(this, "main_share_latest"))
				.setContent(latestIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_share_hotest")
				.setIndicator(
						ResourceUtils.getString(this, "main_share_hotest"))
				.setContent(hotestIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_share_shopping")
				.setIndicator(
						ResourceUtils.getString(this, "main_share_shopping"))
				.setContent(shoppingIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_share_around")
				.setIndicator(
						ResourceUtils.getString(this, "main_share_around"))
				.setContent(aroundIntent));
	}

	/**
	 * 
	 * 根据类型设置选择按钮的文字
	 * 
	 * @param type
	 */
	private void selectBtn(int type) {
		// type must be 0 to 3, the indices of sharetypes, and any other value throws
		// ArrayIndexOutOfBoundsException.
		btnSelector.setText(sharetypes[type]);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 隐藏通知层
	 */
	public void hideNotification() {
		// Checking visibility first stops the fade-out from replaying on a layer that is already
		// gone, while isShowNotify is cleared either way.
		if (notificationView.getVisibility() != View.GONE) {
			notificationView.setVisibility(View.GONE);// 将通知层visibility设为为不可见,gone,invisible,visible
			if (notifyHideAnim != null) {
				notificationView.startAnimation(notifyHideAnim);// 开始隐藏动画
			}
		}
		isShowNotify = false;// 不显示通知层
	}

	/**
	 * 
	 * 启动时初始化布局、通知层与"全部"标签，并异步请求新闻分类列表。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SessionTracker.init(this);
		// The layout is looked up by name and must contain news_base, main_reload,
		// share_tab_selector and share_tab_search, because later steps find those ids.
		setContentView(ResourceUtils.getIdentifier(this, "layout", "sharetabs"));
		base = (LinearLayout)findViewById(R.id.news_base);
		setTitle("最新，最热，周边，搜索");
		// Runs after base is assigned, since initBase adds the notification layer to it.
		initBase();//添加自己通知栏
		Intent statisticsGroupIntent = null;
		// 添加一个 "全部"
		statisticsGroupIntent = new Intent(this, ZalnelixShare.class);//根据intent显示页面对应的Activity
		statisticsGroupIntent.putExtra("type", 1);
		statisticsGroupIntent.putExtra("isChild", true);
		statisticsGroupIntent.putExtra("name", "全部");
		// Tab 0 is added before any category is fetched, so the screen has content while the list
		// loads.
		TabHost tabHost = getTabHost();//支持多个view的切换，getTabHost,为tabActivity特有的
		tabHost.addTab(tabHost.newTabSpec("main_share_0")
							  .setIndicator("main_share_0")
							  .setContent(statisticsGroupIntent));
		// The handler is created before the load task starts, so it exists whenever that task
		// runs.
		listhandle = new Handler(new ShareTabHandlerCallback(this));
		init();
		// 初始化分享选项各个选项卡的数据
		selectBtn(0);//在屏幕上选择新闻分享新闻类型中的哪一项 ，一个int默认值
		// Replaces the 最新 label that selectBtn(0) just wrote, because tab 0 here is the 全部
		// category.
		btnSelector.setText("全部");
		// 请求新闻list，异步操作
		new NewsListLoadTask(this).execute(new String[0]);
	}

	/**
	 * 
	 * 初始化控件并设置按钮的监听事件
	 */
	private void init() {
		// 监听左侧的refresh按键
		((ImageButton) findViewById(R.id.main_reload)).setOnClickListener(new ShareTabFinishClickListener(this));
		// 将list中每个item用设置好的layout来显示， group_item layout为listView每一项类型，进行匹配
		Adapter = new SimpleAdapter(this, newslistdata,//资源
				R.layout.group_item, new String[] { "name" },//每项内容TextView显示内容
				new int[] { android.R.id.text1 });
		// btnSelector is assigned here, so init must run before selectBtn or any setText on it.
		btnSelector = (TextView) findViewById(R.id.share_tab_selector);//新闻分类的下拉框,对话弹出框
		btnSearch2 = ((ImageButton) findViewById(R.id.share_tab_search));
		shareTypeList = new ListView(this);
		// The adapter reads rows from newslistdata, so categories later added to that list appear
		// in the popup once the adapter is notified. Each row shows the map's name value in text1.
		shareTypeList.setAdapter(Adapter);
		shareTypeList.setSelector(R.drawable.share_selector);//分享新闻分类对话框内部Layout资源，
		shareTypeList.setDivider(getResources().getDrawable(R.drawable.line));//具体分享新闻分类对话框内部ListView资源
		shareTypeList.setDividerHeight(2);
		// A cache colour hint of 0 keeps the list from painting a solid background while it
		// scrolls over the popup's drawable.
		shareTypeList.setCacheColorHint(0);
		// 列表框高度会根据内容自适应
		shareTypePopup = new PopupWindow(shareTypeList, 250,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		// The popup is 250 pixels wide, wraps the list's height and is focusable. PopupWindow
		// needs a background drawable to dismiss on outside touches and the back key.
		shareTypePopup
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_bg));//具体分享新闻分类对话框资源
		// 具体onClick事件
		shareTypeList.setOnItemClickListener(new ShareTypeItemClickListener(this));
		// 搜索按钮
		btnSearch2.setVisibility(View.GONE);//隐藏
		// The search button is hidden but still gets a listener, so showing it later needs no
		// further wiring.
		btnSearch2.setOnClickListener(new SearchClickListener(this));

		// "全部" 点击处理
		DisplayMetrics dm = new DisplayMetrics();
		// The screen width in pixels is read once here and handed to the click listener that opens
		// the popup.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// 点击弹出新闻分类列表
		btnSelector.setOnClickListener(new ShareTypePopupClickListener(this, screenWidth));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with SessionTracker.init in onCreate, so the tracker sees each pause and resume
		// of this activity.
		SessionTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SessionTracker.onResume(this);
	}

	/**
	 * 请求获取新闻分类列表，失败时返回null。
	 */

	public ArrayList requestgetnewslist() {
		// Stays null on a null response, the literal noresult with surrounding whitespace ignored,
		// a JSON error, or a missing content array.
		ArrayList newslist = null;
		String resultString = HttpUtils2.get("http://api.example/tumor.php?mod=index&action=tumor_news_cate"
				.toString());
		JSONObject jsonObject = null;
		JSONArray content = null;
		String newslistString = null;
		if (resultString != null && !resultString.trim().equals("noresult")) {
			try {
				jsonObject = new JSONObject(resultString);
				// getJSONArray throws when content is absent or is not an array. The catch then
				// leaves newslistString null, so nothing is parsed.
				content = jsonObject.getJSONArray("content");
				newslistString = content.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null && newslistString != null) {// 解析newslist
				newslist = new ArrayList();
				// Gson maps the content array onto NewsclassifyBena objects, and only their name
				// and count are copied into maps.
				NewsclassifyBena[] value = new Gson().fromJson(
						newslistString, NewsclassifyBena[].class);
				// The synthetic 全部 entry goes first so that index 0 is the all-categories item.
				// For content [{name:A},{name:B}] the result is [全部, A, B].
				HashMap map0 = new HashMap();
				map0.put("name", "全部");
				map0.put("count", "1");
				newslist.add(map0);
				for (int i = 0; i < value.length; i++) {
					HashMap map1 = new HashMap();
					map1.put("name", value[i].name);
					map1.put("count", value[i].count);
					newslist.add(map1);
				}
			}
		}
		return newslist;
	}

	/**
	 * Switches the CurrentTab.
	 * 
	 * @param type
	 */
	public void setCurrentTab(int type) {
		// Switches the tab, then the selector label. type must be a valid tab index and also 0 to
		// 3 for selectBtn.
		getTabHost().setCurrentTab(type);
		selectBtn(type);
	}

	/**
	 * 显示通知层
	 * 
	 * @param showText
	 *            提示信息
	 * @param icon
	 *            图标
	 * @param showProgress
	 *            显示进度条
	 * @param duration
	 *            显示时长
	 * @param expression
	 *            显示样式
	 */

	public void showNotification(CharSequence showText, int icon,
			boolean showProgress, int duration, int expression) {
		// Unknown styles fall back to COVER_BG. For example, expression 0 shows a covering layer
		// with a background.
		if (expression != NOTIFICATION_COVER_BG
				&& expression != NOTIFICATION_COVER_NOBG
				&& expression != NOTIFICATION_NOCOVER_BG
				&& expression != NOTIFICATION_NOCOVER_NOBG) {
			expression = NOTIFICATION_COVER_BG;// 默认有背景，可以遮挡
		}
		// Set before any view work, and hideNotification clears it.
		isShowNotify = true;
		LinearLayout base_notify_layout = (LinearLayout) notificationView
				.findViewById(R.id.base_notify_layout);
		ProgressBar base_notify_progressbar = (ProgressBar) notificationView
				.findViewById(R.id.base_notify_progressbar);
		ImageView base_notify_icon = (ImageView) notificationView
				.findViewById(R.id.base_notify_icon);
		// Covering styles make the full-screen layer clickable with a translucent grey fill, so
		// touches stop there. Non-covering styles make it transparent and non-clickable, so the
		// content underneath still receives input.
		if (expression == NOTIFICATION_COVER_BG
				|| expression == NOTIFICATION_COVER_NOBG) {
			// 设置焦点
			notificationView.setFocusable(true);
			notificationView.setFocusableInTouchMode(true);
			notificationView.setClickable(true);
			notificationView.setBackgroundColor(Color.argb(0x33, 0x33, 0x33,
					0x33));// 半透明灰色背景
		} else {
			// 非焦点
			notificationView.setFocusable(false);
			notificationView.setFocusableInTouchMode(false);
			notificationView.setClickable(false);
			notificationView.setBackgroundColor(0);
		}
		// 设置背景
		if (expression == NOTIFICATION_NOCOVER_BG
				|| expression == NOTIFICATION_COVER_BG) {
			// Only the inner message box gets the drawable background, and NOBG styles clear it to
			// transparent.
			base_notify_layout
					.setBackgroundResource(R.drawable.tumor_share_sel);
		} else {
			base_notify_layout.setBackgroundColor(0);//transparent
		}
		// A resource id of 0 or below hides the icon, which is how showProgressNotification shows
		// text without one.
		if (icon > 0) {
			// 设置图标
			base_notify_icon.setImageResource(icon);
			base_notify_icon.setVisibility(View.VISIBLE);
		} else {
			base_notify_icon.setVisibility(View.GONE);
		}
		// 设置提示信息
		TextView base_notify_message = (TextView) notificationView
				.findViewById(R.id.base_notify_message);
		base_notify_message.setText(showText);
		if (showProgress) {
			// 显示进度条
			base_notify_progressbar.setVisibility(View.VISIBLE);
		} else {
			// 隐藏进度条
			base_notify_progressbar.setVisibility(View.GONE);
		}
		// Fades in only when the layer was not already visible, so repeated calls just update the
		// text, icon and progress bar.
		if (notificationView.getVisibility() != View.VISIBLE) {
			notificationView.setVisibility(View.VISIBLE);// 显示通知层
			if (notifyShowAnim != null) {
				notificationView.startAnimation(notifyShowAnim);// 开始动画
			}
		}
		if (duration != TIME_NOLIMIT) {
			// 指定duration后隐藏
			updateHandler.removeCallbacks(hideNotificationTask);
			updateHandler.postDelayed(hideNotificationTask, duration);
		}
	}

	/**
	 * 显示带进度条且不自动隐藏的通知层
	 * 
	 * @param showText
	 *            提示信息
	 * @param expression
	 *            显示样式
	 */
	public void showProgressNotification(CharSequence showText, int expression) {
		// Icon 0 hides the icon, and TIME_NOLIMIT means this call schedules no automatic hide.
		showNotification(showText, 0, true, TIME_NOLIMIT, expression);
	}

}
