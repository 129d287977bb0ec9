/*
 * Callback set for an authorization flow: one completion method carrying result values, plus
 * error, plain cancel and authorization-cancel outcomes.
 */
package com.lanterel.connect.listener;

import android.os.Bundle;

import com.lanterel.connect.exception.KaixinAuthError;

public interface AuthListener {

	public abstract void onComplete(Bundle values);

	public abstract void onError(KaixinAuthError error);

	public abstract void onCancel();

	public abstract void onAuthCancel(Bundle values);
}
