/*
 * Second page of the identity questionnaire, which relabels the option rows by the role passed in
 * the intent's type extra. onCreate must call findViews before setupOptions, because setupOptions
 * writes to view fields that findViews fills. The option rows share optionClickListener,
 * confirmView has its own skip listener, and back returns to the first page.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class User_Identify_Second extends Activity{
     TextView oncologistOption;
     TextView  hematologistOption;
     TextView  internistOption;
     TextView  surgeonOption;
     TextView  radiotherapistOption;
     TextView  pathologistOption;
     TextView  radiologistOption;
     TextView  otherDoctorOption;
     TextView identityLabel;
     private TextView  confirmView;
     SharedPreferences preferences;
     SharedPreferences.Editor preferencesEditor;
     /**
      * Only 医生 and 医药从业人员 change the rows; any other type leaves the layout's own texts and
      * attaches no option listeners.
      */
     String userType;
     int selectedIndex=0;
     String firstAnswer;
     String secondAnswer;
     private String pendingValue;
     
     
    public void setupOptions(){
        
        // The prompt is set for every role, before the type is checked.
        identityLabel.setText("我是:");
        preferences = this
        .getSharedPreferences("tumor_first_start",
                MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        userType=this.getIntent().getStringExtra("type");
        confirmView.setOnClickListener(new IdentifySecondSkipListener(this));
        // A doctor sees all eight rows as specialties, from oncology to other departments, each
        // using the shared listener.
        if(userType.equals("医生")){
             oncologistOption.setText("肿瘤内科医生");
             hematologistOption.setText("血液科医生");
             internistOption.setText("普通内科医生");
             surgeonOption.setText("外科医生");
             radiotherapistOption.setText("放疗科医生");
             pathologistOption.setText("病理科医生");
             radiologistOption.setText("影像科医生");
             otherDoctorOption.setText("其它科室医生");
        
          
             oncologistOption.setOnClickListener(optionClickListener);
             hematologistOption.setOnClickListener(optionClickListener);
             internistOption.setOnClickListener(optionClickListener);
             surgeonOption.setOnClickListener(optionClickListener);
             radiotherapistOption.setOnClickListener(optionClickListener);
             pathologistOption.setOnClickListener(optionClickListener);
             radiologistOption.setOnClickListener(optionClickListener);
             otherDoctorOption.setOnClickListener(optionClickListener);
        }else if(userType.equals("医药从业人员")){
             oncologistOption.setText("国外药企");
             hematologistOption.setText("国内药企");
             internistOption.setText("其他");
             surgeonOption.setVisibility(View.GONE);
             radiotherapistOption.setVisibility(View.GONE);
             pathologistOption.setVisibility(View.GONE);
             radiologistOption.setVisibility(View.GONE);
             otherDoctorOption.setVisibility(View.GONE);
          
             oncologistOption.setOnClickListener(optionClickListener);
             hematologistOption.setOnClickListener(optionClickListener);
             internistOption.setOnClickListener(optionClickListener);
             surgeonOption.setOnClickListener(optionClickListener);
             radiotherapistOption.setOnClickListener(optionClickListener);
             pathologistOption.setOnClickListener(optionClickListener);
        }
        
    }
    public void findViews(){
        identityLabel=(TextView) findViewById(R.id.identityTV);
        oncologistOption= (TextView)findViewById(R.id.option_one);
        hematologistOption=  (TextView)findViewById(R.id.option_two);
        internistOption=(TextView)findViewById(R.id.option_three);
        surgeonOption=(TextView)findViewById(R.id.option_four);
        radiotherapistOption= (TextView)findViewById(R.id.option_five);
        pathologistOption= (TextView)findViewById(R.id.pathologist);
        radiologistOption= (TextView)findViewById(R.id.radiologist);
        otherDoctorOption= (TextView)findViewById(R.id.otherDoctor);
        confirmView=(TextView) findViewById(R.id.confirmBtn2);
        
    } 
   
    /**
     * Field initializers run when the object is built, before onCreate, so setupOptions finds this
     * listener already set even though it is declared below the methods.
     */
    private View.OnClickListener optionClickListener=new IdentifySecondClickListener(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_page2);
        findViews();
        setupOptions();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back always starts a new first page and finishes this one instead of popping back to an
        // earlier instance.
        if(keyCode==KeyEvent.KEYCODE_BACK){
           Intent intent=new Intent();
           intent.setClass(this, User_Identify_First.class);
           this.startActivity(intent);
           finish();
        }
      // Returning false for every key without calling super means Activity's default key handling
      // never runs here.
      return false;  
    }

}
