/*
 * Serves HdfHospitalDetail's ViewPager from a list of ready page views. instantiateItem adds the
 * view for a position and returns it as the key, destroyItem removes it, and getCount tracks the
 * list size. The remaining hooks are empty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/* 页卡滑动控制类 */
public class HdfHospitalDetailPagerAdapter extends PagerAdapter {
	/**
	 * Holds the same fixed, prebuilt views for the whole lifetime; pages are never recreated.
	 */
	@SuppressWarnings("unchecked")
	public List pages;
	final HdfHospitalDetail detail;

	@SuppressWarnings("unchecked")
	public HdfHospitalDetailPagerAdapter(HdfHospitalDetail yaodianItemDetail, List lp) {
		this.detail = yaodianItemDetail;
		this.pages = lp;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Each page object is its own view, as instantiateItem returns the view itself.
		return (view == obj);
	}

	/**
	 * The view is found by position rather than through obj, so the list must not be reordered
	 * while pages are attached.
	 */
	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) pages.get(position));
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) pages.get(position), 0);
		// Adding at child index 0 does not decide where the page appears, because the pager places
		// it by position.
		return pages.get(position);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so the pager does not restore anything after recreation.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
}
