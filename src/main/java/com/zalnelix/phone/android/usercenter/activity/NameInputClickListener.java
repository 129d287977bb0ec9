/*
 * Opens a dialog for entering a profile name on Health_Profile_Detail. It inflates the layout and
 * finds its views by resource name through globalutils.getResid, fills the input with the current
 * name, and wires the contacts row to ContactsPickClickListener. NameInputConfirmListener copies
 * the input back when the positive button is pressed. The built dialog replaces whatever
 * detail.dialog held before.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class NameInputClickListener implements View.OnClickListener {
    final Health_Profile_Detail detail;

    NameInputClickListener(Health_Profile_Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater factory = LayoutInflater.from(detail);
        final View textEntryView = factory.inflate(detail.globalutils.getResid(detail.context, "layout",
                "health_profile_select_name"), null);
        final AutoCompleteTextView username = (AutoCompleteTextView) textEntryView.findViewById(detail.globalutils
                .getResid(detail.context, "id", "username"));
        // The input is pre-filled, so confirming without changes keeps the current name.
        username.setText(detail.name_TextView.getText());
        LinearLayout layout = (LinearLayout) textEntryView.findViewById(detail.globalutils.getResid(detail.context, "id",
                "contacts_layout"));
        layout.setOnClickListener(new ContactsPickClickListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(detail).setTitle("请输入姓名");
        // The negative button has a null listener, so it only closes the dialog and leaves the
        // name unchanged.
        builder.setView(textEntryView)
                .setPositiveButton("确定", new NameInputConfirmListener(this, username))
                .setNegativeButton("取消", null);
        detail.dialog = builder.create();
        detail.dialog.show();
    }
}
