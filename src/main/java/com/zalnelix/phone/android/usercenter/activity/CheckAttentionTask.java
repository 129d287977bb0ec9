/*
 * Asks in the background whether the own uid follows the viewed person, then sets the follow
 * button's text to match. "0" gives "关注" and "1" gives "取消关注"; these are the texts the click
 * listener uses to choose add or cancel. Any other reply leaves the text unchanged.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;

class CheckAttentionTask extends AsyncTask<String, Void, String> {
	final CarePeoPleInfoActivity activity;
	CheckAttentionTask(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	protected String checkAttention(String... params) {
		String result = activity.request.isattention(activity.uid,
				activity.touid, UserCenterContext.app);
		return result;
	}

	protected void showAttentionState(String result) {
		super.onPostExecute(result);
		if (result.equals("0")) {
			activity.attentionbtn.setText("关注");
		} else if (result.equals("1")) {
			activity.attentionbtn.setText("取消关注");
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return checkAttention(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showAttentionState(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
