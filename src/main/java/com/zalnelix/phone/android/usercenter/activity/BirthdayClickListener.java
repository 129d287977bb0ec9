/*
 * Opens a date picker for the birthday field of UserCarePeopleActivity. The picker starts at the
 * date already in the field, or at today when the field is empty. BirthdayDateListener receives
 * the chosen date along with this click's Calendar.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

class BirthdayClickListener implements View.OnClickListener {
	final UserCarePeopleActivity activity;
	BirthdayClickListener(final UserCarePeopleActivity activity){
		this.activity =activity;
	}
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int mYear;
		int mMonth;
		int mDay;
		if (activity.birthday.getText() != null
				&& !activity.birthday.getText().equals("")) {
			// Reads fixed positions of yyyy-MM-dd text: "1990-07-15" gives 1990, 7 and 15. Text
			// that is shorter or not numeric throws.
			mYear = Integer.parseInt(String.valueOf(activity.birthday
					.getText().subSequence(0, 4)));
			mMonth = Integer.parseInt(String.valueOf(activity.birthday
					.getText().subSequence(5, 7)));
			mDay = Integer.parseInt(String.valueOf(activity.birthday
					.getText().subSequence(8, 10)));
			Log.e("qwer",mYear+"-"+mMonth+"-"+mDay);
		} else {
			mYear = calendar.get(Calendar.YEAR);
			// mMonth is 1-based like the text field's month
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// DatePickerDialog counts months from 0 to 11, hence mMonth - 1.
		new DatePickerDialog(activity.context,
				new BirthdayDateListener(this, calendar), mYear, mMonth - 1,
				mDay).show();
	}
}
