/*
 * First page of the identity questionnaire, offering five roles and handling exit from the app.
 * Each role view gets its own listener class. The tumor_first_start preferences file, shared with
 * the later pages, decides what back does. With neither the 更多 nor the 评论 key set, back shows the
 * exit dialog. With either set, the file is cleared and the page closes, going on to Mainmore in
 * the 更多 case.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.YdApp;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class User_Identify_First extends Activity {

    /**
     * Dialog id built in onCreateDialog; onKeyDown passes the literal 4 to showDialog, which is
     * this same id.
     */
    private final static int DIALOG_EXIT = 4;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private TextView doctorOption;
    private TextView patientOption;
    private TextView pharmacistOption;
    private TextView publicOption;
    private TextView otherOption;
    private YdDialog exitDialog;

    /**
     * exitDialog exists only after onCreateDialog has built it, so this expects the exit dialog to
     * have been shown.
     */
    protected void exitApp() {
        if (this.exitDialog.isShowing())
            this.exitDialog.dismiss();
        // If GlobalUtil reports notifications off, the process is killed and the line after never
        // runs. Otherwise onTerminate is called on a new YdApp object.
        if (!GlobalUtil.getInstance().isNotificationEnabled(this)) {
            Process.killProcess(Process.myPid());
        }
        new YdApp().onTerminate();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_page1);
        preferences = this.getSharedPreferences("tumor_first_start",
                Activity.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        doctorOption = (TextView) findViewById(R.id.option_one);
        patientOption = (TextView) findViewById(R.id.option_two);
        pharmacistOption = (TextView) findViewById(R.id.option_three);
        publicOption = (TextView) findViewById(R.id.option_four);
        otherOption = (TextView) findViewById(R.id.option_five);
        doctorOption.setOnClickListener(new IdentifyDoctorListener(this));
        patientOption
                .setOnClickListener(new IdentifyPatientListener(this));
        pharmacistOption.setOnClickListener(new IdentifyPharmacistListener(this));
        publicOption.setOnClickListener(new IdentifyPublicListener(this));
        otherOption.setOnClickListener(new IdentifySkipListener(this));
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        case DIALOG_EXIT:
            this.exitDialog = new YdDialog(this);
            this.exitDialog.setTitle("您是否退出？");
            this.exitDialog.setMessage("感谢您的使用！");
            this.exitDialog.setPositiveListener(new ConfirmDialogListener(this));
            this.exitDialog
                    .setNegativeListener(new IdentifyExitCancelListener(this));
            dialog = this.exitDialog;
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The 更多 check comes first, so when both keys are set the Mainmore branch runs.
            if (preferences.getString("更多", "").equals("")) {
                if (preferences.getString("评论", "").equals("")) {
                    this.showDialog(4);
                    return true;
                } else {// 评论页面
                    // Clearing the file drops the marker key along with every other value stored
                    // there.
                    preferencesEditor.clear();
                    preferencesEditor.commit();
                    this.finish();
                }
            } else { // 更多页面
                preferencesEditor.clear();
                preferencesEditor.commit();
                this.startActivity(new Intent(User_Identify_First.this,
                        Mainmore.class));
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
