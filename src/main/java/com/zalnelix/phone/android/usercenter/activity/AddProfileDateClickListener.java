/*
 * Opens a date picker that starts on the date already shown in the date text. The text is parsed
 * into the shared calendar, whose year, month and day become the picker's start, and
 * DateSetListener gets the result.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AddProfileDateClickListener implements View.OnClickListener {
	final Add_Profile profile;

	AddProfileDateClickListener(Add_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// 显示日期选择框，默认显示文本框中的日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		// 先将日期字符串转化成日期对象
		try {
			// Text that is not yyyy-MM-dd, such as an empty field, throws ParseException, so the
			// calendar keeps its previous date.
			Date date = formatter.parse(profile.date_TextView.getText()
					.toString());
			profile.calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		new DatePickerDialog(profile, // 上下文
				new DateSetListener(this), profile.calendar
						.get(Calendar.YEAR), profile.calendar
						.get(Calendar.MONTH), profile.calendar
						.get(Calendar.DAY_OF_MONTH)).show();
	}
}
