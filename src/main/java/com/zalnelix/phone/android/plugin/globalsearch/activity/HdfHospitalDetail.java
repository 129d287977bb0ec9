/*
 * Shows a hospital's details on four swipeable pages: a field list, a web introduction page, an
 * expandable department list, and a doctor list with a load-more footer. onCreate builds the
 * cursor, tabs and pager first. If the "from" extra is "favor", it takes the record from the
 * "data" extra and posts message 1 to handler2. Otherwise it stores the "id" extra and starts
 * HdfHospitalDetailLoadTask. The listener, adapter and task classes all receive this activity and
 * share its package-visible fields: detailData, the list data backing the adapters, favorManager
 * and the cursor values.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.HospitalFavorStore;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HdfHospitalDetail extends BaseActivity implements AppConstants{

	public static final String TAG = "HdfHospitalDetail";
	/**
	 * Holds the four page views in fixed order (0 description, 1 web, 2 departments, 3 doctors);
	 * fillAllPages reads them by these indexes.
	 */
	@SuppressWarnings("unchecked")
	private List pageViews;

	private TextView tabText1;
	private TextView tabText2;
	private TextView tabText3;
	private TextView tabText4;

	private LinearLayout footerLayout;
	private ImageView collectButton;
	private TextView collectText;

	ViewPager viewPager; // viewpage view
	ImageView cursorImage; // 动画图片
	/**
	 * Cursor bitmap width in pixels, set in initCursor.
	 */
	int cursorWidth; // 游标宽度
	/**
	 * Left shift that centres the cursor inside the first tab's quarter of the screen width;
	 * worked out in initCursor.
	 */
	int cursorOffset = 0;
	int currentPage = 0;// 当前页卡编号

	/**
	 * Set from the "id" extra only when the screen was not opened from favourites; otherwise it
	 * stays null.
	 */
	String hospitalId = null;

	SimpleAdapter daifuAdapter;				// 常用大夫列表Adapter
	AlertDialog loadingDialog;				// 正在加载数据对话框
	/**
	 * Hospital record keyed by "id", "name", "tese" and the other keys that fillDescribe reads. It
	 * is null until the favourite extra or the load path supplies it, and every fill method and
	 * favourite check needs it.
	 */
	HashMap detailData;
	YaodianApi searchManager;
	/**
	 * Backing list for daifuAdapter, so rows added here appear in the doctor list once the adapter
	 * is refreshed.
	 */
	ArrayList daifuList  = new ArrayList();	// 大夫列表

	String loadingText = "加载数据中...";					// Loading提示语
	ExpandableListView expandableList;						// 科室列表View
	/**
	 * Group and child data handed to expandableAdapter; initExpandableList starts a load only
	 * while groupList is empty.
	 */
	ArrayList groupList = new ArrayList();			// 科室Group数据
	ArrayList childList = new ArrayList();			// 科室子项目数据
	SimpleExpandableListAdapter expandableAdapter;	// 科室Group列表Adatpter

	/**
	 * Created in onCreate around HdfHospitalDetailHandler; the favourite path sends it message 1.
	 */
	Handler handler2 = null;
	HospitalFavorStore favorManager;		// 收藏管理类
	String userId = null;
	private String hospitalName;
	LinearLayout viewpageLayout;
	/**
	 * Tab label resources in page order; index i goes to tab i+1 in initTabs.
	 */
	private int[] menuTitleIds = {
			R.string.menu_hospital_summarize,
			R.string.menu_hospital_desc,
			R.string.menu_hospital_keshi,
			R.string.menu_hospital_daifu};

	/**
	* 动态生成-描述项
	* return LinearLayout
	**/
	private LinearLayout newDescribeItem(){
		// Inflating with a null parent returns an unattached row, which the caller adds to
		// descibeContent.
		return ((LinearLayout)getLayoutInflater().inflate(R.layout.common_describe_item, null));
	}

	/**
	* 医院概述页面-描述列表显示
	**/
	private View fillDescribe(View pageView,HashMap data) {
		// Appends one labelled row for each of seven keys whose value is present and non-empty,
		// always in the same order. For example, data with only "name" and "dianhua" yields two
		// rows. Rows are added after whatever the container already holds. Values are cast to
		// String.
		LinearLayout descibeContent = (LinearLayout)pageView.findViewById(R.id.descibe_content);
		LinearLayout itemLayout = null;
		TextView tipTxt = null;
		TextView showTxt = null;
		if (data.get("name")!=null && !((String)data.get("name")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("医院名称");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("name")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("tese")!=null && !((String)data.get("tese")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("医院等级");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("tese")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("dizhi")!=null && !((String)data.get("dizhi")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("医院地址");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("dizhi")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("diqu")!=null && !((String)data.get("diqu")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("所在省份");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("diqu")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("fendiqu")!=null && !((String)data.get("fendiqu")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("所在城市");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("fendiqu")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("dianhua")!=null && !((String)data.get("dianhua")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("医院电话");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			// The link mask is set before setText because TextView applies auto-linking when text
			// is set, so phone numbers and similar values become tappable.
			showTxt.setAutoLinkMask(Linkify.ALL);
			showTxt.setText(((String)data.get("dianhua")).toString());
			descibeContent.addView(itemLayout);
		}
		if (data.get("zenmezou")!=null && !((String)data.get("zenmezou")).toString().equals("")) {
			itemLayout  = this.newDescribeItem();
			tipTxt     = (TextView)itemLayout.findViewWithTag("tipTxt");
			tipTxt.setText("行车路线");
			showTxt    = (TextView)itemLayout.findViewWithTag("showTxt");
			showTxt.setText(((String)data.get("zenmezou")).toString());
			descibeContent.addView(itemLayout);
		}
		return pageView;
	}
	/**
	* 科室列表页：设置科室列表、点击事件及Adapter，无数据时开始加载
	**/
	private void initExpandableList(View keshiView) {
		// 科室列表View
		expandableList = (ExpandableListView)keshiView.findViewById(R.id.listView1);
		// 滑动区域背景
		expandableList.setCacheColorHint(android.graphics.Color.TRANSPARENT);
		// 点击事件1：列表点击后效果
		expandableList.setOnGroupClickListener(new HdfHospitalGroupClickListener(this));
		// Both click listeners receive the activity so they can reach its list data and fields.
		expandableList.setOnChildClickListener(new HdfHospitalChildClickListener(this));
		// 适配器1、科室列表Adapter
		expandableAdapter = new HdfHospitalExpandableAdapter(
				// 第1个1.1 context
		        this,
		        // 第1个1.2 所属页面
		        this,
		        // 第个1.3一级List显示数据
		        groupList,
		        // 第1个1.4一级List视图
		        R.layout.listitem_expanded,
		        //一级List未展开视图
		        R.layout.listitem_collapse,
		        // 第1个1.5个一级List视图ID对应关系-ListName
		        new String[] { "name" },
		        // 第1个1.5个一级List视图ID对应关系
		        new int[] { R.id.listitem_name },
			    // 第1个1.6个二级List显示数据
		        childList,
		        // 第1个1.7二级List显示视图
		        R.layout.listitem_comm,
		        // 第1个1.9个二级List视图ID对应关系
		        new String[] { "name" },
		        // 第1个1.10个二级List视图ID对应关系
		        new int[] { R.id.listitem_comm_name });
		expandableList.setAdapter(expandableAdapter);
		// The load task runs only on the first fill, when there are no groups yet, and gets
		// "first" as its argument.
		if(groupList == null || groupList.size() == 0){
			HdfHospitalChildLoadTask task = new HdfHospitalChildLoadTask(this);
			task.execute("first");
		}
	}
	/**
	* 医院介绍页：隐藏标题栏并加载介绍网页
	* return WebView
	**/
	private View fillWebInfo(View webView,HashMap web){
		WebView webInfo = (WebView)webView.findViewById(R.id.health_infor_web);
		LinearLayout webName =(LinearLayout)webView.findViewById(R.id.web_name);
		// Hides the page's title bar, because the activity already shows the hospital name in its
		// own title.
		webName.setVisibility(View.GONE);
		// MessageFormat places the record's "id" into the {0} slot of the URL string resource.
		// Unlike fillDescribe, this returns the WebView, not the page.
		webInfo.loadUrl(MessageFormat.format(getString(R.string.hdf_yy_desc_url),web.get("id")));
		return webInfo;
	}
	/**
	 * Always uses the same selector image. Only the tag and label change to the given string, and
	 * the tag is what a click listener compares to decide between adding and removing.
	 */
	void setCollectState(String favorAdd){
		collectButton.setImageResource(R.drawable.add_favor_btn_selector);
		collectButton.setTag(favorAdd);
		collectText.setText(favorAdd);
	}
	/**
	* 常用大夫列表页：列表、加载更多footer栏及点击与滚动事件
	* return View
	**/
	private View initCommentList(View commentView,HashMap listData){
		ListView listView = (ListView)commentView.findViewById(R.id.comment_list);
		listView.setCacheColorHint(android.graphics.Color.TRANSPARENT);
		// The footer's three children are found later by their tags "loading", "loadingbar" and
		// "loadmore". hideCommentLoading and showCommentLoading therefore need this footer built
		// first, or footerLayout is null.
		footerLayout = new LinearLayout(this);
		footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
		footerLayout.setTag("footer");
		footerLayout.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, ListView.LayoutParams.WRAP_CONTENT));
		footerLayout.setGravity(Gravity.CENTER);

		TextView loadMoreView = new TextView(this);
		loadMoreView.setVisibility(View.VISIBLE);
		loadMoreView.setTag("loadmore");
		loadMoreView.setText("加载更多");
		loadMoreView.setGravity(Gravity.CENTER);
		loadMoreView.setTextColor(Color.BLACK);
		loadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		loadMoreView.setPadding(10,20,10,20);

		TextView loadingView = new TextView(this);
		loadingView.setTag("loading");
		loadingView.setText(R.string.data_loading_tip);
		loadingView.setGravity(Gravity.CENTER);
		loadingView.setTextColor(Color.BLACK);
		loadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		loadingView.setPadding(10,20,10,20);
		loadingView.setVisibility(View.GONE);

		ProgressBar pb = new ProgressBar(this);
		pb.setTag("loadingbar");
		// Fixed 36x36 pixel size, not scaled by screen density.
		pb.setLayoutParams(new ListView.LayoutParams(36, 36));
		footerLayout.addView(pb);
		footerLayout.addView(loadMoreView);
		footerLayout.addView(loadingView);

		// The footer is added before setAdapter, which older Android versions require. Passing
		// true makes the footer selectable, so its clicks reach the item click listener.
		listView.addFooterView(footerLayout,null,true);
		// The footer starts in its idle state, with only the "load more" text visible.
		hideCommentLoading();
		listView.setAdapter(this.daifuAdapter);
		// The progress bar is passed to both listeners so they can use it during paging.
		listView.setOnItemClickListener(new HdfHospitalItemClickListener(this, pb));
		listView.setOnScrollListener(new HdfHospitalScrollListener(this, pb));
		listView.setVisibility(View.VISIBLE);
		return commentView;
	}

  	private void initDialogAndAdapter(){
		// The dialog is built here but not shown; setCancelable(true) lets the user dismiss it
		// with Back.
		loadingDialog = new AlertDialog.Builder(this).setTitle("请稍等")
        .setMessage("获取大夫数据...")
        .setCancelable(true)
        .create();
		searchManager = YaodianApi.getInstance(this);
		// Maps the four record keys to the four views of each doctor row, in the same order.
		daifuAdapter = new SimpleAdapter(this, daifuList,
                R.layout.daifu_list_detail,
                new String[] {"name","zhicheng","keshi","shanchang"},
                new int[] { R.id.name,R.id.zhicheng,R.id.keshi,R.id.shanchang });
	}
    /**
     * Needs detailData set, initViewPager done (for pageViews) and initDialogAndAdapter done
     * (initCommentList binds daifuAdapter). Each call appends rows and listeners again, so it
     * belongs once per loaded record.
     */
    final void fillAllPages()
    {
        fillDescribe((View)pageViews.get(0), detailData);
        fillWebInfo((View)pageViews.get(1), detailData);
        initExpandableList((View)pageViews.get(2));
        initCommentList((View)pageViews.get(3),detailData);
    }
	  final boolean isFavor()
	  {
	    // The result depends entirely on favorManager.matches with the full record.
	    return favorManager.matches(detailData);
	  }
	  /* 初始化显示的视图对象 */
	final void initDetailViews() {
	    // Makes the reload view visible and gives it the close listener.
	    View mainReload = findViewById(R.id.main_reload);
	    mainReload.setVisibility(View.VISIBLE);
	    mainReload.setOnClickListener(new HdfHospitalCloseListener(this));
	    // setupReloadButton is called right after setupExitButton(this).
	    setupExitButton(this);
	    setupReloadButton();
	    LinearLayout menu = (LinearLayout)findViewById(R.id.detail_operate_menu);
	    menu.setBackgroundResource(ShareUtil.getMenuBackground(2));
	    // Hides the comment area, since this screen only shares and collects.
	    LinearLayout comment = (LinearLayout)findViewById(R.id.comment_layout);
	    comment.setVisibility(View.GONE);
	    ((ImageView)findViewById(R.id.share_btn)).setOnClickListener(new HdfHospitalShareMenuListener(this));
	    // One listener instance serves all five share buttons and tells them apart by the clicked
	    // view.
	    HdfHospitalShareListener hospitalListener = new HdfHospitalShareListener(this);
	    ((ImageView)findViewById(R.id.share_sina)).setOnClickListener(hospitalListener);
	    ((ImageView)findViewById(R.id.share_tenc)).setOnClickListener(hospitalListener);
	    ((ImageView)findViewById(R.id.share_renren)).setOnClickListener(hospitalListener);
	    ((ImageView)findViewById(R.id.share_kaixin)).setOnClickListener(hospitalListener);
	    ((ImageView)findViewById(R.id.share_tel)).setOnClickListener(hospitalListener);
	    collectButton = (ImageView)findViewById(R.id.collect_btn);
	    collectText = (TextView)findViewById(R.id.collect_txt);
	    // The button is switched to the cancel label only when the store already holds this
	    // hospital's id; otherwise it keeps its layout default.
	    if(favorManager.hasHospital((String)detailData.get("id")))
	      setCollectState(getString(R.string.cancel_favor));
	    collectButton.setOnClickListener(new HdfHospitalFavorListener(this));
	  }
	 private void initTabs(){
		 tabText1 = (TextView)findViewById(R.id.text1);
		 tabText2 = (TextView)findViewById(R.id.text2);
		 tabText3 = (TextView)findViewById(R.id.text3);
		 tabText4 = (TextView)findViewById(R.id.text4);

		 // Each tab listener carries its page index 0 to 3, matching the order of pageViews.
		 tabText1.setOnClickListener(new HdfHospitalTabListener(this,0));
		 tabText2.setOnClickListener(new HdfHospitalTabListener(this,1));
		 tabText3.setOnClickListener(new HdfHospitalTabListener(this,2));
		 tabText4.setOnClickListener(new HdfHospitalTabListener(this,3));

	     tabText1.setText(menuTitleIds[0]);
	     tabText2.setText(menuTitleIds[1]);
	     tabText3.setText(menuTitleIds[2]);
	     tabText4.setText(menuTitleIds[3]);
	 }

	 @SuppressWarnings("unchecked")
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList();

		//页面一：医院描述
		pageViews.add(getLayoutInflater().inflate(R.layout.common_describe, null));
		// 页面二：医院介绍网页
		pageViews.add(getLayoutInflater().inflate(R.layout.health_infor_detail, null));
		// 页面三：科室list
		pageViews.add(getLayoutInflater().inflate(R.layout.ks_jb_tab, null));
		// 页面四：常用大夫列表
		pageViews.add(getLayoutInflater().inflate(R.layout.medical_comment, null));
		// 显示第一个页面
		viewPager.setAdapter(new HdfHospitalDetailPagerAdapter(this, pageViews));
		// Starts on the description page, index 0, where initCursor puts the cursor.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new HdfHospitalDetailPageChangeListener(this));
	 }

	private void initCursor() {
		cursorImage = (ImageView) findViewById(R.id.cursor);
		// Decodes the bitmap only to read its width; the cursor ImageView shows its own image.
		cursorWidth = BitmapFactory.decodeResource(getResources(),R.drawable.home_btn_bg_s).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Example: on a 480 px wide screen with a 60 px cursor, each tab is 480/4 = 120 px,
		// scrollWidth is 60, and the offset is 30, which centres the cursor in the first tab. A
		// cursor wider than a quarter of the screen gives a negative offset.
		int scrollWidth = dm.widthPixels/4-cursorWidth;// 每个页卡宽度减去游标宽度
		cursorOffset = (scrollWidth)/2; // 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);// 设置动画初始位置
	}

	/*加载更多footer栏 显示与隐藏*/
    protected void hideCommentLoading() {
       // Idle state: shows the "load more" text and hides the loading text and spinner.
       footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
       footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
       footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
    }

    protected void showCommentLoading(){
    	// Loading state: the exact reverse of hideCommentLoading.
    	footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
    	footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
    	footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
	 }


	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yaodian_item_detail);
		// handler2 and favorManager are created before any data path runs, because both data paths
		// and the views use them.
		handler2  = new Handler(new HdfHospitalDetailHandler(this));
		favorManager = HospitalFavorStore.create(this);
		initCursor();
		initTabs();
		initViewPager();

		// An empty string means no user is logged in.
		userId = PreferenceUtil2.getString(this, "login_userid", "");

		ActivityRegistry.getInstance().addActivity(this);

		viewpageLayout = (LinearLayout)findViewById(R.id.viewpage_layout);
		// The page area starts hidden.
		viewpageLayout.setVisibility(View.GONE);
		Intent intent = getIntent();
		// Runs before either data path, so the adapter and dialog exist when data arrives.
		initDialogAndAdapter();
		// The intent must carry a "from" extra. The value "favor" means the full record is already
		// in the "data" extra.
		if(intent.getStringExtra("from").equals("favor") ) {
			detailData = (HashMap)intent.getSerializableExtra("data");
			Message msg = new Message();
			msg.what = 1;
			// sendMessage only queues the message. It is handled on the main thread after onCreate
			// returns, so the title set below is already in place.
			handler2.sendMessage(msg);
		}else{
			hospitalId = intent.getStringExtra("id");
			HdfHospitalDetailLoadTask task = new HdfHospitalDetailLoadTask(this);
			// Only hospitalId is known here, so the record has to be loaded first.
			task.execute();
		}
		hospitalName = intent.getStringExtra("name");
		TextView titleTxt = (TextView)findViewById(R.id.title_txt);
		// Falls back to a fixed title when the "name" extra is missing, empty or the literal text
		// "null".
		if(hospitalName != null && hospitalName.length() > 0 && !hospitalName.equals("null") ){
			titleTxt.setText(hospitalName);
		}else{
			titleTxt.setText("医院信息");
		}
		EventHook eventHook = EventHook.getInstance(this);
	    String visitTimegps = "医院搜索-按医院-医院详细页名称记录";
		String userid = PreferenceUtil2.getString(this, "login_userid", "");
		// Logs the visit with the stored user id, or an empty string, and the raw name extra,
		// which may be null.
		eventHook.sendEventMsg(visitTimegps,userid,hospitalName);

	}

}
