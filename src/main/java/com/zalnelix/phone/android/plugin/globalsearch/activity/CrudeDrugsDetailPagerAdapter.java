/*
 * Feeds a ViewPager in CrudeDrugsDetail from a list of already built page views. instantiateItem
 * attaches the view at a position and returns that view as the page key, destroyItem detaches it
 * again, and isViewFromObject matches the two by identity. The page count follows the list size,
 * and no pager state is saved or restored.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a fixed list of pre-inflated views; pages are kept in the list and only
 * attached or detached.
 */
public class CrudeDrugsDetailPagerAdapter extends PagerAdapter {
    final com.zalnelix.phone.android.plugin.globalsearch.activity.CrudeDrugsDetail detail;

    public CrudeDrugsDetailPagerAdapter(CrudeDrugsDetail crudedrugsdetail, List list1) {
        super();
        detail = crudedrugsdetail;

        this.pages = list1;
    }

    /**
     * The list is used as given; changing it without notifying the pager desynchronises getCount.
     */
    public List pages;

    /**
     * Removing the view leaves it in the list, so the same instance comes back when the page is
     * instantiated again.
     */
    @Override
    public void destroyItem(View view, int position, Object obj) {
        ((ViewPager)view).removeView((View)pages.get(position));
    }

    /**
     * There is nothing to batch, so the update hooks do nothing.
     */
    @Override
    public void finishUpdate(View view) {
        
    }

    @Override
    public int getCount() {
        // Every list element counts as a page, and each must be a View, since the attach and
        // detach calls cast it.
        return pages.size();
    }

    /**
     * The page view itself is the key object, so isViewFromObject can compare by identity.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager)view).addView((View)pages.get(position),0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view==obj;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so pages are rebuilt from the list after recreation.
        return null;
    }

    @Override
    public void startUpdate(View view) {
        
    }
    
}
