/*
 * Long-click handler on a care-people row that asks for delete confirmation. The row index comes
 * from the view's tag, and confirming hands the list and index to CarePersonDeleteListener; cancel
 * just closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

class CarePersonLongClickListener implements View.OnLongClickListener {

    final Myinfo activity;

    private final ArrayList carePeople;

    CarePersonLongClickListener(Myinfo activity, ArrayList carePeople) {
        this.activity = activity;
        this.carePeople = carePeople;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = Integer.parseInt((String) v.getTag());
        Dialog dialog = new AlertDialog.Builder(activity).setTitle("删除").setMessage("确定删除？") // 弹窗内容
                .setPositiveButton("确定", new CarePersonDeleteListener(this, carePeople, position))
                .setNegativeButton("取消", null).create();// 创建
        dialog.show();// 显示
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }

}
