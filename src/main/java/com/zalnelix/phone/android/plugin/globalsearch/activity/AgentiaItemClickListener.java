/*
 * Handles taps in the herbal-formula result list of AgentiaSearchResult. A null row starts
 * LoadAgentiaListTask for the next page. A data row logs an analytics event and opens
 * AgentiaDetail. The shared ProgressBar's visibility decides whether a page load is already
 * running.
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
 * 列表项
 * 
 * 
 */
class AgentiaItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Serves as the context for intents and analytics, and owns the list and paging state.
	 */
	final AgentiaSearchResult result;
	private final ProgressBar progressBar;
	
	AgentiaItemClickListener(AgentiaSearchResult val,
			ProgressBar progressBar) {
		result = val;
		this.progressBar = progressBar;
	}

	public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> prescription = (HashMap<String, String>) av
				.getItemAtPosition(pos);

		// getItemAtPosition returns null for the load-more row, which has no backing map. While
		// the bar is visible a load is in flight, so no new task starts.
		if (prescription == null) {
			if (progressBar.getVisibility() != View.VISIBLE)
				// 加载更多
				new LoadAgentiaListTask(result).execute();
			return;
		} else {
			// 中药方剂-详细页名称记录
			EventHook
					.getInstance(result)
					.sendEventMsg(
							"中药方剂-详细页名称记录",
							PreferenceUtil2.getString(
									result,
									"login_userid", ""),
							PreferenceUtil2.getString(
									result,
									"login_username", ""));
			Intent intent = null;
			intent = new Intent(
					result,
					com.zalnelix.phone.android.plugin.globalsearch.activity.AgentiaDetail.class);
			// AgentiaDetail receives the row's id and name, and from=list marks that it was opened
			// from this list.
			intent.putExtra("id", prescription.get("id"));
			intent.putExtra("name", prescription.get("name"));
			intent.putExtra("from", "list");
			result.startActivity(intent);
		}
	}
}
