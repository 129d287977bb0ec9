/*
 * Animates DiseaseDetail's cursor view under the tabs when the ViewPager selects a page. Slot
 * offsets come from the activity's cursorOffset and cursorWidth, read once in the constructor.
 * onPageSelected picks a start and end x from the old currentPage and the new position, writes the
 * new page back to the activity, and starts a 300 ms translation. Only pages 0 and 1 have cases.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the tab cursor between the two pages.
 */
@SuppressWarnings("rawtypes")
public class DiseaseDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    int second;

    int third;

    final DiseaseDetail detail;

    public DiseaseDetailPageChangeListener(DiseaseDetail detail) {
        this.detail = detail;
        // One slot step equals offset*2 + width, e.g. 30*2+60 = 120, which is a quarter of 480.
        second = detail.cursorOffset * 2 + detail.cursorWidth;// 页卡1 -> 页卡2 :cursorWidth
                                                              // 图片宽度+偏移量
        third = second * 2;// 页卡1 -> 页卡3
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

        Animation anim = null;
        switch (arg0) {
            case 0:
                if (detail.currentPage == 1) {
                    // Going back to page 0 ends at delta 0, the cursor's laid-out position, since
                    // TranslateAnimation offsets are relative to where the view sits.
                    anim = new TranslateAnimation(second, 0, 0, 0);
                }
                break;
            case 1:
                if (detail.currentPage == 0) {
                    // Leaving page 0 starts at cursorOffset, not 0; with offset 30 and width 60
                    // the cursor slides from 30 to 120.
                    anim = new TranslateAnimation(detail.cursorOffset, second, 0, 0);
                }
                break;

            default:
                break;
        }
        // currentPage is updated before the animation starts, so later selections compare against
        // the page just selected.
        detail.currentPage = arg0;
        anim.setFillAfter(true);// True:图片停在动画结束位置
        // With setFillAfter(true) the cursor stays where the animation ends, since the image
        // matrix itself is never moved.
        anim.setDuration(300);
        detail.cursorView.startAnimation(anim);
    }
}
