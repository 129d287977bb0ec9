/*
 * Loads the cities of one province group off the UI thread and fills that group's child list in
 * the hospital screen's expandable list. doInBackground parses the group index from the first
 * parameter, looks up that group's "name" and asks hospital.userManager for its cities.
 * onPostExecute then replaces the group's children and refreshes the adapter, or sets the empty
 * layout when nothing came back.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class CityLoadTask extends AsyncTask<String, Void, ArrayList> {
  /**
   * Set in the background step and read again on the UI thread, so one instance serves exactly one
   * group.
   */
  int selectedIndex;
  final TumorHospital hospital;

  CityLoadTask(TumorHospital hospital) {
    super();
    this.hospital = hospital;
  }

  protected ArrayList loadCities(String[] params) {
    // params[0] must be a decimal group index; a non-numeric value throws NumberFormatException
    // before any lookup.
    this.selectedIndex = Integer.parseInt(params[0]);
    String str = (String)((HashMap)this.hospital.groups.get(this.selectedIndex)).get("name");
    return this.hospital.userManager.getCityList(str);
  }

  protected void onCitiesLoaded(ArrayList cities) {
    this.hospital.listLayout.setVisibility(View.GONE);
    // A null or empty result leaves the group's current children, such as the loading placeholder,
    // untouched; the empty layout shows only when no groups exist at all.
    if ((cities != null) && (cities.size() != 0)) {
      this.hospital.emptyLayout.setVisibility(View.GONE);
      if ((cities != null) || (cities.size() != 0)) {
        ((ArrayList)this.hospital.children.get(this.selectedIndex)).clear();
        ((ArrayList)this.hospital.children.get(this.selectedIndex)).addAll(cities);
        this.hospital.expandableAdapter.notifyDataSetChanged();
      }
    }
    else if (this.hospital.groups.size() == 0) {
      this.hospital.emptyLayout.setVisibility(View.VISIBLE);
    }
    else {
      this.hospital.emptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected ArrayList doInBackground(String... params) {
    return loadCities(params);
  }

  @Override
  protected void onPostExecute(ArrayList result) {
    onCitiesLoaded(result);
  }

  protected void onPreExecute() {
    super.onPreExecute();
  }
}
