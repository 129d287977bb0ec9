/*
 * Background check that takes the version string from apk.queryutil.versionNameCheck and, unless
 * it is null, "0", "-1" or "-2", sends a what=0 message to apk.mHandler carrying it under
 * "strResult".
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.Bundle;

class VersionCheckTask implements Runnable
{

    VersionCheckTask(UpdateApk updateapk)
    {
        apk = updateapk;
    }

    public void run()
    {
        String s = apk.queryutil.versionNameCheck();
        if(s != null && !s.equals("0") && !s.equals("-1") && !s.equals("-2"))
        {
            // The message is kept in the shared apk.msg field while it is filled in and sent.
            apk.msg = apk.mHandler.obtainMessage();
            apk.msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("strResult", s);
            apk.msg.setData(bundle);
            apk.msg.sendToTarget();
        }
    }

    final UpdateApk apk;
}
