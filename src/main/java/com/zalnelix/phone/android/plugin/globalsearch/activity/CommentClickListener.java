/*
 * Click handler that opens the PublicMedicalComment screen for the current item and waits for its
 * result, which comes back to couponDetail under request code 1000.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final CouponDetail couponDetail;

	CommentClickListener(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	public void onClick(View v) {
		// 打开评论界面
		Intent intent = new Intent(couponDetail,
				PublicMedicalComment.class);
		// Requires favorData to hold a picname entry; the activity receives that value under the
		// ypid extra key.
		String picname = couponDetail.favorData.get("picname").toString();
		intent.putExtra("ypid", picname);
		couponDetail.startActivityForResult(intent, 1000);
	}
}
