/*
 * Handles the positive button of the delete dialog opened from DetailDeleteClickListener, reaching
 * the detail screen through owner.activity. A download in state 203 or 201 that still has a task
 * is cancelled first. Then the video file and its two cached images are deleted, and a toast
 * reports the result.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.download.TaskManager;

class UnfinishedDeleteConfirmListener implements DialogInterface.OnClickListener {
     /**
      * All the state this listener reads and changes lives on owner.activity, which it shares with
      * the detail screen.
      */
     final DetailDeleteClickListener owner;

     UnfinishedDeleteConfirmListener(DetailDeleteClickListener owner){
        this.owner = owner;
     }

    @Override
    public void onClick(DialogInterface dialog,int which){
      // With a live task, its notification and task are removed and 201 is saved. The in-memory
      // state becomes 204, so the next download click starts fresh.
      if (((owner.activity.downloadState.equals("203")) || (owner.activity.downloadState.equals("201"))) && (owner.activity.downloadTask != null)){
        owner.activity.notificationManager.cancel(owner.activity.notificationId);
        TaskManager.getInstance().deleteTask((String)owner.activity.videoInfo.get("id"));
        // The stored record is found by its own id field, not by the video id used for the task.
        owner.activity.downloadManager.updateField((String)owner.activity.downloadRecordMap.get("id"), "is_completed", "201");
        owner.activity.downloadState = "204";
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.statusIcon.setImageResource(R.drawable.downloaded);
      }
      // The checks short-circuit: if the video file fails to delete, the images are not tried.
      // Image names are derived the same way as in NativeVideoAdapter.
      if(owner.activity.deleteVideoFile((String)owner.activity.downloadRecordMap.get("address")) &&
    		  owner.activity.deleteFileByName(((String)owner.activity.downloadRecordMap.get("imgadd")).replace(":","").replace("/","")) && 
    		  owner.activity.deleteFileByName(((String)owner.activity.downloadRecordMap.get("smallimgadd")).replace(":","").replace("/",""))){
        	Toast.makeText(owner.activity,"删除成功",Toast.LENGTH_SHORT).show();
        	// The icon is set here as well, so after a successful delete it also shows when no
        	// task was live.
        	owner.activity.statusIcon.setImageResource(R.drawable.downloaded);
      }else{
    	Toast.makeText(owner.activity,"删除失败",Toast.LENGTH_SHORT).show();
      }
      // Dismissed in both outcomes, so the dialog never stays open after a failed delete.
      dialog.dismiss();
    }
}
