/*
 * When its tab is tapped, switches the Comment activity's pager to the page index fixed at
 * construction.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

public class CommentTabClickListener implements View.OnClickListener   {
	private int position;
	final Comment comment;
	
    /**
     * position is the ViewPager page index, 0 for the first page.
     */
    public CommentTabClickListener(Comment commentActivity, int position)   {
    	super();
    	this.comment = commentActivity;
    	this.position = 0;
    	this.position = position;
    }


    public void onClick(View arg0)   {
    	comment.pager.setCurrentItem(position);  //切换到对应的页面
    }   
}
