/*
 * Click handler for the login dialog's confirm button. It reads both text fields, copies the
 * values into the dialog's shared passwordRequest and then starts the login.
 */
package com.lanterel.connect.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class ConfirmClickListener implements View.OnClickListener {
	final LoginDialog dialog;
	private final EditText usernameField;
	private final EditText passwordField;

	ConfirmClickListener(LoginDialog dialog, EditText usernameField,
			EditText passwordField) {
		this.dialog = dialog;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public void onClick(View v) {
		String username = usernameField.getText().toString();
		String password = passwordField.getText().toString();
		// If either field is empty, the click does nothing: no request is sent and no feedback is
		// shown.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			return;
		} else {
			dialog.passwordRequest.setUsername(username);
			dialog.passwordRequest.setPassword(password);
			dialog.startLogin();
		}

	}
}
