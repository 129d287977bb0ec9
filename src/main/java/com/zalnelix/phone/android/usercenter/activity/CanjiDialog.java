/*
 * Click handler on the profile form that shows a multi-choice dialog of disease conditions.
 * Checked states are read from and kept in the form's canji_selected array, indexed like items,
 * while item, confirm and cancel handling go to separate listeners that each receive this object.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class CanjiDialog implements View.OnClickListener {

    final Add_Profile profile;

    final String[] items;

    CanjiDialog(Add_Profile profile) {
        this.profile = profile;
        items = new String[]{"无", "高血压", "糖尿病", "冠心病",
                "慢性阻塞性肺疾病", "肝炎", "脑卒中", "结核病", "骨质疏松", "肿瘤", "其他"};
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(profile)
                .setTitle("请选择疾病情况")
                .setMultiChoiceItems(items,
                        profile.canji_selected,
                        new CanjiItemListener(this)) // 设置多选项，第一个参数是选项内容数组，第二个参数是各项的选中状态
                .setPositiveButton("确定", new CanjiConfirmListener(this))// 确定按钮
                .setNegativeButton("取消", new CanjiCancelListener(this)).show();// 取消按钮
    }
}
