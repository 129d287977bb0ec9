/*
 * Posts a drug comment in the background through PublicMedicalComment's searchHelper, using the
 * phone, region, user and item fields held on that activity. The progress dialog stays up for the
 * length of the request. On success a toast is shown, result code 1000 is set and the activity
 * closes. On failure it stays open so the user can post again.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 发表药品评论
 * 
 */
class PostCommentTask extends AsyncTask<Void, Void, Boolean> {
	final PublicMedicalComment comment;

	PostCommentTask(PublicMedicalComment comment) {
		this.comment = comment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean isSuccess = comment.searchHelper.publishComment(comment.ypId,
				comment.phoneNumber, comment.contentText,
				comment.districtName, comment.provinceName, comment.cityName,
				comment.userName, comment.itemName);
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean isSuccess) {
		super.onPostExecute(isSuccess);

		comment.progressDialog.dismiss();

		if (isSuccess) {
			Toast.makeText(comment, "药品评论发表成功",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			comment.setResult(1000);
			comment.finish();
		} else {
			Toast.makeText(comment, "发表失败,请重新发表或稍后再试",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		comment.progressDialog.show();
	}

}
