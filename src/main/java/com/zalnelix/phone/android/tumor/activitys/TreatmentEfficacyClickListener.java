/*
 * One of four tab handlers on CureinfoActivity's plan detail screen, selecting the second tab.
 * After logging an analytics event with the user id and fifthLevelName, it sets the second
 * indicator dot to its pressed image and the other three to normal, and shows only the second of
 * the four row layouts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.R;

class TreatmentEfficacyClickListener implements View.OnClickListener {
	
	final CureinfoActivity activity;
	
	TreatmentEfficacyClickListener(CureinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 方案疗效统计
        EventHook.getInstance(activity).sendEventMsg("治疗方案-方案详情-方案疗效", activity.userId, activity.fifthLevelName);
        activity.firstImage.setImageResource(R.drawable.dot4_normal);
        activity.secondImage.setImageResource(R.drawable.dot_2_pressed);
        activity.thirdImage.setImageResource(R.drawable.dot3_normal);
        activity.fourthImage.setImageResource(R.drawable.dot_photo_normal);
        activity.firstRowLayout.setVisibility(View.GONE);
        activity.secondRowLayout.setVisibility(View.VISIBLE);
        activity.thirdRowLayout.setVisibility(View.GONE);
        activity.fourthRowLayout.setVisibility(View.GONE);
	}

}
