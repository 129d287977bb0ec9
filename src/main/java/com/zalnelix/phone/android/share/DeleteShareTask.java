/*
 * Deletes the shown share in the background. onPreExecute shows a progress notification,
 * doInBackground asks the user service to delete the share's sid for the stored login id, and
 * onPostExecute hides the notification, then either alerts on failure or notifies and finishes the
 * activity on success.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

// 分享删除操作
class DeleteShareTask extends AsyncTask<Void, Void, Boolean> {
	final ShareDetail detail;
	
		DeleteShareTask(ShareDetail detail) {
			this.detail = detail;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// With no share loaded the task returns false, so the failure alert is shown.
			if(null==this.detail.share) return false;
			
			UserService us = UserService.getInstance();
			String login_userid = PrefUtils.getString(detail, "login_userid", "");
			
			return us.delShare(login_userid, detail.share.sid);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			detail.showProgressNotification(ResourceUtils.getString(detail, "share_tip_data_sendding"));
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			detail.hideNotification();
			if(!result){
				detail.showAlert("操作失败，请稍后重试");
			} else {
				detail.showNotification("删除分享成功");
				detail.finish();
			}
		}

}
