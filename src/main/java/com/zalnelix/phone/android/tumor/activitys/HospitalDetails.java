/*
 * Shows one hospital as three swipeable pages (info rows, recommended doctors, free-text
 * description), switched by a ViewPager, three tab labels and a cursor image. onCreate reads the
 * "data" map and the "url", "id" and optional "flag" extras from the launching intent, then builds
 * the cursor, tabs and pager in that order. With flag "fav" it fills the info and description
 * pages straight from the intent map and hides the top layout. Otherwise it builds the doctor
 * adapter and a Handler, wires the favorite and share buttons, and starts LoadDetailsTask.
 * fillPages later fills pages 0 and 1 from the shared data field.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 医院详情：医院概述、推荐大夫、医院详情三个页卡
 * 
 * */
public class HospitalDetails extends BaseActivity {

	String tag = "HospitalDetails";

	public com.zalnelix.phone.android.tumor.utils.TumorApiClient appContext;
	String userId;
	ViewPager viewPager;// 页卡内容
	ImageView cursor;// 动画图片
	private TextView tabIntro, tabRecommend, tabDetail;// 页卡头标
	private String[] tabTitles = new String[] { "医院概述", "推荐大夫", "医院详情" };
	/**
	 * Holds the three inflated pages in a fixed order (0 info, 1 doctors, 2 description); onCreate
	 * and fillPages reach them by these positions.
	 */
	List pageViews;// Tab页面列表
	int currentPage = 0;// 当前页卡编号
	/**
	 * Width in pixels of the a_btn drawable, read in initCursor and used to centre the cursor.
	 */
	int cursorWidth;
	int cursorOffset = 0;
	LinearLayout topLayout;
	LinearLayout bottomLayout2;
	/**
	 * Set from the "id" extra only on the non-favorite path of onCreate; it stays null when flag
	 * is "fav".
	 */
	public String hospitalId = null;
	public String hospitalUrl = null;

	SimpleAdapter adapter;
	/**
	 * Backing list of the doctor adapter, so items added here appear in the list after the adapter
	 * is notified.
	 */
	ArrayList doctors = new ArrayList();

	String itemId = null;
	String hospitalName;
	/**
	 * From the "url" extra; it is used only as the key for the cached hero bitmap.
	 */
	String url = null;
	HashMap data;
	private LinearLayout footerView;
	/**
	 * Shared bitmap cache from CacheManager; fillInfoRows expects its values to be
	 * SoftReference-wrapped Bitmaps keyed by URL.
	 */
	private HashMap imageCache = null;
	Handler handler5;
	com.zalnelix.phone.android.tumor.data.HospitalFavorites favoriteStore;
	ImageView favoriteButton;

	ProgressDialog progressDialog = null;
	YdDialog dialog;

	/**
	 * Appends one label/value row to the hospital_info layout for each field that is non-null and
	 * non-empty, always in the same order. Each call appends rather than replaces, so the page
	 * shows exactly the rows added so far.
	 */
	private View fillInfoRows(View page1, HashMap data) {
		LinearLayout layout = (LinearLayout) page1
				.findViewById(R.id.hospital_info);
		ImageView heroView = (ImageView) layout
				.findViewById(R.id.hospital_image_view);
		// A missing entry or a reference the garbage collector has cleared both leave the hero
		// view's visibility and image as the layout defines them.
		SoftReference ref = (SoftReference) imageCache.get(url);
		if (ref != null) {
			Bitmap bitmap = (Bitmap) ref.get();
			if (bitmap != null) {
				heroView.setVisibility(View.VISIBLE);
				heroView.setImageBitmap(bitmap);
			}
		}
		// The click listener is attached even when no bitmap was found.
		heroView.setOnClickListener(new ImageOpenListener(this));
		LinearLayout newline = null;

		// Values are compared after toString, so a value that prints as "" is skipped just like a
		// missing key.
		if (data.get("hdf_ks_yy_name") != null
				&& !data.get("hdf_ks_yy_name").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("医院名称:");
			((TextView) newline.findViewWithTag("showTxt"))
					.setText(data.get("hdf_ks_yy_name").toString());
			layout.addView(newline);
		}

		if (data.get("hdf_ks_yy_tese") != null
				&& !data.get("hdf_ks_yy_tese").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("医院等级:");
			((TextView) newline.findViewWithTag("showTxt"))
					.setText(data.get("hdf_ks_yy_tese").toString());
			layout.addView(newline);
		}

		if (data.get("hdf_ks_yy_dizhi") != null
				&& !data.get("hdf_ks_yy_dizhi").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("医院地址:");
			((TextView) newline.findViewWithTag("showTxt"))
					.setText(data.get("hdf_ks_yy_dizhi").toString());
			layout.addView(newline);
		}

		if (data.get("diqu") != null && !data.get("diqu").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("所在省份:");
			((TextView) newline.findViewWithTag("showTxt"))
					.setText(data.get("diqu").toString());
			layout.addView(newline);
		}

		if (data.get("fendiqu") != null
				&& !data.get("fendiqu").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("所在城市:");
			((TextView) newline.findViewWithTag("showTxt")).setText(data.get(
					"fendiqu").toString());
			layout.addView(newline);
		}

		// The website row reads the hospitalUrl field, not the data map, so it appears only if
		// that field is set before this method runs.
		if (hospitalUrl != null && !hospitalUrl.toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("医院网址");
			TextView showTxt = (TextView) newline.findViewWithTag("showTxt");
			// With the auto-link mask set, setText turns found links into URLSpans; linkifyUrls
			// then swaps those spans for LinkSpan instances.
			showTxt.setAutoLinkMask(Linkify.ALL);
			showTxt.setText(hospitalUrl.toString());
			linkifyUrls(showTxt);
			layout.addView(newline);
		}

		if (data.get("hdf_ks_yy_dianhua") != null
				&& !data.get("hdf_ks_yy_dianhua").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("医院电话:");
			TextView showTxt = (TextView) newline.findViewWithTag("showTxt");
			showTxt.setAutoLinkMask(Linkify.ALL);
			showTxt.setText(data.get("hdf_ks_yy_dianhua").toString());
			((ImageView) newline.findViewWithTag("tipphone_view"))
					.setVisibility(View.VISIBLE);
			layout.addView(newline);
		}

		if (data.get("hdf_ks_yy_zenmezou") != null
				&& !data.get("hdf_ks_yy_zenmezou").toString().equals("")) {
			newline = newInfoRow();
			((TextView) newline.findViewWithTag("tipTxt")).setText("行车路线:");
			((TextView) newline.findViewWithTag("showTxt")).setText(data.get(
					"hdf_ks_yy_zenmezou").toString());
			layout.addView(newline);
		}

		return page1;
	}

	/**
	 * Builds the doctor list's footer from three tagged children ("loadingbar", "loadmore",
	 * "loading"), then attaches the adapter and the click and scroll listeners. The adapter field
	 * must already be built by initDoctorAdapter.
	 */
	private View setupDoctorList(View page2, HashMap data) {
		ListView listView = (ListView) page2
				.findViewById(R.id.hospital_doctor_list);
		// A cache colour hint of 0 (transparent) keeps the list from painting a solid background
		// while it scrolls.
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
		// Starts hidden so that, before hideLoadMore runs, only the progress bar and the "load
		// more" text are shown.
		loadingInfo.setVisibility(View.GONE);

		ProgressBar waitingView = new ProgressBar(this);
		waitingView.setTag("loadingbar");
		waitingView.setLayoutParams(new ListView.LayoutParams(36, 36));

		footerView.addView(waitingView);
		footerView.addView(showMoreText);
		footerView.addView(loadingInfo);
		// Added before setAdapter, because older ListView versions accept footers only before an
		// adapter is set.
		listView.addFooterView(footerView, null, true);
		// Must follow the footerView assignment above; hideLoadMore looks its children up by tag.
		hideLoadMore();

		listView.setAdapter(adapter);
		// The same progress bar is given to both the item-click and scroll listeners.
		listView.setOnItemClickListener(new DoctorItemClickListener(this, waitingView));

		listView.setOnScrollListener(new LoadMoreScrollListener(this, waitingView));

		listView.setVisibility(View.VISIBLE);

		return page2;
	}

	/**
	 * Tab indices 0–2 passed to the listeners match the page order in pageViews.
	 */
	private void initTabs() {
		tabIntro = (TextView) findViewById(R.id.menu_btn_c1);
		tabRecommend = (TextView) findViewById(R.id.menu_btn_c2);
		tabDetail = (TextView) findViewById(R.id.menu_btn_c3);

		tabIntro.setText(tabTitles[0]);
		tabRecommend.setText(tabTitles[1]);
		tabDetail.setText(tabTitles[2]);

		tabIntro.setOnClickListener(new HospitalTabClickListener(this, 0));
		tabRecommend.setOnClickListener(new HospitalTabClickListener(this, 1));
		tabDetail.setOnClickListener(new HospitalTabClickListener(this, 2));
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList();

		LayoutInflater inflater = getLayoutInflater();
		// Inflation order sets the page indices used everywhere else: info, doctors, description.
		pageViews.add(inflater.inflate(R.layout.hospital_info, null));
		pageViews.add(inflater.inflate(R.layout.hospital_doctor_ll, null));
		pageViews.add(inflater.inflate(R.layout.hospital_desc, null));

		viewPager.setAdapter(new HospitalDetailsPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new HospitalDetailsPageChangeListener(this));
	}

	private void initCursor() {
		topLayout = (LinearLayout) findViewById(R.id.linearlayout_toplayout);
		topLayout.setVisibility(View.VISIBLE);

		bottomLayout2 = (LinearLayout) findViewById(R.id.linearlayout_bottomlayout);
		bottomLayout2.setVisibility(View.GONE);

		cursor = (ImageView) findViewById(R.id.cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.a_btn).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Integer arithmetic: with a 1080-pixel-wide screen and a 100-pixel image, 1080/4 = 270
		// and (270 − 100)/2 = 85, so the cursor is shifted 85 pixels right.
		cursorOffset = (screenW / 4 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);// 将动画图片平移到居中位置
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * Fills only the info and doctor pages from the current data map; the description page is
	 * filled separately by fillDescription.
	 */
	final void fillPages() {
		fillInfoRows((View) pageViews.get(0), data);
		setupDoctorList((View) pageViews.get(1), data);
	}

	private LinearLayout newInfoRow() {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout newline = (LinearLayout) inflater.inflate(
				R.layout.hospital_info_row, null);
		return newline;
	}

	private void initDoctorAdapter() {

		// The dialog is only configured here; this method never shows it.
		dialog = new YdDialog(this);
		dialog.setTitle("请稍等");
		dialog.setMessage("获取大夫数据···");
		dialog.setCancelable(true);

		// Keys and view ids are paired by position, so hdf_name fills the first-name text view and
		// hdf_shanchang fills the specialty view.
		adapter = new DoctorListAdapter(
				this, this, doctors, R.layout.item_hospital_doctor,
				new String[] { "hdf_name", "hdf_zhicheng", "hdf_yyksname",
						"hdf_shanchang" }, new int[] {
						R.id.textview_item_hospital_firstname,
						R.id.textview_item_hospital_zhicheng,
						R.id.textview_item_hospital_yinyuanjibie,
						R.id.textview_item_hospital_shanchang });
	}

	/**
	 * Uses the shared data map, not an argument, and shows a fixed placeholder text when
	 * desc_hospital_s is missing or empty.
	 */
	public View fillDescription(View page3) { // hospital_desc

		TextView descText = (TextView) page3
				.findViewById(R.id.hospital_description);

		if (data.get("desc_hospital_s") != null
				&& !data.get("desc_hospital_s").toString().equals("")) {
			descText.setText(data.get("desc_hospital_s").toString());
		} else {
			descText.setText("暂无资料。");
		}
		return page3;
	}

	/**
	 * Acts only when the text is already Spannable, as it is after an auto-link setText. It copies
	 * the text, drops every span, then re-adds a LinkSpan over each former URLSpan range. Any
	 * other styling spans are lost.
	 */
	public void linkifyUrls(TextView textView) {
		if (textView.getText() instanceof Spannable) {
			Spannable modText = (Spannable) textView.getText();
			int end = modText.length();
			URLSpan[] urls = modText.getSpans(0, end, URLSpan.class);

			SpannableStringBuilder style = new SpannableStringBuilder(
					textView.getText());
			style.clearSpans(); // should clear old spans
			for (URLSpan url : urls) {

				LinkSpan myurl = new LinkSpan(
						this, url.getURL());
				// Start and end come from the original text, whose characters match the copy
				// exactly. EXCLUSIVE_INCLUSIVE makes the span grow if text is inserted at its end.
				style.setSpan(myurl, modText.getSpanStart(url),
						modText.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			textView.setText(style);
		}

	}

	/**
	 * The title serves as the favorites key: the star is highlighted only if favoriteStore already
	 * holds it, otherwise the layout's icon stays. All five share buttons share one listener,
	 * which has to tell them apart by the clicked view.
	 */
	public void initFavorite(String title) {
		LinearLayout backButton = (LinearLayout) findViewById(R.id.back_button);
		ImageView backImageButton = (ImageView) findViewById(R.id.back_imageview);

		LinearLayout homeView = (LinearLayout) findViewById(R.id.home_button);
		homeView.setVisibility(View.VISIBLE);
		favoriteButton = (ImageView) findViewById(R.id.home_imageview);
		if (favoriteStore.hasItem(title)) {
			favoriteButton
					.setImageResource(R.drawable.toolbar_star_highlight);
		}

		favoriteButton.setOnClickListener(new HospitalFavoriteClickListener(this, title));

		backImageButton.setOnClickListener(new BackClickListener(this));

		HospitalShareClickListener shareListener = new HospitalShareClickListener(this);

		ImageView share_qzone = (ImageView) findViewById(R.id.share_qzone);
		share_qzone.setOnClickListener(shareListener);
		ImageView share_qq = (ImageView) findViewById(R.id.share_qq);
		share_qq.setOnClickListener(shareListener);
		ImageView share_sina = (ImageView) findViewById(R.id.share_sina);
		share_sina.setOnClickListener(shareListener);
		ImageView share_renren = (ImageView) findViewById(R.id.share_renren);
		share_renren.setOnClickListener(shareListener);
		ImageView share_message = (ImageView) findViewById(R.id.share_message);
		share_message.setOnClickListener(shareListener);
	}

	/**
	 * Idle footer state: only the "load more" text is visible. showLoadMore is its exact inverse.
	 */
	protected void hideLoadMore() {
		footerView.findViewWithTag("loading").setVisibility(View.GONE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	protected void showLoadMore() {
		footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerView.findViewWithTag("loadmore").setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_details);
		appContext = com.zalnelix.phone.android.tumor.utils.TumorApiClient
				.getInstance(this);
		favoriteStore = new com.zalnelix.phone.android.tumor.data.HospitalFavorites(
				this);

		imageCache = com.zalnelix.phone.android.tumor.caches.CacheManager.getInstance()
				.getBitmapCache();

		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		Intent intent = this.getIntent();

		// The intent must carry a "data" map; without it data is null and the next line throws.
		data = (HashMap) intent.getSerializableExtra("data");
		this.setTitleText((String) data.get("name"));
		hospitalName = ((String) data.get("name"));
		url = intent.getStringExtra("url");
		itemId = intent.getStringExtra("id");
		// initViewPager must run before either branch below, since both read pages from pageViews.
		initCursor();
		initTabs();
		initViewPager();
		if ((getIntent().getStringExtra("flag") != null)
				&& (getIntent().getStringExtra("flag").equals("fav"))) {
			// Reads the same extra again, so data is unchanged; on this path the title and
			// favorite key come from hdf_ks_yy_name instead of name.
			data = (HashMap) getIntent().getSerializableExtra("data");
			fillInfoRows((View) pageViews.get(0), data);
			setTitleText((String) data.get("hdf_ks_yy_name"));
			initFavorite((String) data.get("hdf_ks_yy_name"));
			showBackButton();
			fillDescription((View) pageViews.get(2));
			topLayout.setVisibility(View.GONE);
		} else {
			initDoctorAdapter();
			// Created before LoadDetailsTask starts, so it already exists while the task runs.
			handler5 = new Handler(new DetailsMessageCallback(this));

			initFavorite((String) data.get("name"));
			showBackButton();

			hospitalId = intent.getStringExtra("id");

			(new LoadDetailsTask(this)).execute(new Void[0]);
		}
	}

}
