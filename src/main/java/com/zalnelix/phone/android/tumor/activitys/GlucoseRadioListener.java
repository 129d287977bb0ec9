/*
 * Relabels the two protein answer buttons when the sex radio group changes: the women button sets
 * a 50 mg/dl cut-off and the men button a 40 mg/dl cut-off. Only the button texts change, so
 * whichever protein answer is already checked stays checked, and SubmitClickListener still reads
 * it by button rather than by text.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class GlucoseRadioListener implements OnCheckedChangeListener{

	final EvaluateActivity activity;
	
	GlucoseRadioListener(EvaluateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.sexWomenButton.getId()) {
			activity.proteinAboveButton.setText("大于50mg/dl");
			activity.proteinBelowButton.setText("小于等于50mg/dl");
			if (activity.proteinAboveButton.isChecked()) {
				activity.proteinAboveButton.setChecked(true);
			} else if (activity.proteinBelowButton.isChecked()) {
				activity.proteinBelowButton.setChecked(true);
			}
		} else if (checkedId == activity.sexManButton.getId()) {
			activity.proteinAboveButton.setText("大于40mg/dl");
			activity.proteinBelowButton.setText("小于等于40mg/dl");
			if (activity.proteinAboveButton.isChecked()) {
				activity.proteinAboveButton.setChecked(true);
			} else if (activity.proteinBelowButton.isChecked()) {
				activity.proteinBelowButton.setChecked(true);
			}
		}
	}
}
