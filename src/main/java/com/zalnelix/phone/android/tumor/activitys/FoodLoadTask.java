/*
 * Loads health food pages for the all or search category. execute takes one string naming the
 * type, and doInBackground fetches a page. When that type differs from the current category, it
 * switches the category and fetches from offset 0. onPostExecute clears the old rows on a reset
 * and appends the results. It sets dataLoaded once an empty page comes back while rows exist.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import android.view.View;

class FoodLoadTask extends AsyncTask   {
	String type;
	/**
	 * True when this run switched category; it is set in the background and read in showResult to
	 * clear the old rows.
	 */
	boolean reset;
	final HealthFood healthFood;
	FoodLoadTask(HealthFood healthFood2)   {
		super();
		type = null;
		this.healthFood = healthFood2;
	}
	/**
	 * as[0] must be "all" or "search"; any other value returns null, which showResult treats as an
	 * empty page.
	 */
	protected ArrayList loadData(String as[])   {
		healthFood.dataLoaded = false;
		reset = false;
		ArrayList arraylist = null;
		type = as[0];
		if(type.equals("all"))  {
			if(healthFood.category.equals("search"))   {  //如果是由搜索模块切换过来的
			    healthFood.category = "all";
			    reset = true;
			}
			// For example, coming from search with 25 foods fetches from 0, while staying on all
			// with 25 foods fetches from 25.
			ArrayList arraylist1 = healthFood.dataSource.getHealthFoods(reset ? 0 : healthFood.foods.size());
			arraylist = arraylist1;
		} else if(type.equals("search"))   {
			if(healthFood.category.equals("all"))   {
				healthFood.category = "search";
			    reset = true;
			}
			if(healthFood.searchMode)   {
				healthFood.searchMode = false;
			}
			ArrayList arraylist2 = healthFood.dataSource.getHealthFoodsByKeyword(reset ? 0 : healthFood.foods.size(), healthFood.keyword);
			arraylist = arraylist2;
		}
		return arraylist;
	}
	protected void showResult(ArrayList arraylist)   {
		healthFood.hideLoading();
		// Clearing happens here on the UI thread after the fetch, so the old rows stay visible
		// until the new ones arrive.
		if(reset)   {
			healthFood.foods.clear();
			healthFood.adapter.notifyDataSetChanged();
		}
	    if(arraylist != null && arraylist.size() != 0)   {
	    	healthFood.listContainer.setVisibility(View.GONE);
	    	if(arraylist != null || arraylist.size() != 0)   {
	    		healthFood.foods.addAll(arraylist);
	    		healthFood.adapter.notifyDataSetChanged();
	    		healthFood.contentLayout.setVisibility(View.GONE);
	    	}
	    } else if(healthFood.foods.size() == 0)   {
	    	healthFood.listContainer.setVisibility(View.VISIBLE);
	    } else   {
	        healthFood.listContainer.setVisibility(View.GONE);
	        Toast.makeText(healthFood, "全部加载完成", Toast.LENGTH_LONG).show();
	        // dataLoaded stays true until the next load starts, and while it is true
	        // FoodScrollListener requests no further search pages.
	        healthFood.dataLoaded = true;
	    }
	}
	/**
	 * The String[] given to execute becomes the varargs array itself, which is why this cast
	 * succeeds.
	 */
	protected Object doInBackground(Object... params)  {
		return loadData((String[])params);
	}
	
	protected void onPostExecute(Object params)   {
		showResult((ArrayList)params);
	}
	
	protected void onPreExecute(){
		super.onPreExecute();
	    if(healthFood.foods.size() == 0)
	       healthFood.contentLayout.setVisibility(View.VISIBLE);
	    else
	       healthFood.showLoading();
	}
}
