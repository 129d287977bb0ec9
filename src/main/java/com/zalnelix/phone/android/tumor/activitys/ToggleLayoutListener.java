/*
 * Shows or hides the doctor's introduction layout on each click, looking it up by id every time.
 * Only GONE counts as hidden: an INVISIBLE layout is treated as shown and becomes GONE.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.tumor.R;

class ToggleLayoutListener implements OnClickListener{

	final Doctorinfo activity;
	
	ToggleLayoutListener(Doctorinfo activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		LinearLayout introductionLayout = (LinearLayout) activity
		.findViewById(R.id.doctor_introduction_layout);
		if (introductionLayout.getVisibility() == View.GONE) {
			introductionLayout.setVisibility(View.VISIBLE);
		} else {
			introductionLayout.setVisibility(View.GONE);
		}
	}
}
