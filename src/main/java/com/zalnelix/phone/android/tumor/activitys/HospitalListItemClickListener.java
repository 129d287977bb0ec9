/*
 * Handles taps in the hospital list. A null row starts loading another page. A hospital row opens
 * its details screen with its data map, picture URL and id, after an analytics event is sent.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class HospitalListItemClickListener implements AdapterView.OnItemClickListener {

	
	/**
	 * Its visibility decides whether a footer tap may start a load; while the bar is visible, no
	 * new task is created.
	 */
	private final ProgressBar progressBar;
	final HospitalList list;
	HospitalListItemClickListener(HospitalList list,ProgressBar progressBar){
		this.list = list;
		this.progressBar = progressBar;
	}
	
	
	/**
	 * 重写模板指定的单击监听事件，item点击时传递数据到HospitalDetails页面
	 */
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);

		if (item == null) {
			// 底部区域，用以加载更多数据

			if (progressBar.getVisibility() != View.VISIBLE) {
				// list.flag picks the loader: "list" uses HospitalLoadTask, "search" uses
				// HospitalListLoader, and any other value loads nothing.
				if (list.flag.equals("list")) {
					new HospitalLoadTask(list).execute(new String[0]);
				} else if (list.flag.equals("search")) {
					new HospitalListLoader(list).execute(new String[0]);
				}
			}
		} else {
			Intent intent = new Intent(list, HospitalDetails.class);

			intent.putExtra("data", item);
			intent.putExtra("url", (String) item.get("picname_hospital_s"));
			intent.putExtra("id", (String) item.get("hdf_ks_yyid"));
			//事件分析
			EventHook.getInstance(list).sendEventMsg("医院省份-医院城市-医院列表-医院详情", list.userId,(String) item.get("name"));
			// 跳转
			list.startActivity(intent);
		}
	}
}
