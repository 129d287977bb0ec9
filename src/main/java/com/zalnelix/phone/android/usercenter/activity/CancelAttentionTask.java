/*
 * Removes the follow on the viewed person in the background, in the same way as the follow task. A
 * progress dialog covers the call, and a "1" reply sets the button back to "关注", the text the
 * click listener treats as not followed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;
import com.zalnelix.phone.android.tumor.views.YdDialog;

class CancelAttentionTask extends AsyncTask<String, Void, String> {
	final CarePeoPleInfoActivity activity;
	/**
	 * Built once in the constructor so that show and dismiss act on the same dialog.
	 */
	YdDialog dialog;
	CancelAttentionTask(final CarePeoPleInfoActivity activity){
		this.activity = activity;
		dialog = new YdDialog(activity);
	}


	protected String cancelAttention(String... params) {
		String result = activity.request.delattention(activity.uid,
				activity.touid, UserCenterContext.app);
		return result;
	}

	protected void showCancelResult(String result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// Null and "0" are failures and get a retry hint; any other reply besides "1" only closes
		// the dialog.
		if (result == null || result.equals("0")) {
			Toast.makeText(activity.context, "取消关注失败，请稍后再试", Toast.LENGTH_SHORT)
					.show();
		} else if (result.equals("1")) {
			activity.attentionbtn.setText("关注");
			Toast.makeText(activity.context, "取消关注成功", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return cancelAttention(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showCancelResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.setTitle("温馨提示");
		dialog.setMessage("正在取消···");
		dialog.show();
	}

}
