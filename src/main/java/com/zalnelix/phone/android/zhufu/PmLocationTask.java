/*
 * Reverse-geocodes a location fix in the background through LocationUtils.getAddress, using the
 * config_sydedex_apikey resource. It stores the address in the conversation's mAddress, then shows
 * it, formatted, in shareLocation.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.LocationUtils;

class PmLocationTask extends AsyncTask<android.location.Location, Void, android.location.Address> {
	final PmConversation conversation;

	PmLocationTask(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	@Override
	protected android.location.Address doInBackground(
			android.location.Location... params) {
		android.location.Address address = null;
		// With no location passed, null is returned and formatAddress receives null.
		if (params != null && params.length != 0) {
			android.location.Location location = params[0];
			this.conversation.mAddress = LocationUtils.getAddress(location, this.conversation, this.conversation.getString(R.string.config_sydedex_apikey));
			address = this.conversation.mAddress;
		}
		return address;
	}

	@Override
	protected void onPostExecute(android.location.Address result) {
		super.onPostExecute(result);
		this.conversation.shareLocation.setText(LocationUtils.formatAddress(result));
	}
}
