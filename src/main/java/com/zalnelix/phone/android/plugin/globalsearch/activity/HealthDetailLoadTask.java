/*
 * Loads the health detail map for detail.id in the background while loadingDialog is shown. It
 * then reveals the page layout and either shows the error layout or stores the map in favorData
 * and fills the screen.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class HealthDetailLoadTask extends AsyncTask<Void, Void, HashMap<String, String>> {

	final HealthDetail detail;

	HealthDetailLoadTask(HealthDetail detail) {
		this.detail = detail;
	}
	
	@Override
	protected HashMap<String, String> doInBackground(Void... params) {
		return detail.yaodianApi.getHealthDetail(detail.id, 0);
	}

	@Override
	protected void onPostExecute(HashMap<String, String> result) {
		super.onPostExecute(result);
		LinearLayout pageLayout = (LinearLayout) detail.findViewById(R.id.viewpage_layout);
		pageLayout.setVisibility(View.VISIBLE);
		detail.loadingDialog.dismiss();
		if (null == result || result.size() == 0) {
			LinearLayout request_error_layout = (LinearLayout) detail.findViewById(R.id.request_error_layout);
			request_error_layout.setVisibility(View.VISIBLE);
		} else {
			// favorData is set before setupShareButtons and fillPages run, and the favourite and
			// share listeners read it on later clicks.
			detail.favorData = result;
			detail.setupShareButtons();
			detail.fillPages();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		detail.loadingDialog.show();
	}
	
}
