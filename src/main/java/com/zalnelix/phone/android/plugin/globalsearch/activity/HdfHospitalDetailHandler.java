/*
 * Handles messages for the hospital detail screen: what 1 builds the detail views, fills all pages
 * and starts a HdfHospitalMoreLoadTask, and every other code is ignored.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Handler;
import android.os.Message;

class HdfHospitalDetailHandler implements Handler.Callback {

	final HdfHospitalDetail detail;

	HdfHospitalDetailHandler(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			detail.initDetailViews();
			detail.fillAllPages();
			new HdfHospitalMoreLoadTask(detail).execute();
			break;
		default:
			break;
		}
		return false;
	}

}
