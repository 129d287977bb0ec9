/*
 * An unchecked exception carrying an OAuth-style error triple: a code, a description and a URI.
 * toJson and the static buildJson both turn such a triple into a JSON object whose keys are error,
 * error_uri and error_description, so callers can rebuild the same shape from loose strings
 * without making an exception.
 */
package com.lanterel.connect.exception;

import org.json.JSONException;
import org.json.JSONObject;

public class KaixinAuthError extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private String mError;
	private String mErrorDescription;
	private String mErrorUri;

	public KaixinAuthError(String error, String errorDescription,
			String errorUri) {
		// The description also becomes the exception message, so getMessage() and
		// getErrorDescription() return the same text.
		super(errorDescription);
		mError = error;
		mErrorDescription = errorDescription;
		mErrorUri = errorUri;
	}

	/**
	 * Null arguments become empty strings, so the three keys are always present in the result.
	 */
	public static JSONObject buildJson(String error, String errorDescription,
			String errorUri) {
		if (null == error) {
			error = "";
		}
		if (null == errorUri) {
			errorUri = "";
		}
		if (null == errorDescription) {
			errorDescription = "";
		}
		JSONObject errorJSON = new JSONObject();
		try {
			errorJSON.put("error", error);
			errorJSON.put("error_uri", errorUri);
			errorJSON.put("error_description", errorDescription);
		} catch (JSONException e) {
			// won't happen
			e.printStackTrace();
		}
		return errorJSON;
	}

	public JSONObject toJson() {
		return buildJson(mError, mErrorDescription, mErrorUri);
	}

	public String getError() {
		return mError;
	}

	/**
	 * @return the mErrorDescription
	 */
	public String getErrorDescription() {
		return mErrorDescription;
	}

	/**
	 * @return the mErrorUri
	 */
	public String getErrorUri() {
		return mErrorUri;
	}
}
