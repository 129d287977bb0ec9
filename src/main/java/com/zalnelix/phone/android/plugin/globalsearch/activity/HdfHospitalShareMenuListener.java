/*
 * Toggles the hospital screen's share menu panel each time the attached view is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class HdfHospitalShareMenuListener implements View.OnClickListener {

	final HdfHospitalDetail detail;

	HdfHospitalShareMenuListener(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		LinearLayout shareMenuLayout = (LinearLayout) detail
				.findViewById(R.id.share_menu_layout);
		// Only GONE opens the panel, so a VISIBLE or INVISIBLE panel becomes GONE on the next
		// click.
		if (shareMenuLayout.getVisibility() == View.GONE) {
			shareMenuLayout.setVisibility(View.VISIBLE);
		} else {
			shareMenuLayout.setVisibility(View.GONE);
		}
	}
}
