package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;

import java.util.ArrayList;

/**
 * 健康食品界面
 * 
 */
public class HealthFood extends BaseActivity {

	SimpleAdapter adapter;

	//核心控件
	AutoCompleteTextView searchInput;// 搜索框
	/**
	 * A health food list that can show every category or search results, and loads more rows as
	 * the footer is reached.
	 */
	ViewGroup listContainer;
	
	


	/*用于数据获取*/
	//数据源
	TumorDataClient dataSource;
	ArrayList foods = new ArrayList();
	String category = null;
	String keyword = null;
	/**
	 * These are boxed Booleans, so comparing them with == tests object identity, not value.
	 */
	Boolean searchMode = false;// 搜索模式
	Boolean dataLoaded = false;

	//其他组件及变量
	LinearLayout footerLayout;// 底部布局
	private LinearLayout headerLayout;// 搜索框
	LinearLayout contentLayout;// 整个页面

	private ListView listView;

	/**
	 * Must run before loadAdapter, which sets the adapter on the listView found here.
	 */
	public void initViews() {

		// 基础设置
		setTitleText("健康食品");
		showBackButton();

		// 读取布局
		contentLayout = (LinearLayout) findViewById(R.id.list_layout);
		contentLayout.setVisibility(View.VISIBLE);

		listContainer = (ViewGroup) findViewById(R.id.list_container);

		headerLayout = (LinearLayout) findViewById(R.id.refine_layout);
		searchInput = (AutoCompleteTextView) findViewById(R.id.inputtext);
		searchInput.setHint("食品名称...");

		ImageView search_button = (ImageView) findViewById(R.id.search2);
		search_button.setClickable(true);
		search_button.setOnClickListener(new HealthFoodSearchListener(this));

		listView = (ListView) findViewById(R.id.listview);
		// A cache color hint of 0 stops a dark fill showing behind rows while the list scrolls
		// over its custom background.
		listView.setCacheColorHint(0);

		//底部布局设置
		footerLayout = new LinearLayout(this);
		footerLayout.setBackgroundResource(R.drawable.list_bottom);
		footerLayout.setTag("footer");
		footerLayout.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		footerLayout.setGravity(Gravity.CENTER);

		//加载更多按钮
		TextView tv = new TextView(this);
		tv.setVisibility(View.VISIBLE);
		tv.setTag("loadmore");
		tv.setText("加载更多");
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setPadding(10, 20, 10, 20);

		//正在加载文字
		TextView tv2 = new TextView(this);
		tv2.setTag("loading");
		tv2.setText(R.string.tip_loadingdata_content);
		tv2.setGravity(Gravity.CENTER);
		tv2.setTextColor(Color.BLACK);
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv2.setPadding(10, 20, 10, 20);

		//加载信息图标
		ProgressBar pb = new ProgressBar(this);
		pb.setTag("loadingbar");
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				36, 36);
		pb.setLayoutParams(layoutParams);

		footerLayout.addView(pb);
		footerLayout.addView(tv);
		footerLayout.addView(tv2);

		// The footer is added before loadAdapter calls setAdapter, which older ListView versions
		// require.
		listView.addFooterView(footerLayout, null, true);

		// 滚动到底部时加载更多
		listView.setOnScrollListener(new FoodScrollListener(this, pb));

		// 列表项点击
		listView.setOnItemClickListener(new FoodItemClickListener(this, pb));
	}

	// 绑定列表
	public void loadAdapter() {
		// The adapter wraps the live foods list, so later loads only need to add to foods and
		// notify the adapter.
		adapter = new SimpleAdapter(this, foods, R.layout.listitem_list1,
				new String[] { "st_12_name" },
				new int[] { R.id.health_test_name });

		listView.setAdapter(adapter);
	}

	/*数据加载部分*/
	protected void hideLoading() {
		// Unlike FavoriteList there is no null check here, so these must not be called before
		// initViews has built the footer.
		footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	protected void showLoading() {
		footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_food);
		dataSource = TumorDataClient.getInstance(this);
		this.initViews();
		this.loadAdapter();
		// 加载全部分类的数据
		category="all";
		new FoodLoadTask(this).execute(category);
	}
}
