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
	public void onClick(DialogInterface dialog, int which) {
		// The HTTP request runs on the UI thread inside the click handler, and a null reply would
		// throw here.
		String delResult = parent.detail.centerRequset.http(parent.detail.del_url);
		
		// Reply "0" means no such profile, "1" means deleted, and any other reply counts as a
		// failure.
		if(delResult.equals("0") || delResult == "0"){
			Toast.makeText(parent.detail, "没有此档案",
					Toast.LENGTH_SHORT).show();
		} else if(delResult.equals("1") || delResult == "1"){
			Toast.makeText(parent.detail, "删除成功",
					Toast.LENGTH_SHORT).show();
			// 删除成功之后回到入口页
			Intent intent = new Intent(parent.detail, Health_Profile.class);
			parent.detail.startActivity(intent);
			// The detail screen closes after it opens the entry page, so Back does not return to
			// the deleted profile.
			parent.detail.finish();
		} else {
			Toast.makeText(parent.detail, "删除失败",
					Toast.LENGTH_SHORT).show();
		}
		
		dialog.dismiss();
	}
}
