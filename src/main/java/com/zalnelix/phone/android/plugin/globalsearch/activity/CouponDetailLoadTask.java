/*
 * Loads an item's comments and its drug detail in one background pass, framed by the loading
 * dialog. Comments are parsed into couponDetail first. The detail map for couponDetail.id is then
 * bound to the views and stored as favorData; if no map comes back, the error layout is shown
 * instead.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class CouponDetailLoadTask extends
		AsyncTask<Void, Void, HashMap> {
	final CouponDetail couponDetail;

	CouponDetailLoadTask(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	protected HashMap doInBackground(Void... arg0) {
		// 获取评论数据
		String ret = couponDetail.dataHelper.getMedicalComments(couponDetail.ypId);
		DebugLog.log("comment_result:" + ret);
		// The reply must not be null, since equals is called on it; an empty string skips parsing.
		if (!ret.equals("")) {
			couponDetail.parseComments(ret);
		}
		return couponDetail.dataHelper.getDrugDetail2(couponDetail.id);
	}

	@Override
	protected void onPostExecute(HashMap result) {
		super.onPostExecute(result);

		// Only a null map reaches the error branch, because a HashMap never equals an empty
		// string.
		if (result != null && !"".equals(result)) {
			couponDetail.favorData = result;
			couponDetail.bindDetailViews(result);
			couponDetail.commentAdapter.notifyDataSetChanged();
			couponDetail.priceAdapter.notifyDataSetChanged();
		} else {
			LinearLayout rlRequestError = (LinearLayout) 
					couponDetail.findViewById(R.id.request_error_layout);
			rlRequestError.setVisibility(View.VISIBLE);
		}
		// The dialog is dismissed on both branches, after the views are bound.
		couponDetail.loadingDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		couponDetail.loadingDialog.show();
	}

}
