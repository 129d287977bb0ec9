/*
 * Fetches the logged-in user's care people in the background, using the id saved under
 * login_userid (empty if absent), and updates the profile screen. A non-null list replaces
 * carepeopledata, hides the empty notice and rebuilds the rows; a null list clears the rows and
 * shows the notice.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.ArrayList;

class LoadCareListTask extends AsyncTask<String, Void, ArrayList> {

    final Myinfo activity;
    YdDialog dialog;

    LoadCareListTask(Myinfo activity) {
        this.activity = activity;
        dialog = new YdDialog(activity);
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        String userid = PreferenceUtil.getShared(activity, "login_userid", "");
        ArrayList result = activity.request.getMyCarePeople(userid);
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList result) {
        super.onPostExecute(result);
        if (result != null) {
            activity.carepeopledata = result;
            activity.care_no.setVisibility(View.GONE);
            activity.initcarepeople(activity.carepeopledata);
        }

        if (result == null) {
            activity.care_people_layout.removeAllViews();
            activity.care_no.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The dialog is prepared but not shown here, so loading runs without a visible progress
     * dialog.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("温馨提示");
        dialog.setMessage("正在加载···");
    }

}
