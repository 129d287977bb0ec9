/*
 * Handles taps on the health food list. A row whose item map is null acts as a load-more row and
 * starts FoodLoadTask for the current category. A row with a map opens HealthFoodInfo with that
 * map.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.HashMap;

class FoodItemClickListener implements AdapterView.OnItemClickListener   {
final HealthFood healthFood;
private final ProgressBar progressBar;

	FoodItemClickListener(HealthFood healthFood2, ProgressBar progressBar2)   {
		this.healthFood = healthFood2;
		this.progressBar = progressBar2;
	}


	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3)   {
  HashMap item = (HashMap)adapterView.getItemAtPosition(position);
        if(item == null){
            // A visible progress bar means a load is showing progress, so the tap starts nothing;
            // categories other than all and search also start nothing.
            if(progressBar.getVisibility() != View.VISIBLE)   {
                if(healthFood.category.equals("all"))   {
                    new FoodLoadTask(healthFood).execute(new String[]{   //加载更多
                            "all"
                        });
                } else  {
                if(healthFood.category.equals("search"))   {
                        new FoodLoadTask(healthFood).execute(new String[]{
                                "search"
                            });
                    }
                }
            }
        } else   {
            Intent intent = new Intent(healthFood, HealthFoodInfo.class);
            // The HashMap is passed as a Serializable extra under the key "data".
            intent.putExtra("data", item);
            healthFood.startActivity(intent);
        }
    }
}
