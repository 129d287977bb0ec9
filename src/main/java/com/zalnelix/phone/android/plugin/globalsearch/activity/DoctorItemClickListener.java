/*
 * Handles taps in SearchDoctorResultActivity's doctor list. The null load-more row starts
 * LoadDoctorsTask unless the progress bar shows a load is running. A doctor row logs an analytics
 * event and opens DaifuDetail with the doctor's id and name.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.HashMap;

/**
 * 点击列表项触发的动作
 * 
 * 
 */
class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final SearchDoctorResultActivity activity;
	private final ProgressBar progressBar;
	
	DoctorItemClickListener(SearchDoctorResultActivity val,
			final ProgressBar progressBar) {
		this.activity = val;
		this.progressBar = progressBar;
	}

	public void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> doctoritem = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		// null 代表是“查看更多”的item
		if (doctoritem == null) {
			if (progressBar.getVisibility() != View.VISIBLE)
				// 加载更多
				new LoadDoctorsTask(activity).execute();
			return;
		} else {
			// 跳转到大夫详情页面
			Intent detail = new Intent(
					activity,
					com.zalnelix.phone.android.plugin.globalsearch.activity.DaifuDetail.class);

			// 医院搜索-按科室-推荐大夫名称记录
			EventHook.getInstance(
					activity)
					.sendEventMsg(
							"医院搜索-按科室-推荐大夫名称记录",
							PreferenceUtil2
									.getString(
											activity,
											"login_userid", ""),
							doctoritem.get("df_name_ik"));

			// from=list tells DaifuDetail it was opened from a result list.
			detail.putExtra("id", doctoritem.get("id"));
			detail.putExtra("from", "list");
			detail.putExtra("name", doctoritem.get("name"));
			activity.startActivity(detail);
		}
	}
}
