/*
 * Toggles the favourite state of the health item in detail.favorData. The clicked view's tag holds
 * the button's current state, and a toast reports each outcome.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class HealthFavorListener implements View.OnClickListener {

	final HealthDetail detail;

	HealthFavorListener(HealthDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {
		// Until the detail load has stored favorData, a click only reports failure.
		if (detail.favorData == null || detail.favorData.size() == 0) {
			Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		Resources res = detail.getResources();
		// the view tag holds the label of the action the button currently offers
		if (null != view.getTag()
				&& !res.getString(R.string.add_favor).equals(
						view.getTag().toString())) {
			// A tag other than add_favor or cancel_favor passes through with no action and no
			// toast.
			if (res.getString(R.string.cancel_favor).equals(
					view.getTag().toString())) {
				// favorData must hold an id here, and the tag returns to add_favor only when
				// removeFavor reports success.
				if (detail.favorStore.removeFavor(detail.favorData.get("id").toString())) {
					view.setTag(res.getString(R.string.add_favor));
					detail.showCollected(view.getTag().toString());
					Toast.makeText(detail, R.string.del_favor_sucess,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(detail, R.string.del_favor_fail,
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (detail.isCollected()) {
			// A true result from isCollected() counts as a successful add.
			view.setTag(res.getString(R.string.cancel_favor));
			detail.showCollected(view.getTag().toString());
			Toast.makeText(detail, R.string.add_favor_sucess, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
