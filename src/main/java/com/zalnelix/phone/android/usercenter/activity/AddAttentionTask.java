/*
 * Sends a follow request for the viewed person in the background and reports the outcome. A
 * progress dialog is shown before the call and dismissed after it. A "1" reply changes the follow
 * button's text, and the click listener reads that text as the current follow state.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;
import com.zalnelix.phone.android.tumor.views.YdDialog;

class AddAttentionTask extends AsyncTask<String, Void, String> {
	final CarePeoPleInfoActivity activity;
	/**
	 * Built once in the constructor so that onPreExecute and the result handler act on the same
	 * dialog.
	 */
	YdDialog dialog;
	AddAttentionTask(final CarePeoPleInfoActivity activity){
		this.activity = activity;
		dialog = new YdDialog(activity);
	}

	protected String addAttention(String... params) {
		String result = activity.request.addattention(activity.uid,
				activity.touid, UserCenterContext.app);
		return result;
	}

	protected void showAddResult(String result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// Null and "0" count as failure; any other reply except "1" only closes the dialog.
		if (result == null || result.equals("0")) {
			Toast.makeText(activity.context, "添加关注失败", Toast.LENGTH_SHORT)
					.show();
		} else if (result.equals("1")) {
			activity.attentionbtn.setText("取消关注");
			Toast.makeText(activity.context, "添加关注成功", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return addAttention(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showAddResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.setTitle("温馨提示");
		dialog.setMessage("正在添加···");
		dialog.show();
	}

}
