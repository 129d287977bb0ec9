/*
 * Copies the age picked in a spinner into SendFeedback.age, where SubmitFeedbackListener later
 * puts it into the outgoing feedback message.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.AdapterView;

class AgeSelectedListener implements AdapterView.OnItemSelectedListener {
	final SendFeedback feedback;

	AgeSelectedListener(SendFeedback sendFeedback) {
		this.feedback = sendFeedback;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Position 0 stores an empty string instead of ages[0]; any other position indexes ages
		// directly, e.g. position 2 stores ages[2].
		this.feedback.age = (position == 0 ? "" : this.feedback.ages[position]);
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
