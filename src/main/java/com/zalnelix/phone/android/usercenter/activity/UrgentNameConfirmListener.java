/*
 * Copies the dialog's text into the profile's urgent_name without any check, so an empty entry
 * clears the field. It reaches the profile through outer.profile, which is why its constructor
 * takes the UrgentNameClickListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

class UrgentNameConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String s = input.getText().toString();
        outer.profile.urgent_name.setText(s);
    }

    UrgentNameConfirmListener(UrgentNameClickListener outer, AutoCompleteTextView input) {
        this.outer = outer;
        this.input = input;
    }

    final UrgentNameClickListener outer;

    private final AutoCompleteTextView input;

}
