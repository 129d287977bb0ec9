/*
 * Sends the profile delete request off the UI thread and reports the reply back on it. Each
 * outcome gets a toast, and on success the screen is replaced by Health_Profile.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ProfileDeleteConfirmListener implements DialogInterface.OnClickListener {
	final ProfileDeleteClickListener parent;

	ProfileDeleteConfirmListener(ProfileDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		// centerRequset.http runs on a new thread, and every toast, screen change and dismiss is
		// posted back with runOnUiThread, since views may only be touched on the UI thread.
		new Thread() {
			@Override
			public void run() {
				final String delResult = parent.detail.centerRequset.http(parent.detail.del_url);
				parent.detail.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reply "0" means no such profile, "1" means deleted, and any other reply (null when
						// the request fails) counts as a failure.
						if("0".equals(delResult) || delResult == "0"){
							Toast.makeText(parent.detail, "没有此档案",
									Toast.LENGTH_SHORT).show();
						} else if("1".equals(delResult) || delResult == "1"){
							Toast.makeText(parent.detail, "删除成功",
									Toast.LENGTH_SHORT).show();
							// 删除成功之后回到入口页
							Intent intent = new Intent(parent.detail, Health_Profile.class);
							parent.detail.startActivity(intent);
							// finish removes the detail screen so Back does not return to the
							// deleted profile.
							parent.detail.finish();
						} else {
							Toast.makeText(parent.detail, "删除失败",
									Toast.LENGTH_SHORT).show();
						}
						
						// The prompt is closed only once the reply is handled, after the toast and
						// any screen change.
						dialog.dismiss();
					}
				});
			}
		}.start();
	}
}
