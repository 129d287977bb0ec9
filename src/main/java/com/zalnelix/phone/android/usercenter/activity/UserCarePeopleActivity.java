/*
 * Shows, edits and submits one person the user cares about: relation, name, gender, birthday and
 * blood type. onCreate needs initview, getdata and isedit in that order. Views are bound first.
 * Then the type extra chooses the mode and, for update or check, fills the views from the
 * serialized data map. Finally the mode decides which fields and buttons are usable. Submitting
 * maps the gender text to a code and starts UpdateCarePeopleTask or AddCarePeopleTask with the
 * five trimmed values.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.HashMap;

public class UserCarePeopleActivity extends Activity {

    /**
     * Context for resource lookups: UserContext.context when it is set, otherwise this activity.
     */
    public Context context = null;
    /**
     * Mode from the intent: add, update or check. isedit rewrites check to update.
     */
    public String type = null;

    public TextView titile;
    public EditText relation;
    public EditText name;
    public TextView gender;
    public TextView birthdayexam;
    public TextView blood;
    public Button care_updata;
    public Button care_sure;
    public TextView birthday;

    /**
     * Row loaded from the data extra in update or check mode. It stays an empty map in add mode.
     */
    public HashMap getdata = new HashMap();
    public CenterRequset request = null;
    public GlobalUtil globautil;

    private ImageButton backbtn = null;
    private AlertDialog dialog;

    String[] sex = {"男", "女"};
    /**
     * Index into sex for the shown gender: 0 for 男 and 1 for 女. It stays 0 when the gender code is
     * neither "1" nor "0".
     */
    int i = 0;
    /**
     * Index into xuexing_arr for the shown blood type; for example "AB" gives 2. A missing or
     * unlisted value leaves it at its initial 0.
     */
    int j = 0;
    String[] xuexing_arr = new String[]{"A", "B", "AB", "O", "不详"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserContext.context != null) {
            context = UserContext.context;
        } else {
            context = this;
        }
        request = CenterRequset.getAgency(context);
        globautil = GlobalUtil.getInstance();
        setContentView(globautil.getResid(context, "layout", "center_relation"));
        // initview must come first because getdata writes into the views it binds, and isedit
        // relies on type set by getdata.
        initview();
        getdata();
        isedit();
    }


    public void getdata() {
        Intent intent = this.getIntent();
        type = intent.getStringExtra("type");
        // Only update and check carry a row to display. In add mode every field starts blank.
        if(type.equals("update")||type.equals("check")){
            getdata = (HashMap) intent.getSerializableExtra("data");

            // Reads the key "reation" exactly as spelled here; whatever builds the map must use
            // the same key.
            relation.setText((CharSequence) getdata.get("reation"));
            name.setText((CharSequence) getdata.get("name"));
            // Gender codes: "1" shows 男 with i=0, and "0" shows 女 with i=1. Any other code leaves
            // the gender view as laid out.
            if (((String) getdata.get("gender")).equals("1")) {
                gender.setText("男");
                i = 0;
            } else if (((String) getdata.get("gender")).equals("0")) {
                gender.setText("女");
                i = 1;
            }
            birthday.setText((CharSequence) getdata.get("birthday"));

            blood.setText((CharSequence) getdata.get("blood"));

            // Derives j from the blood text to match xuexing_arr. For example, "O" gives j=3 and
            // xuexing_arr[3] is "O".
            String s = (String) getdata.get("blood");
            if( s == null ){
                j = 0;
            }else {
                if (s.equals("A")) {
                    j = 0;
                } else if (s.equals("B")) {
                    j = 1;
                } else if (s.equals("AB")) {
                    j = 2;
                } else if (s.equals("O")) {
                    j = 3;
                } else if (s.equals("不详")) {
                    j = 4;
                }
            }

        }

    }

    public void initview() {
        titile = (TextView) findViewById(globautil.getResid(context, "id", "colonellist_title"));
        titile.setText("我关心的人");
        backbtn = (ImageButton) findViewById(globautil.getResid(context, "id", "main_reload"));
        backbtn.setOnClickListener(new CarePeopleBackListener(this));

        relation = (EditText) findViewById(globautil.getResid(context, "id", "relationedit"));
        name = (EditText) findViewById(globautil.getResid(context, "id", "relationnameedit"));

        gender = (TextView) findViewById(globautil.getResid(context, "id", "relationgenderedit"));
        gender.setOnClickListener(new GenderClickListener(this));

        blood = (TextView) findViewById(globautil.getResid(context, "id", "relationbloodedit"));
        blood.setOnClickListener(new CarePeopleBloodTypeClickListener(this));

        birthday = (TextView) findViewById(globautil.getResid(context,"id","relationbirthedit"));
        birthdayexam = (TextView) findViewById(globautil.getResid(context, "id", "birthdayexample"));
        birthday.setOnClickListener(new BirthdayClickListener(this));

        care_updata = (Button) findViewById(globautil.getResid(context, "id", "care_updata"));
        care_updata.setOnClickListener(new EditCarePeopleListener(this));

        care_sure = (Button) findViewById(globautil.getResid(context, "id", "care_sure"));
        care_sure.setOnClickListener(new SubmitCarePeopleListener(this));

    }

    public void isedit() {
        // update and check produce the same view state: relation locked, birthday editable, submit
        // shown, and both the example text and the edit button hidden.
        if (type.equals("update")) {
            relation.setEnabled(false);
            birthday.setEnabled(true);
            care_sure.setVisibility(View.VISIBLE);
            birthdayexam.setVisibility(View.GONE);
            care_updata.setVisibility(View.GONE);
        } else if (type.equals("check")) {
            relation.setEnabled(false);
            birthday.setEnabled(true);
            care_sure.setVisibility(View.VISIBLE);
            birthdayexam.setVisibility(View.GONE);
            care_updata.setVisibility(View.GONE);
            // check is folded into update, so a later submitaddcarepeople sends an update rather
            // than nothing.
            type = "update";
        } else if (type.equals("add")) {
            care_updata.setVisibility(View.GONE);
            birthdayexam.setVisibility(View.GONE);
        }
    }

    /**
     * 提交添加或更改关心人信息
     */
    public void submitaddcarepeople() {
        // Rejects any trimmed gender text other than exactly 男 or 女. It shows a short toast and
        // sends nothing.
        if (!gender.getText().toString().trim().equals("男")
                && !gender.getText().toString().trim().equals("女")) {
            Toast toast_submit_addcarepeople = Toast.makeText(UserCarePeopleActivity.this,
                    "请输入正确的性别“男”或“女”", Toast.LENGTH_SHORT);
            toast_submit_addcarepeople.show();

            Log.e("Start", "Start2");
        } else {
            String gender_code = null;
            if (gender.getText().toString().trim().equals("男")) {
                gender_code = "1";
            } else if (gender.getText().toString().trim().equals("女")) {
                gender_code = "0";
            }
            Log.e("Start", gender_code);
            // Both tasks get the same five arguments in this order: relation, name, gender code,
            // birthday, blood. Any type other than update or add sends nothing.
            if (type.equals("update")) {
                new UpdateCarePeopleTask(this).execute(
                        relation.getText().toString().trim(),
                        name.getText().toString().trim(),
                        gender_code,
                        birthday.getText().toString().trim(),
                        blood.getText().toString().trim()
                );
            } else if (type.equals("add")) {
                new AddCarePeopleTask(this).execute(
                        relation.getText().toString().trim(),
                        name.getText().toString().trim(),
                        gender_code,
                        birthday.getText().toString().trim(),
                        blood.getText().toString().trim()
                );
            }
        }
    }

}
