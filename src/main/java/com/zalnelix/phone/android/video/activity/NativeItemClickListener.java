/*
 * Opens the detail screen for a tapped row of the downloaded-video list.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class NativeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final VideoNativeActivity activity;
	
	NativeItemClickListener(VideoNativeActivity videonative)
	{
	    super();
	    activity = videonative;
	}
	
	public void onItemClick(AdapterView parent, View view, int i, long l)
	{
	    HashMap element = (HashMap)parent.getItemAtPosition(i);
	    // Null rows are ignored. The row map goes over as a Serializable extra, which the detail
	    // screen reads back as a HashMap; flag native selects its local-file branch.
	    if(element != null)
	    {
	        Intent intent = new Intent(activity, VideoOnlineDetailActivity.class);
	        intent.putExtra("data", element);
	        intent.putExtra("flag", "native");
	        activity.startActivity(intent);
	    }
	}
	
}
