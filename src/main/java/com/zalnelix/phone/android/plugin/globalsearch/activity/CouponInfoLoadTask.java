/*
 * Fetches the first-aid detail for couponDetail.id in the background, with the loading dialog
 * shown meanwhile. A returned map becomes favorData and fills the content and share views; a null
 * map reveals the request error layout.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class CouponInfoLoadTask extends
		AsyncTask<Void, Void, HashMap> {
	final CouponDetail couponDetail;

	CouponInfoLoadTask(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	protected HashMap doInBackground(Void... arg0) {
		return couponDetail.dataHelper.getFirstAidDetail(couponDetail.id);
	}

	@Override
	protected void onPostExecute(HashMap result) {
		super.onPostExecute(result);
		
		if (result != null && !"".equals(result)) {
			couponDetail.favorData = result;
			// favorData is set first, so any share listener that reads favorData sees this map.
			couponDetail.bindContentAndShare(result);
			
		} else {
			LinearLayout rlRequestError = (LinearLayout) 
					couponDetail.findViewById(R.id.request_error_layout);
			rlRequestError.setVisibility(View.VISIBLE);
		}
		
		// The dialog closes whether the load worked or not.
		couponDetail.loadingDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		couponDetail.loadingDialog.show();
	}

}
