/*
 * Shows a code-check screen. onCreate loads the code_check_ layout, gets the shared TumorApiClient
 * and then calls initViews, so the layout is in place before any view is looked up. initViews sets
 * the title, shows the back button and builds a YdDialog with a title and message without showing
 * it. It then finds the labels, the input and the submit button, and hands this activity to a
 * CodeCheckClickListener on submit.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class Code_Check_Activity extends BaseActivity {

  /**
   * These fields are public and the click listener receives this activity, so it can reach the
   * views and the client through them.
   */
  public TumorApiClient dataManager;
  public LinearLayout rootLayout;
  public TextView hintLabel;
  public TextView codeLabel;
  public TextView timeLabel;
  public TextView phoneLabel;
  public TextView nameLabel;
  public TextView genderLabel;
  public EditText codeInput;
  public Button submitButton;

  YdDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.code_check_);
    dataManager = TumorApiClient.getInstance(this);
    initViews();
  }

  private void initViews() {
    setTitleText("验证码");
    showBackButton();

    loadingDialog = new YdDialog(this);
    loadingDialog.setTitle("温馨提示");
    loadingDialog.setMessage("正在验证请稍后···");

    rootLayout = (LinearLayout) findViewById(R.id.code_Layout);
    hintLabel = (TextView) findViewById(R.id.code_hint_tv);
    codeLabel = (TextView) findViewById(R.id.code_content);
    timeLabel = (TextView) findViewById(R.id.code_timego);
    phoneLabel = (TextView) findViewById(R.id.code_cellphone);
    nameLabel = (TextView) findViewById(R.id.code_name);
    genderLabel = (TextView) findViewById(R.id.code_sex);
    codeInput = (EditText) findViewById(R.id.code_edit);
    submitButton = (Button) findViewById(R.id.code_commit);

    submitButton.setOnClickListener(new CodeCheckClickListener(this));

  }
}
