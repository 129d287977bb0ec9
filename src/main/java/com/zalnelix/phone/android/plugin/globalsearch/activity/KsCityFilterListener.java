/*
 * Reacts to a choice in the first city spinner of KsIndex. When the city differs and spinnerReady2
 * is false, the filter level becomes "city" and the second list is cleared. The list is then
 * reloaded by a KsFilteredLoadTask. While spinnerReady2 is true, which KsProvinceFilterListener
 * sets on a province change, the city choice is skipped.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class KsCityFilterListener implements AdapterView.OnItemSelectedListener {
	final KsIndex activity;

	KsCityFilterListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// 如果切换了城市
		if (!activity.defaultCity2.equals(activity.firstCities.get(position))
				&& !activity.spinnerReady2) {
			activity.provinceLevel2 = "city";
			activity.defaultCity2 = (String) activity.firstCities.get(position);

			activity.secondListItems.clear();
			activity.secondListAdapter.notifyDataSetChanged();
			KsFilteredLoadTask loadTask = new KsFilteredLoadTask(activity);
			loadTask.execute(new Void[0]);
		}

		// The spinner is made visible on every selection, whether or not the city changed.
		adapterView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}
}
