/*
 * Reverse-geocodes a location in the background through LocationUtils with the configured API key.
 * It stores the address on the editor and shows it, formatted, in the location field.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.LocationUtils;
import com.zalnelix.phone.android.zhufu.R;

class LocationLookupTask extends AsyncTask<Location, Void, Address> {
	final ShareEditor editor;

	LocationLookupTask(ShareEditor editor) {
		this.editor = editor;
	}
	
	@Override
	protected Address doInBackground(Location... params) {
		if (null == params || params.length == 0) return null;
		
		Location location = params[0];
		// Set from the worker thread; SharePostTask later takes its coordinates from this address
		// before falling back to the raw location.
		editor.mAddress = LocationUtils.getAddress(location, editor, editor.getString(R.string.config_sydedex_apikey));
		
		return editor.mAddress;
	}
	@Override
	protected void onPostExecute(Address result) {
		super.onPostExecute(result);
		editor.shareLocation.setText(LocationUtils.formatAddress(result));
	}
}
