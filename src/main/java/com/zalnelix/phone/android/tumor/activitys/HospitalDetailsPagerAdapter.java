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
	public List pages;

	public HospitalDetailsPagerAdapter(HospitalDetails activity, List paramList)
	{
		this.activity = activity;
		this.pages = paramList;
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject)
	{
		((ViewPager)paramView).removeView((View)this.pages.get(paramInt));
	}

	public void finishUpdate(View paramView) {
	}

	public int getCount() {
		return this.pages.size();
	}

	public Object instantiateItem(View paramView, int paramInt) {
		((ViewPager)paramView).addView((View)this.pages.get(paramInt), 0);
		return this.pages.get(paramInt);
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View paramView) {
	}
}
