/*
 * Callback for an asynchronous request: each outcome gets the caller's opaque state object back.
 */
package com.lanterel.connect.listener;

import com.lanterel.connect.exception.KaixinError;

public interface RequestListener {

	public void onKaixinError(KaixinError ke, Object state);

	public void onComplete(String response, Object state);

	public void onException(Throwable e, Object state);
}
