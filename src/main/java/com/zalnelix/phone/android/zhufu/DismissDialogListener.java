/*
 * Click handler that dismisses the dialog kept as dialogRecordOk on the owning touch listener's
 * conversation, reached through the owner given to its constructor.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final VoiceRecordTouchListener owner;

	DismissDialogListener(VoiceRecordTouchListener param) {
		this.owner = param;

	}

	@Override
	public void onClick(View v) {
		owner.conversation.dialogRecordOk.dismiss();// 取消录音成功图片对话框
	}
}
