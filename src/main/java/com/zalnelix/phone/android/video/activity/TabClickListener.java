/*
 * Switches the index screen's pager when one of its two tab buttons is tapped, and recolors the
 * buttons to match.
 */
package com.zalnelix.phone.android.video.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final VideoIndexActivity activity;
	
	TabClickListener(VideoIndexActivity videoIndexActivity)
	{
	    super();
	    activity = videoIndexActivity;
	}
	
	public void onClick(View view)
	{
	    // Index 0 is online and 1 is native, the order initTabs adds them; any other view is
	    // ignored.
	    if(activity.onlineButton == view)
	    {
	        activity.setCurrentTab(0);
	        activity.updateTabBackground(0);
	    } else
	    if(activity.nativeButton == view)
	    {
	        activity.setCurrentTab(1);
	        activity.updateTabBackground(1);
	    }
	}
	
}
