/*
 * Opens CureSearchActivity when the search view is clicked, passing the trimmed text from
 * searchInput under "name".
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class CureSearchClickListener implements View.OnClickListener {

	final CureSecondActivity activity;
	
	CureSearchClickListener(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CureSearchActivity.class);
		intent.putExtra("name", activity.searchInput.getText().toString().trim());
		// The search event is passed to EventHook with an empty string in the name slot.
		EventHook.getInstance(activity).sendEventMsg("治疗方案-方案搜索", activity.userId, "");
		activity.startActivity(intent);
	}
}
