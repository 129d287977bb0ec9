/*
 * Stores the date chosen in the picker opened by BirthdayPickerClickListener into detail.calendar
 * and detail.date, and shows it in detail.date_TextView.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
	final BirthdayPickerClickListener parent;
	BirthdaySetListener(final BirthdayPickerClickListener parent) {
		this.parent = parent;
	}
	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// 修改日历控件的年，月，日 这里的年月日都是通过DatePickerDialog对话框得到的
		parent.detail.calendar.get(Calendar.YEAR);
		parent.detail.calendar.get(Calendar.MONTH);
		parent.detail.calendar.get(Calendar.DAY_OF_MONTH);
		Date nowDate = new Date();
		// 将页面TextView的显示更新为最新时间
		parent.detail.calendar.set(year, monthOfYear, dayOfMonth);
		// Only year, month and day are set, so the calendar's time-of-day fields stay as they
		// were; the Date is read after the change.
		parent.detail.date = parent.detail.calendar.getTime();

		// Uses the same pattern the picker click parses, so reopening the picker starts at this
		// date.
		SimpleDateFormat formatyMd = new SimpleDateFormat("yyyy-MM-dd");
		String valueyMd = formatyMd.format(parent.detail.date);
		parent.detail.date_TextView.setText(valueyMd);
	}
}
