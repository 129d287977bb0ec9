/*
 * One of four tab handlers on CureinfoActivity's plan detail screen, selecting the fourth tab. It
 * logs an analytics event with the user id and fifthLevelName, then gives the fourth indicator dot
 * its pressed image and the other three their normal ones, and shows only the fourth of the four
 * row layouts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.R;

class TreatmentLiteratureClickListener implements View.OnClickListener {

    final CureinfoActivity activity;

    TreatmentLiteratureClickListener(CureinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 方案文献统计
        EventHook.getInstance(activity).sendEventMsg("治疗方案-方案详情-方案文献", activity.userId, activity.fifthLevelName);
        activity.firstImage.setImageResource(R.drawable.dot4_normal);
        activity.secondImage.setImageResource(R.drawable.dot_2_normal);
        activity.thirdImage.setImageResource(R.drawable.dot3_normal);
        activity.fourthImage.setImageResource(R.drawable.dot_photo_pressed);
        activity.firstRowLayout.setVisibility(View.GONE);
        activity.secondRowLayout.setVisibility(View.GONE);
        activity.thirdRowLayout.setVisibility(View.GONE);
        activity.fourthRowLayout.setVisibility(View.VISIBLE);
    }
}
