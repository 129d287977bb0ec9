/*
 * Handles taps on HealthSearchResult rows. A row with no item starts the next HealthSearchTask,
 * unless the progress bar shows that a load is running. A data row opens HealthDetail with the
 * row's id and name and from set to "list", after sending the name and the user id as an analytics
 * event.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class ResultItemClickListener implements AdapterView.OnItemClickListener{
	final HealthSearchResult parent;
	private final ProgressBar progressBar;
	
	ResultItemClickListener(HealthSearchResult aty, ProgressBar bar){
		parent = aty;
		progressBar = bar;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		HashMap item = (HashMap) adapterView.getItemAtPosition(position);
		if (item == null) {// 加载更多
			if (progressBar.getVisibility() != View.VISIBLE) {
				new HealthSearchTask(parent).execute(new Void[0]);
			}
		}else {
			Intent intent = new Intent(parent, HealthDetail.class);
			// "id" and "name" are cast to String, so a map that holds another type under these
			// keys throws ClassCastException.
			intent.putExtra("id", (String)item.get("id"));
			intent.putExtra("from","list");
			EventHook.getInstance(parent).sendEventMsg("健康食品-详细页名称记录",
					parent.userId,(String) item.get("name"));
			intent.putExtra("name", (String) item.get("name"));
			DebugLog.log("searchresult " + item.toString());
			parent.startActivity(intent);
		}
	}
	
}
