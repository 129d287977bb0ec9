/*
 * Supplies KsIndex's ViewPager with a shared list of page views. instantiateItem adds the view for
 * a position to the container and returns it, and isViewFromObject checks identity with that
 * returned view. destroyItem removes the view, and getCount follows the list size.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed list of page views that are created once; pages are added to and removed from the
 * ViewPager, never rebuilt.
 */
public class KsIndexPagerAdapter extends PagerAdapter {

	final KsIndex activity;
	/**
	 * This is the caller's list, not a copy; any element that is not a View fails when its page is
	 * attached.
	 */
	public List pages;

	public KsIndexPagerAdapter(KsIndex index, List pages) {
		super();
		this.activity = index;
		this.pages = pages;
	}

	/**
	 * The view stays in pages after removal, so a later instantiateItem attaches the same instance
	 * again.
	 */
	@Override
	public void destroyItem(View v, int position, Object o) {
		((ViewPager) v).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so the current page is not kept across recreation by this
		// adapter.
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}
}
