/*
 * Runs on a background thread: with a network, it takes the in-process lock and the lock file,
 * joins the track list and the stored events into one JSON object, and posts it. The file lock is
 * released and its channel closed whatever the reply.
 */
package com.zalnelix.phone.android.analysis.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnelix.phone.android.analysis.bean.ActivityTrackList;
import com.zalnelix.phone.android.analysis.utils.CollectedInfoUtil;
import com.zalnelix.phone.android.analysis.utils.NetworkUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uploads the tracked activities together with the events stored while they could not be sent.
 * Once the server has them ("1"), both stores are emptied; otherwise they wait for the next start.
 */
class CollectedInfoUploader implements Runnable {
    final StartupHook owner;
    final ActivityTrackList tlist;

    CollectedInfoUploader(StartupHook owner, ActivityTrackList tlist) {
        this.owner = owner;
        this.tlist = tlist;
    }

    @Override
    public void run() {
        // Without a network nothing is read or cleared, so both stores keep their data for a later
        // run.
        if (!NetworkUtil.getNetStatus(owner.context)) {
            return;
        }
        // The stored events are shared with EventHookTask: the same lock and lock file.
        synchronized (owner.olock) {
            try {
                // Opening the stream creates the lock file if needed; lock() blocks while another
                // process holds it. Channel and lock are kept on the owner so they are released
                // below.
                owner.channel = new FileOutputStream(owner.lock_file).getChannel();
                owner.lock = owner.channel.lock();
            } catch (IOException e) {
                Log.e(StartupHook.LOGTAG, "" + e.getMessage());
            }

            CollectedInfoUtil clInfoUtil = CollectedInfoUtil.getInstance(owner.context);
            // Gson writes the list's public fields, device_info and activity_track, as the
            // object's members.
            JsonObject info = new Gson().toJsonTree(tlist).getAsJsonObject();
            // Passing null adds no event; the result is always a JSON array, "[]" when nothing is
            // stored, so event_msg is always present.
            info.add("event_msg", JsonParser.parseString(clInfoUtil.getCollectedInfo(null)));
            String result = owner.queryutil.postCollectedInfo(info.toString());
            // The reply is compared exactly: "1 " or "ok" count as failure.
            if (result != null && result.equals("1")) {
                // An empty string empties the events file; the tracks are cleared through a
                // short-lived database helper, closed at once.
                clInfoUtil.saveCollectedInfo("");
                PullServerDb db = new PullServerDb(owner.context);
                db.CleanActivityTrack();
                db.closeDB();
            }

            // Released inside the synchronized block, so no other thread of this process finds the
            // file still locked by this run.
            try {
                if (owner.lock != null)
                    owner.lock.release();
                if (owner.channel != null)
                    owner.channel.close();
            } catch (IOException e) {
                Log.e(StartupHook.LOGTAG, "" + e.getMessage());
            }
        }
    }
}
