/*
 * Reuses the crude-drug detail pager adapter for plain tab pages, passing the page view list
 * straight through to it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.adapter;

import com.zalnelix.phone.android.plugin.globalsearch.activity.CrudeDrugsDetailPagerAdapter;

import java.util.List;

/**
 * 标签页的页面适配器：预先调入的视图列表，由 CrudeDrugsDetail 的同一页面适配器来做（它不用其所属的界面）
 */
public class TabPageAdapter extends CrudeDrugsDetailPagerAdapter {

	public TabPageAdapter(List pageViews) {
		super(null, pageViews);
	}
}
