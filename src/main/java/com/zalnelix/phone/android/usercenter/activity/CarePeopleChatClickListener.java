/*
 * Opens a chat with the viewed person: their touid goes in as "from_uid" and the own uid as
 * "to_uid", the same order the Attention list uses.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.plugin.chat.ChatList;

class CarePeopleChatClickListener implements View.OnClickListener {
	final CarePeoPleInfoActivity activity;
	CarePeopleChatClickListener(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChatList.class);
		intent.putExtra("from_uid", activity.touid);
		intent.putExtra("to_uid", activity.uid);
		activity.startActivity(intent);
	}

}
