/*
 * Loads the treatment plan selected by the activity's five level names and fills the detail
 * screen. The first returned row describes the plan itself and fills five text views. Its plan id
 * is stored as stageName and passed to ScoreLoadTask, and the remaining rows are appended to
 * medicineList for the medicine adapter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class PlanLoadTask extends AsyncTask{

	final CureinfoActivity activity;
	PlanLoadTask(CureinfoActivity activity){
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList queryPlans(String... params){
		return activity.settings.getSixthLevelPrograms(activity.firstLevelName, activity.secondLevelName, activity.thirdLevelName, activity.fourthLevelName, activity.fifthLevelName);
	}
	
	@SuppressWarnings("unchecked")
	protected void showPlans(ArrayList result){
		super.onPostExecute(result);
		activity.infoContainer.setVisibility(View.GONE);
		// On a null or empty result, only rootView is shown: no text views are set and no score
		// load starts.
		if(result == null || result.size() == 0){
			activity.rootView.setVisibility(View.VISIBLE);
		}else{
			// Each of the five fields falls back to the same placeholder text when its key is
			// absent or holds an empty string.
			if(((HashMap) result.get(0)).get("phst_23_patients_s") != null && !((HashMap) result.get(0)).get("phst_23_patients_s").equals("")){
				activity.fourthInfoView.setText((String)((HashMap) result.get(0)).get("phst_23_patients_s"));
			}else{
				activity.fourthInfoView.setText("暂无");
			}
			if(((HashMap) result.get(0)).get("phst_23_evidence_s") != null && !((HashMap) result.get(0)).get("phst_23_evidence_s").equals("")){
				activity.fifthInfoView.setText((String)((HashMap) result.get(0)).get("phst_23_evidence_s"));
			}else{
				activity.fifthInfoView.setText("暂无");
			}
			if(((HashMap) result.get(0)).get("phst_23_effectiveness_s") != null && !((HashMap) result.get(0)).get("phst_23_effectiveness_s").equals("")){
				activity.sixthInfoView.setText((String)((HashMap) result.get(0)).get("phst_23_effectiveness_s"));
			}else{
				activity.sixthInfoView.setText("暂无");
			}
			if(((HashMap) result.get(0)).get("phst_23_plandesc_s") != null && !((HashMap) result.get(0)).get("phst_23_plandesc_s").equals("")){
				activity.loadingTextView.setText((String)((HashMap) result.get(0)).get("phst_23_plandesc_s"));
			}else{
				activity.loadingTextView.setText("暂无");
			}
			
			if(((HashMap) result.get(0)).get("phst_23_reference_s") != null && !((HashMap) result.get(0)).get("phst_23_reference_s").equals("")){
				activity.noDataTextView.setText((String)((HashMap) result.get(0)).get("phst_23_reference_s"));
			}else{
				activity.noDataTextView.setText("暂无");
			}
			
			activity.stageName =(String) ((HashMap) result.get(0)).get("phst_23_planID_s");
			// The plan id is read before remove(0), which drops the plan row so it does not appear
			// in the medicine list.
			new ScoreLoadTask(activity).execute(new String[]{(String) ((HashMap) result.get(0)).get("phst_23_planID_s")});
			// Example: three returned rows give row 0 as the plan details and two rows added to
			// medicineList.
			result.remove(0);
			activity.medicineList.addAll(result);
			activity.medicineAdapter.notifyDataSetChanged();
		}
	}


	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return queryPlans((String[])params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		showPlans((ArrayList)result);
	}
	
}
