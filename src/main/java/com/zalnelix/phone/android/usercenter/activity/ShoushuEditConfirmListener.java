/*
 * Applies an edited surgery-history text: writes it to the row, swaps the row's old entry in the
 * profile's arr list, and records it as the row's current input.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

class ShoushuEditConfirmListener implements DialogInterface.OnClickListener {
    final ShoushuEditClickListener editClickListener;
    private final TextView shoushuTextView;
    private final EditText editName;

    ShoushuEditConfirmListener(ShoushuEditClickListener shoushueditclicklistener, TextView textview, EditText edittext) {
        this.editClickListener = shoushueditclicklistener;
        this.shoushuTextView = textview;
        this.editName = edittext;
    }

    @Override
    public void onClick(DialogInterface arg0, int whichButton) {
        this.shoushuTextView.setText(this.editName.getText());
        // The old text's entry in arr gives way to the new text, which enters only when non-empty.
        ArrayList arr = this.editClickListener.confirmListener.owner.profile.arr;
        int index = arr.indexOf(this.editClickListener.confirmListener.input);
        if (index >= 0) {
            arr.remove(index);
        }
        if (!this.shoushuTextView.getText().toString().equals("")) {
            // Example: with arr [a, b, c], old input b and new text x, the index is 1, giving [a,
            // c] and then [a, x, c]; an empty new text leaves [a, c]. With duplicates, indexOf
            // picks the first match.
            arr.add(index >= 0 ? index : arr.size(), this.shoushuTextView.getText().toString());
        }
        // Storing the new text as input lets the next edit of this row find its entry.
        this.editClickListener.confirmListener.input = this.shoushuTextView.getText().toString();
    }
}
