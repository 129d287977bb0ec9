/*
 * Forwards clicks on the submit control to UserCarePeopleActivity.submitaddcarepeople, passing no
 * arguments and doing no checks of its own.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class SubmitCarePeopleListener implements View.OnClickListener {
    final UserCarePeopleActivity activity;

    SubmitCarePeopleListener(UserCarePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitaddcarepeople();
    }
}
