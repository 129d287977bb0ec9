/*
 * Submits the edited profile from MyInfoEdit in the background and, when an avatar file has been
 * chosen, uploads it as a separate post. Text fields come partly from the editor's views and
 * fields and partly from the execute arguments. Success needs the info post to return "1" and, if
 * an avatar was sent, the avatar post to return "1" too; the screen then finishes, otherwise it
 * stays open with a failure toast.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.HttpUtils;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.HashMap;

class ProfileSubmitTask extends AsyncTask<String, Void, Boolean> {

    final MyInfoEdit editor;
    YdDialog dialog;

    ProfileSubmitTask(MyInfoEdit editor) {
        this.editor = editor;
        dialog = new YdDialog(editor);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String userid = PreferenceUtil.getShared(editor, "login_userid", "");
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("user_id", userid);
        data.put("nickname", editor.username.getText().toString().trim());
        // Callers must pass five strings in this order: birth year, month, day, signature, gender.
        data.put("birthyear", params[0]);
        data.put("birthmonth", params[1]);
        data.put("birthday", params[2]);
        data
                .put("residecity", editor.city);
        data
                .put("residedist", editor.dist);
        data.put("residecommunity", editor.circle);
        data.put("user_center_signature", params[3]);
        data.put("gender", params[4]);

        String resultInfo = HttpUtils.postData(editor.updateurl, data);
        Log.e("asdfasdfasdqweqweqwf", resultInfo);

        Boolean infoUploadSucess = false;
        Boolean avatorUploadSucess = false;
        // Any reply other than "1" leaves the info result false.
        if (resultInfo.equals("0")) {
            infoUploadSucess = false;
        } else if (resultInfo.equals("1")) {
            infoUploadSucess = true;
        }

        String resultAvator = null;
        HashMap<String, Object> data1 = new HashMap<String, Object>();
        // The avatar is sent only when imageUpload is set and the file still exists; otherwise
        // resultAvator stays null and the info result alone decides.
        if (editor.imageUpload != null && editor.imageUpload.exists()) {
            data1.put("user_id", userid);
            data1.put("file", editor.imageUpload);
            resultAvator = HttpUtils.postData(editor.avatarupdateurl, data1, true);
        }
        if(resultAvator != null) {
            if (resultAvator.equals("0")) {
                avatorUploadSucess = false;
            } else if (resultAvator.equals("1")) {
                avatorUploadSucess = true;
            }
            // With an avatar sent both posts must succeed: info "1" with avatar "0" gives false.
            if(infoUploadSucess && avatorUploadSucess) {
                infoUploadSucess = true;
            } else {
                infoUploadSucess = false;
            }
        }
        return infoUploadSucess;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        dialog.dismiss();
        if (result) {
            Toast.makeText(editor.context, "更新成功", Toast.LENGTH_SHORT).show();
            editor.finish();
        } else {
            Toast.makeText(editor.context, "更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("温馨提示");
        dialog.setMessage("正在提交数据···");
        dialog.show();
    }
}
