/*
 * Shows the medicine's detail container and hides fourthLayout, then switches the two images to
 * their other icons. MedicineExplainClickListener does the reverse. The click is also passed to
 * EventHook.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineDetailClickListener implements View.OnClickListener {

	final Cure_Medicine_info medicineInfo;
	
	MedicineDetailClickListener(Cure_Medicine_info cure_Medicine_info) {
		medicineInfo = cure_Medicine_info;
	}
	
	@Override
	public void onClick(View v) {
		medicineInfo.detailContainer.setVisibility(View.VISIBLE);
		medicineInfo.fourthLayout.setVisibility(View.GONE);
		// These two image ids pair with the ones set by MedicineExplainClickListener, so the two
		// tabs swap icons.
		medicineInfo.iconImage.setImageResource(2130838355);
		medicineInfo.actionImage.setImageResource(2130838078);
		EventHook.getInstance(medicineInfo).sendEventMsg("治疗方案-方案详情-方案说明-药品详情-药品说明",
				medicineInfo.userId, medicineInfo.name);
		
	}
}
