/*
 * Adds the current doctor to the favorites store off the UI thread. onPreExecute opens a progress
 * dialog on the shared Doctorinfo, and doInBackground hands doctorData to favoriteStore.addItem.
 * onPostExecute then shows a toast, swaps the favorite icon to its collected form on success and
 * dismisses that same dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

class AddFavoriteTask extends AsyncTask{
	
	final Doctorinfo activity;
	/**
	 * Holds the outcome of the last addItem call; showResult receives this same value.
	 */
	Boolean success = false;
	
	AddFavoriteTask(Doctorinfo doctor){
		this.activity = doctor;
	}
	
	protected Boolean addFavorite(Void... params){
        success = activity.favoriteStore.addItem(activity.doctorData);
        return success;
    }
    
    protected void showResult(Boolean result){
    	super.onPostExecute(result);
    	if (result) {
			Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT).show();
			activity.favoriteView.setImageResource(R.drawable.spacial_skill_collected_icon);
		} else {
			Toast.makeText(this.activity, "收藏失败", Toast.LENGTH_SHORT).show();
		}
    	activity.progressDialog.dismiss();
    }
    
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = ProgressDialog.show(activity, null,
                "正在为您收藏，请稍后…");
    }


	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because FavoriteClickListener executes this task with new Void[0].
		return addFavorite((Void[])params);
	}


	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		showResult((Boolean)result);
	}
}
