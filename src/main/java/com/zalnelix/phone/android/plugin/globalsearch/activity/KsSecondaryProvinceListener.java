/*
 * Province handling for the second spinner pair of KsIndex. A new province raises spinnerReady and
 * resets secondCities to the single entry "全部". It sets provinceLevel to "province", clears
 * firstListItems and starts a KsLoadMoreTask.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class KsSecondaryProvinceListener implements AdapterView.OnItemSelectedListener {
	final KsIndex activity;

	KsSecondaryProvinceListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// 如果切换了省份
		if (!activity.defaultProvince.equals(activity.secondProvinces.get(position))) {
			// While spinnerReady is true, KsSecondaryCityListener skips city selections, so the
			// reset city spinner starts no second reload.
			activity.spinnerReady = true;
			activity.defaultProvince = (String) activity.secondProvinces .get(position);
			activity.provinceLevel = "province";
			activity.secondCities.clear();
			activity.secondCities.add("全部");
			activity.secondCitySpinner.setId(0);

			activity.secondCityAdapter.notifyDataSetChanged();
			activity.firstListItems.clear();
			activity.firstListAdapter.notifyDataSetChanged();
			KsLoadMoreTask loadTask = new KsLoadMoreTask(activity);
			loadTask.execute(new Void[0]);
		}

		adapterView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}
}
