/*
 * Toggles the shown doctor's favorite state on click. If favoriteStore already has the doctor's
 * id, it removes it in place, toasting and restoring the uncollected icon on success. Otherwise it
 * starts AddFavoriteTask, which does the add in the background and sets the collected icon.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

class FavoriteClickListener implements OnClickListener{

	final Doctorinfo doctor;
	
	FavoriteClickListener(Doctorinfo doctor){
		this.doctor = doctor;
	}
	@Override
	public void onClick(View v) {
		if (doctor.favoriteStore.hasItem((String)doctor.doctorData.get("id"))) {
			if (doctor.favoriteStore.removeItem(((String)doctor.doctorData.get("id")).toString())) {
				Toast.makeText(doctor, "取消收藏成功", Toast.LENGTH_SHORT).show();
				doctor.favoriteView.setImageResource(R.drawable.spacial_skill_collect_icon);
			} else {
				Toast.makeText(doctor, "取消收藏失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			new AddFavoriteTask(doctor).execute(new Void[0]);
		}		
	}

}
