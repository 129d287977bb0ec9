/*
 * Opens the Comment screen for the current medicine. The item type is "drugs", the medicine's id
 * goes under flag_id, and its name goes under titlename. The click is also passed to EventHook
 * with the user id and name.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineCommentClickListener implements View.OnClickListener {

	final Cure_Medicine_info medicineInfo;
	
	MedicineCommentClickListener(Cure_Medicine_info cure_Medicine_info) {
		medicineInfo = cure_Medicine_info;
	}
	
	@Override
	public void onClick(View v) {
		EventHook.getInstance(medicineInfo).sendEventMsg("治疗方案-方案详情-方案说明-药品详情-药品评价", 
				medicineInfo.userId, medicineInfo.name);
		Intent intent = new Intent(medicineInfo, Comment.class);
		intent.putExtra("type", "drugs");
		intent.putExtra("flag_id", medicineInfo.yaopingId);
		intent.putExtra("titlename", medicineInfo.name);
		
		
		medicineInfo.startActivity(intent);
		
	}
}
