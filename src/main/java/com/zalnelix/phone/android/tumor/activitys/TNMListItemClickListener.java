/*
 * Opens Breast_Cancer for any tapped TNM list row and passes that row's name value as the name
 * extra. Every row leads to the same page with different input.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class TNMListItemClickListener implements AdapterView.OnItemClickListener {

	final TNM_List list;
	
	TNMListItemClickListener(TNM_List list){
		this.list = list;
	}
	
	/**
	 * 重写模板指定的单击监听事件，item点击时传递名字到乳腺癌页面
	 */
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);

		String name = item.get("name");

		Intent intent = new Intent(list, Breast_Cancer.class);
		// 设置单击条目，把对应的名字传给乳腺癌页面
		intent.putExtra("name", name);
		list.startActivity(intent);
	}

}
