/*
 * Toggles a crude drug's favorite state. The clicked view's tag holds the add_favor or
 * cancel_favor resource string and serves as the current state. Adding goes through
 * crudeDrugsDetail.isFavorite(); removing deletes by the detail's name. On success the tag flips
 * and setFavorite redraws with the new tag.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class CrudeDrugsFavoriteClickListener implements View.OnClickListener {					
	final CrudeDrugsDetail crudeDrugsDetail;

	CrudeDrugsFavoriteClickListener(CrudeDrugsDetail crudeDrugsDetail) {
		this.crudeDrugsDetail = crudeDrugsDetail;
	}

	@Override
	public void onClick(View arg0) {
		// 没有详细数据时无法收藏
			if (crudeDrugsDetail.detailData == null || crudeDrugsDetail.detailData.size() == 0) {
				Toast.makeText(crudeDrugsDetail, R.string.add_favor_fail,
						Toast.LENGTH_SHORT).show();
				return;
			}

			Resources r = crudeDrugsDetail.getResources();
			// A null tag counts as the add state, so the very first click adds.
			if (arg0.getTag() == null
					|| r.getString(R.string.add_favor).equals(
							arg0.getTag().toString())) {
				// A true return is treated as a completed add; on false, the tag stays on add so
				// the user can retry.
				if (crudeDrugsDetail.isFavorite()) {
					Toast.makeText(crudeDrugsDetail,
							R.string.add_favor_sucess, Toast.LENGTH_SHORT).show();
					arg0.setTag(r.getString(R.string.cancel_favor));
					crudeDrugsDetail.setFavorite(arg0.getTag().toString());
				} else {
					Toast.makeText(crudeDrugsDetail, R.string.add_favor_fail,
							Toast.LENGTH_SHORT).show();
				}
			} else if (r.getString(R.string.cancel_favor).equals(
					arg0.getTag().toString())) {
				// Removal keys on the detail's name entry, and the tag flips back to add only if
				// the delete succeeds.
				if (crudeDrugsDetail.favorManager.deleteByName(
						(String) crudeDrugsDetail.detailData.get("name"))) {
					Toast.makeText(crudeDrugsDetail, R.string.del_favor_sucess,
							Toast.LENGTH_SHORT).show();
					arg0.setTag(r.getString(R.string.add_favor));
					crudeDrugsDetail.setFavorite(arg0.getTag().toString());
				} else {
					Toast.makeText(crudeDrugsDetail, R.string.del_favor_fail,
							Toast.LENGTH_SHORT).show();
				}
			}
	}
}
