/*
 * Handles row taps in the KsDetail list. The tapped row's map supplies the "id" and "name" extras
 * for a DaifuDetail activity, and "from" is set to "list".
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class DaifuItemClickListener implements AdapterView.OnItemClickListener {
	final KsDetail activity;

	DaifuItemClickListener(KsDetail daifuDetailResult) {
		activity = daifuDetailResult;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// The footer row holds no data and opens nothing.
		HashMap<String, String> daifuName = (HashMap) adapterView.getItemAtPosition(position);
		if (daifuName == null) {
			return;
		}

		Intent intent = new Intent(activity, DaifuDetail.class);
		// The row map is not checked further, so a map without "id" or "name" puts null extras
		// into the intent.
		intent.putExtra("id", daifuName.get("id"));
		intent.putExtra("from", "list");
		intent.putExtra("name", daifuName.get("name"));
		activity.startActivity(intent);
	}
}
