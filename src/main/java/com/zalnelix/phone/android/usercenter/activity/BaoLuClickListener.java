/*
 * Opens a multi-choice dialog of fourteen health-factor labels, with the checks rebuilt on each
 * click from the comma-separated text in detail.baolu_TextView. The flags live in
 * detail.baolu_selected. BaoLuItemChangeListener toggles them and BaoLuConfirmListener writes the
 * checked labels back to the text. Because the flags are rebuilt from the text every time, toggles
 * made before a cancel are lost on the next open.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class BaoLuClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	final String[] items;
	BaoLuClickListener(final Health_Profile_Detail detail){
		this.detail=detail;
		// The order of the labels fixes the flag indexes, so detail.baolu_selected needs a slot
		// for each of these positions.
		this.items=new String[] { "无", "长时间对着电脑或伏案工作", "久坐", "吸烟", "酗酒",
				"熬夜或缺乏睡眠", "缺乏体育锻炼", "三餐饮食不规律(例如不吃早饭)", "饮食不健康(例如：高糖搞脂肪)",
				"工作压力大", "情绪化易激动", "封闭，不愿与人交流", "忽视健康(例如无定期体检)", "其他" };
	}

	// 影响健康因素窗口
	public void onClick(View v) {
		// Entries in the comma-separated text that match no item are ignored. Flags are cleared
		// first, then set to true from the text.
		for (int j = 0; j < detail.baolu_selected.length; j++) {
			detail.baolu_selected[j] = false;
		}
		if (detail.baolu_TextView.getText().equals("")) {
		} else {
			String baolu_split_string = detail.baolu_TextView
					.getText().toString();
			String[] split_baolu = baolu_split_string.split(",");
			for (int i = 0; i < split_baolu.length; i++) {
				for (int j = 0; j < items.length; j++) {
					if (items[j].equals(split_baolu[i])) {
						detail.baolu_selected[j] = true;
					}
				}
			}
		}
		new AlertDialog.Builder(
				detail)
				.setTitle("请选择影响健康因素")
				.setMultiChoiceItems(items,
						detail.baolu_selected,new BaoLuItemChangeListener(this))
				.setPositiveButton("确定",new BaoLuConfirmListener(this))
				.setNegativeButton("取消", new BaoLuCancelListener(this)).show();

	}
}
