/*
 * Adds the current medicine to favorites off the main thread. onPreExecute shows a progress dialog
 * stored on the activity, and doInBackground calls favoriteHelper.addItem with detailData.
 * onPostExecute toasts the outcome, switches the favorite icon on success and dismisses the
 * dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

class AddMedicineFavoriteTask extends AsyncTask {
	final Tumor_Medicines_Detail activity;
	Boolean success = false;

	AddMedicineFavoriteTask(Tumor_Medicines_Detail activity) {
		this.activity = activity;
	}

	protected Boolean addFavorite(Void... params) {
		this.success = Boolean.valueOf(activity.favoriteHelper
				.addItem(activity.detailData));
		return success;
	}

	protected void showFavoriteResult(Boolean result) {
		super.onPostExecute(result);
		if (result.booleanValue()) {
			Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT).show();
			activity.favoriteIcon
					.setImageResource(R.drawable.toolbar_collection_selector);
		} else {
			Toast.makeText(this.activity, "收藏失败", Toast.LENGTH_SHORT).show();
		}
		// The dialog is dismissed on both branches, after the toast.
		activity.progressDialog.dismiss();
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		return addFavorite((Void[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFavoriteResult((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is kept in a field on the activity so onPostExecute can dismiss it. Starting
		// a second task replaces that field.
		activity.progressDialog = ProgressDialog.show(activity, null,
				"正在为您收藏，请稍后…");
	}

}
