/*
 * Confirms a profile deletion: a background thread sends the parent listener's request, then the
 * reply is handled on the profile activity's UI thread. A reply of "0" reports no such profile,
 * "1" reports success and reopens Health_Profile, and anything else reports failure.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class HealthProfileDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final HealthProfileItemLongClickListener parent;
	private final int position;

	HealthProfileDeleteConfirmListener(
			HealthProfileItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		// The HTTP call blocks, so it runs off the UI thread, and toasts and list changes go back
		// through runOnUiThread.
		new Thread() {
			@Override
			public void run() {
				final String list = parent.profile.centerRequset
						.http(parent.url);
				parent.profile.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("0".equals(list) || list == "0") {
							Toast.makeText(parent.profile, "没有此档案",
									Toast.LENGTH_SHORT).show();
						} else if ("1".equals(list) || list == "1") {
							Toast.makeText(parent.profile, "删除成功",
									Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(parent.profile,
									Health_Profile.class);
							parent.profile.startActivity(intent);
							parent.profile.finish();
						} else {
							Toast.makeText(parent.profile, "删除失败",
									Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
						// Runs after every reply, using the index captured when the dialog was
						// built.
						parent.profile.typedata.remove(position);
						parent.profile.adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}
}
