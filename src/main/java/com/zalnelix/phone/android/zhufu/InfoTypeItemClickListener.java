/*
 * Handles a pick in the info-type popup: always closes it, and only when the picked label differs
 * from the selector's text does it switch the tab host, update the selection and relabel the
 * selector.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class InfoTypeItemClickListener implements OnItemClickListener {
	final MyInfoTabActivity activity;

	InfoTypeItemClickListener(MyInfoTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.shareTypePopup.dismiss();
		if (!activity.btnSelector.getText().equals(activity.infotypes[position])) {
			activity.getTabHost().setCurrentTab(position);
			activity.selectBtn(position);
			activity.btnSelector.setText(activity.infotypes[position]);
		}

	}
}
