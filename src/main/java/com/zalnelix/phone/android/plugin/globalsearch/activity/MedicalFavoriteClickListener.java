/*
 * Toggles a medical item's favorite state, using the clicked view's tag as the state and
 * showFavorState to redraw. A successful add also records an analytics event.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.stats.agent.SessionTracker;
import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * Same tag-driven add or remove toggle as CouponFavoriteClickListener, but it saves through
 * couponDetail and removes through medicalManager.
 */
class MedicalFavoriteClickListener implements View.OnClickListener {
	
	final CouponDetail couponDetail;

	MedicalFavoriteClickListener(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	public void onClick(View arg0) {
		Resources r = couponDetail.getResources();
		if (arg0.getTag() == null
				|| r.getString(R.string.add_favor).equals(
						arg0.getTag().toString())) {
			// On success the favorData entry usagetype_1 must be present, since it is read as the
			// event label.
			if (couponDetail.saveFavorData()) {
				String _drugclass = couponDetail.favorData.get("usagetype_1").toString();

				// Logs the FavoriteMedical event with the item's usage type as its label and a
				// value of 1.
				SessionTracker.trackEvent(couponDetail,
						"FavoriteMedical", _drugclass, 1);

				// The tag flips before showFavorState so that the display reads the new state.
				arg0.setTag(r.getString(R.string.cancel_favor));
				couponDetail.showFavorState(arg0.getTag().toString());
				Toast.makeText(couponDetail, R.string.add_favor_sucess,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(couponDetail, R.string.add_favor_fail,
						Toast.LENGTH_SHORT).show();
			}
		} else if (r.getString(R.string.cancel_favor).equals(
				arg0.getTag().toString())) {
			// A missing id short-circuits to the failure toast without calling delete.
			if (couponDetail.favorData.get("id") != null
					&& couponDetail.medicalManager.delete(couponDetail.favorData.get("id").toString())) {
				arg0.setTag(r.getString(R.string.add_favor));
				couponDetail.showFavorState(arg0.getTag().toString());
				Toast.makeText(couponDetail, R.string.del_favor_sucess,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(couponDetail, R.string.del_favor_fail,
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
