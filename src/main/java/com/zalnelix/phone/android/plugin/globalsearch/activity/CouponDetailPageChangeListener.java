/*
 * Slides the tab cursor under the selected page of CouponDetail's ViewPager. Offsets of one, two
 * and three tab slots are worked out once from the screen's cursorOffset and cursorWidth. Each
 * page change plays a 300 ms translation from the old tab's x to the new tab's x, and records the
 * new page in the screen's currentTab for the next change.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

// 页面变化时激动画过程
public class CouponDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * tab偏移量
	 */
	int tabOffset2;
	/**
	 * tab偏移量
	 */
	int tabOffset1;
	/**
	 * tab偏移量
	 */
	int tabOffset3;
	final CouponDetail detail;

	public CouponDetailPageChangeListener(CouponDetail detail) {
		this.detail = detail;

		// tabOffset1 is one tab slot: two side margins plus the cursor width. With the 480-pixel
		// example that is 20 * 2 + 80 = 120, so tabOffset2 = 240 and tabOffset3 = 360.
		tabOffset1 = detail.cursorOffset * 2 + detail.cursorWidth;
		// Tab n sits n slots from the left, so the second and third offsets are plain multiples of
		// one slot.
		tabOffset2 = tabOffset1 * 2;
		tabOffset3 = tabOffset1 * 3;
	}

	@Override
	public void onPageSelected(int arg0) {
		Animation anim = null;
		// Each case animates from the previous tab's x to the new tab's x. Tab 0 appears as 0 when
		// it is the target and as cursorOffset when it is the start.
		switch (arg0) {
			case 0:
				if (detail.currentTab == 1) {
					anim = new TranslateAnimation(tabOffset1, 0, 0, 0);
				} else if (detail.currentTab == 2) {
					anim = new TranslateAnimation(tabOffset2, 0, 0, 0);
				} else if (detail.currentTab == 3) {
					anim = new TranslateAnimation(tabOffset3, 0, 0, 0);
				}
				break;
			case 1:
				if (detail.currentTab == 0) {
					anim = new TranslateAnimation(detail.cursorOffset, tabOffset1, 0,
							0);
				} else if (detail.currentTab == 2) {
					anim = new TranslateAnimation(tabOffset2, tabOffset1, 0, 0);
				} else if (detail.currentTab == 3) {
					anim = new TranslateAnimation(tabOffset3, tabOffset1, 0, 0);
				}
				break;
			case 2:
				if (detail.currentTab == 0) {
					// From tab 0 to tab 2 with cursorOffset 20 and cursorWidth 80, one slot is
					// 120, so the cursor moves from x 20 to x 240.
					anim = new TranslateAnimation(detail.cursorOffset, tabOffset2, 0,
							0);
				} else if (detail.currentTab == 1) {
					anim = new TranslateAnimation(tabOffset1, tabOffset2, 0, 0);
				} else if (detail.currentTab == 3) {
					anim = new TranslateAnimation(tabOffset3, tabOffset2, 0, 0);
				}
				break;
			case 3:
				if (detail.currentTab == 0) {
					anim = new TranslateAnimation(detail.cursorOffset, tabOffset3, 0, 0);
				} else if (detail.currentTab == 1) {
					anim = new TranslateAnimation(tabOffset1, tabOffset3, 0, 0);
				} else if (detail.currentTab == 2) {
					anim = new TranslateAnimation(tabOffset2, tabOffset3, 0, 0);
				}
				break;
		}

		// Recorded before the animation starts, so the next page change begins from this tab.
		detail.currentTab = arg0;// 记录当前 页编号，下次换页时使用
		// Without fillAfter the cursor would snap back, because the animation does not move the
		// view itself.
		anim.setFillAfter(true);// true:图片停在动画结束位置
		// Every move takes 300 ms whatever its length, so a jump across three tabs runs three
		// times as fast as a step to the next tab.
		anim.setDuration(300);

		// Starting a new animation on the shared cursor view replaces one that is still running.
		detail.cursor.startAnimation(anim); // 开始动画效果
	}

	/**
	 * Only the final selection moves the cursor. Scroll progress is ignored, so the cursor jumps
	 * after a swipe instead of following the finger.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
