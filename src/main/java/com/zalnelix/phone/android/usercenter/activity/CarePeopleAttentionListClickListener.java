/*
 * Opens the attention list of the person being viewed, passing that person's touid under the
 * "from_uid" key.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class CarePeopleAttentionListClickListener implements View.OnClickListener {
	final CarePeoPleInfoActivity activity;

	CarePeopleAttentionListClickListener(final CarePeoPleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AttentionList.class);
		intent.putExtra("from_uid", activity.touid);
		activity.startActivity(intent);

	}

}
