/*
 * Animates the tab cursor under the hospital detail tabs as pages change. The constructor fixes
 * three x positions from the activity's cursor offset and width. onPageSelected picks the start
 * and end x from the old and new page, then stores the new page on the activity. currentPage on
 * the activity is the only state shared with the rest of the screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

/**
 * Slides the cursor under the selected tab, starting from the page that was selected before.
 */
public class HospitalDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	final HospitalDetails activity;
	/**
	 * x positions for the cursor under tabs 1 to 3. They are computed once, so later changes to
	 * cursorOffset or cursorWidth do not reach them.
	 */
	int offset1 = 0;
	int offset2 = 0;
	int offset3 = 0;

	public HospitalDetailsPageChangeListener(HospitalDetails activity)
	{
		this.activity = activity;
		// One tab step is the image width plus a margin on each side. Example: offset 30, width 60
		// gives steps of 120, 240 and 360.
		this.offset1 = (2 * activity.cursorOffset + activity.cursorWidth);
		this.offset2 = (2 * this.offset1);
		this.offset3 = (3 * this.offset1);
	}

	public void onPageScrollStateChanged(int state)
	{
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	/**
	 * Example with a step of 120: going from page 2 to page 0 slides from 240 to 0, and going from
	 * page 0 to page 2 slides from cursorOffset to 240.
	 */
	public void onPageSelected(int position)
	{
		TranslateAnimation animation = null;
		switch (position)
		{
			case 0:
				if (this.activity.currentPage == 1){
					// Moves back to page 0 end at x 0, not at cursorOffset.
					animation = new TranslateAnimation(this.offset1, 0.0F, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 2){
					animation = new TranslateAnimation(this.offset2, 0.0F, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 3) {
					animation = new TranslateAnimation(this.offset3, 0.0F, 0.0F, 0.0F);
				}
				break;
			case 1:
				if (this.activity.currentPage == 0){
					// From page 0 the start is cursorOffset, not 0, unlike the other moves.
					animation = new TranslateAnimation(this.activity.cursorOffset, this.offset1, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 2){
					animation = new TranslateAnimation(this.offset2, this.offset1, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 3) {
					animation = new TranslateAnimation(this.offset3, this.offset1, 0.0F, 0.0F);
				}
				break;
			case 2:
				if (this.activity.currentPage == 0){
					animation = new TranslateAnimation(this.activity.cursorOffset, this.offset2, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 1){
					animation = new TranslateAnimation(this.offset1, this.offset2, 0.0F, 0.0F);
					break;
				}
				if (this.activity.currentPage == 3) {
					animation = new TranslateAnimation(this.offset3, this.offset2, 0.0F, 0.0F);
				}
				break;
		}
		// currentPage must be updated after the switch, since the cases read the old value.
		this.activity.currentPage = position;
		// The animation stays null for any page outside 0 to 2, and for re-selecting the current
		// page; this line would then throw.
		animation.setFillAfter(true);
		// fillAfter keeps the cursor at the end x. Each new animation starts from its own explicit
		// value, not from where the view was left.
		animation.setDuration(300L);
		this.activity.cursor.startAnimation(animation);
	}
}
