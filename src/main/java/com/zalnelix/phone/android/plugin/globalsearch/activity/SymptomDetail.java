/*
 * Shows one symptom's details in a four-page ViewPager with a tab row, a cursor image and
 * favourite and share controls. onCreate builds the cursor, tabs and pages first, then takes one
 * of two paths. When the "from" extra is "favor", the record arrives as a serialized map and
 * bindPages fills the pages at once. Otherwise only an id is read and a SymptomDetailTask is
 * started. bindPages reads favorData, so it must run only once that field holds the record, and
 * tab indices, tab titles and page order all follow the same 0 to 3 sequence.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.SymptomFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;
import com.zalnelix.phone.android.plugin.globalsearch.view.TitledView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymptomDetail extends BaseActivity implements AppConstants {

	HashMap favorData;
	ImageView picImage;
	YaodianApi searchManager;
	SymptomFavorDao favorManager;
	
	/**
	 * Fills the first page: wires the three related-item headers, appends one label/value row per
	 * non-empty field in the order of the calls below, and starts loading the symptom picture.
	 */
	private View bindDescribeView(View pageView, HashMap data) {

		LinearLayout describeLayout = (LinearLayout)pageView.findViewById(R.id.descibe_content);
		
		TitledView titleView;
		titleView = (TitledView)describeLayout.findViewById(R.id.relevant_medicine);
		titleView.setTitle("相关药品");
		titleView.setOnClickListener(new OpenSearchClickListener(this));
		
		titleView = (TitledView)describeLayout.findViewById(R.id.relevant_symptom);
		titleView.setTitle("相关科室");
		titleView.setOnClickListener(new DepartmentClickListener(this));
		
		titleView = (TitledView)describeLayout.findViewById(R.id.relevant_hospital);
		titleView.setTitle("相关医院");
		titleView.setOnClickListener(new HospitalClickListener(this));
		
		// Rows appear in call order and any missing or empty field is left out, so an entry with
		// only a name and a cause shows two rows.
		setDescribeItem(data, describeLayout, "zz_name", "症状名称：");
		setDescribeItem(data, describeLayout, "buwei", "部        位：");
		setDescribeItem(data, describeLayout, "ks", "科        室：");
		setDescribeItem(data, describeLayout, "zz_bingyin", "病        因：");
		setDescribeItem(data, describeLayout, "zz_gaishu", "概         述：");
		setDescribeItem(data, describeLayout, "zz_yufang", "预防保健：");
		
		LinearLayout picNameLayout = (LinearLayout)describeLayout.findViewById(R.id.picname_layout);
		final Button picNameButton = (Button)picNameLayout.findViewById(R.id.btn_show_pic);
		picImage = (ImageView)picNameLayout.findViewById(R.id.picname);
		
		// For an id of "123" the URL is the symptom_img string followed by "123.jpg".
		final String symptomImageUrl = getString(R.string.symptom_img) + (String)data.get("id") + ".jpg";
		// The placeholder is in place before loading starts; the callback is given the picture
		// layout to update.
		picImage.setImageResource(R.drawable.placeholder_default);	
		picNameButton.setOnClickListener(new HideButtonClickListener(this, picNameButton));
		
		ImageLoader imageLoader = new ImageLoader();
		ImageLoadCallback callback = new SymptomImageCallback(this, picNameLayout);
		imageLoader.loadImage(symptomImageUrl, callback);
		
		return pageView;
	}
	
	/**
	 * Names from the comma-separated "jibing" field, in the same order as the rows of the related
	 * list.
	 */
	String[] diseaseNames;
	
	/**
	 * Fills the related page with one list row per name in "jibing"; a missing or empty field
	 * leaves the page as inflated, with no adapter or click listener.
	 */
	private View bindAboutView(View pageView, HashMap data){

		LinearLayout aboutListContent = (LinearLayout)pageView.findViewById(R.id.about_list_content);
		
		if(data.get("jibing") == null || ((String)data.get("jibing")).toString().equals("")){
			return pageView;
		}
		
		ListView aboutList = (ListView)aboutListContent.findViewById(R.id.about_list);
	
		String allrealtedList = ((String)data.get("jibing")).toString();
		
		DebugLog.log(";" + allrealtedList);
		
		// String.split drops trailing empty parts, so "a,b," gives two names, while "a,,b" gives
		// three with an empty middle row.
		diseaseNames = allrealtedList.split(",");
		
		ArrayList aboutItems = new ArrayList();
		
		for(int i = 0; i < diseaseNames.length; i++){
			// Each row is a one-entry map whose "name" key the adapter below binds to the
			// R.id.name text view.
			HashMap map = new HashMap();
			map.put("name", diseaseNames[i]);
			aboutItems.add(map);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(this, 
				aboutItems, 
				R.layout.care_class_list,
				new String[] { "name" },
				new int[] { R.id.name});
		aboutList.setAdapter(adapter);
		
		aboutList.setOnItemClickListener(new SymptomItemClickListener(this));
		
		return pageView;
	}
	
	private View bindCheckView(View pageView, HashMap data) {
		LinearLayout describeLayout = (LinearLayout)pageView.findViewById(R.id.check_text_content);	
		TextView checkListText = (TextView)describeLayout.findViewById(R.id.check_list);
		// Html.fromHtml is given the raw field, and a missing "zz_jiancha" shows as empty
		// text; markup is stripped to plain text.
		checkListText.setText(data.get("zz_jiancha") == null ? "" : Html.fromHtml((String)data.get("zz_jiancha")).toString());
		return pageView;
	}
	
	/**
	 * Same as the check page but for "zz_jianbie"; pages 2 and 3 inflate the same layout, yet each
	 * lookup starts from its own page view, so the ids do not collide.
	 */
	private View bindClassifyView(View pageView, HashMap data) {
		LinearLayout describeLayout = (LinearLayout)pageView.findViewById(R.id.check_text_content);	
		TextView checkListText = (TextView)describeLayout.findViewById(R.id.check_list);
		checkListText.setText(data.get("zz_jianbie") == null ? "" : Html.fromHtml((String)data.get("zz_jianbie")).toString());
		return pageView;
	}
	
	/**
	 * Inflates a fresh, unattached row on each call, so every field shown gets its own view.
	 */
	private LinearLayout createDescribeItem() {
		LayoutInflater layoutInflater = getLayoutInflater();
		LinearLayout layout = (LinearLayout)layoutInflater.inflate(R.layout.symptom_describe_item, null);
		return layout;
	}
	
	/**
	 * Appends a row only when the field is non-null and non-empty; the label and value views are
	 * found by their "tipTxt" and "showTxt" tags rather than ids, and the value has its HTML
	 * markup stripped.
	 */
	private void setDescribeItem(HashMap data, LinearLayout describeLayout, String key, String tip) {
		if (data.get(key) != null && !((String)data.get(key)).toString().equals("")) {
			LinearLayout describeItem = createDescribeItem();
			((TextView)describeItem.findViewWithTag("tipTxt")).setText(tip);
			((TextView)describeItem.findViewWithTag("showTxt")).setText(Html.fromHtml((String)data.get(key)).toString());
			describeLayout.addView(describeItem);
		}
	}
	
	String symptomId;
	
	AlertDialog loadingDialog;
	
	/**
	 * searchManager is assigned before the task starts; the task is given this activity and run
	 * with no arguments.
	 */
	private void loadData() {
		searchManager = YaodianApi.getInstance(this);
		new SymptomDetailTask(this).execute(new Void[0]);
	}
	
	/**
	 * Tag and text carry the same label, so the favourite state can be read back from the button
	 * itself.
	 */
	void setFavorState(String tag) {
		collectButton.setImageResource(R.drawable.add_favor_btn_selector);
		collectButton.setTag(tag);
		collectText.setText(tag);
	}
	
	/**
	 * collectButton must already be looked up in onCreate; a single listener instance serves all
	 * five share icons.
	 */
	final void setShareListeners() {
		ImageView commentButton = (ImageView)findViewById(R.id.share_btn);
		
		collectButton.setOnClickListener(new FavoriteClickListener(this));
		commentButton.setOnClickListener(new SymptomShareMenuToggleListener(this));
		
		SymptomShareClickListener shareListener = new SymptomShareClickListener(this);
		
		((ImageView)findViewById(R.id.share_sina)).setOnClickListener(shareListener);
		((ImageView)findViewById(R.id.share_tenc)).setOnClickListener(shareListener);
		((ImageView)findViewById(R.id.share_renren)).setOnClickListener(shareListener);
		((ImageView)findViewById(R.id.share_kaixin)).setOnClickListener(shareListener);
		((ImageView)findViewById(R.id.share_tel)).setOnClickListener(shareListener);
	}
	 
	private TextView tabText1;
	private TextView tabText2;
	private TextView tabText3;
	private TextView tabText4;

	public static final String TAG = "SymptomDetail";
	
	/**
	 * Title resources in tab order; index i labels the tab whose listener carries i and the page
	 * at position i.
	 */
	private int[] tabTitleIds = new int[] {
		R.string.symptom_gaishu,
		R.string.symptom_about,
		R.string.symptom_check,
		R.string.symptom_evaluate
	};
	
	LinearLayout viewPageLayout;
	private ImageView collectButton;
	private TextView collectText;
	
	ViewPager viewPager;
	ImageView cursor;
	private List pages;
	private String symptomName;
	ArrayList items = new ArrayList();
	private GridView gridView;
	/**
	 * Cursor width and left offset in pixels, both set by initCursor; currentPage starts at the
	 * first page.
	 */
	int cursorWidth;
	int cursorOffset = 0;
	int currentPage = 0;

	private void initTabs() {
		tabText1 = (TextView)findViewById(R.id.text1);
		tabText2 = (TextView)findViewById(R.id.text2);
		tabText3 = (TextView)findViewById(R.id.text3);
		tabText4 = (TextView)findViewById(R.id.text4);

		// The index passed to each listener matches the page order built in initViewPager.
		tabText1.setOnClickListener(new SymptomTabClickListener(this, 0));
		tabText2.setOnClickListener(new SymptomTabClickListener(this, 1));
		tabText3.setOnClickListener(new SymptomTabClickListener(this, 2));
		tabText4.setOnClickListener(new SymptomTabClickListener(this, 3));
		
		tabText1.setText(tabTitleIds[0]);
		tabText2.setText(tabTitleIds[1]);
		tabText3.setText(tabTitleIds[2]);
		tabText4.setText(tabTitleIds[3]);
	}
	
	/**
	 * Highlights the grid child at position and clears the rest; getChildAt returns null for
	 * children that are not laid out, and those are skipped.
	 */
	protected void updateTabBackground(int position) {
		for (int i = 0, len = gridView.getCount(); i < len; i++) {
			View view = gridView.getChildAt(i);
			if (view == null)
				continue;
			if (i == position)
				view.setBackgroundResource(R.drawable.home_btn_bg_s);
			else
				view.setBackgroundResource(android.R.color.transparent);
		}
		
	}
	
	/**
	 * Pages go in as detail, related, check and classify; bindPages reads them back by these
	 * indices, so reordering here means changing it too.
	 */
	private void initViewPager() {
		viewPager = (ViewPager)findViewById(R.id.vPager);
		pages = new ArrayList();
		LayoutInflater layoutInflater = getLayoutInflater();
				
		pages.add(layoutInflater.inflate(R.layout.symptom_xiangxi_describe, null));	// detail
		pages.add(layoutInflater.inflate(R.layout.symptom_about_item, null));	// about
		pages.add(layoutInflater.inflate(R.layout.symptom_check_item, null));	// check
		pages.add(layoutInflater.inflate(R.layout.symptom_check_item, null));	// classify
		
		viewPager.setAdapter(new SymptomDetailPagerAdapter(this, pages));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new SymptomDetailPageChangeListener(this));
	}
	
	private void initCursor() {
		cursor = (ImageView)findViewById(R.id.cursor);
		// The cursor width is the pixel width of the decoded highlight drawable.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.home_btn_bg_s).getWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int sreenWidth = metrics.widthPixels;
		// center the cursor within the first of four tabs
		cursorOffset = (sreenWidth / 4 - cursorWidth) / 2;
		
		// With integer division, a 480 px screen and a 60 px cursor give (120 - 60) / 2 = 30 px,
		// which the matrix applies as a shift to the right.
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		
		cursor.setImageMatrix(matrix);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_item_detail);

		// No network only triggers a toast; setup continues either way.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
		}
		

		Intent intent = getIntent();
		symptomName = intent.getStringExtra("name");
		TextView titleText = (TextView)findViewById(R.id.title_txt);
		// A literal "null" name, as well as a null or empty one, falls back to the fixed title.
		if (symptomName != null && symptomName.length() > 0 && !symptomName.equals("null")) {
			titleText.setText(symptomName);
		} else {
			titleText.setText("病症详情");
		}
		EventHook.getInstance(this).sendEventMsg("症状自查-详细页名称记录", PreferenceUtil2.getString(this, "login_userid", ""), symptomName);
		
		ActivityRegistry.getInstance().addActivity(this);
		
		((LinearLayout)findViewById(R.id.comment_layout)).setVisibility(View.GONE);
		
		favorManager = new SymptomFavorDao(this);
		// These views must be found before setFavorState or setShareListeners run below.
		collectButton = (ImageView)findViewById(R.id.collect_btn);
		collectText = (TextView)findViewById(R.id.collect_txt);
		
		viewPageLayout = (LinearLayout)findViewById(R.id.viewpage_layout);

		initCursor();
		initTabs();
		// Pages must exist before bindPages, which runs only after this call.
		initViewPager();
			
		setupExitButton(this);
		setupReloadButton();
		
		LinearLayout operLayout = (LinearLayout)findViewById(R.id.detail_operate_menu);
		operLayout.setBackgroundResource(ShareUtil.getMenuBackground(2));

		
		String from = intent.getStringExtra("from");
		
		// Favourites carry the whole record in the intent, so the pages and share buttons are set
		// up here with no network request.
		if (from.equals("favor")) {
			viewPageLayout.setVisibility(View.VISIBLE);
			favorData = (HashMap)intent.getSerializableExtra("data");
			if (favorManager.exists((String)favorData.get("id"))) {
				setFavorState(getString(R.string.cancel_favor));
			}
			bindPages();
			setShareListeners();
		} else {
			// Only the id comes with the intent on this path; share listeners and page binding are
			// not set up here.
			symptomId = intent.getStringExtra("id");
			if (favorManager.exists(symptomId)) {
				setFavorState(getString(R.string.cancel_favor));
			}
			// Built as cancelable here but not shown by this method.
			loadingDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("加载详细信息...").
					setCancelable(true).create();
			loadData();
		}
	}

	/**
	 * Binds the four pages by the positions fixed in initViewPager.
	 */
	final void bindPages() {
		bindDescribeView((View)pages.get(0), favorData);
		bindAboutView((View)pages.get(1), favorData);
		bindCheckView((View)pages.get(2), favorData);
		bindClassifyView((View)pages.get(3), favorData);
	}
}
