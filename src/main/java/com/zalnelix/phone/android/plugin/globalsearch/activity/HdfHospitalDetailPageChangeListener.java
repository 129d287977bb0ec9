/*
 * Animates HdfHospitalDetail's cursor image between four tab slots when the pager selects a page.
 * The constructor turns cursorOffset and cursorWidth into the x positions of tabs 2 to 4.
 * onPageSelected pairs the previous currentPage with the new position to pick a start and end x.
 * It then writes the new page back to the activity and runs a 300 ms translation that stays at its
 * end.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** 页卡滑动事件监听  */
public class HdfHospitalDetailPageChangeListener implements ViewPager.OnPageChangeListener {

	final HdfHospitalDetail detail;
	/**
	 * The x positions of the second, third and fourth tabs are fixed at construction, so the
	 * activity's cursor values must be set before this listener is built.
	 */
	int one, two,three;
	public HdfHospitalDetailPageChangeListener(HdfHospitalDetail yaodianItemDetail) {
		this.detail = yaodianItemDetail;
		// Distance between adjacent tab positions: two half-gaps plus the cursor width. With
		// offset 30 and width 60, one is 120, two 240, three 360.
		one =  detail.cursorOffset * 2 + detail.cursorWidth; 		// 页卡1 -> 页卡2 偏移量
		two = one * 2;				 			// 页卡1 -> 页卡3 偏移量
		three = one*3;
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
				// Animations start from the previous page's position and end at the new one; page
				// 0's position is taken as 0 here but as cursorOffset in other cases.
				animation = new TranslateAnimation(one, 0, 0, 0);
			} else if (detail.currentPage == 2) {
				animation = new TranslateAnimation(two, 0, 0, 0);
			} else if(detail.currentPage == 3){
				animation = new TranslateAnimation(three, 0, 0, 0);
			}
			break;
		case 1:
			if (detail.currentPage == 0) {
				// Moving from page 0 to page 1 with offset 30 and width 60 slides from 30 to 120.
				animation = new TranslateAnimation(detail.cursorOffset, one, 0, 0);
			} else if (detail.currentPage == 2) {
				animation = new TranslateAnimation(two, one, 0, 0);
			}else if(detail.currentPage == 3){
				animation = new TranslateAnimation(three, one, 0, 0);
			}
			break;
		case 2:
			if (detail.currentPage == 0) {
				animation = new TranslateAnimation(detail.cursorOffset, two, 0, 0);
			} else if (detail.currentPage == 1) {
				// Each case starts from the slot the cursor was left at, so going from page 1 to
				// page 2 slides from 120 to 240.
				animation = new TranslateAnimation(one, two, 0, 0);
			}else if(detail.currentPage == 3){
				animation = new TranslateAnimation(three, two, 0, 0);
			}
			break;
		case 3:
			if (detail.currentPage == 0) {
				// A jump across several tabs is one animation; page 0 to page 3 goes from 30 to
				// 360 in the same 300 ms.
				animation = new TranslateAnimation(detail.cursorOffset, three, 0, 0);
			} else if (detail.currentPage == 1) {
				animation = new TranslateAnimation(one, three, 0, 0);
			}else if (detail.currentPage == 2) {
				animation = new TranslateAnimation(two, three, 0, 0);
			}
			break;
	}
	// Updated before animating so the next selection starts from this page.
	detail.currentPage = arg0;
	// If the new page equals currentPage no case matches and animation stays null here.
	animation.setFillAfter(true);// True:图片停在动画结束位置
	// Duration in milliseconds.
	animation.setDuration(300);
	detail.cursorImage.startAnimation(animation);
	}
}
