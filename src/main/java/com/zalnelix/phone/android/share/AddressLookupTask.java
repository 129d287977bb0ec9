/*
 * Reverse-geocodes a location off the main thread and shows it on the shares screen. The
 * background step resolves the first location passed to execute through LocationUtils.getAddress
 * and stores it in shares.mAddress. The main-thread step writes the formatted line into the
 * location text view and then sends message 16 to shares.mHandler.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import com.zalnelix.phone.android.util.LocationUtils;
import com.zalnelix.phone.android.zhufu.R;

class AddressLookupTask extends AsyncTask {

    AddressLookupTask(ZalnelixShares shares) {
        this.shares = shares;
    }

    protected Address loadAddress(Location... locations) {
        Address address = null;
        // With no location passed, nothing is looked up and null still goes to showAddress.
        if (locations != null && locations.length != 0) {
            Location l = locations[0];
            address = shares.mAddress = LocationUtils.getAddress(l, shares, shares.getString(R.string.config_sydedex_apikey));
        }
        return address;
    }

    protected void showAddress(Address address) {
        super.onPostExecute(address);
        String addressLine = LocationUtils.formatAddress(address);
        shares.mTvLocation.setText(addressLine);
        Message msg = Message.obtain(shares.mHandler, 16);
        msg.sendToTarget();
    }

    protected Object doInBackground(Object... ps) {
        return loadAddress((Location[]) ps);
    }

    protected void onPostExecute(Object o) {
        showAddress((Address) o);
    }

    final ZalnelixShares shares;
}
