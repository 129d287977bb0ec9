/*
 * Reacts to a city picked in the disease detail screen's spinner. A new city, when hasMore is
 * false, switches the filter key to city, empties the shown list and starts a fresh load.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class DiseaseCitySelectListener implements AdapterView.OnItemSelectedListener {

	final DiseaseDetail detail;

	DiseaseCitySelectListener(DiseaseDetail diseasedetail) {
		super();
		this.detail = diseasedetail;
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position,
			long id) {
		// Reselecting the current city, or any pick while hasMore is true, changes nothing except
		// the visibility call below.
		if (!detail.selectedCity.equals(detail.cities.get(position)) && !detail.hasMore) {
			detail.provinceKey = "city";
			detail.selectedCity = (String) detail.cities.get(position);
			detail.listItems.clear();
			detail.adapter.notifyDataSetChanged();
			new LoadDiseaseMoreTask(detail).execute(new Void[0]);
		}
		parent.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
