/*
 * Turns a Location, passed as the first execute argument, into an Address in the background and
 * stores it in users.mAddress. It then shows the formatted address and sends message 16 to the
 * activity's handler.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import com.zalnelix.phone.android.zhufu.R;

class ReverseGeocodeTask extends AsyncTask<Object, Void, Address> {
	
	final ZalnelixUsers users;

	ReverseGeocodeTask(ZalnelixUsers users) {
		super();
		this.users = users;
	}

    @Override
    protected Address doInBackground(Object... params) {
    	Address address = null;
        if (params != null && params.length != 0) {
        	Location location = (Location) params[0];
        	// mAddress is written even when the lookup returns null, so a failed lookup clears the
        	// previous address and later loads fall back to mLocation.
        	users.mAddress = com.zalnelix.phone.android.util.LocationUtils.getAddress(location, users, users.getString(R.string.config_sydedex_apikey));
            if (users.mAddress != null) {
            	address = users.mAddress;
            }
        }
        return address;
    }

    @Override
    protected void onPostExecute(Address address) {
        super.onPostExecute(address);
        String location = com.zalnelix.phone.android.util.LocationUtils.formatAddress(address);
        users.mTvLocation.setText(location);
        Message m = Message.obtain(users.mHandler, 16);
        m.sendToTarget();
    }
}
