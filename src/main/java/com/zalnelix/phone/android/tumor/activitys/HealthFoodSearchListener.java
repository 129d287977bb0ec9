/*
 * Runs a food search from the search box: an entry StringUtil rejects only moves focus back to the
 * input; otherwise the list is cleared, the keyword is stored and FoodLoadTask starts with
 * "search".
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class HealthFoodSearchListener implements OnClickListener{

	final HealthFood activity;
	
	HealthFoodSearchListener(HealthFood activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// searchMode is set before validation, so it becomes true even when the entry is rejected.
		activity.searchMode = true;
		String name = activity.searchInput.getText().toString().trim();
		if (!StringUtil.isValid(name)) {
			activity.searchInput.requestFocus();
		} else {
			activity.foods.clear();
			activity.keyword = name;
			new FoodLoadTask(activity).execute(new String[]{"search"});
		}
	}

}
