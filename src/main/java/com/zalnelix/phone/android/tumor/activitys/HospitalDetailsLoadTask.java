/*
 * Loads one more page of doctors for a hospital details screen in the background and appends it to
 * that screen's list. onPreExecute shows the load-more indicator. doInBackground fetches with the
 * number of doctors already shown as the offset. onPostExecute hides the indicator, dismisses the
 * dialog and refreshes the adapter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

class HospitalDetailsLoadTask extends AsyncTask {
	
	final HospitalDetails details;
	
	HospitalDetailsLoadTask(HospitalDetails details){
		this.details = details;
	}
	
	/**
	 * 后台获取数据
	 */
	protected ArrayList loadHospitals(Void... params) {
		Log.w(details.tag, details.hospitalUrl+"id");
		ArrayList items = details.appContext.getDoctorList(details.itemId, details.doctors.size());
		Log.w(details.tag, "zerozero");
		return items;
	}

	/**
	 * 运行在UI线程中，在后台任务完成后执行
	 */
	protected void showHospitals(ArrayList items) {
		super.onPostExecute(items);
		Log.w(details.tag,"oneone");
		details.hideLoadMore();
		details.dialog.dismiss();
		
		if (items != null && items.size() != 0) {
			Log.i(details.tag, "更新大夫数据");
			details.doctors.addAll(items);
			details.adapter.notifyDataSetChanged();
		}
		// Fewer than ten rows, or a null result, counts as the last page; for example, seven rows
		// are appended and the completion toast also shows.
		if (items == null || items.size() < 10) {
			Toast.makeText(details, "全部加载完成",
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 在UI线程中运行
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		details.showLoadMore();
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadHospitals((Void[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		showHospitals((ArrayList)result);
	}
	
	
}
