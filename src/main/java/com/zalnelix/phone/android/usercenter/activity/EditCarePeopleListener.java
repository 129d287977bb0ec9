/*
 * Switches the care-person screen into edit mode on click. It shows the confirm button, sets the
 * activity's type to "update", and enables the name, gender, blood and birthday inputs, which stay
 * enabled afterwards.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class EditCarePeopleListener implements View.OnClickListener {
    final UserCarePeopleActivity activity;

    EditCarePeopleListener(UserCarePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.care_sure.setVisibility(View.VISIBLE);
        activity.type = "update";
        activity.name.setEnabled(true);
        activity.gender.setEnabled(true);
        activity.blood.setEnabled(true);
        activity.birthday.setEnabled(true);
    }
}
