/*
 * Drives a two-step questionnaire on the second identity screen, with one listener shared by every
 * option view. While selectedIndex is 0, a click stores the clicked option's text as firstAnswer.
 * It then relabels the same views for the second question according to userType and sets
 * selectedIndex to 1. The next click stores secondAnswer and forwards type and both answers to
 * User_Identify_Third, then finishes this screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class IdentifySecondClickListener implements View.OnClickListener {
  final User_Identify_Second activity;

  IdentifySecondClickListener(User_Identify_Second activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // selectedIndex is the step counter shared with the activity; it must be 0 before the first
    // click for the first answer to be recorded.
    if (this.activity.selectedIndex == 0) {
      // first question: remember the answer, then switch the options to the second question
      if (v.getId() == R.id.option_one) {
        this.activity.firstAnswer = this.activity.oncologistOption.getText().toString();
      } else if (v.getId() == R.id.option_two) {
        this.activity.firstAnswer = this.activity.hematologistOption.getText().toString();
      } else if (v.getId() == R.id.option_three) {
        this.activity.firstAnswer = this.activity.internistOption.getText().toString();
      } else if (v.getId() == R.id.option_four) {
        this.activity.firstAnswer = this.activity.surgeonOption.getText().toString();
      } else if (v.getId() == R.id.option_five) {
        this.activity.firstAnswer = this.activity.radiotherapistOption.getText().toString();
      } else if (v.getId() == R.id.pathologist) {
        this.activity.firstAnswer = this.activity.pathologistOption.getText().toString();
      } else if (v.getId() == R.id.radiologist) {
        this.activity.firstAnswer = this.activity.radiologistOption.getText().toString();
      } else if (v.getId() == R.id.otherDoctor) {
        this.activity.firstAnswer = this.activity.otherDoctorOption.getText().toString();
      }
      // Only these two user types get a second question; for any other type selectedIndex stays 0,
      // so every later click overwrites firstAnswer and never forwards.
      if (this.activity.userType.equals("医生")) {
        this.activity.identityLabel.setText("我的职称是:");
        this.activity.oncologistOption.setText("主任医师");
        this.activity.hematologistOption.setText("副主任医师");
        this.activity.internistOption.setText("主治医师");
        this.activity.surgeonOption.setText("住院医师");
        this.activity.radiotherapistOption.setText("医学院学生");
        this.activity.pathologistOption.setText("其他");
        // The doctor title list has six entries, so the seventh and eighth views are hidden and
        // can no longer be clicked.
        this.activity.radiologistOption.setVisibility(View.GONE);
        this.activity.otherDoctorOption.setVisibility(View.GONE);
        this.activity.selectedIndex = 1;
      } else if (this.activity.userType.equals("医药从业人员")) {
        this.activity.oncologistOption.setText("市场部");
        this.activity.hematologistOption.setText("销售部");
        this.activity.internistOption.setText("医学部");
        this.activity.surgeonOption.setText("市调部门");
        this.activity.radiotherapistOption.setText("培训部");
        this.activity.pathologistOption.setText("其他");
        // These three views are forced visible again; the seventh and eighth views keep whatever
        // visibility they already had.
        this.activity.surgeonOption.setVisibility(View.VISIBLE);
        this.activity.radiotherapistOption.setVisibility(View.VISIBLE);
        this.activity.pathologistOption.setVisibility(View.VISIBLE);
        this.activity.selectedIndex = 1;
      }
    } else {
      // In the second step only the six remaining ids are matched; a click on any other view
      // leaves secondAnswer unchanged but still forwards below.
      if (v.getId() == R.id.option_one) {
        this.activity.secondAnswer = this.activity.oncologistOption.getText().toString();
      } else if (v.getId() == R.id.option_two) {
        this.activity.secondAnswer = this.activity.hematologistOption.getText().toString();
      } else if (v.getId() == R.id.option_three) {
        this.activity.secondAnswer = this.activity.internistOption.getText().toString();
      } else if (v.getId() == R.id.option_four) {
        this.activity.secondAnswer = this.activity.surgeonOption.getText().toString();
      } else if (v.getId() == R.id.option_five) {
        this.activity.secondAnswer = this.activity.radiotherapistOption.getText().toString();
      } else if (v.getId() == R.id.pathologist) {
        this.activity.secondAnswer = this.activity.pathologistOption.getText().toString();
      }
      // Example: a doctor clicking option_one, then option_three, sends type 医生, first_question
      // with option_one's original text, and second_question 主治医师.
      Intent intent = new Intent(this.activity, User_Identify_Third.class);
      intent.putExtra("type", this.activity.userType);
      intent.putExtra("first_question", this.activity.firstAnswer);
      intent.putExtra("second_question", this.activity.secondAnswer);
      this.activity.startActivity(intent);
      this.activity.finish();
    }
  }
}
