/*
 * Deletes one care person through the screen's request object in the background, with a progress
 * dialog shown from onPreExecute until onPostExecute. A result of "1" or "0" shows a toast and any
 * other string shows none. The care list is always reloaded afterwards, whatever the outcome.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.views.YdDialog;

class DeleteCareTask extends AsyncTask<String, Void, String> {

    final Myinfo activity;
    YdDialog dialog;

    DeleteCareTask(Myinfo activity) {
        this.activity = activity;
        dialog = new YdDialog(activity);
    }

    @Override
    protected String doInBackground(String... params) {
        String result = activity.request.delecarepeople(params[0]);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        if (result.equals("1")) {
            Toast.makeText(activity.context, "删除成功", Toast.LENGTH_SHORT).show();
        } else if (result.equals("0")) {
            Toast.makeText(activity.context, "删除失败", Toast.LENGTH_SHORT).show();
        }
        new LoadCareListTask(activity).execute();
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("温馨提示");
        dialog.setMessage("正在删除···");
        dialog.show();
    }
}
