/*
 * Backs KsDetail's ViewPager with the views in pageViews. instantiateItem adds the view for a
 * position to the container and returns it as the page key, isViewFromObject matches that key by
 * identity, and destroyItem removes it again. The page count is the size of the list, which is
 * shared with the caller as given.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves the prebuilt views in pageViews. Pages are only attached and detached, never inflated
 * here.
 */
public class KsDetailPagerAdapter extends PagerAdapter {
    final KsDetail activity;

    /**
     * A removed view stays in pageViews and is attached again by instantiateItem.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pageViews.get(position), 0);
        // Returning the view itself is what makes the identity check in isViewFromObject work.
        return pageViews.get(position);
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
        // No state is saved; the activity rebuilds the pages in onCreate.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    /**
     * Each element must be a View, because the adapter casts it on attach and detach.
     */
    public List pageViews;

    public KsDetailPagerAdapter(KsDetail detail, List pageViews) {
        super();
        activity = detail;
        this.pageViews = pageViews;
    }
}
