/*
 * Handles taps in the city list. Only rows tagged "yes" by CityListAdapter, which are real cities,
 * are taken: the chosen name is stored on the selector, put in the result Intent as
 * "city_selected" with RESULT_OK, and the selector finishes. Header rows are ignored.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.usercenter.bean.City;

class CitySelectorItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelector selector;

	CitySelectorItemClickListener(CitySelector selector) {
		this.selector = selector;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object tag = view.getTag();
		if ("yes".equals(tag)) {
			selector.city_selected = ((City) selector.list.get(position)).getCityName();
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("city_selected", selector.city_selected);
			selector.setResult(Activity.RESULT_OK, data);
			data.putExtras(bundle);
			selector.finish();
		} else {
			return;
		}
	}
}
