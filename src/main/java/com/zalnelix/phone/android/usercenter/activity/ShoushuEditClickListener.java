package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Tap on a surgery row opens an edit dialog prefilled with that row's current text.
 */
class ShoushuEditClickListener implements View.OnClickListener {
    final ShoushuConfirmListener confirmListener;
    private final TextView shoushuTextView;

    ShoushuEditClickListener(ShoushuConfirmListener shoushuconfirmlistener, TextView textview) {
        this.confirmListener = shoushuconfirmlistener;
        this.shoushuTextView = textview;
    }

    @Override
    public void onClick(View v) {
        // The Activity owning the form is reached through confirmListener.addListener.owner; it
        // supplies both the inflater context and the resource lookup.
        View v2 = LayoutInflater.from(this.confirmListener.addListener.owner).inflate(this.confirmListener.addListener.owner.globautil.getResid(this.confirmListener.addListener.owner.context, "layout", "shoushu_add_edit"), null);
        final EditText editName = (EditText) v2.findViewById(this.confirmListener.addListener.owner.globautil.getResid(this.confirmListener.addListener.owner.context, "id", "message_editText"));
        editName.setText(this.shoushuTextView.getText());
        new AlertDialog.Builder(this.confirmListener.addListener.owner).setTitle("请输入手术史").setView(v2).setPositiveButton("确定", new ShoushuEditConfirmListener(this, shoushuTextView, editName)).setNegativeButton("取消", null).show();
    }
}
