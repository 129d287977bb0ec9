/*
 * Copies a date chosen in a DatePickerDialog into MyInfoEdit's separate year, month and day
 * fields. A year later than the given calendar's year is refused with a toast.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

class EditBirthdayDateListener implements DatePickerDialog.OnDateSetListener {
    final MyInfoEdit activity;
    private final Calendar calendar;

    EditBirthdayDateListener(MyInfoEdit activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (year > calendar.get(Calendar.YEAR)) {
            Toast.makeText(activity, "请输入正确的出生年份", Toast.LENGTH_SHORT).show();
        } else {
            activity.edityear.setText(String.valueOf(year));
            // The zero-based picker month is shifted to 1–12 and, unlike BirthdayDateListener, is
            // not padded, so March is written as "3".
            activity.editmonth.setText(String.valueOf(monthOfYear + 1));
            activity.editday.setText(String.valueOf(dayOfMonth));
        }
    }
}
