/*
 * Long-pressing a health profile row stores a delete URL with that row's id in url, then shows a
 * confirmation dialog. Its confirm listener reads url back and removes the pressed position, and
 * its cancel listener only dismisses.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.usercenter.views.CommonDialog;

import java.util.HashMap;

class HealthProfileItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final Health_Profile profile;
	String url;

	HealthProfileItemLongClickListener(Health_Profile profile) {
		this.profile = profile;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		HashMap<String, Object> map = (HashMap<String, Object>) arg0
				.getItemAtPosition(arg2);
		// url is a field, not a local, because HealthProfileDeleteConfirmListener reads it through
		// its parent reference; each new long press overwrites it.
		url = "http://usercenter.example/user_center.php?mod=index&action=del_health_profile&id="
				+ (String) map.get("id");
		final CommonDialog dialog = new CommonDialog(profile);
		dialog.setTitle("删除");
		dialog.setPositiveBtnListener(new HealthProfileDeleteConfirmListener(this, arg2));
		dialog.setCancelBtnListener(new HealthProfileDeleteCancelListener(this));
		dialog.setMessage("确定删除吗？");
		dialog.show();
		return true;
	}
}
