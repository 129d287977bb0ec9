/*
 * Fetches the next batch from getHospitalDoctors for the hospital id in detailData, passing
 * daifuList's current size, and shows loadingDialog while the task runs. On completion it
 * dismisses the dialog, reveals the pager layout and appends any rows to daifuList.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class HdfHospitalMoreLoadTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

	final HdfHospitalDetail detail;

	HdfHospitalMoreLoadTask(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
		// detailData must already hold an id; the handler starts this task only after detailData
		// has been set.
		return detail.searchManager.getHospitalDoctors(
				detail.detailData.get("id").toString(),
				detail.daifuList.size());
	}

	@Override
	protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
		super.onPostExecute(result);
		detail.loadingDialog.dismiss();
		detail.viewpageLayout.setVisibility(View.VISIBLE);
		// For example, a batch of 7 rows is appended and then the completion toast shows, while a
		// batch of 10 shows no toast.
		if (result != null && result.size() != 0) {
			Log.i("HdfHospitalDetail",
					"更新大夫数据");
			detail.daifuList.addAll(result);
			detail.daifuAdapter.notifyDataSetChanged();
		}
		// fewer than a full page means there is nothing more to load
		if(result == null || result.size() < 10){
			Toast.makeText(detail, "全部加载完成", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		detail.loadingDialog.show();
	}
}
