/*
 * Treats the follow button's text as the follow state and runs the task that toggles it.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class CarePeopleAttentionClickListener implements View.OnClickListener {
	final CarePeoPleInfoActivity activity;
	CarePeopleAttentionClickListener(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.attentionbtn.getText().equals("关注")) {
			AddAttentionTask addAttentionTask = new AddAttentionTask(activity);
			addAttentionTask.execute();
		}
		// Both checks read the text at click time. The tasks change it only after they finish, so
		// one click starts at most one task.
		if (activity.attentionbtn.getText().equals("取消关注")) {
			CancelAttentionTask cancelAttentionTask = new CancelAttentionTask(activity);
			cancelAttentionTask.execute();
		}
	}
}
