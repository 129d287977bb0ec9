/*
 * Slides the tab cursor under the comment screen's tabs when the pager changes page. The
 * constructor precomputes the x positions of tabs 1, 2 and 3 as multiples of one tab step.
 * onPageSelected picks a TranslateAnimation from the x of the previous tab, kept in
 * activity.currentTab, to the x of the new tab. The animation runs on the activity's cursor view
 * for 300 ms.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class CommentPageChangeListener  implements ViewPager.OnPageChangeListener{
	 final Comment activity;
	 /**
	  * Distance from the row's left edge to tab 1; offset2 and offset3 are two and three steps.
	  */
	 int offset1;
	 int offset2;
	 int offset3;
	 public CommentPageChangeListener(Comment act){
		 activity=act;
		 // One tab's width in pixels is the image width plus a margin on each side, which equals
		 // screen width / 3 from the activity's formula.
		 offset1 = activity.cursorWidth + 2 * activity.cursorOffset;
         // These values are read once at construction, so the cursor must be measured before the
         // listener is created.
         offset2 = offset1 * 2;
         offset3 = offset1 * 3;
	     
	 }
	/**
	 * Scroll progress is ignored; the cursor moves only once a page is selected.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		Animation animation = null;
        // currentTab == 3 never happens with three pages, and the default case leaves animation
        // null, so setFillAfter would throw for any page past 2.
        switch (arg0) {
        case 0:
                if (activity.currentTab == 1) {
                        // Moving back to page 0 ends at 0, not at cursorOffset, so the cursor's
                        // resting point shifts away from its starting position.
                        animation = new TranslateAnimation(offset1, 0, 0, 0);
                }
                else if (activity.currentTab == 2) {
                        animation = new TranslateAnimation(offset2, 0, 0, 0);
                }
                else if (activity.currentTab == 3) {
                        animation = new TranslateAnimation(offset3, 0, 0, 0);
                }
                break;
        case 1:
                if (activity.currentTab == 0) {
                        // Leaving tab 0 starts at cursorOffset, its margin, rather than at 0. With
                        // cursorWidth 100 and cursorOffset 40, offset1 is 100 + 2*40 = 180, so
                        // this animates from 40 to 180.
                        animation = new TranslateAnimation(activity.cursorOffset, offset1, 0, 0);
                }
                else if (activity.currentTab == 2) {
                        // Moving left from tab 2 to tab 1 goes from offset2 back to offset1, so
                        // 360 to 180 with the numbers above.
                        animation = new TranslateAnimation(offset2, offset1, 0, 0);
                }
                else if (activity.currentTab == 3) {
                        animation = new TranslateAnimation(offset3, offset1, 0, 0);
                }
                break;
        case 2:
                if (activity.currentTab == 0) {
                        // Tab 0 to tab 2 goes from cursorOffset to offset2, so 40 to 360 with the
                        // same numbers.
                        animation = new TranslateAnimation(activity.cursorOffset, offset2, 0, 0);
                }
                else if (activity.currentTab == 1) {
                        animation = new TranslateAnimation(offset1, offset2, 0, 0);
                }
                else if (activity.currentTab == 3) {
                        animation = new TranslateAnimation(offset3, offset2, 0, 0);
                }
                break;
        default:
                break;
        }
        // Updated before the animation starts; the next call uses this as the page it leaves.
        activity.currentTab = arg0;
        // Fill-after keeps the cursor at the end position, because the view itself never moves.
        animation.setFillAfter(true);
        // The duration is 300 ms for every change, however many tabs the cursor crosses.
        animation.setDuration(300);
        // startAnimation replaces any animation still running on the cursor, so a quick second
        // swipe starts from the new start x.
        activity.cursor.startAnimation(animation);
		
	}

}
