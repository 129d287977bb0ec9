/*
 * Reloads comments for couponDetail.ypId on a background thread, then updates the screen on the UI
 * thread.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

class CommentLoadTask extends
		AsyncTask<Void, Void, String> {
	final CouponDetail couponDetail;

	CommentLoadTask(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		// 获取评论数据
		return couponDetail.dataHelper.getMedicalComments(couponDetail.ypId);
	}

	@Override
	protected void onPostExecute(String ret) {
		super.onPostExecute(ret);
		// The loading dialog is dismissed whatever the reply, so a failed fetch still releases the
		// screen.
		couponDetail.loadingDialog.dismiss();
		// A null or empty reply leaves the current comments on screen; otherwise commentList is
		// cleared before parseComments refills it, and both adapters redraw.
		if (ret != null && !"".equals(ret)) {
			couponDetail.commentList.clear();
			couponDetail.parseComments(ret);
			
			couponDetail.commentAdapter.notifyDataSetChanged();
			couponDetail.priceAdapter.notifyDataSetChanged();
		}
	}
}
