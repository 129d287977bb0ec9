/*
 * Keeps two parallel lists, tabs and tabViews, in which index i of each belongs to the same page.
 * The adapter serves pages from tabViews while showTab reads tabs, so both lists must grow
 * together, as addTab does. currentTab remembers the page last shown, so repeated selections of
 * the same page do nothing. The pager and activity manager are fetched on the first addTab, so
 * setCurrentTab must not run before a tab has been added.
 */
package com.zalnelix.phone.android.video.view;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;

/**
 * Tab host whose pages are child activities shown in the layout's ViewPager (id viewpager). Each tab
 * added starts its activity; selecting a tab, by setCurrentTab or by swiping, resumes that activity
 * and pauses the one shown before.
 */
public class TabPageActivity extends ActivityGroup {

	private ViewPager pager = null;
	private LocalActivityManager localActivityManager = null;
	private ArrayList<TabSpec> tabs = new ArrayList<TabSpec>();
	private ArrayList<View> tabViews = new ArrayList<View>();
	/**
	 * -1 means no page has been shown yet, so the first showTab for any index, 0 included, goes
	 * ahead.
	 */
	private int currentTab = -1;

	/**
	 * Call after setContentView, in the order the pages appear.
	 */
	public void addTab(TabSpec spec) {
		if (pager == null) {
			pager = (ViewPager) findViewById(R.id.viewpager);
			localActivityManager = getLocalActivityManager();
		}
		tabs.add(spec);
		tabViews.add(startTab(spec));
		// The adapter is set once, on the first tab. Later tabs only notify it, so the pager reads
		// getCount again.
		if (pager.getAdapter() == null) {
			pager.setAdapter(new TabPagerAdapter());
		} else {
			pager.getAdapter().notifyDataSetChanged();
		}
	}

	public void setCurrentTab(int index) {
		pager.setCurrentItem(index);
		// If MyOnPageChangeListener is attached, setCurrentItem can also reach showTab. The
		// currentTab check turns the second call into a no-op.
		showTab(index);
	}

	final void showTab(int index) {
		if (index == currentTab) {
			return;
		}
		currentTab = index;
		// The returned view is ignored; the pager keeps showing the view stored when the tab was
		// added.
		startTab(tabs.get(index));
	}

	/**
	 * Starting a running tab again brings it to the front rather than creating it anew.
	 */
	private View startTab(TabSpec spec) {
		Window window = localActivityManager.startActivity(spec.tag, spec.intent);
		// startActivity may give no window, in which case null is returned instead of a view.
		View view = window != null ? window.getDecorView() : null;
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			view.setFocusableInTouchMode(true);
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return view;
	}

	class TabPagerAdapter extends PagerAdapter {

		public int getCount() {
			// Counts views rather than specs, so it matches exactly what instantiateItem can
			// index.
			return tabViews.size();
		}

		public Object instantiateItem(View collection, int position) {
			View view = tabViews.get(position);
			((ViewPager) collection).addView(view);
			return view;
		}

		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		public boolean isViewFromObject(View pageView, Object view) {
			// Each page object is the view itself, so an identity comparison is enough.
			return pageView == view;
		}
	}

	/**
	 * Shows the child activity of the page the user swiped to.
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final TabPageActivity activity;

		public MyOnPageChangeListener(TabPageActivity activity) {
			this.activity = activity;
		}

		public void onPageSelected(int position) {
			activity.showTab(position);
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	}
}
