/*
 * Builds the form parameters for an OAuth password grant. The username and password can be set
 * after construction, which is how LoginDialog fills them. The client id and secret are fixed in
 * the constructor. toBundle checks that all four are non-empty before it writes any parameter.
 */
package com.lanterel.connect.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanterel.connect.request.BaseRequest;

public class PasswordRequest extends BaseRequest {

	private String username;
	private String password;
	private String clientId;
	private String clientSecret;

	// Optional
	private String[] scopes;

	public PasswordRequest(String username, String password, String[] scopes) {
		super();
		this.username = username;
		this.password = password;
		this.scopes = scopes;
		// Client credentials are set here only; no setter changes them.
		clientId = "YOUR_CLIENT_ID";
		clientSecret = "YOUR_CLIENT_SECRET";
	}

	@Override
	public Bundle toBundle() {
		// Throws KaixinAuthError if any of the four is null or empty, so no partial Bundle is ever
		// built.
		checkNotEmpty(clientId, clientSecret, username, password);
		Bundle params = new Bundle();
		params.putString("grant_type", "password");
		params.putString("username", username);
		params.putString("password", password);
		params.putString("client_id", clientId);
		params.putString("client_secret", clientSecret);
		// Scopes are joined with spaces, for example {"basic","photo"} becomes "basic photo". A
		// null or empty array leaves out the scope key.
		if (null != scopes && scopes.length > 0) {
			String scope = TextUtils.join(" ", scopes);
			params.putString("scope", scope);
		}
		return params;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

}
