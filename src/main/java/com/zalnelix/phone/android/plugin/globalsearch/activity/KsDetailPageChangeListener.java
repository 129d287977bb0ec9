/*
 * Animates KsDetail's cursor when the pager's selected page changes. The constructor derives tab x
 * positions from the activity's cursorOffset and cursorWidth. onPageSelected reads
 * activity.currentIndex as the starting tab and handles targets 0 and 1. It stores the new index
 * back and plays a 300 ms translation on activity.cursor.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the tab cursor from the previous tab's slot to the newly selected one.
 */
public class KsDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final KsDetail activity;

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
            if (activity.currentIndex == 1) {
                animation = new TranslateAnimation(offsetTab2, 0, 0, 0);
            }
            else if (activity.currentIndex == 2) {
                // With offset 30 and width 60, going from the third tab back to the first slides
                // from 240 to 0 in one step.
                animation = new TranslateAnimation(offsetTab3, 0, 0, 0);
            }
            break;
        case 1:
            if (activity.currentIndex == 0) {
                // The slide starts at cursorOffset rather than 0, so moving from tab 1 to tab 2
                // runs from 30 to 120.
                animation = new TranslateAnimation(activity.cursorOffset, offsetTab2, 0, 0);
            }
            else if (activity.currentIndex == 2) {
                // Going from the third tab to the second moves from 240 to 120.
                animation = new TranslateAnimation(offsetTab3, offsetTab2, 0, 0);
            }
            break;
        default:
            break;
        }
        // Stored before the animation starts, so the next selection measures from this page.
        activity.currentIndex = position;

        // A TranslateAnimation does not move the view itself, so fill-after keeps the cursor drawn
        // at the end position.
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        activity.cursor.startAnimation(animation);
    }

    /**
     * The x positions of tabs 2, 3 and 4, each one tab step further right.
     */
    int offsetTab2;
    int offsetTab3;
    int offsetTab4;

    public KsDetailPageChangeListener(KsDetail detail) {
        super();
        activity = detail;
        // Computed once from values set in initCursor. For example, with offset 30 and width 60:
        // offsetTab2 = 120 and offsetTab3 = 240, one quarter-screen step per tab on a 480 px
        // screen.
        offsetTab2 = detail.cursorOffset * 2 + detail.cursorWidth;
        offsetTab3 = offsetTab2 * 2;
        offsetTab4 = offsetTab2 * 3;
    }
}
