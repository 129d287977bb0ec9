/*
 * Scroll listener for the health food list that starts the next FoodLoadTask page once the last
 * row is in view and no load is showing progress.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class FoodScrollListener implements AbsListView.OnScrollListener   {

	/**
	 * The end test is firstVisibleItem plus visibleItemCount reaching totalItemCount: 5 + 5
	 * against 10 triggers, and an empty list (0 >= 0) also passes.
	 */
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,  int totalItemCount)   {
		Log.w("HospitalList", (new StringBuilder()).append((firstVisibleItem + visibleItemCount) >= totalItemCount).append("2").toString());
		Log.w("HospitalList", (new StringBuilder()).append(progressBar.getVisibility() != View.VISIBLE).append("3").toString());
    // No new load starts while one is showing progress.
    if((firstVisibleItem + visibleItemCount) >= totalItemCount && progressBar.getVisibility() != View.VISIBLE)   {
        if(healthFood.category.equals("all"))   {
        	if (!healthFood.searchMode)  {
        		new FoodLoadTask(healthFood).execute(new String[] {
        				"all"
        				});	         
        		       }
        } else 
        if(healthFood.category.equals("search"))  {
            // Search paging continues only outside searchMode, with at least 10 foods loaded and
            // dataLoaded false; otherwise the footer is hidden.
            if(!healthFood.searchMode && healthFood.foods.size() >= 10 && !healthFood.dataLoaded){
                new FoodLoadTask(healthFood).execute(new String[] {
                    "search"
                });
            } else  {
            	healthFood.footerLayout.setVisibility(View.GONE);
            }
        } 
    }
    }

	public void onScrollStateChanged(AbsListView absListView, int i)    {
    }
    final HealthFood healthFood;
    private final ProgressBar progressBar;

    FoodScrollListener(HealthFood healthFoodActivity, ProgressBar progressBar)   {
    	this.healthFood = healthFoodActivity;
    	this.progressBar = progressBar;
    }
}
