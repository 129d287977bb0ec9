/*
 * Opens CarePeoPleInfoActivity when a row's picture is tapped. It passes the image URL, name and
 * uid captured for that row, and starts the activity through the adapter's context.
 */
package com.zalnelix.phone.android.usercenter.adapter;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.usercenter.activity.CarePeoPleInfoActivity;

class CarePeopleClickListener implements View.OnClickListener {
	final AsyncListViewImageLoaderAdapter adapter;
	private final String name;
	private final String toUid;
	private final String imageUrl;

	CarePeopleClickListener(AsyncListViewImageLoaderAdapter adapter, String peopleName, String to_uid, String imageUrl) {
		this.adapter = adapter;
		this.name = peopleName;
		this.toUid = to_uid;
		this.imageUrl = imageUrl;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, CarePeoPleInfoActivity.class);

		// The target activity can only find these values under the extra keys "imgurl", "name" and
		// "to_uid".
		intent.putExtra("imgurl", imageUrl);
		intent.putExtra("name", name);
		intent.putExtra("to_uid", toUid);
		adapter.context.startActivity(intent);
	}
}
