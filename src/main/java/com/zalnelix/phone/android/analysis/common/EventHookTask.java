/*
 * Runnable that tries to post the owner's event message at once and, failing that, stores it
 * locally for later. It posts only when the network is up, and a reply of "1" counts as success
 * and ends the run. A null reply, any other reply or no network falls through to saving the event
 * through CollectedInfoUtil. The save runs while holding the shared olock monitor and an exclusive
 * FileLock on the owner's lock file.
 */
package com.zalnelix.phone.android.analysis.common;

import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.CollectedInfoUtil;
import com.zalnelix.phone.android.analysis.utils.NetworkUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class EventHookTask implements Runnable {
        final EventHook owner;

        EventHookTask(EventHook owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (NetworkUtil.getNetStatus(owner.mContext) == true) {
                String result = owner.queryutil.postEventMsg(owner.em,"single");
                if (result != null && result.equals("1")) {
                    return;
                }
            }
            // Not sent: store the event locally under the file lock
            synchronized (owner.olock) {
                try {
                    owner.channel = new FileOutputStream(owner.lock_file).getChannel();

                    owner.lock = owner.channel.lock();

                } catch (FileNotFoundException e) {
                    Log.e(EventHook.LOGTAG,e.getMessage());
                } catch (IOException e) {
                    Log.e(EventHook.LOGTAG,e.getMessage());
                }

                // If opening or locking failed above, the exception is only logged and the event
                // is still saved.
                CollectedInfoUtil clInfoUtil = CollectedInfoUtil.getInstance(owner.mContext);
                String newinfo = clInfoUtil.getCollectedInfo(owner.em);
                clInfoUtil.saveCollectedInfo(newinfo);

                try {
                    // The null checks skip releasing and closing when nothing was ever assigned.
                    if(owner.lock != null )
                        owner.lock.release();
                    if(owner.channel != null)
                        owner.channel.close();
                } catch (IOException e) {
                    Log.e(EventHook.LOGTAG,e.getMessage());
                }
            }
        }
    }
