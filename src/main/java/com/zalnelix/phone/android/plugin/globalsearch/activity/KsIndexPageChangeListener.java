/*
 * Moves KsIndex's cursor image under the tab of the newly selected page, for three pages. The
 * constructor reads the activity's cursorOffset and cursorWidth to get the x positions of tabs 1
 * and 2. onPageSelected takes activity.currentTab as where the cursor is and builds a translation
 * to the new tab. It then saves the new tab into the activity and runs the animation on
 * activity.cursorImage.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the cursor under the selected tab. Offsets are one tab width apart: with offset 30 and
 * width 60, tab 1 is at 120 and tab 2 is at 240.
 */
public class KsIndexPageChangeListener implements
		ViewPager.OnPageChangeListener {

	final KsIndex activity;

	public KsIndexPageChangeListener(KsIndex index) {
		this.activity = index;

		// Computed once at construction, so later changes to cursorOffset or cursorWidth have no
		// effect here.
		tabOneOffset = index.cursorOffset * 2 + index.cursorWidth;// page 1 -> page 2
		tabTwoOffset = tabOneOffset * 2;

	}

	/**
	 * The x positions of the second and third tabs, used as both start and end points.
	 */
	int tabOneOffset, tabTwoOffset;

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		Animation animation = null;
		switch (position) {
		case 0:
			if (activity.currentTab == 1) {
				// Returning to tab 0 ends at delta 0, the laid-out position of the cursor image.
				animation = new TranslateAnimation(tabOneOffset, 0, 0, 0);
			} else if (activity.currentTab == 2) {
				animation = new TranslateAnimation(tabTwoOffset, 0, 0, 0);
			}
			break;
		case 1:
			if (activity.currentTab == 0) {
				// From tab 0 the slide starts at cursorOffset; with offset 30 and width 60 it runs
				// from 30 to 120.
				animation = new TranslateAnimation(activity.cursorOffset,
						tabOneOffset, 0, 0);
			} else if (activity.currentTab == 2) {
				animation = new TranslateAnimation(tabTwoOffset, tabOneOffset,
						0, 0);
			}
			break;
		case 2:
			if (activity.currentTab == 0) {
				// Tab 0 to tab 2 is one move, from 30 to 240 with those numbers.
				animation = new TranslateAnimation(activity.cursorOffset,
						tabTwoOffset, 0, 0);
			} else if (activity.currentTab == 1) {
				// From tab 1 to tab 2 the cursor moves one step, from 120 to 240.
				animation = new TranslateAnimation(tabOneOffset, tabTwoOffset,
						0, 0);
			}
			break;

		}
		// currentTab must be updated before the next selection, because it decides where the next
		// animation starts from.
		activity.currentTab = position;
		// animation stays null when position equals currentTab or lies outside 0..2, and this line
		// then throws.
		animation.setFillAfter(true);
		// setFillAfter keeps the cursor at the end position once the 300 ms animation ends.
		animation.setDuration(300);
		activity.cursorImage.startAnimation(animation);

	}
}
