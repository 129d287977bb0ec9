/*
 * Supplies DiseaseDetail's ViewPager with the page views in views, using each view as its own page
 * key. instantiateItem attaches the view at child index 0 of the container and returns it,
 * destroyItem removes the same view, and isViewFromObject matches by identity. getCount is the
 * list size.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager over a fixed list of pre-inflated views. Each view is added when instantiated and removed
 * when destroyed, not re-created.
 */
@SuppressWarnings({
        "rawtypes", "unused"
})
public class DiseaseDetailPagerAdapter extends PagerAdapter {
    final DiseaseDetail detail;

    public DiseaseDetailPagerAdapter(DiseaseDetail detail, List views) {
        super();
        this.detail = detail;
        this.views = views;
    }

    // Public and used as given, so the activity and the adapter share this list; it must hold only
    // View instances.
    public List views;

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        // Child order in the container does not decide where a page appears; ViewPager places each
        // page by its adapter position.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    // No state is saved, so after a restore the pages are rebuilt from the views list.
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
