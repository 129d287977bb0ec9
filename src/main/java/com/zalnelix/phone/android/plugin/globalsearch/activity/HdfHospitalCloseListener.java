/*
 * Finishes the hospital detail activity whenever the view this listener is attached to is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class HdfHospitalCloseListener implements View.OnClickListener {

	final HdfHospitalDetail detail;

	HdfHospitalCloseListener(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {
		detail.finish();
	}

}
