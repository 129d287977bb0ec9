/*
 * Adapts a fixed list of hospital detail page views for a ViewPager. instantiateItem adds the view
 * at the given position to the pager and returns that same view as the page key. destroyItem
 * removes it by position, and isViewFromObject matches views by identity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Holds three fixed page views and adds or removes them as the pager asks; saveState returns null,
 * so no pager state is kept.
 */
public class HospitalDetailsPagerAdapter extends PagerAdapter {
	final HospitalDetails activity;
	/**
	 * Each element must be a View; positions index this list directly.
	 */
	public List pages;

	public HospitalDetailsPagerAdapter(HospitalDetails activity, List pages)
	{
		this.activity = activity;
		this.pages = pages;
	}

	/**
	 * The object argument is ignored; the view is found again by position.
	 */
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View)this.pages.get(position));
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return this.pages.size();
	}

	/**
	 * The returned view is the key that isViewFromObject later compares by identity.
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View)this.pages.get(position), 0);
		return this.pages.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}
