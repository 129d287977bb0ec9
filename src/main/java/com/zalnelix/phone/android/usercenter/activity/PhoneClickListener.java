/*
 * Opens a dialog for editing the phone number on Add_Profile. The shared
 * health_profile_select_name layout is inflated, and its username field is prefilled from
 * dianhua_TextView and limited to a numeric keypad. Its contacts row gets a
 * PhoneContactsClickListener, and the positive button hands the field to PhoneConfirmListener. The
 * created dialog is stored in profile.dialog before it is shown.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class PhoneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LayoutInflater factory = LayoutInflater.from(profile);
        // Layout and view ids are resolved by name through globautil with profile.context, not
        // through generated resource constants.
        final View textEntryView = factory.inflate(profile.globautil.getResid(profile.context, "layout","health_profile_select_name"), null);
        final AutoCompleteTextView input = (AutoCompleteTextView) textEntryView.findViewById(profile.globautil.getResid(profile.context, "id","username"));
        // 数字键盘
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(profile.dianhua_TextView.getText());

        //通讯录按钮
        LinearLayout contact = (LinearLayout)textEntryView.findViewById(profile.globautil.getResid(profile.context,"id","contacts_layout"));
        // The contacts listener receives this listener as its outer reference, not the profile
        // directly.
        contact.setOnClickListener(new PhoneContactsClickListener(this));

        AlertDialog.Builder builder_phone = new AlertDialog.Builder(profile).setTitle("请输入电话");
        // A null negative listener only dismisses the dialog, leaving the phone field as it was.
        builder_phone.setView(textEntryView)
                .setPositiveButton("确定", new PhoneConfirmListener(this, input))
                .setNegativeButton("取消", null);
        profile.dialog = builder_phone.create();
        profile.dialog.show();
    }

    PhoneClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    final Add_Profile profile;

}
