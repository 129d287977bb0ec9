/*
 * Last page of the identity questionnaire: the user ticks tumor types, and submit sends the
 * collected answers in one request. All nine checkboxes share checkChangeListener. submit strips a
 * trailing character from the selection and builds a URL from the api_host string, device id, role
 * and earlier answers. It then hands that URL to TumorApiClient. responseHandler routes messages
 * to ThirdIdentifyHandler, and onCreate creates the client and handler before findViews and
 * setupListeners.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class User_Identify_Third extends Activity {
    CheckBox checkBoxOne;
    CheckBox checkBoxTwo;
    CheckBox checkBoxThree;
    CheckBox checkBoxFour;
    CheckBox checkBoxFive;
    CheckBox checkBoxSix;
    CheckBox checkBoxSeven;
    CheckBox checkBoxEight;
    CheckBox checkBoxNine;
    /**
     * Value sent as the tumors parameter; it stays "" until submit finds a selection.
     */
    String tumorIds = "";
    /**
     * submit drops the last character of this string before sending it.
     */
    String selectedTumors = "";
    String userType;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private String deviceId;
    TextView submitView;
    private String requestUrl;
    private TumorApiClient requester;
    Handler responseHandler;
    private String firstQuestion;
    private String secondQuestion;
    /**
     * Created in findViews with the submit message, and package-visible for other classes here.
     */
    YdDialog loadingDialog ;
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new TumorTypeCheckedListener(
            this);

    /**
     * Besides wiring listeners, this loads deviceId, the shared tumor_first_start file and the
     * type extra. submit and onKeyDown read these, so this must run before either.
     */
    private void setupListeners() {
        deviceId = ((TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        preferences = this.getSharedPreferences("tumor_first_start",
                Activity.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        userType = this.getIntent().getStringExtra("type");
        Log.i("vvvvvvvvvv", userType + "vvvv");
        submitView.setOnClickListener(new IdentifyConfirmClickListener(this));
        checkBoxOne.setOnCheckedChangeListener(checkChangeListener);
        checkBoxTwo.setOnCheckedChangeListener(checkChangeListener);
        checkBoxThree.setOnCheckedChangeListener(checkChangeListener);
        checkBoxFour.setOnCheckedChangeListener(checkChangeListener);
        checkBoxFive.setOnCheckedChangeListener(checkChangeListener);
        checkBoxSix.setOnCheckedChangeListener(checkChangeListener);
        checkBoxSeven.setOnCheckedChangeListener(checkChangeListener);
        checkBoxEight.setOnCheckedChangeListener(checkChangeListener);
        checkBoxNine.setOnCheckedChangeListener(checkChangeListener);
    }

    private void findViews() {
        loadingDialog    = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在提交数据...");
        submitView = (TextView) findViewById(R.id.confirmBtn3);
        checkBoxOne = (CheckBox) findViewById(R.id.tumorTypeOne);
        checkBoxTwo = (CheckBox) findViewById(R.id.tumorTypeTwo);
        checkBoxThree = (CheckBox) findViewById(R.id.tumorTypeThree);
        checkBoxFour = (CheckBox) findViewById(R.id.tumorTypeFour);
        checkBoxFive = (CheckBox) findViewById(R.id.tumorTypeFive);
        checkBoxSix = (CheckBox) findViewById(R.id.tumorTypeSix);
        checkBoxSeven = (CheckBox) findViewById(R.id.tumorTypeSeven);
        checkBoxEight = (CheckBox) findViewById(R.id.tumorTypeEight);
        checkBoxNine = (CheckBox) findViewById(R.id.tumorTypeNine);
    }

    public void submit() {
        // An empty selection leaves tumorIds as it was; otherwise the last character is removed.
        // For example, "1,3," becomes "1,3".
        if (selectedTumors.length() != 0) {
            tumorIds = selectedTumors.substring(0, selectedTumors.length() - 1);
        }
        String host = this.getString(R.string.api_host);
        // Doctors and pharmaceutical staff also send the two answers from earlier pages, taken
        // from intent extras and staged in the preferences editor. Patients and the public send
        // only the tumors; for a patient the URL is host + "&imie=" + deviceId +
        // "&user=patient&tumors=" + tumorIds.
        if (userType.equals("医生")) {
            Intent intent = this.getIntent();
            firstQuestion = intent.getStringExtra("first_question");
            secondQuestion = intent.getStringExtra("second_question");
            preferencesEditor.putString("first_question", firstQuestion);
            preferencesEditor.putString("second_question", secondQuestion);
            requestUrl = host + "&imie=" + deviceId + "&user=doctor"
                    + "&cate=" + firstQuestion + "&titles=" + secondQuestion
                    + "&tumors=" + tumorIds;
        } else if (userType.equals("患者及患者家属")) {
            requestUrl = host + "&imie=" + deviceId + "&user=patient"
                    + "&tumors=" + tumorIds;
        } else if (userType.equals("医药从业人员")) {
            Intent intent = this.getIntent();
            firstQuestion = intent.getStringExtra("first_question");
            secondQuestion = intent.getStringExtra("second_question");
            preferencesEditor.putString("first_question", firstQuestion);
            preferencesEditor.putString("second_question", secondQuestion);
            requestUrl = host + "&imie=" + deviceId + "&user=practitioners"
                    + "&range=" + firstQuestion + "&department="
                    + secondQuestion + "&tumors=" + tumorIds;
        } else if (userType.equals("一般公众")) {
            requestUrl = host + "&imie=" + deviceId + "&user=public"
                    + "&tumors=" + tumorIds;
        }
        Log.i("打印连接", requestUrl);
        requester.fetchFormattedUrl(this.requestUrl);
       
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_page3);
        // The client and responseHandler are made before the views, so both exist before any
        // listener can fire.
        requester = TumorApiClient.getInstance(this);
        this.responseHandler = new Handler(new ThirdIdentifyHandler(this));
        // findViews must come before setupListeners, which attaches listeners to the views it
        // finds.
        findViews();
        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // Patients and the public go back to the first page and every other type to the
            // second. The type extra is re-sent so that page can rebuild its options.
            if (userType.equals("患者及患者家属") || userType.equals("一般公众")) {
                intent.setClass(this, User_Identify_First.class);
            } else {// 医生或药剂
                intent.setClass(this, User_Identify_Second.class);
            }
            intent.putExtra("type", userType);
            this.startActivity(intent);
            finish();
        }
        // Returns false for every key and never calls super.
        return false;
    }

}
