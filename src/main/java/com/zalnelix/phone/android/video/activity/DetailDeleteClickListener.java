/*
 * Handles the delete control on the video detail screen. It picks a confirmation dialog from the
 * activity's download state string and passes itself to the dialog listeners, so they can reach
 * the activity through it.
 */
package com.zalnelix.phone.android.video.activity;

import android.view.View;

import com.zalnelix.phone.android.tumor.views.YdDialog;

class DetailDeleteClickListener implements View.OnClickListener{
    final VideoOnlineDetailActivity activity;
	DetailDeleteClickListener(VideoOnlineDetailActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View view){
      // States 203 and 201, which NativeVideoAdapter labels downloading and unfinished, get the
      // unfinished-download prompt. A state other than these and 202 makes the click do nothing.
      if ((this.activity.downloadState.equals("203")) || (this.activity.downloadState.equals("201"))){
        YdDialog dialog = new YdDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("下载尚未完成，是否删除？");
        dialog.setPositiveListener(new UnfinishedDeleteConfirmListener(this));
        dialog.setNegativeListener(new DeleteCancelListener(this));
        dialog.show();
        return;
      }
      if (activity.downloadState.equals("202")){
        YdDialog dialog = new YdDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否要删除文件");
        dialog.setPositiveListener(new DeleteConfirmListener(this));
        dialog.setNegativeListener(new CancelClickListener(this));
        dialog.show();
      }
    }
}
