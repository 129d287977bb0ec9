/*
 * Bridges request outcomes to the login dialog. Kaixin errors and exceptions are wrapped as
 * KaixinAuthError for the dialog's AuthListener; every outcome closes the progress dialog if one
 * exists.
 */
package com.lanterel.connect.login;

import android.os.Bundle;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.exception.KaixinError;
import com.lanterel.connect.listener.RequestListener;

class LoginCallback implements RequestListener {
	final LoginDialog dialog;

	LoginCallback(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onKaixinError(KaixinError ke, Object state) {
		if (ke != null) {
			dialog.listener.onError(new KaixinAuthError(ke.getMessage(), ke
					.getMessage(), ke.getErrorUri()));
		}
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
	}

	@Override
	public void onComplete(final String response, Object state) {
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
		// Success passes a null Bundle, so the listener receives no token values through this
		// path.
		dialog.listener.onComplete((Bundle) null);
	}

	@Override
	public void onException(Throwable e, Object state) {
		if (e != null) {
			dialog.listener.onError(new KaixinAuthError(e.getMessage(), e
					.getMessage(), null));
		}
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
	}
}
