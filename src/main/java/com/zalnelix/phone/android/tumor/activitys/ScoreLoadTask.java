/*
 * Fetches a plan's score of type "program" and shows its rating count and average, or placeholders
 * when nothing comes back.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.HashMap;

class ScoreLoadTask extends AsyncTask{

	final CureinfoActivity activity;
	ScoreLoadTask(CureinfoActivity activity){
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	protected HashMap queryScore(String... params){
		// Only params[0] is read; PlanLoadTask executes this task with a one-element String[],
		// which also makes the cast in doInBackground hold.
		return activity.settings.getTreatmentScore(params[0], "program");
	}
	
	@SuppressWarnings("unchecked")
	protected void showScore(HashMap result){
		if (result == null || result.size() == 0) {
			activity.firstInfoView.setText("暂无评价");
			activity.secondInfoView.setText("暂无得分");
		} else {
			activity.firstInfoView.setText((String) result.get("total_num"));
			// An avg_score equal to the string "false" is shown as 0; any other value, e.g. "4.5",
			// is shown with the score suffix appended.
			if (((String) result.get("avg_score")).equals("false")) {
				activity.secondInfoView.setText("0分");
			} else {
				activity.secondInfoView.setText(((String) result.get("avg_score") + "分"));
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... arg0) {
		return queryScore((String[])arg0);
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		showScore((HashMap)result);
	}

}
