/*
 * Opens the shared entry dialog to edit the emergency contact's phone on Add_Profile. The field is
 * prefilled from urgent_phone and limited to a numeric keypad. The contacts row gets
 * UrgentPhoneContactsClickListener, and the positive button passes the input to
 * UrgentPhoneConfirmListener. The built dialog replaces profile.dialog before it is shown.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class UrgentPhoneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LayoutInflater factory = LayoutInflater.from(profile);
        final View textEntryView = factory.inflate(profile.globautil.getResid(profile.context, "layout","health_profile_select_name"), null);
        final AutoCompleteTextView input = (AutoCompleteTextView) textEntryView.findViewById(profile.globautil.getResid(profile.context, "id","username"));
        // TYPE_CLASS_NUMBER brings up a digits-only keypad, as the other phone dialog does on this
        // same layout.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(profile.urgent_phone.getText());
        LinearLayout contact = (LinearLayout)textEntryView.findViewById(profile.globautil.getResid(profile.context,"id","contacts_layout"));

        //通讯录按钮
        contact.setOnClickListener(new UrgentPhoneContactsClickListener(this));

        AlertDialog.Builder builder_name = new AlertDialog.Builder(profile)
                .setTitle("请输入紧急联系人电话");
        builder_name.setView(textEntryView)
                .setPositiveButton("确定", new UrgentPhoneConfirmListener(this, input))
                .setNegativeButton("取消", null);
        profile.dialog = builder_name.create();
        // The dialog is shown only after the reference is stored, so profile.dialog points at the
        // visible dialog.
        profile.dialog.show();
    }

    UrgentPhoneClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    final Add_Profile profile;

}
