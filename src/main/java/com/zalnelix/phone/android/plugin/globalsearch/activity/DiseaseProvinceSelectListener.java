/*
 * Reacts to a province picked in the disease detail screen's spinner. A different province resets
 * the city list to its single default entry, sets the filter key to province, sets hasMore,
 * empties the shown list and starts a fresh load.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class DiseaseProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	final DiseaseDetail detail;

	DiseaseProvinceSelectListener
	(DiseaseDetail diseasedetail) {
		super();
		this.detail = diseasedetail;
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position,
			long id) {
		if (!detail.selectedProvince.equals(detail.provinces.get(position))) {

			// While hasMore stays true, DiseaseCitySelectListener ignores city picks.
			detail.hasMore = true;
			detail.selectedProvince = (String) detail.provinces.get(position);
			detail.provinceKey = "province";
			detail.cities.clear();
			detail.cities.add("全部");
			detail.citySpinner.setId(0);
			detail.cityAdapter.notifyDataSetChanged();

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
