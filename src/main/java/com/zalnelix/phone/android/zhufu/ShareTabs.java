/*
 * Three ZalnelixShare children, for types 0, 1 and 2, are wrapped in TabContentStrategy objects in
 * tabContents, and ShareTabsPagerAdapter is built from this activity to serve them as ViewPager
 * pages. The list position is both the page index and the header button index: 0 latest, 1 hotest,
 * 2 around. Header clicks go to a shared ShareTabsClickListener and page swipes to
 * ShareTabsPageChangeListener. setCurrentTab moves the pager and restyles the buttons together.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.analytics.tracker.SessionTracker;
import com.zalnelix.phone.android.share.Constants;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityGroup that puts three ZalnelixShare child activities into a ViewPager and keeps the header
 * buttons in step with the current page.
 */
public class ShareTabs extends ActivityGroup implements Constants {

	// ViewPager切换页面
	ViewPager pager = null;
	private PagerAdapter mPagerAdapter = null;
	// 管理子Activity
	LocalActivityManager mLocalActivityManager = null;
	// 所显示页面对象
	List tabContents = null;

	// 4个按钮：最新，最热，周边，搜索
	Button btnLatest = null, btnHotest = null, btnAround = null,
			btnSearch = null;
	// Intent
	private Intent latestIntent = null, hotestIntent = null, aroundIntent = null;
	// 搜索Intent
	Intent searchIntent = null;
	/**
	 * One listener instance serves all four header buttons.
	 */
	private View.OnClickListener tabListener = new ShareTabsClickListener(this);

	/**
	 * 
	 * 初始化按钮并设置监听事件
	 */
	private void init() {
		btnLatest = (Button) findViewById(R.id.main_share_latest);
		btnHotest = (Button) findViewById(R.id.main_share_hotest);
		btnAround = (Button) findViewById(R.id.main_share_around);
		btnSearch = (Button) findViewById(R.id.main_share_search);

		// 点击事件
		btnLatest.setOnClickListener(tabListener);
		btnHotest.setOnClickListener(tabListener);
		btnAround.setOnClickListener(tabListener);
		btnSearch.setOnClickListener(tabListener);

	}

	/**
	 * 创建最新、最热、周边标签对应的Intent
	 */
	private void initIntents() {
		latestIntent = new Intent(this, ZalnelixShare.class);
		latestIntent.putExtra("type", 0);
		latestIntent.putExtra("isChild", true);

		hotestIntent = new Intent(this, ZalnelixShare.class);
		hotestIntent.putExtra("type", 1);
		hotestIntent.putExtra("isChild", true);

		aroundIntent = new Intent(this, ZalnelixShare.class);
		aroundIntent.putExtra("type", 2);
		aroundIntent.putExtra("isChild", true);

		searchIntent = new Intent(this, SearchAcitivty.class);
	}

	/**
	 * 设置选中按钮的背景
	 * 
	 * @param type
	 */
	final void selectBtn(int type) {
		// The search button is left out, so only indices 0 to 2 select a button. Any other type,
		// such as 3, gives all three buttons the unselected drawable.
		Button[] shares = { btnLatest, btnHotest, btnAround };// 最新、最热、周边

		// 逐个切换
		for (int i = 0; i < shares.length; i++) {
			shares[i]
					.setBackgroundResource(ResourceUtils
							.getIdentifier(
									this,
									"drawable",
									(i == type ? "bg_title_tab_selected"
											: "btn_title_tab")));
		}
	}

	/**
	 * 
	 * 初始化按钮、Intent与ViewPager的页面。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SessionTracker.init(this);
		setContentView(ResourceUtils
				.getIdentifier(this, "layout", "share_tabs"));
		setTitle("最新，最热，周边，搜索");

		// The pager is found under the android.R.id.tabcontent id in the share_tabs layout.
		pager = (ViewPager) findViewById(android.R.id.tabcontent);
		mLocalActivityManager = getLocalActivityManager();
		tabContents = new ArrayList();

		// init(view对象)
		init();
		// The intents must exist before the TabContentStrategy wrappers below take them.
		initIntents();

		// Insertion order fixes page order, which matches the button order in selectBtn.
		tabContents.add(new TabContentStrategy(this, "latestIntent",
				latestIntent));
		tabContents
				.add(new TabContentStrategy(this, "hotestIntent", hotestIntent));
		tabContents.add(new TabContentStrategy(this, "aroundIntent",
				aroundIntent));

		// 构造
		mPagerAdapter = new ShareTabsPagerAdapter(this);
		// The adapter is created only after tabContents is filled.
		pager.setAdapter(mPagerAdapter);
		pager.setOnPageChangeListener(new ShareTabsPageChangeListener(this));

		// 初始化分享选项各个选项卡的数据
		selectBtn(0);
	}

	/**
	 * 
	 * Switches the CurrentTab.
	 * 
	 * @param type
	 */
	public void setCurrentTab(int type) {
		// selectBtn is called here too, so the buttons update even when the pager is already on
		// that page.
		pager.setCurrentItem(type);
		selectBtn(type);
	}
}
