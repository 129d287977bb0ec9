/*
 * Adds or removes the shown coupon from favorites when the favorite button is clicked, using the
 * detail map passed in at construction. The button's tag picks the action. On success the tag
 * flips, couponDetail.showFavorState redraws the button from the new tag, and a toast reports the
 * outcome. Both actions go through couponDetail.favorManagerDao, so it must be ready before the
 * first click.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;
import java.util.Set;

/**
 * The button's tag records its state: a null tag or the add_favor text means "add", and the
 * cancel_favor text means "remove".
 */
class CouponFavoriteClickListener implements View.OnClickListener {
    					
	final CouponDetail couponDetail;
	/**
	 * The same raw map supplies both the copied favorite record and the "id" used for removal.
	 */
	private final HashMap detaiData;
	CouponFavoriteClickListener(CouponDetail couponDetail, HashMap detaiData) {
		this.couponDetail = couponDetail;
		this.detaiData = detaiData;
	}

	@Override
	public void onClick(View arg0) {
		// 没有详细数据时无法收藏
		if (detaiData == null || detaiData.size() == 0) {
			Toast.makeText(couponDetail, R.string.add_favor_fail,
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		Resources r = couponDetail.getResources();
		// A tag that matches neither string does nothing: no store call and no toast.
		if (arg0.getTag() == null
				|| r.getString(R.string.add_favor).equals(
						arg0.getTag().toString())) {
			
			// Every value is converted to a String because the favorites store takes a String map;
			// a null value in detaiData throws here.
			HashMap<String, String> data = new HashMap<String, String>();
			for (String k : (Set<String>) detaiData.keySet()) {
				data.put(k, detaiData.get(k).toString());
			}
			if (couponDetail.favorManagerDao.matches(data)) {
				// The tag changes only after the store succeeds, so a failed add leaves the button
				// in its add state.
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
			// Removal is keyed by the "id" entry, which must be present or this call throws.
			if (couponDetail.favorManagerDao.deleteById(detaiData.get("id").toString())) {
				// Setting the tag back to the add text sends the next click into the add branch
				// again.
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
