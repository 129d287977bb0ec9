/*
 * Click handler that opens a multi-choice dialog of health-factor options, pre-checked from
 * profile.baolu_selected, which is also used as the dialog's context. The item, confirm and cancel
 * listeners reach that array and options through this object.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class BaoluDialogListener implements View.OnClickListener {
	 final Add_Profile profile;
	 final String[]options;
	BaoluDialogListener(Add_Profile profile) {
		this.profile = profile;
		options = new String[] { "无", "长时间对着电脑或伏案工作", "久坐", "吸烟", "酗酒", "熬夜或缺乏睡眠", "缺乏体育锻炼", "三餐饮食不规律(例如不吃早饭)", "饮食不健康(例如：高糖搞脂肪)", "工作压力大", "情绪化易激动", "封闭，不愿与人交流", "忽视健康(例如无定期体检)", "其他" };
	}

	public void onClick(View v) {
		// A new dialog is built on each click, so it always starts from the current flags.
		new AlertDialog.Builder(profile).setTitle("请选择影响健康因素")
				.setMultiChoiceItems(options,
						profile.baolu_selected, new BaoluItemListener(this))
				.setPositiveButton("确定", new BaoluConfirmListener(this))
				.setNegativeButton("取消", new BaoluCancelListener(this)).show();
	}
}
