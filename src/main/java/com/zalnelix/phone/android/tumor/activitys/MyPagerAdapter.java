/*
 * Serves the activity's prebuilt page views to a ViewPager; each view is its own page key and
 * stays in the list across add and remove.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyPagerAdapter
		extends PagerAdapter
{
	public List pageViews;

	public MyPagerAdapter(Breast_Cancer breast_Cancer, List pageViews)
	{
		this.pageViews = pageViews;
	}

	/**
	 * Removes the view from the pager but keeps it in the list, so the page and its loaded rows
	 * can be added again later.
	 */
	public void destroyItem(View arg0, int arg1, Object arg2)
	{
		((ViewPager) arg0).removeView((View) this.pageViews.get(arg1));
	}

	public void finishUpdate(View arg0)
	{
	}

	public int getCount()
	{
		return this.pageViews.size();
	}

	/**
	 * Returns the view itself as the key, which isViewFromObject compares by identity.
	 */
	public Object instantiateItem(View arg0, int arg1)
	{
		((ViewPager) arg0).addView((View) this.pageViews.get(arg1), 0);
		return this.pageViews.get(arg1);
	}

	public boolean isViewFromObject(View arg0, Object arg1)
	{
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1)
	{
	}

	public Parcelable saveState()
	{
		return null;
	}

	public void startUpdate(View arg0)
	{
	}
}
