/*
 * Copies the gender picked in a spinner into SendFeedback.gender, which SubmitFeedbackListener
 * copies into the feedback message's user info.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.AdapterView;

class GenderSelectedListener implements AdapterView.OnItemSelectedListener {
	final SendFeedback feedback;

	GenderSelectedListener(SendFeedback sendFeedback) {
		this.feedback = sendFeedback;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Position 0 stores an empty string rather than genders[0]; position 1 stores genders[1].
		this.feedback.gender = (position == 0 ? "" : this.feedback.genders[position]);
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
