/*
 * Dismisses the choice dialog and passes the tapped item's index to MyInfoEdit.chooseAvatar, which
 * decides what that index means.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class AvatarChoiceListener implements DialogInterface.OnClickListener {
    final MyInfoEdit activity;

    AvatarChoiceListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.chooseAvatar(which);
    }
}
