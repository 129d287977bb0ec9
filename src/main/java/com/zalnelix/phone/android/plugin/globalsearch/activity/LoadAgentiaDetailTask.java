/*
 * Fetches one drug's detail map off the main thread through AgentiaDetail's dataManager, then
 * binds it on completion. A loading dialog is shown before the fetch and dismissed afterwards. A
 * null result reveals request_error_layout instead of calling bindData.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class LoadAgentiaDetailTask extends AsyncTask<Void, Void, HashMap> {
	final AgentiaDetail detail;

	LoadAgentiaDetailTask(AgentiaDetail argentiaDetail) {
		detail = argentiaDetail;
	}

	@Override
	protected HashMap doInBackground(Void... params) {
		return detail.dataManager.getDrugDetail(detail.drugId);
	}

	@Override
	protected void onPostExecute(HashMap data) {
		this.showDetail(data);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		detail.loadingDialog.show();
	}

	protected void showDetail(HashMap data) {
		super.onPostExecute(data);

		// The dialog is dismissed on both outcomes, so a failed request never leaves it showing.
		detail.loadingDialog.dismiss();

		if (data != null) {
			detail.detailData = (HashMap<String, String>) data;
			// 填充数据
			detail.bindData();
		} else {
			LinearLayout requestError = (LinearLayout) detail
					.findViewById(R.id.request_error_layout);
			requestError.setVisibility(View.VISIBLE);
		}
	}
}
