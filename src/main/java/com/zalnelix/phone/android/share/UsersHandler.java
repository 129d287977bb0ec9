/*
 * Runs the users screen's message steps. Message 1 starts a ReverseGeocodeTask for
 * users.mLocation, and message 16 starts a NearbyUsersLoadTask.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

class UsersHandler extends Handler {

    UsersHandler(ZalnelixUsers users) {
        this.users = users;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                new ReverseGeocodeTask(users).execute(new Location[]{users.mLocation});
                break;
            case 16:
                // Starts a loader only while data is not yet initialised and no earlier loader is
                // still running, so repeated 16 messages never overlap loads.
                if (!users.dataInited && (users.mUsersLoader == null || users.mUsersLoader.getStatus() != AsyncTask.Status.RUNNING)) {
                    users.mUsersLoader = (NearbyUsersLoadTask) new NearbyUsersLoadTask(users).execute(new Void[0]);
                }
                break;
        }
    }

    final ZalnelixUsers users;
}
