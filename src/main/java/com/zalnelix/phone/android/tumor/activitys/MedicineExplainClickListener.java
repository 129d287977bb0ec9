/*
 * Shows fourthLayout and hides the detail container, then switches the two images back to their
 * first icons. MedicineDetailClickListener does the reverse. The event is passed to EventHook
 * before the views change.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineExplainClickListener implements View.OnClickListener {

	final Cure_Medicine_info medicineInfo;
	
	MedicineExplainClickListener(Cure_Medicine_info cure_Medicine_info) {
		medicineInfo = cure_Medicine_info;
	}
	
	@Override
	public void onClick(View v) {
		EventHook.getInstance(medicineInfo).sendEventMsg("治疗方案-方案详情-方案说明-药品详情-药品解读", 
				medicineInfo.userId, medicineInfo.name);
		medicineInfo.detailContainer.setVisibility(View.GONE);
		medicineInfo.fourthLayout.setVisibility(View.VISIBLE);
		medicineInfo.iconImage.setImageResource(2130838354);
		medicineInfo.actionImage.setImageResource(2130838079);
		
	}
}
