/*
 * Keeps the tab button backgrounds in step when the pager is swiped, after the base listener
 * handles the page change.
 */
package com.zalnelix.phone.android.video.activity;

import com.zalnelix.phone.android.video.view.TabPageActivity;

class TabPageChangeListener extends TabPageActivity.MyOnPageChangeListener {

	final VideoIndexActivity activity;
	
	TabPageChangeListener(VideoIndexActivity videoIndexActivity)
	{
	    super(videoIndexActivity);
	    activity = videoIndexActivity;
	}
	
	public void onPageSelected(int i)
	{
	    super.onPageSelected(i);
	    activity.updateTabBackground(i);
	}
	
}
