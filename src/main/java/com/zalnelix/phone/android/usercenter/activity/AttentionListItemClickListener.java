/*
 * Reads the "img", "name" and "to_uid" keys that AttentionListLoadTask puts into each row map.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens the tapped person's page, passing its avatar, name and target uid.
 */
@SuppressWarnings("unchecked")
class AttentionListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final AttentionList list;

	AttentionListItemClickListener(final AttentionList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		HashMap<String, String> map = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		// A missing key throws on toString, and the empty catch then drops the tap silently, with
		// nothing opened or logged.
		try {
			Intent intent = new Intent(list, CarePeoPleInfoActivity.class);
			intent.putExtra("imgurl", map.get("img").toString());
			intent.putExtra("name", map.get("name").toString());
			intent.putExtra("to_uid", map.get("to_uid").toString());
			list.startActivity(intent);

		} catch (Exception e) {
		}

	}
}
