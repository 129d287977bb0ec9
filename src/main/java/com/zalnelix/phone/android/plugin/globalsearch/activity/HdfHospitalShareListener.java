/*
 * Builds a share text from the hospital's name and id in detailData, then hands it to
 * ShareUtil.share together with the clicked view's id and no image bytes.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;
import com.umeng.api.sns.n;

import java.text.MessageFormat;

class HdfHospitalShareListener implements View.OnClickListener {

	final HdfHospitalDetail detail;

	n shareListener;

	HdfHospitalShareListener(HdfHospitalDetail detail) {
		this.detail = detail;
		shareListener = new ShareAdapter(detail);
	}

	@Override
	public void onClick(View v) {
		// The inner format puts the id into the hdfhospital_share_html5 string, and that result
		// fills the description's second slot after the name.
		String desc = MessageFormat.format(
				detail.getString(R.string.hdfhospital_share_desc),
				detail.detailData.get("name"),
				MessageFormat.format(
						detail.getString(R.string.hdfhospital_share_html5),
						detail.detailData.get("id")));
		byte[] imgBytes = null;
		ShareUtil.share(v.getContext(), v.getId(), desc,
				imgBytes, shareListener);
	}
}
