/*
 * Hospital list grouped by province in an expandable list. onCreate finds the list, then initViews
 * wires the title, search box and group and child click listeners, and bindAdapter binds groups
 * and children. ProvinceLoadTask starts last. The order matters because initViews and bindAdapter
 * both use expandableList.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;

/**
 * 肿瘤医院列表
 */
public class TumorHospital extends BaseActivity {
	LinearLayout listLayout;
	ViewGroup emptyLayout;

	private LinearLayout searchLayout;
	private ImageView searchButton;
	AutoCompleteTextView searchInput;

	private ExpandableListView expandableList;
	SimpleExpandableListAdapter expandableAdapter;
	String loadingText = "加载数据中...";

	/**
	 * groups holds one map per group row, and children holds the matching child rows, indexed in
	 * the same group order.
	 */
	ArrayList groups = new ArrayList();
	ArrayList children = new ArrayList();
	String userId;

	com.zalnelix.phone.android.tumor.utils.TumorApiClient userManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital);
		userManager = com.zalnelix.phone.android.tumor.utils.TumorApiClient
				.getInstance(this);
		// An empty string stands for no stored login_userid.
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		initExpandableList();

		initViews();
		bindAdapter();

		new ProvinceLoadTask(this).execute();
	}

	public void initExpandableList() {
		expandableList = (ExpandableListView) findViewById(R.id.elv_activellistview);
		expandableList.setCacheColorHint(Color.TRANSPARENT);
	}

	public void bindAdapter() {
		// Group rows show "name" and "count" in provinceName and provinceCount. Child rows show
		// "name" in subgName and "count" in subgPhone.
		expandableAdapter = new SimpleExpandableListAdapter(this, groups,
				R.layout.expandablev_item_group,
				R.layout.expandablev_item_group_line,
				// groupdata的参数
				new String[] { "name", "count" }, new int[] { R.id.provinceName, R.id.provinceCount },
				// childdata的参数
				children, R.layout.expandablev_item_subgroup, new String[] { "name", "count" },
				new int[] { R.id.subgName, R.id.subgPhone });

		expandableList.setAdapter(expandableAdapter);
	}

	public void initViews() {
		// setTitleText and showBackButton come from BaseActivity.
		setTitleText("肿瘤医院");
		showBackButton();
		searchLayout = (LinearLayout) findViewById(R.id.search);
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_text);
		searchInput.setHint("医院名称···");
		searchButton = (ImageView) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new TumorHospitalSearchListener(
				this)); // 绑定搜索点击事件监听器
		listLayout = (LinearLayout) findViewById(R.id.rl_performlayout);
		listLayout.setVisibility(View.VISIBLE);
		emptyLayout = (ViewGroup) findViewById(R.id.rl_empty);
		expandableList
				.setOnGroupClickListener(new TumorHospitalGroupClickListener(
						this)); // 绑定组点击事件监听器
		expandableList
				.setOnChildClickListener(new HospitalChildClickListener(
						this));
	}
}
