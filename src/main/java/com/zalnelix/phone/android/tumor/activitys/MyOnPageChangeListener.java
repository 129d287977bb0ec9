/*
 * Slides the tab cursor under the newly selected page with a 300 ms animation. Step distances are
 * computed once in the constructor from the activity's cursor fields; stepOne is one tab width,
 * and the others are multiples of it. When a page is selected, the start x comes from the
 * activity's currentPage and the end x from the new page index, and then currentPage is updated so
 * the next move starts from there.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class MyOnPageChangeListener
		implements ViewPager.OnPageChangeListener
{
	/**
	 * The activity whose currentPage, tabCount, cursorOffset and cursorView this listener reads
	 * and writes.
	 */
	final Breast_Cancer activity;
	int stepOne;
	int stepTwo;
	int stepThree;
	int stepFour;

	/**
	 * Must be built after setupCursor. Example: cursorOffset 105 and cursorWidth 60 give stepOne =
	 * 105 * 2 + 60 = 270, which is one tab on a 1080 px, 4-tab screen; stepTwo, stepThree and
	 * stepFour are then 540, 810 and 1080.
	 */
	public MyOnPageChangeListener(Breast_Cancer breast_Cancer)
	{
		this.activity = breast_Cancer;
		this.stepOne = (breast_Cancer.cursorOffset * 2 + breast_Cancer.cursorWidth);
		this.stepTwo = (this.stepOne * 2);
		this.stepThree = (this.stepOne * 3);
		this.stepFour = (this.stepOne * 4);
	}

	public void onPageScrollStateChanged(int arg0)
	{
	}

	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	/**
	 * The target x is 0 for page 0 and k * stepOne for page k; the start x is the old page's step,
	 * or cursorOffset when the old page is 0. Example: with 4 tabs, going from page 0 to page 2
	 * animates from 105 to 540.
	 */
	public void onPageSelected(int arg0)
	{
		Animation animation = null;
		// Each tabCount has its own table of moves, covering only pages that exist for that count.
		if (activity.tabCount == 3){
			switch (arg0) {
	        case 0:
	          if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, 0.0F, 0.0F, 0.0F);
	          break;
	        case 1:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepOne, 0.0F, 0.0F);
	          break;
	        case 2:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepTwo, 0.0F, 0.0F);
	          break;
			}
		} else if (activity.tabCount == 4){
			switch (arg0) {
	        case 0:
	          if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) {
	            animation = new TranslateAnimation(this.stepThree, 0.0F, 0.0F, 0.0F);
	          }
	          break;
	        case 1:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) {
	            animation = new TranslateAnimation(this.stepThree, this.stepOne, 0.0F, 0.0F);
	          }
	          break;
	        case 2:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) {
	            animation = new TranslateAnimation(this.stepThree, this.stepTwo, 0.0F, 0.0F);
	          }
	          break;
	        case 3:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepThree, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepThree, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepThree, 0.0F, 0.0F);
			}
		}else if (activity.tabCount == 5){
			switch (arg0) {
	        case 0:
	          if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) 
	            animation = new TranslateAnimation(this.stepThree, 0.0F, 0.0F, 0.0F);
	          else if (activity.currentPage == 4) 
	            animation = new TranslateAnimation(this.stepFour, 0.0F, 0.0F, 0.0F);
	          break;
	        case 1:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) 
	            animation = new TranslateAnimation(this.stepThree, this.stepOne, 0.0F, 0.0F);
	          else if (activity.currentPage == 4) 
	            animation = new TranslateAnimation(this.stepFour, this.stepOne, 0.0F, 0.0F);
	          break;
	        case 2:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) 
	            animation = new TranslateAnimation(this.stepThree, this.stepTwo, 0.0F, 0.0F);
	          else if (activity.currentPage == 4) 
	            animation = new TranslateAnimation(this.stepFour, this.stepTwo, 0.0F, 0.0F);
	          break;
	        case 3:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepThree, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepThree, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepThree, 0.0F, 0.0F);
	          else if (activity.currentPage == 4) 
	            animation = new TranslateAnimation(this.stepFour, this.stepThree, 0.0F, 0.0F);
	          break;
	        case 4:
	          if (activity.currentPage == 0)
	            animation = new TranslateAnimation(activity.cursorOffset, this.stepFour, 0.0F, 0.0F);
	          else if (activity.currentPage == 1)
	            animation = new TranslateAnimation(this.stepOne, this.stepFour, 0.0F, 0.0F);
	          else if (activity.currentPage == 2)
	            animation = new TranslateAnimation(this.stepTwo, this.stepFour, 0.0F, 0.0F);
	          else if (activity.currentPage == 3) 
	            animation = new TranslateAnimation(this.stepThree, this.stepFour, 0.0F, 0.0F);
	          break;
			}
		}
		// Updated after the animation has been chosen, because the switch above reads the old
		// value as the start position.
		activity.currentPage = arg0;
		// fillAfter keeps the cursor drawn at the end position, since a TranslateAnimation does
		// not move the view's layout.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		activity.cursorView.startAnimation(animation);
	}
}
