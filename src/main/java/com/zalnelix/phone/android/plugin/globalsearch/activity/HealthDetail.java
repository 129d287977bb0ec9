/*
 * Shows the detail of one health food on three swipeable pages: basic description, how to tell it
 * apart, and points of attention. It also offers a favorite button and share buttons. onCreate
 * builds the tab cursor, the tab labels and the three page views, then takes one of two paths.
 * When the "from" extra is "favor", the item map comes from the intent and the pages and share
 * buttons are filled at once. Otherwise only the "id" is kept, a loading dialog is prepared and
 * HealthDetailLoadTask is started with this activity. fillPages always reads favorData, so that
 * map must be set first.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.HealthFavorStore;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthDetail extends BaseActivity implements AppConstants {
	public static final String TAG = "HealthDetail";
	/**
	 * Three tab labels; index 0, 1, 2 lines up with the page order in initViewPager and with the
	 * index given to each HealthTabListener.
	 */
	private int[] tabTitles = { R.string.health_detail, R.string.health_evaluate, R.string.health_care };

	private TextView collectTxt;
	private TextView tab1;
	private TextView tab2;
	private TextView tab3;
	private TextView tab4;
	private String name;

	/**
	 * Holds the three inflated page views in a fixed order: 0 description, 1 distinguishing info,
	 * 2 attention notes. fillPages indexes into this order.
	 */
	private List pageViews;
	ViewPager viewPager;

	HealthFavorStore favorStore;
	AlertDialog loadingDialog;
	YaodianApi yaodianApi;
	String id;
	/**
	 * Item fields keyed by names such as "id", "name", "nutrition", "imgurl", "distinguish" and
	 * "attention". On the favor path this map comes from the intent extra "data".
	 */
	HashMap favorData;
	ImageView cursor;
	/**
	 * Left shift in pixels for the tab cursor image, computed in initCursor.
	 */
	int cursorOffset = 0;
	int cursorWidth;
	/**
	 * Starts at 0, matching the setCurrentItem(0) call in initViewPager.
	 */
	int currentPage = 0;

	private ImageView collectBtn;

	/** 健康食品详细页，基本信息 */
	private View fillDescribe(View view, HashMap data) {
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.descibe_content);

		addDescribeItem(data, layout, "name", "食品名称：");
		addDescribeItem(data, layout, "type1", "分        类：");
		addDescribeItem(data, layout, "property", "性        质：");
		addDescribeItem(data, layout, "flavour", "五        位：");
		addDescribeItem(data, layout, "heat", "热        量：");
		addDescribeItem(data, layout, "efficacy", "功        效：");
		addDescribeItem(data, layout, "iswhat", "简        述：");
		addDescribeItem(data, layout, "worth", "食疗价值：");

		// 营养成分
		LinearLayout item = new LinearLayout(this);
		item.setHorizontalGravity(Gravity.NO_GRAVITY);

		TextView tip = new TextView(this);
		tip.setText("营养成分：");
		tip.setTextSize(16);
		tip.setTextColor(this.getResources().getColor(R.color.item_name_font_color));
		String yingyangsu = ((String) data.get("nutrition")).toString();
		// Tokens are read as alternating name and amount. For example, "蛋白质 3.2g 脂肪 0.5g" gives
		// the rows (蛋白质, 3.2g) and (脂肪, 0.5g). Two spaces in a row produce an empty token, which
		// shifts the pairing.
		String[] yingyangsuList = yingyangsu.split(" ");
		TableLayout table = new TableLayout(this);
		table.setPadding(10, 0, 6, 6);

		item.addView(tip);
		item.addView(table);
		table.setStretchAllColumns(true);
		table.setShrinkAllColumns(true);

		// 第一行
		TableRow row = new TableRow(this);
		TextView tvName = new TextView(this);
		tvName.setPadding(0, 2, 2, 2);
		tvName.setTextSize(16f);
		tvName.setTextColor(0xff555555);
		tvName.setText("营养素");
		tvName.setVisibility(View.VISIBLE);

		TextView tvPrice = new TextView(this);
		tvPrice.setPadding(0, 2, 2, 2);
		tvPrice.setTextSize(16f);
		tvPrice.setTextColor(0xff555555);
		tvPrice.setText("含量(每100g)");
		tvPrice.setGravity(Gravity.RIGHT);
		tvPrice.setVisibility(View.VISIBLE);

		row.addView(tvName, 0);
		row.addView(tvPrice, 1);
		table.addView(row);

		// 每两项为一行：营养素名称与含量
		for (int i = 0; i < yingyangsuList.length; i++) {
			// Stops when a name has no amount after it. With 3 tokens, i=0 makes the row (0,1),
			// then at i=2 the loop breaks, so the odd last token is dropped.
			if ((i + 1) >= yingyangsuList.length) {
				break;
			}

			TableRow row_ex = new TableRow(this);
			TextView tvName_ex = new TextView(this);
			tvName_ex.setPadding(0, 2, 2, 2);
			tvName_ex.setTextSize(16f);
			tvName_ex.setTextColor(0xff555555);
			tvName_ex.setText(yingyangsuList[i]);
			tvName_ex.setVisibility(View.VISIBLE);

			TextView tvPrice_ex = new TextView(this);
			tvPrice_ex.setPadding(0, 2, 2, 2);
			tvPrice_ex.setTextSize(16f);
			tvPrice_ex.setTextColor(0xff555555);
			tvPrice_ex.setGravity(Gravity.RIGHT);
			tvPrice_ex.setText(yingyangsuList[i + 1]);
			tvPrice_ex.setVisibility(View.VISIBLE);

			row_ex.addView(tvName_ex, 0);
			row_ex.addView(tvPrice_ex, 1);
			table.addView(row_ex);
			// Together with the loop's own increment this moves i by two, so each pass consumes
			// one name and amount pair.
			i++;
		}

		layout.addView(item);
		item.setVisibility(View.VISIBLE);
		table.setVisibility(View.VISIBLE);

		LinearLayout pic_item = (LinearLayout) layout.findViewById(R.id.picname_layout);
		picImage = (ImageView) pic_item.findViewById(R.id.picname);
		String layoutValue = (String) data.get("imgurl");
		// The placeholder stays visible until the callback delivers the bitmap for "imgurl".
		picImage.setImageResource(R.drawable.placeholder_default);
		new ImageLoader().loadImage(layoutValue, new HealthDetailBitmapCallback(this, pic_item));
		return view;
	}

	ImageView picImage;

	/**
	 * The index order here must match the inflation order in initViewPager; swapping either puts
	 * content on the wrong page.
	 */
	final void fillPages() {
		fillDescribe((View) pageViews.get(0), favorData);
		fillDistinguish((View) pageViews.get(1), favorData);
		fillAttention((View) pageViews.get(2), favorData);
	}

	/**
	 * Skips a field whose value is null or empty, so absent data adds no row. Html.fromHtml turns
	 * the stored HTML into plain text. The inflated item must hold views tagged "tipTxt" and
	 * "showTxt".
	 */
	private void addDescribeItem(HashMap data, LinearLayout container, String type, String typeTxt) {
		if (data.get(type) == null || ((String) data.get(type)).toString().equals(""))
			return;
		LinearLayout item = newDescribeItem();
		((TextView) item.findViewWithTag("tipTxt")).setText(typeTxt);
		String typeTxtShow = Html.fromHtml((String) data.get(type)).toString();
		((TextView) item.findViewWithTag("showTxt")).setText(typeTxtShow);
		container.addView(item);
	}

	/** 健康食品详细页，鉴别信息 */
	private View fillDistinguish(View view, HashMap data) {
		// Pages 1 and 2 inflate the same layout, so this method and fillAttention look up the same
		// ids, each within its own page view.
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.check_text_content);
		TextView checkList = (TextView) layout.findViewById(R.id.check_list);
		String s = (String) data.get("distinguish");
		String s2 = Html.fromHtml(s).toString();
		checkList.setText(s2);
		return view;
	}

	/** 健康食品详细页，注意事项 */
	private View fillAttention(View view, HashMap data) {
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.check_text_content);
		TextView checkList = (TextView) layout.findViewById(R.id.check_list);
		String value = (String) data.get("attention");
		checkList.setText(Html.fromHtml(value).toString());
		return view;
	}

	private LinearLayout newDescribeItem() {
		// Inflating with a null parent means the layout_* attributes on the item's root are not
		// applied when it is added to the container.
		return (LinearLayout) getLayoutInflater().inflate(R.layout.symptom_describe_item, null);
	}

	/**
	 * Both the button tag and the label are set to the given text, so the current favorite state
	 * can be read back from the tag.
	 */
	void showCollected(String tip) {
		collectBtn.setImageResource(R.drawable.add_favor_btn_selector);
		collectBtn.setTag(tip);
		collectTxt.setText(tip);
	}

	final void setupShareButtons() {
		// 设置分享组件的背景
		LinearLayout detailOperateMenu = (LinearLayout) this.findViewById(R.id.detail_operate_menu);
		detailOperateMenu.setBackgroundResource(ShareUtil.getMenuBackground(2));

		// The favorite listener and the share-menu listener each receive the activity. That way
		// they can reach favorStore, favorData and the views above.
		collectBtn.setOnClickListener(new HealthFavorListener(this));
		ImageView shareButton = (ImageView) findViewById(R.id.share_btn);
		shareButton.setOnClickListener(new HealthShareMenuListener(this));

		// One listener instance serves all five share targets and is told apart by the clicked
		// view it receives.
		View.OnClickListener listener = new HealthShareListener(this);
		ImageView btnSina = (ImageView) findViewById(R.id.share_sina);
		btnSina.setOnClickListener(listener);
		ImageView btnTenc = (ImageView) findViewById(R.id.share_tenc);
		btnTenc.setOnClickListener(listener);
		ImageView btnRenren = (ImageView) findViewById(R.id.share_renren);
		btnRenren.setOnClickListener(listener);
		ImageView btnKaixin = (ImageView) findViewById(R.id.share_kaixin);
		btnKaixin.setOnClickListener(listener);
		ImageView btnTel = (ImageView) findViewById(R.id.share_tel);
		btnTel.setOnClickListener(listener);
	}

	final boolean isCollected() {
		// Favorite state is decided by the store, comparing against the whole favorData map.
		return favorStore.matches(favorData);
	}

	protected void setTabBackground(int idx) {
		// Highlights only the child at idx and clears every other child. getChildAt returns null
		// for an index with no laid-out child, and those are skipped.
		int n = gridView.getCount();
		for (int i = 0; i < n; i++) {
			View child = gridView.getChildAt(i);
			if (child != null) {
				if (i == idx) {
					child.setBackgroundResource(R.drawable.home_btn_bg_s);
				} else {
					child.setBackgroundResource(android.R.color.transparent);
				}
			}
		}
	}

	private GridView gridView;

	private void initTabs() {
		tab1 = ((TextView) findViewById(R.id.text1));
		tab2 = ((TextView) findViewById(R.id.text2));
		tab3 = ((TextView) findViewById(R.id.text3));
		tab4 = ((TextView) findViewById(R.id.text4));
		// INVISIBLE rather than GONE keeps the fourth slot's space in the row. This fits
		// initCursor dividing the screen width by four.
		tab4.setVisibility(View.INVISIBLE);
		// The index passed to each listener is the page index in pageViews.
		tab1.setOnClickListener(new HealthTabListener(this, 0));
		tab2.setOnClickListener(new HealthTabListener(this, 1));
		tab3.setOnClickListener(new HealthTabListener(this, 2));
		tab1.setText(tabTitles[0]);
		tab2.setText(tabTitles[1]);
		tab3.setText(tabTitles[2]);
	}

	private void initViewPager() {
		viewPager = (ViewPager) this.findViewById(R.id.vPager);
		pageViews = new ArrayList();

		LayoutInflater inflater = getLayoutInflater();
		pageViews.add(inflater.inflate(R.layout.health_xiangxi_describe, null));
		pageViews.add(inflater.inflate(R.layout.health_check_item, null));
		pageViews.add(inflater.inflate(R.layout.health_check_item, null));

		// The adapter gets the same list instance that fillPages later fills by index.
		viewPager.setAdapter(new HealthDetailPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new HealthDetailPageChangeListener(this));
	}

	private void initCursor() {
		cursor = (ImageView) findViewById(R.id.cursor);
		// The bitmap is decoded only to learn the width of the highlight image that the cursor
		// uses.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.home_btn_bg_s).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int currentWidth = dm.widthPixels;
		// Centres the cursor in the first quarter of the screen. With a width of 1080 and a cursor
		// of 200, this gives (270 - 200) / 2 = 35. The result is negative if the image is wider
		// than a quarter.
		cursorOffset = ((currentWidth / 4) - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.health_item_detail);

		// The offline toast is shown only when there is no "from" extra; the favor path displays
		// data already carried in the intent. The toast only warns, and setup continues either
		// way.
		if (getIntent().getStringExtra("from") == null) {
			if (!NetworkUtil2.isNetworkAvailable(this)) {
				Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
			}
		}
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		TextView titleText = (TextView) findViewById(R.id.title_txt);
		// The literal text "null" is treated the same as a missing name, and the generic title is
		// shown.
		if (name != null && name.length() > 0 && !name.equals("null")) {
			titleText.setText(name);
		} else {
			titleText.setText("健康食品");
		}
		// Records the viewed name with the stored user id, which defaults to "" when nobody is
		// logged in.
		EventHook.getInstance(HealthDetail.this).sendEventMsg("健康食品-详细页名称记录", PreferenceUtil2.getString(HealthDetail.this, "login_userid", ""), name);
		ActivityRegistry.getInstance().addActivity(this);

		favorStore = new HealthFavorStore(this);

		collectBtn = (ImageView) findViewById(R.id.collect_btn);
		LinearLayout commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		commentLayout.setVisibility(View.GONE);
		collectTxt = (TextView) findViewById(R.id.collect_txt);
		// These must run after setContentView, and initViewPager must run before fillPages,
		// because it creates pageViews.
		initCursor();
		initTabs();
		initViewPager();

		setupReloadButton();
		setupExitButton(this);

		String from = intent.getStringExtra("from");
		if ("favor".equals(from)) {
			// The intent must carry a map under "data" with an "id" entry, because it is
			// dereferenced right away.
			favorData = (HashMap) intent.getSerializableExtra("data");
			if (favorStore.hasFavor((String) favorData.get("id"))) {
				showCollected(getString(R.string.cancel_favor));
			}
			// On this path the page container is made visible here, before the pages are filled.
			LinearLayout viewpagerLayout = (LinearLayout) findViewById(R.id.viewpage_layout);
			viewpagerLayout.setVisibility(View.VISIBLE);
			fillPages();
			setupShareButtons();

		} else {
			// Network path: only the id is kept here, and favorData is not yet set when the task
			// starts.
			id = intent.getStringExtra("id");
			yaodianApi = YaodianApi.getInstance(this);
			if (favorStore.hasFavor(id)) {
				showCollected(getString(R.string.cancel_favor));
			}
			// The dialog is only built here and not shown; the load task receives the activity and
			// can reach this field.
			loadingDialog = (new AlertDialog.Builder(this)).setTitle("提示").setMessage("加载详细信息...").setCancelable(true)
					.create();
			(new HealthDetailLoadTask(this)).execute(new Void[0]);

		}
	}
}
