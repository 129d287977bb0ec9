/*
 * Opens the same entry-dialog layout used for the phone fields, here to edit the emergency
 * contact's name on Add_Profile. The input is prefilled from urgent_name and keeps its default
 * input type, unlike the phone dialogs. The contacts row is wired to
 * UrgentNameContactsClickListener. The positive button is wired to UrgentNameConfirmListener,
 * which copies the text back.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class UrgentNameClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LayoutInflater factory = LayoutInflater.from(profile);
        final View textEntryView = factory.inflate(profile.globautil.getResid(profile.context, "layout","health_profile_select_name"), null);
        final AutoCompleteTextView input = (AutoCompleteTextView) textEntryView.findViewById(profile.globautil.getResid(profile.context, "id","username"));

        input.setText(profile.urgent_name.getText());
        LinearLayout contact = (LinearLayout)textEntryView.findViewById(profile.globautil.getResid(profile.context,"id","contacts_layout"));
        contact.setOnClickListener(new UrgentNameContactsClickListener(this));

        AlertDialog.Builder builder_urgent_name = new AlertDialog.Builder(profile)
                .setTitle("请输入紧急联系人姓名");
        builder_urgent_name.setView(textEntryView)
                .setPositiveButton("确定", new UrgentNameConfirmListener(this, input))
                .setNegativeButton("取消", null);
        // Replaces whatever dialog profile.dialog held before, so the profile references only the
        // latest dialog.
        profile.dialog = builder_urgent_name.create();
        profile.dialog.show();
    }

    UrgentNameClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    final Add_Profile profile;

}
