/*
 * Same city handling as KsCityFilterListener, applied to the second spinner pair. When the city
 * differs and spinnerReady is false, provinceLevel becomes "city" and firstListItems is cleared.
 * The list is then reloaded by a KsLoadMoreTask.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

class KsSecondaryCityListener implements AdapterView.OnItemSelectedListener {
	final KsIndex activity;

	KsSecondaryCityListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// 如果切换了城市
		if (!activity.defaultCity.equals(activity.secondCities.get(position))
				&& !activity.spinnerReady) {
			activity.provinceLevel = "city";
			activity.defaultCity = (String) activity.secondCities.get(position);
			activity.firstListItems.clear();
			activity.firstListAdapter.notifyDataSetChanged();
			KsLoadMoreTask loadTask = new KsLoadMoreTask(activity);
			loadTask.execute(new Void[0]);
		}

		// Visibility is set on every selection, whether or not the city changed.
		adapterView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}
}
