/*
 * Writes a date chosen in a DatePickerDialog into the owner activity's birthday field as
 * zero-padded year-month-day text. A year later than the given calendar's year is refused with a
 * toast.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
    final BirthdayClickListener owner;
    private final Calendar calendar;

    BirthdayDateListener(BirthdayClickListener owner, final Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the year is compared, so a later month or day within the current year is still
        // accepted.
        if (year > calendar.get(Calendar.YEAR)) {
            Toast.makeText(owner.activity, "请输入正确的出生年份", Toast.LENGTH_SHORT).show();
        } else {
            String sYear = String.valueOf(year);
            // DatePicker months are zero-based. March arrives as 2, becomes 3 here, and is padded
            // to "03" below, giving for example "1990-03-07".
            String sMonth = String.valueOf(monthOfYear + 1);
            String sDay = String.valueOf(dayOfMonth);

            if ((monthOfYear + 1) < 10) {
                sMonth = "0" + sMonth;
            }
            if (dayOfMonth < 10) {
                sDay = "0" + sDay;
            }
            owner.activity.birthday.setText(new StringBuilder().append(sYear).append("-").append(sMonth).append("-")
                    .append(sDay).toString());
        }
    }
}
