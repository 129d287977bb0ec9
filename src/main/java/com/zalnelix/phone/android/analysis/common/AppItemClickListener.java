/*
 * Handles a tap on a recommended app. It stores the app's URL in RecommendAppList.uri, then either
 * shows a confirmation dialog for an .apk link or opens any other link at once with a VIEW intent.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.bean.AppInfo;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendAppList list;

	AppItemClickListener(RecommendAppList appList) {
		this.list = appList;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// uri is kept on the activity because InstallApkDialogListener reads it later, when
			// the dialog's positive button is pressed. position indexes applist, which
			// LoadAppListTask fills in step with the adapter rows.
			this.list.uri = Uri.parse(((AppInfo)this.list.applist.get(position)).app_url);
			// Only an all-lower-case or all-upper-case .apk ending takes the dialog path; a
			// mixed-case ending such as .Apk falls through to the direct VIEW intent.
			if(((AppInfo)this.list.applist.get(position)).app_url.endsWith(".apk") || ((AppInfo)this.list.applist.get(position)).app_url.endsWith(".APK")) {
				new AlertDialog.Builder(this.list).setTitle(((AppInfo)this.list.applist.get(position)).app_name).setMessage(((AppInfo)this.list.applist.get(position)).app_des).setPositiveButton("", new InstallApkDialogListener(this)).setNegativeButton("", null).create().show();
			}
			else {
				Intent intent = new Intent("android.intent.action.VIEW", this.list.uri);
				this.list.startActivity(intent);
			}
		}
		catch(Exception e) {
			// Any failure, such as a null app_url or no activity for the intent, is only logged.
			Log.e("RecommendAppList", e.getMessage(), e);
		}
	}
}
