/*
 * Deletes a downloaded video and its two cached images when the user confirms, then resets the
 * detail screen to the not-downloaded look or reports failure.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final DetailDeleteClickListener outer;
	
	DeleteConfirmListener(DetailDeleteClickListener p0)
	{
	    super();
	    outer = p0;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		// The checks short-circuit, so if the video file or its record can't be deleted the images
		// are left alone. Image keys become file names by dropping colons and slashes, e.g.
		// a:/b/c.jpg becomes abc.jpg.
		if(outer.activity.deleteVideoFile((String)outer.activity.downloadRecordMap.get("address")) && outer.activity.deleteFileByName(((String)outer.activity.downloadRecordMap.get("imgadd")).replace(":", "").replace("/", ""))
			&& outer.activity.deleteFileByName(((String)outer.activity.downloadRecordMap.get("smallimgadd")).replace(":", "").replace("/", "")))
		{		
		    Toast.makeText(outer.activity, "删除成功", Toast.LENGTH_SHORT).show();
		    outer.activity.statusView.setVisibility(View.GONE);
		    outer.activity.downloadState = "204";
		    outer.activity.progressBar.setVisibility(View.GONE);
		    outer.activity.statusIcon.setImageResource(R.drawable.circle_start);
		} else {
		    Toast.makeText(outer.activity, "删除失败", Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
	}
	
}
