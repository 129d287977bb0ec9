/*
 * Loads a medicine's detail map in the background by the id in params[0], and fills the info
 * screen with it. When details are found, it then starts DrugInfoLoadTask, so that second load
 * only starts after this one has returned data.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;

class MedicineDetailLoader extends AsyncTask<String, Void, HashMap> {

	final Cure_Medicine_info medicineInfo;
	
	MedicineDetailLoader(Cure_Medicine_info cure_Medicine_info) {
		medicineInfo = cure_Medicine_info;
	}
	
	/**
	 * Only params[0] is used.
	 */
	protected HashMap fetchDetail(String... params) {
		return medicineInfo.dataUtil.getMedicineDetail(params[0]);
	}
	
	protected void applyDetail(HashMap result) {
		// super.onPostExecute is called from inside this helper, which runs from onPostExecute.
		super.onPostExecute(result);
		// The fifth layout is hidden whatever the result.
		medicineInfo.fifthLayout.setVisibility(View.GONE);
		// A null or empty map shows sixthLayout, and no rows are added.
		if(result == null || result.size() == 0){
			medicineInfo.sixthLayout.setVisibility(View.VISIBLE);
		}else {
			medicineInfo.addDrugInfoRows(medicineInfo.infoLayout, result);
			// The "st_21_medread" value is cast to CharSequence, so it must be a string type or
			// null.
			medicineInfo.countText.setText((CharSequence) result.get("st_21_medread"));
			// The follow-up load is started with the medicine's yaopingId.
			new DrugInfoLoadTask(medicineInfo).execute(new String[] { medicineInfo.yaopingId });
			
		}
			
	}
	
	@Override
	protected void onPreExecute() {
		
	}
	
	@Override
	protected HashMap doInBackground(String... params) {
		return fetchDetail(params);
	}
	
	@Override
	protected void onPostExecute(HashMap result) {
		applyDetail(result);
	}
}
