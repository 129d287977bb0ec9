/*
 * Shows one kind of saved favorite (medicines, hospitals or doctors) as a paged list. The kind is
 * chosen by the "desc" entry of the HashMap passed in the "data" intent extra. onCreate sets the
 * title, then setupAdapter picks the data store and adapter for that kind, addFooter builds the
 * loading footer and wires up the list, and loadData starts the first load. Tapping an item opens
 * a detail screen for result, and any return from it clears the list, resets page to 0 and loads
 * again.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.data.DoctorFavorites;
import com.zalnelix.phone.android.tumor.data.HospitalFavorites;
import com.zalnelix.phone.android.tumor.data.MedicineFavorites;
import com.zalnelix.phone.android.tumor.utils.DataStore;
import com.zalnelix.phone.android.tumor.utils.ListLoadTask;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteList extends BaseActivity {

	private ListView listView;
	/**页面间跳转请求代码*/
	private static final int REQUEST_DETAIL = 1000;

	/*用于获取数据*/
	private HashMap itemData;//传递收藏类型
	/**
	 * Rows shared by the adapter and the load task; cleared on every return from a detail screen.
	 */
	ArrayList items = new ArrayList();
	private ListLoadTask loader = null;
	private LinearLayout footer = null;
	SimpleAdapter adapter = null;
	boolean hasMore = true;
	private DataStore dataSource = null;
	private String[] columnNames;
	int page = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_DETAIL) {
			// Order matters: clear and notify first so the list drops stale rows, then reset page
			// so the reload starts from the first page.
			items.clear();
			adapter.notifyDataSetChanged();
			page = 0;
			this.setupAdapter();
			this.loadData();
		}
	}

	@Override
	protected void onRestart() {
		this.setupAdapter();
		super.onRestart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_list);

		// The extra must hold a "desc" entry, and its string picks the favorites kind everywhere
		// below; a missing entry throws on toString.
		itemData = (HashMap) getIntent().getSerializableExtra("data");
		setTitleText(itemData.get("desc").toString());
		showBackButton();
		setupAdapter();
		addFooter();
		loadData();

	}

	final void loadData() {
		showLoading();
		// The loading footer is shown first. The task gets the current page and the store chosen
		// in setupAdapter, so setupAdapter must have run before this.
		loader.createTask().execute(page, dataSource);
	}

	private void setupAdapter() {
		listView = (ListView) this.findViewById(R.id.favoritelist);
		String type = itemData.get("desc").toString();

		loader = new FavoriteListCallback(this,type);
				
				
		// Each kind binds its own row layout and maps keys to view ids in matching order. If the
		// label matches none of the three, dataSource and adapter keep their previous values,
		// which are null on the first call.
		if ("药品收藏".equals(type)) {
			dataSource = MedicineFavorites.create(this);
			adapter = new SimpleAdapter(this, items,
					R.layout.listitem_list2, new String[] { "m21_cname",
							"m21_ename","m21_type" }, new int[] {
					R.id.title, R.id.summary,R.id.summary2 });
		}
		if ("医院收藏".equals(type)) {
			dataSource = HospitalFavorites.create(this);
			adapter = new FavoriteThumbAdapter(this,this, items,
					R.layout.listitem_list4, new String[] { "hdf_ks_yy_name",
							"diqu","hdf_ks_yy_tese" }, new int[] {
					R.id.title, R.id.summary ,R.id.summary2});
		}
		if ("医生收藏".equals(type)) {
			dataSource = DoctorFavorites.create(this);
			adapter = new FavoriteDoctorAdapter(this,this, items,R.layout.listitem_list14,
					new String[] { "hdf_name","hdf_zhicheng", "hdf_yyksname","hdf_shanchang" },
					new int[] {R.id.text_name,R.id.text_zhicheng,R.id.text_hopital_ks,R.id.text_info });
		}

	}

	private void addFooter() {
		footer = new LinearLayout(this);
		footer.setBackgroundResource(R.drawable.list_bottom);
		footer.setTag("footer");
		footer.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		footer.setGravity(Gravity.CENTER);

		TextView tv = new TextView(this);
		tv.setVisibility(View.VISIBLE);
		tv.setTag("loadmore");
		tv.setText("加载更多");
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setPadding(10, 20, 10, 20);

		TextView tv2 = new TextView(this);
		tv2.setTag("loading");
		tv2.setText(R.string.tip_loadingdata_content);
		tv2.setGravity(Gravity.CENTER);
		tv2.setTextColor(Color.BLACK);
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv2.setPadding(10, 20, 10, 20);

		ProgressBar pb = new ProgressBar(this);
		pb.setTag("loadingbar");
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				36, 36);
		pb.setLayoutParams(layoutParams);

		footer.addView(pb);
		footer.addView(tv);
		footer.addView(tv2);

		// The footer is added before setAdapter, as older Android list views require. Passing true
		// makes it selectable, so taps on it also reach the item click listener.
		listView.addFooterView(footer, null, true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavoriteItemClickListener(this, pb));
		listView.setOnScrollListener(new FavoriteScrollListener(this,pb));
	}

	/**
	 * Footer parts are found by the tags set in addFooter; the null check covers calls made before
	 * addFooter has run.
	 */
	protected void hideLoading() {
		if (footer != null) {
			footer.findViewWithTag("loading").setVisibility(View.GONE);
			footer.findViewWithTag("loadingbar").setVisibility(View.GONE);
			footer.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
		}
	}

	protected void showLoading() {
		if (footer != null) {
			footer.findViewWithTag("loading").setVisibility(View.VISIBLE);
			footer.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
			footer.findViewWithTag("loadmore").setVisibility(View.GONE);
		}
	}
	/**
	 * item点击事件处理
	 * @param itembean
	 */
	void openDetail(HashMap itembean){
		//按收藏类型跳转至明细界面。
		Intent intent = null;
		// Uses the same label test as setupAdapter; the item map goes along as "data" with flag
		// "fav". An unknown label leaves intent null and nothing starts.
		String type = itemData.get("desc").toString();
		if ("药品收藏".equals(type)) {
			intent = new Intent(this, Tumor_Medicines_Detail.class);
			intent.putExtra("data", itembean);
			intent.putExtra("flag", "fav");
		}
		if ("医院收藏".equals(type)) {
			intent = new Intent(this, HospitalDetails.class);
			intent.putExtra("data", itembean);
			intent.putExtra("flag", "fav");
		}
		if ("医生收藏".equals(type)) {
			intent = new Intent(this, Doctorinfo.class);
			intent.putExtra("data", itembean);
			intent.putExtra("flag", "fav");

		}
		if (intent != null)
			startActivityForResult(intent, REQUEST_DETAIL);
	}
}
