/*
 * Form for adding a rated comment, with four score rows, a text box and a submit control, whose
 * labels depend on the "user" extra. onCreate binds the views, then initData reads the stored user
 * id and name and the intent extras. initData also sets the score-row listeners, relabels the
 * rows, sets userType2 and wires submit and close. The handler is created last. Pressing back
 * opens Comment with the same title, flag_id and type extras and finishes this screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

public class Comment_add extends Activity {

  private LinearLayout effectOption, safetyOption, convenienceOption, overallOption;
  private TextView submitButton, effectLabel, safetyLabel, convenienceLabel, overallLabel, userLabel;
  private TextView titleView;
  /**
   * Score choices one to five; the four score fields start at 0.
   */
  String[] scoreValues = { "1", "2", "3", "4", "5" };
  private String userName;
  Handler handler;
  EditText commentInput;
  TextView effectCheck, safetyCheck, convenienceCheck, overallCheck;
  String userKey;
  String userType;
  String userId;
  int effectScore = 0, safetyScore = 0, convenienceScore = 0, overallScore = 0;
  String flagId;
  String draftText = "";
  String type;
  String titleName;
  /**
   * Set to "doctor" or "patient" by initData; it stays empty for any other role.
   */
  String userType2 = "";
  TumorApiClient cacheHelper;
  String userRole;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.comment_add);
    cacheHelper = TumorApiClient.getInstance(this);
    // bindViews must run first, since initData writes into the bound views.
    bindViews();
    initData();
    handler = new Handler(new CommentAddHandler(this));
  }

  private void initData() {
    userId = PreferenceUtil.getStringPref(this, "login_userid", "");
    userName = PreferenceUtil.getStringPref(this, "login_username", "");
    Intent intent = getIntent();
    userRole = intent.getStringExtra("user");
    flagId = intent.getStringExtra("flag_id");
    type = intent.getStringExtra("type");
    titleName = intent.getStringExtra("titlename");

    titleView.setText(titleName);
    effectOption.setOnClickListener(new CommentAddScore1ClickListener(this));
    safetyOption.setOnClickListener(new CommentAddScore2ClickListener(this));
    convenienceOption.setOnClickListener(new CommentAddScore3ClickListener(this));
    overallOption.setOnClickListener(new CommentAddScore4ClickListener(this));

    // userRole comes straight from the "user" extra, so a caller that omits it makes equals throw
    // a NullPointerException. Doctors get four labelled criteria; patients get three, with the
    // fourth row hidden and its check text cleared.
    if (userRole.equals("医生")) {
      effectLabel.setText("疗效");
      safetyLabel.setText("安全性");
      convenienceLabel.setText("方便性");
      overallLabel.setText("总体评价");
      userType2 = "doctor";
      userLabel.setText(userName + "(医生)");
    } else if (userRole.equals("患者及患者家属")) {
      effectLabel.setText("感觉效果");
      safetyLabel.setText("我的生活质量");
      convenienceLabel.setText("总体评价");
      overallCheck.setText("");
      overallOption.setVisibility(View.GONE);
      userLabel.setText(userName + "(患者)");
      userType2 = "patient";
    }
    submitButton.setOnClickListener(new CommentAddSubmitListener(this));

    ImageButton closeButton = (ImageButton) findViewById(R.id.closeButton);
    closeButton.setVisibility(View.VISIBLE);
    closeButton.setOnClickListener(new CommentAddCloseListener(this));
  }

  private void bindViews() {
    effectOption = (LinearLayout) findViewById(R.id.first_grade_opt);
    safetyOption = (LinearLayout) findViewById(R.id.second_grade_opt);
    convenienceOption = (LinearLayout) findViewById(R.id.third_grade_opt);
    overallOption = (LinearLayout) findViewById(R.id.fourth_grade_opt);

    effectCheck = (TextView) findViewById(R.id.first_grade_check);
    safetyCheck = (TextView) findViewById(R.id.second_grade_check);
    convenienceCheck = (TextView) findViewById(R.id.third_grade_check);
    overallCheck = (TextView) findViewById(R.id.fourth_grade_check);

    effectLabel = (TextView) findViewById(R.id.commit_effect);
    safetyLabel = (TextView) findViewById(R.id.commit_safe);
    convenienceLabel = (TextView) findViewById(R.id.commit_convenience);
    overallLabel = (TextView) findViewById(R.id.commit_overall);

    userLabel = (TextView) findViewById(R.id.comment_user);
    submitButton = (TextView) findViewById(R.id.addcomment_post);
    titleView = (TextView) findViewById(R.id.title);
    commentInput = (EditText) findViewById(R.id.addcomment_view);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back starts a new Comment carrying the extras that Comment reads in onCreate and
    // initAdapters, then finishes this activity; every key, back included, returns false.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent();
      intent.setClass(this, Comment.class);
      intent.putExtra("titlename", titleName);
      intent.putExtra("flag_id", flagId);
      intent.putExtra("type", type);
      startActivity(intent);
      finish();
    }
    return false;
  }
}
