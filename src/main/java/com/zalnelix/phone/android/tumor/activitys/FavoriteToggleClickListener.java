/*
 * Toggles whether the shown medicine is a favourite, keyed by its "index_21_cname" value. If the
 * favourite helper already holds that name, it is removed; on success the icon switches to the
 * not-favourite image, and a toast reports success or failure.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

class FavoriteToggleClickListener implements View.OnClickListener {

    final Tumor_Medicines_Detail activity;
    
    
    
    FavoriteToggleClickListener(Tumor_Medicines_Detail activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        if(activity.favoriteHelper.hasItem(((String)activity.detailData.get("index_21_cname")))){
        	if(activity.favoriteHelper.removeItem(((String)activity.detailData.get("index_21_cname")).toString())){
        		Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
        		activity.favoriteIcon.setImageResource(R.drawable.toolbar_uncollection_selector);
        	}else{
        		Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
        	}
        		
        }else{
        	// Adding runs in AddMedicineFavoriteTask; this listener changes no icon on this path.
        	new AddMedicineFavoriteTask(activity).execute(new Void[0]);
        }
    }

}
