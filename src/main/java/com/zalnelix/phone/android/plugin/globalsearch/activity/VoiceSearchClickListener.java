/*
 * Starts voice input from the search index screen. A click first checks that the device has
 * activities for both the speech recognition and web search intents. It shows the activity's voice
 * download dialog when either is missing, and otherwise launches free-form recognition for a
 * result with request code 1000.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.List;

class VoiceSearchClickListener implements View.OnClickListener {

    final GlobalSearchIndexActivity activity;

    VoiceSearchClickListener(GlobalSearchIndexActivity globalsearchindexactivity) {
        super();
        activity = globalsearchindexactivity;
    }

    @Override
    public void onClick(View view) {
        PackageManager packagemanager = activity.getPackageManager();
        List<ResolveInfo> list = packagemanager.queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0);
        List<ResolveInfo> list1 = packagemanager.queryIntentActivities(new Intent("android.speech.action.WEB_SEARCH"), 0);
        // Both lists must be non-empty; a recognizer without a web-search handler still leads to
        // the download dialog.
        if (list.size() == 0 || list1.size() == 0) {
            activity.showVoiceDownloadDialog();
        } else {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PROMPT", "\u5F00\u59CB\u5F55\u97F3");
            activity.startActivityForResult(intent, 1000);
        }
        // Logs both counts and lists after either branch.
        DebugLog.debug("---语音搜索   ", (new StringBuilder(String.valueOf(list.size()))).append(list.toString()).append("\n")
                .append(list1.size()).append(list1.toString()).toString());
    }
}
