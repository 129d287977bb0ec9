/*
 * Opens PmConversation for the tapped private-message row, passing that row's UserPm from the
 * activity's adapter as the "fromUserPm" extra.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

class UserPmClickListener implements AdapterView.OnItemClickListener {
	final UserPmsActivity activity;

	UserPmClickListener(UserPmsActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		UserPm pmItem = (UserPm) activity.pmAdapter.getItem(position);
		Intent intent = new Intent(activity, PmConversation.class);
		// Passing the object as an extra requires UserPm to be Serializable or Parcelable.
		intent.putExtra("fromUserPm", pmItem);
		activity.startActivity(intent);
	}
}
