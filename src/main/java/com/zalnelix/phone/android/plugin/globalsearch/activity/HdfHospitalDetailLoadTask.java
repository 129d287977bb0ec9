/*
 * Fetches two things in the background: the rows from getHospitalDoctors, using daifuList's
 * current size as the second argument, and the hospital's detail map. On the main thread it
 * appends any rows to daifuList. If the detail is empty, it shows the error layout; otherwise it
 * stores the detail in detailData and posts message 1 to handler2.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import java.util.HashMap;

class HdfHospitalDetailLoadTask extends AsyncTask<Void, Void, HashMap<String, String>> {

	final HdfHospitalDetail detail;
	private ArrayList<HashMap<String, String>> moreDaifuList;

	HdfHospitalDetailLoadTask(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	protected HashMap<String, String> doInBackground(Void... params) {
		moreDaifuList = detail.searchManager.getHospitalDoctors(
				detail.hospitalId, detail.daifuList.size());
		return detail.searchManager
				.getHospitalDetail(detail.hospitalId);
	}

	@Override
	protected void onPostExecute(HashMap<String, String> result) {
		super.onPostExecute(result);
		if(moreDaifuList != null && moreDaifuList.size() != 0){
			detail.daifuList.addAll(moreDaifuList);
			// The adapter is notified on the main thread here.
			detail.daifuAdapter.notifyDataSetChanged();
		}
		if (null == result || result.size() == 0) {
			LinearLayout request_error_layout = (LinearLayout) detail.findViewById(R.id.request_error_layout);
			request_error_layout.setVisibility(View.VISIBLE);
		} else {
			// detailData must be set before the message is sent, because the handler's view
			// building and the HdfHospitalMoreLoadTask it starts both read it.
			detail.detailData = result;
			Message msg = new Message();
			msg.what = 1;
			detail.handler2.sendMessage(msg);
			detail.viewpageLayout.setVisibility(View.VISIBLE);
		}
	}
}
