/*
 * Starts speech input for Home's search, or offers a voice component download when the device
 * cannot handle it. The package manager is asked for activities answering both the speech
 * recognition and the web search intents; if either list is empty Home.showVoiceDownloadDialog is
 * called, otherwise a free-form recognition activity is launched.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;

import com.zalnelix.phone.android.tumor.utils.LogUtil2;

import java.util.List;

class VoiceSearchClickListener implements View.OnClickListener {

    final Home home;

    VoiceSearchClickListener(Home home) {
        this.home = home;
    }

    @Override
	public void onClick(View v) {
		PackageManager pm = home.getPackageManager();
		List<ResolveInfo> recognizerList =
			pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		List<ResolveInfo> webSearchList =
			pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_WEB_SEARCH), 0);
		if (recognizerList.size() == 0 || webSearchList.size() == 0) {
			// recognizer is unavailable or websearch is not ok
			home.showVoiceDownloadDialog();
		} else {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始录音");
			// The recognition result comes back to Home's activity result handling under request
			// code 1000.
			home.startActivityForResult(intent, 1000);
		}
		// Logged in both branches, with each list's size followed by its contents.
		LogUtil2.verbose("---语音搜索   ", recognizerList.size() + recognizerList.toString() + "\n" + webSearchList.size()
				+ webSearchList.toString());
	}

}
