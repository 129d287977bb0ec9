/*
 * Click handler on the profile screen that opens the care-person form in add mode, using request
 * code 4601, the same code the row-click path uses.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class AddCareClickListener implements View.OnClickListener {

    final Myinfo activity;

    AddCareClickListener(Myinfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserCarePeopleActivity.class);
        intent.putExtra("type", "add");
        activity.startActivityForResult(intent, 4601);
    }

}
