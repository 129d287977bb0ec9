/*
 * Loads the province list off the UI thread and seeds the hospital screen's expandable list. Each
 * province is appended to groups and gets its own children list holding one placeholder whose name
 * is loadingText, so the group can be expanded before CityLoadTask replaces that list. When the
 * result is null or empty, the empty layout shows only if no groups exist yet.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class ProvinceLoadTask extends AsyncTask<String, Void, ArrayList> {
  final TumorHospital hospital;

  ProvinceLoadTask(TumorHospital hospital) {
    super();
    this.hospital = hospital;
  }

  /**
   * params is ignored; the list comes entirely from userManager.
   */
  protected ArrayList loadProvinces(String[] params) {
    return this.hospital.userManager.getProvinceList();
  }

  @Override
  protected ArrayList doInBackground(String... params) {
    return loadProvinces(params);
  }

  @Override
  protected void onPostExecute(ArrayList result) {
    onProvincesLoaded(result);
  }

  protected void onPreExecute() {
    super.onPreExecute();
  }

  protected void onProvincesLoaded(ArrayList provinces) {
    this.hospital.listLayout.setVisibility(View.GONE);
    if ((provinces != null) && (provinces.size() != 0)) {
      this.hospital.emptyLayout.setVisibility(View.GONE);
      if ((provinces != null) || (provinces.size() != 0)) {
        // groups and children grow in step, so children index i always belongs to group i; new
        // entries are appended after any earlier ones.
        this.hospital.groups.addAll(provinces);
        int i = provinces.size();
        for (int j = 0; j < i; ++j) {
          // placeholder child shown until the cities of this province are loaded
          HashMap placeholder = new HashMap();
          ArrayList cities = new ArrayList();
          placeholder.put("name", this.hospital.loadingText);
          cities.add(placeholder);
          this.hospital.children.add(cities);
        }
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
}
