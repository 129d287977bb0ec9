/*
 * Opens a screen for a tapped risk evaluation row. It picks the target by the row's name and
 * stores the intent in evaluation.calorieIntent before starting it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.tumor.views.ListView;

import java.util.HashMap;

class RiskEvaluationItemClickListener implements AdapterView.OnItemClickListener {

	
	final RiskEvaluation evaluation;
	
	RiskEvaluationItemClickListener(RiskEvaluation evaluation){
		this.evaluation = evaluation;
	}
	/**
	 * 重写模板指定的单击监听事件，item点击时跳转到对应页面
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);
		String name = item.get("name");
		// The views ListView class is the default target; only the history and risk test names
		// replace it, with History or StartActivity.
		evaluation.calorieIntent = new Intent(evaluation, ListView.class);
		if ("历史记录".equals(name)) {
			// 跳转到历史记录页
			Log.i("11111111", "11111111");
			evaluation.calorieIntent = new Intent(evaluation, History.class);
		} else if ("风险测试".equals(name)) {
			evaluation.calorieIntent = new Intent(evaluation, StartActivity.class);
		}
		evaluation.startActivity(evaluation.calorieIntent);
	}
}
