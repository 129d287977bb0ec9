/*
 * Writes the name dialog's input into Health_Profile_Detail's name field when the positive button
 * is pressed. The text is copied as typed, without trimming, and an empty input clears the name.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

class NameInputConfirmListener implements DialogInterface.OnClickListener {
    final NameInputClickListener parent;
    private final AutoCompleteTextView nameInput;

    NameInputConfirmListener(NameInputClickListener parent, final AutoCompleteTextView nameInput) {
        this.parent = parent;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String name = nameInput.getText().toString();
        parent.detail.name_TextView.setText(name);
    }
}
