/*
 * A dialog-based login screen that doesn't use a WebView. onCreate inflates the form and wires
 * ConfirmClickListener and DismissListener to it. Confirming fills passwordRequest and calls
 * startLogin, which shows a progress dialog and asks KaixinClient for an access token.
 * LoginCallback then reports the result to the AuthListener and closes the progress dialog. The
 * helper classes read the package-private fields directly, so those fields form the state they
 * share.
 */
package com.lanterel.connect.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanterel.api.connect.android.R;
import com.lanterel.connect.KaixinClient;
import com.lanterel.connect.Session;
import com.lanterel.connect.listener.AuthListener;
import com.lanterel.connect.listener.RequestListener;

/**
 * Confirming a login fills in passwordRequest: the Activity constructor is given one, the Context
 * constructor makes one without scopes.
 */
public class LoginDialog extends Dialog {
	private Context context;
	PasswordRequest passwordRequest;
	AuthListener listener;
	ProgressDialog progressDialog;
	private Handler handler;

	/**
	 * Built during field initialisation with this, so LoginCallback holds the dialog before either
	 * constructor body runs.
	 */
	private RequestListener callback =  new LoginCallback(this);

	public LoginDialog(Activity activity,
			PasswordRequest passwordRequest, AuthListener listener) {
		super(activity);
		this.listener = listener;
		this.context = activity;
		this.passwordRequest = passwordRequest;
		// Only this constructor creates the Handler; with the Context constructor the field stays
		// null.
		handler = new Handler();
	}

	public LoginDialog(Context context, AuthListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		// With null username and password, toBundle would throw until ConfirmClickListener sets
		// both values.
		this.passwordRequest = new PasswordRequest(null, null, null);
	}

	/**
	 * Start Login immediately
	 */
	final void startLogin() {
		// A new ProgressDialog is created on each call; LoginCallback dismisses whichever one is
		// current when the result arrives.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("正在登陆");
		progressDialog.show();
		KaixinClient kaixin = new KaixinClient(
				Session.getInstance());
		// passwordRequest.toBundle() runs here, so a missing field throws KaixinAuthError from
		// this call rather than reaching the callback.
		kaixin.requestAccessToken(context, passwordRequest.toBundle(), callback, null);
	}

	/**
	 * Bind click events to the views
	 */
	private void bindViews(LinearLayout view) {

		EditText txtUsername = (EditText) view
				.findViewById(R.id.kaixin_sdk_login_entry_username);
		EditText txtPassword = (EditText) view
				.findViewById(R.id.kaixin_sdk_login_entry_password);
		Button btnConfirm = (Button) view
				.findViewById(R.id.kaixin_sdk_login_confirm_button);
		btnConfirm.setOnClickListener(new ConfirmClickListener(this, txtUsername, txtPassword));

		// A dismiss triggers onCancel on the listener, whatever caused the dismiss.
		setOnDismissListener(new DismissListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout loginEntry = (LinearLayout) getLayoutInflater().inflate(
				R.layout.kaixinloginwithoutwebview, null);
		// Clearing these handlers leaves the root layout with no click, touch, long-click or key
		// listeners of its own.
		loginEntry.setOnClickListener(null);
		loginEntry.setOnTouchListener(null);
		loginEntry.setOnLongClickListener(null);
		loginEntry.setOnKeyListener(null);
		ViewGroup.LayoutParams loginEntryLayout = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bindViews(loginEntry);
		// addContentView is used rather than setContentView, with the layout wrapping its content
		// in both directions.
		addContentView(loginEntry, loginEntryLayout);
	}
}
