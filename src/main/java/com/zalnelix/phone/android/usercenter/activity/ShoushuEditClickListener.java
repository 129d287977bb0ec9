/*
 * Opens an edit dialog for one surgery-history row. It inflates shoushu_add_edit and fills its
 * text field with the row's current text. On confirm, it hands the row, the field and itself to
 * ShoushuEditConfirmListener, which updates the row and the shared list; Cancel only closes the
 * dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ShoushuEditClickListener implements View.OnClickListener {
    final ShoushuConfirmListener confirmListener;
    /**
     * The row text view being edited; it is passed on unchanged to the confirm listener.
     */
    private final TextView shoushuTextView;

    ShoushuEditClickListener(ShoushuConfirmListener shoushuconfirmlistener, TextView textview) {
        this.confirmListener = shoushuconfirmlistener;
        this.shoushuTextView = textview;
    }

    @Override
    public void onClick(View v) {
        // The Activity owning the form is reached through confirmListener.owner.profile; it
        // supplies both the inflater context and the resource lookup.
        View v2 = LayoutInflater.from(this.confirmListener.owner.profile).inflate(this.confirmListener.owner.profile.globautil.getResid(this.confirmListener.owner.profile.context, "layout", "shoushu_add_edit"), null);
        final EditText editName = (EditText) v2.findViewById(this.confirmListener.owner.profile.globautil.getResid(this.confirmListener.owner.profile.context, "id", "message_editText"));
        editName.setText(this.shoushuTextView.getText());
        new AlertDialog.Builder(this.confirmListener.owner.profile).setTitle("请输入手术史").setView(v2).setPositiveButton("确定", new ShoushuEditConfirmListener(this, shoushuTextView, editName)).setNegativeButton("取消", null).show();
    }
}
