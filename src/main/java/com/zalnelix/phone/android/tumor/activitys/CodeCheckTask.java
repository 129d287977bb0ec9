/*
 * Looks up an entered code on a background thread through the activity's dataManager and shows the
 * answer in that activity's views. onPreExecute shows loadingDialog, and doInBackground passes the
 * first argument to checkCode. onPostExecute then dismisses the dialog before filling the result
 * area or showing a toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class CodeCheckTask extends AsyncTask<String, Void, HashMap>{
    
    final Code_Check_Activity activity;

    CodeCheckTask(Code_Check_Activity a) {
        activity = a;
    }
    
    @Override
    protected HashMap doInBackground(String... params) {
        return queryCode(params);
    }
    
    protected HashMap queryCode(String... params) {
        // Only params[0] is read; CodeCheckClickListener passes the single code string.
        return activity .dataManager .checkCode(params[0]);
    }
    
    @Override
    protected void onPostExecute(HashMap result) {
        showResult(result);
    }
    
    protected void showResult(HashMap result) {

        super.onPostExecute(result);
        activity .loadingDialog.dismiss ();
        // A null or empty map counts as failure, so only the error toast appears and the result
        // layout keeps its previous visibility.
        if(result != null && result .size () != 0) {
            activity .rootLayout .setVisibility (View.VISIBLE);
            activity .hintLabel .setText (activity .codeInput .getText ().toString ());
            activity .codeLabel .setText ((String) result .get ("deadline"));
            
            // Any flag other than "0" (shown as expired) or "1" (shown as enabled) leaves
            // timeLabel unchanged.
            if(((String)result .get ("flag")).equals ("0"))
                activity .timeLabel .setText ("已失效");
            else if(((String)result .get ("flag")).equals ("1"))
                activity .timeLabel .setText ("启用");
            
            if(result .get ("presentation") != null && !((String)result .get ("presentation")).equals ("")) {
                // presentation holds phone, name and gender joined by hyphens. For example,
                // "p-n-g" fills the three labels with p, n and g in that order.
                String[] p = ((String)result .get ("presentation")).split ("\\-");
                activity .phoneLabel .setText (p[0]);
                activity .nameLabel .setText (p[1]);
                activity .genderLabel .setText (p[2]);
            }
        }
        else
            Toast.makeText(activity , "验证码有误或检测网络设置", Toast.LENGTH_SHORT).show ();
        
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity .loadingDialog.show ();
    }
}
