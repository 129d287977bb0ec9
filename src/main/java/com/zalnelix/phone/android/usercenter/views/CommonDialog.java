/*
 * Confirmation dialog whose two setters only forward to YdDialog; the cancel button is YdDialog's
 * negative one.
 */
package com.zalnelix.phone.android.usercenter.views;

import android.content.Context;
import android.content.DialogInterface;

import com.zalnelix.phone.android.tumor.views.YdDialog;

/**
 * 确认对话框：标题、提示和确定/取消按钮
 */
public class CommonDialog extends YdDialog {

	public CommonDialog(Context context) {
		super(context);
	}

	public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
		setPositiveListener(listener);
	}

	public void setCancelBtnListener(DialogInterface.OnClickListener listener) {
		setNegativeListener(listener);
	}
}
