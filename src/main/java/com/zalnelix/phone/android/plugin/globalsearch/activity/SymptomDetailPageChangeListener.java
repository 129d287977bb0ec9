/*
 * Animates SymptomDetail's tab cursor across four pages as the pager's selection changes. Tab
 * positions are computed once in the constructor from the activity's cursorOffset and cursorWidth.
 * onPageSelected treats activity.currentPage as the starting tab and the new position as the
 * target, then picks matching x offsets. It writes the new page back to the activity and runs a
 * 300 ms translation on activity.cursor that stays at its end.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the tab cursor from the previous page's x offset to the newly selected one.
 */
public class SymptomDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final SymptomDetail activity;
    /**
     * The x positions of tabs 2 to 4, as multiples of one tab step.
     */
    int pageOffset1;
    int pageOffset2;
    int pageOffset3;

    /**
     * The activity's cursor fields are read only here, so they must be set before this listener is
     * built; later changes are not seen.
     */
    public SymptomDetailPageChangeListener(SymptomDetail activity) {
        this.activity = activity;
        // One tab step is the cursor width plus the margin on both sides; with offset 30 and width
        // 60 it is 120, so pages 2 and 3 sit at 240 and 360.
        pageOffset1 = activity.cursorOffset * 2 + activity.cursorWidth;
        pageOffset2 = pageOffset1 * 2;
        pageOffset3 = pageOffset1 * 3;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reselecting the current page leaves animation null, and setFillAfter below then throws.
        Animation animation = null;
        if (position == 0) {
            // Going back to page 0 ends at delta 0; with offset 30 and width 60, coming from page
            // 3 slides from 360 to 0.
            if (activity.currentPage == 1)
                animation = new TranslateAnimation(pageOffset1, 0, 0, 0);
            else if (activity.currentPage == 2)
                animation = new TranslateAnimation(pageOffset2, 0, 0, 0);
            else if (activity.currentPage == 3)
                animation = new TranslateAnimation(pageOffset3, 0, 0, 0);
        } else if (position == 1) {
            // Page 0 counts as sitting at cursorOffset rather than 0, so moving from page 0 to
            // page 1 runs from 30 to 120.
            if (activity.currentPage == 0)
                animation = new TranslateAnimation(activity.cursorOffset, pageOffset1, 0, 0);
            else if (activity.currentPage == 2)
                animation = new TranslateAnimation(pageOffset2, pageOffset1, 0, 0);
            else if (activity.currentPage == 3)
                animation = new TranslateAnimation(pageOffset3, pageOffset1, 0, 0);
        } else if (position == 2) {
            // A two-step move is one animation; page 0 to page 2 slides from 30 to 240.
            if (activity.currentPage == 0)
                animation = new TranslateAnimation(activity.cursorOffset, pageOffset2, 0, 0);
            else if (activity.currentPage == 1)
                animation = new TranslateAnimation(pageOffset1, pageOffset2, 0, 0);
            else if (activity.currentPage == 3)
                animation = new TranslateAnimation(pageOffset3, pageOffset2, 0, 0);
        } else if (position == 3) {
            // The last page ends at pageOffset3, which is 360 in the example, from whichever slot
            // the cursor was on.
            if (activity.currentPage == 0)
                animation = new TranslateAnimation(activity.cursorOffset, pageOffset3, 0, 0);
            else if (activity.currentPage == 1)
                animation = new TranslateAnimation(pageOffset1, pageOffset3, 0, 0);
            else if (activity.currentPage == 2)
                animation = new TranslateAnimation(pageOffset2, pageOffset3, 0, 0);
        }

        // Must be updated before the next selection so the start position is right.
        activity.currentPage = position;
        // Fill-after keeps the cursor drawn at the end x once the animation stops.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.cursor.startAnimation(animation);
    }

}
