/*
 * Stores the date chosen in a picker into the calendar and date of parent.profile, and shows it as
 * yyyy-MM-dd in its date_TextView.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final AddProfileDateClickListener parent;

	DateSetListener(
			final AddProfileDateClickListener parent) {
		this.parent = parent;
	}

	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// 修改日历控件的年，月，日 这里的年月日都是通过DatePickerDialog对话框得到的
		parent.profile.calendar.get(Calendar.YEAR);
		parent.profile.calendar.get(Calendar.MONTH);
		parent.profile.calendar.get(Calendar.DAY_OF_MONTH);
		Date nowDate = new Date();
		// 将页面TextView的显示更新为最新时间
		parent.profile.calendar.set(year, monthOfYear, dayOfMonth);
		// Only year, month and day are set, so the time-of-day fields remain; the Date is taken
		// after the change so that both fields agree.
		parent.profile.date = parent.profile.calendar.getTime();

		SimpleDateFormat formatyMd = new SimpleDateFormat("yyyy-MM-dd");
		String valueyMd = formatyMd.format(parent.profile.date);
		parent.profile.date_TextView.setText(valueyMd);
	}
}
