/*
 * Backs a ViewPager with a list of views supplied by the caller. instantiateItem attaches the view
 * at a position and returns that same view as the page key, and destroyItem detaches it again, so
 * isViewFromObject can match pages by identity. The list is used as given and its size is the page
 * count. The detail screen reference is stored but never read here.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves the fixed list of pre-inflated page views; nothing is created or recycled here.
 */
public class SymptomDetailPagerAdapter extends PagerAdapter {

    /**
     * Public and raw. Every entry must be a View, since both instantiateItem and destroyItem cast
     * it. Changing the list without calling notifyDataSetChanged leaves the pager out of step with
     * getCount.
     */
    public List views;

    /**唯一构造函数，传入要显示的子视图list*/
    public SymptomDetailPagerAdapter(SymptomDetail symptomdetail, List views) {
        super();
        detail = symptomdetail;
        this.views = views;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) views.get(arg1));
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return views.size();
    }
    final SymptomDetail detail;

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) views.get(arg1), 0);

        // The view itself is the page key, which is what the identity test in isViewFromObject
        // relies on.
        return views.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so the pager falls back to its defaults on restore.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
