/*
 * Opens the share editor and passes along the index screen's appid, uid and username as extras.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

class NewShareClickListener implements View.OnClickListener {
		final ShareIndex index;
		NewShareClickListener(ShareIndex index) {
			this.index = index;
		}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ShareEditor.class);
		intent.putExtra("appid", index.appid);
		intent.putExtra("uid", index.uid);
		intent.putExtra("username", index.username);
		index.startActivity(intent);
	}

}
