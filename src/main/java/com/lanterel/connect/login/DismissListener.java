/*
 * When the login dialog is dismissed, the dialog's AuthListener is told the login was cancelled,
 * if one is set.
 */
package com.lanterel.connect.login;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final LoginDialog dialog;

	DismissListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (null != this.dialog.listener) {
			this.dialog.listener.onCancel();
		}
	}
}
