/*
 * Opens the Comment screen for the current treatment plan: an analytics event with the user id and
 * fifthLevelName is sent, then Comment starts with type "program", stageName as flag_id and
 * fifthLevelName as titlename.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class TreatmentCommentClickListener implements View.OnClickListener {

    final CureinfoActivity activity;

    TreatmentCommentClickListener(CureinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 方案评价统计
        EventHook.getInstance(activity).sendEventMsg("治疗方案-方案详情-方案评价", activity.userId, activity.fifthLevelName);
        Intent i = new Intent(activity, Comment.class);
        i.putExtra("type", "program");
        i.putExtra("flag_id", activity.stageName);
        i.putExtra("titlename", activity.fifthLevelName);
        activity.startActivity(i);
    }
}
