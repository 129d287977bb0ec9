/*
 * Edit button handler on the profile screen: it copies the loaded profile fields from userinfo
 * into extras and opens MyInfoEdit with request code 4600.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class MyInfoSetClickListener implements View.OnClickListener {

    final Myinfo activity;

    MyInfoSetClickListener(Myinfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyInfoEdit.class);
        // While the profile has not loaded, or came back empty, the click does nothing, so the
        // editor never opens with blank fields.
        if (activity.userinfo != null && activity.userinfo.size() != 0) {
            // The nickname is passed under the extra name username; every value is cast to String,
            // so a non-string value in the map throws ClassCastException.
            intent.putExtra("username", (String) activity.userinfo.get("nickname"));
            intent.putExtra("avatar", (String) activity.userinfo.get("avatar"));
            intent.putExtra("birthmonth", (String) activity.userinfo.get("birthmonth"));
            intent.putExtra("birthyear", (String) activity.userinfo.get("birthyear"));
            intent.putExtra("birthday", (String) activity.userinfo.get("birthday"));
            intent.putExtra("residecommunity", (String) activity.userinfo.get("residecommunity"));
            intent.putExtra("gender", (String) activity.userinfo.get("gender"));
            intent.putExtra("residecity", (String) activity.userinfo.get("residecity"));
            intent.putExtra("residedist", (String) activity.userinfo.get("residedist"));
            intent.putExtra("user_center_signature", (String) activity.userinfo.get("user_center_signature"));
            activity.startActivityForResult(intent, 4600);
        }
    }

}
