/*
 * Submits a new care person in the background while a blocking progress dialog is shown, then
 * reports the server's answer as a toast. The constructor builds the dialog, onPreExecute shows
 * it, and doInBackground reads the stored login user id and sends it with the five caller-supplied
 * strings through the activity's request object. onPostExecute dismisses the dialog and finishes
 * the activity only when the answer is "1".
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

class AddCarePeopleTask extends AsyncTask<String, String, String> {
    final UserCarePeopleActivity activity;
    YdDialog dialog;

    AddCarePeopleTask(UserCarePeopleActivity activity) {
        this.activity = activity;
        dialog = new YdDialog(activity);
    }

    /**
     * execute() must be given at least five strings; fewer throws ArrayIndexOutOfBoundsException
     * on the background thread. When no login is stored, an empty user id is sent.
     */
    protected String requestAddCarePeople(String... contents) {
        String userid = PreferenceUtil.getShared(activity, "login_userid", "");
        String resp = activity.request.addcarepeople(userid, contents[0], contents[1], contents[2], contents[3],
                contents[4]);
        return resp;
    }

    protected void handleAddResult(String result) {
        super.onPostExecute(result);
        dialog.dismiss();
        // A null or "0" answer shows the failure toast and keeps the activity open so the fields
        // can be corrected. Any answer other than "0" or "1" shows nothing and leaves the screen
        // as it is.
        if (result == null || result.equals("0")) {
            Toast.makeText(activity.context, "添加失败，请检查信息是否有误", Toast.LENGTH_SHORT).show();
        } else if (result.equals("1")) {
            Toast.makeText(activity.context, "添加成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    protected String doInBackground(String... contents) {
        return requestAddCarePeople(contents);
    }

    @Override
    protected void onPostExecute(String result) {
        handleAddResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("温馨提示");
        dialog.setMessage("正在提交信息，请稍后…");
        dialog.show();
    }
}
