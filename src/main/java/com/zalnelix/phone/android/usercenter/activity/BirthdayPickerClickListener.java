/*
 * Opens a date picker seeded from the text in detail.date_TextView and hands the chosen date to
 * BirthdaySetListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BirthdayPickerClickListener implements View.OnClickListener{
	final Health_Profile_Detail detail;
	BirthdayPickerClickListener(final Health_Profile_Detail detail) {
		this.detail= detail;
	}
	public void onClick(View v) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// If the text doesn't parse as yyyy-MM-dd, the stack trace is printed and
			// detail.calendar keeps its earlier value, which then seeds the dialog.
			Date d = df.parse(detail.date_TextView.getText().toString());
			detail.calendar.setTime(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 设置当前的年月日
		// 直接创建一个DatePickerDialog对话框实例，并将它显示出来
		new DatePickerDialog(detail,
				new BirthdaySetListener(this), detail.calendar.get(Calendar.YEAR),
				detail.calendar.get(Calendar.MONTH), detail.calendar.get(Calendar.DAY_OF_MONTH)).show();
		
	}
}
