/*
 * One of four tab handlers on CureinfoActivity's plan detail screen, selecting the first tab. It
 * logs an analytics event with the user id and fifthLevelName, then gives the first indicator dot
 * its pressed image and the other three their normal ones, and shows only the first of the four
 * row layouts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.R;

class TreatmentOverviewClickListener implements View.OnClickListener {

    final CureinfoActivity activity;

    TreatmentOverviewClickListener(CureinfoActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		// 方案说明统计
        EventHook.getInstance(activity).sendEventMsg("治疗方案-方案详情-方案说明", activity.userId, activity.fifthLevelName);
        activity.firstImage.setImageResource(R.drawable.dot4_pressed);
        activity.secondImage.setImageResource(R.drawable.dot_2_normal);
        activity.thirdImage.setImageResource(R.drawable.dot3_normal);
        activity.fourthImage.setImageResource(R.drawable.dot_photo_normal);
        activity.firstRowLayout.setVisibility(View.VISIBLE);
        activity.secondRowLayout.setVisibility(View.GONE);
        activity.thirdRowLayout.setVisibility(View.GONE);
        activity.fourthRowLayout.setVisibility(View.GONE);
	}
}
