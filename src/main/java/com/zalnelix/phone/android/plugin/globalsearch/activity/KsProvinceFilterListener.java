/*
 * Reacts to a choice in the first province spinner of KsIndex. A new province resets the city
 * spinner to the single entry "全部" and sets the level to "province". It also raises spinnerReady2
 * so that KsCityFilterListener skips city selections. Finally it clears the second list and
 * reloads it with a KsFilteredLoadTask.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class KsProvinceFilterListener implements AdapterView.OnItemSelectedListener {
	final KsIndex activity;

	KsProvinceFilterListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// 如果切换了省份
		if (!activity.defaultProvince2.equals(activity.firstProvinces.get(position))) {
			activity.spinnerReady2 = true;
			activity.defaultProvince2 = (String) activity.firstProvinces .get(position);
			activity.provinceLevel2 = "province";
			// The city list is rebuilt before its adapter is notified, so the spinner drops the
			// previous province's cities.
			activity.firstCities.clear();
			activity.firstCities.add("全部");
			activity.firstCitySpinner.setId(0);
			activity.firstCityAdapter.notifyDataSetChanged();

			activity.secondListItems.clear();
			activity.secondListAdapter.notifyDataSetChanged();
			KsFilteredLoadTask loadTask = new KsFilteredLoadTask(activity);
			loadTask.execute(new Void[0]);
		}

		adapterView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}
}
