/*
 * Drives HealthDetail's cursor across three tab slots as pages are selected. Slot positions are
 * computed once from the activity's cursorOffset and cursorWidth. onPageSelected uses the stored
 * currentPage as the start slot and the new position as the end. It saves the new position into
 * the activity and starts the animation on detail.cursor.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the tab cursor from the old page position to the new one when a page is selected.
 */
public class HealthDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final HealthDetail detail;
	int secondOffset;
	int thirdOffset;

	/**
	 * The activity's cursor values are read only here, so they must be measured before this
	 * listener is created.
	 */
	public HealthDetailPageChangeListener(HealthDetail detail) {
		this.detail = detail;
		// These are the start positions of tabs two and three. With offset 20 and width 80, the
		// second tab is at 120 and the third at 240.
		this.secondOffset = ((detail.cursorOffset * 2) + detail.cursorWidth);
		this.thirdOffset = secondOffset * 2;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		Animation animation = null;
		switch (arg0) {
		case 0:
			if (detail.currentPage == 1) {
				// Returning to page 0 ends at delta 0, the cursor's laid-out position.
				animation = new TranslateAnimation(secondOffset, 0, 0, 0);
			} else if (detail.currentPage == 2) {
				animation = new TranslateAnimation(thirdOffset, 0, 0, 0);
			}
			break;
		case 1:
			if (detail.currentPage == 0) {
				// Leaving page 0 starts at cursorOffset; with offset 20 and width 80 the cursor
				// moves from 20 to 120.
				animation = new TranslateAnimation(detail.cursorOffset, secondOffset, 0, 0);
			} else if (detail.currentPage == 2) {
				animation = new TranslateAnimation(thirdOffset, secondOffset, 0, 0);
			}
			break;
		case 2:
			if (detail.currentPage == 0) {
				// Going from page 0 to page 2 is a single slide, from 20 to 240 with those
				// numbers.
				animation = new TranslateAnimation(detail.cursorOffset, thirdOffset, 0, 0);
			} else if (detail.currentPage == 1) {
				animation = new TranslateAnimation(secondOffset, thirdOffset, 0, 0);
			}
			break;
		}
		// currentPage is updated only after the start position has been chosen from its old value.
		detail.currentPage = arg0;
		// fillAfter keeps the cursor at the end position after the 300 ms slide, not back at its
		// layout position.
		animation.setFillAfter(true);
		animation.setDuration(300);
		detail.cursor.startAnimation(animation);
	}
}
