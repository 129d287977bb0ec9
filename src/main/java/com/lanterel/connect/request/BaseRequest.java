/*
 * Base for request types that turn themselves into a parameter Bundle, with a shared check for
 * required values.
 */
package com.lanterel.connect.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanterel.connect.exception.KaixinAuthError;

public abstract class BaseRequest {

	public abstract Bundle toBundle();

	/**
	 * Stops at the first null or empty string and throws KaixinAuthError. With no arguments it
	 * passes.
	 */
	public void checkNotEmpty(String... strings) {
		for (String item : strings) {
			if (TextUtils.isEmpty(item)) {
				throw new KaixinAuthError("checkNullParams",
						"required parameter shold not be null",
						"required parameter shold not be null");
			}
		}
	}
}
