/*
 * Connects HealthDetail's ViewPager to a list of ready page views. instantiateItem attaches the
 * view for a position and returns it, destroyItem detaches it, and getCount reports the list size.
 * Views are reused across attach and detach; nothing is created or saved here.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed list of prebuilt page views; each page object is the view itself.
 */
public class HealthDetailPagerAdapter extends PagerAdapter {
	final HealthDetail detail;
	/**
	 * The list is the caller's own, not a copy, so changing it needs notifyDataSetChanged for
	 * getCount to be re-read.
	 */
	public List pages;

	public HealthDetailPagerAdapter(HealthDetail detail, List pages) {
		super();
		this.detail = detail;
		this.pages = pages;
	}

	/**
	 * The view is taken from the list by position, the same one instantiateItem added for that
	 * position.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the page view itself.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so the page shown is rebuilt from setCurrentItem in the
		// activity.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
