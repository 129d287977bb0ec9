/*
 * Runnable that, only when the device reports a network connection, posts the owner's device
 * information serialized under the "CloseHook" tag. When offline the message is neither queued nor
 * retried.
 */
package com.zalnelix.phone.android.analysis.common;

import com.zalnelix.phone.android.analysis.utils.NetworkUtil;

class CloseHookTask implements Runnable {
        final CloseHook owner;

        CloseHookTask(CloseHook owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (NetworkUtil.getNetStatus(this.owner.context) == true)
            {
                owner.queryutil.PostMsg(owner.device_info_util.toJson("CloseHook"));
            }
        }
    }
