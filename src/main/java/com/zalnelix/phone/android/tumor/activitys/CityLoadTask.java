package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

class CityLoadTask extends AsyncTask<String, Void, ArrayList> {
  int selectedIndex;
  final TumorHospital hospital;

  CityLoadTask(TumorHospital paramTumorHospital) {
    super();
    this.hospital = paramTumorHospital;
  }

  protected ArrayList loadCities(String[] paramArrayOfString) {
    this.selectedIndex = Integer.parseInt(paramArrayOfString[0]);
    String str = (String)((HashMap)this.hospital.groups.get(this.selectedIndex)).get("name");
    return this.hospital.userManager.getCityList(str);
  }

  protected void onCitiesLoaded(ArrayList paramArrayList) {
    this.hospital.listLayout.setVisibility(8);
    if ((paramArrayList != null) && (paramArrayList.size() != 0)) {
      this.hospital.emptyLayout.setVisibility(8);
      if ((paramArrayList != null) || (paramArrayList.size() != 0)) {
        ((ArrayList)this.hospital.children.get(this.selectedIndex)).clear();
        ((ArrayList)this.hospital.children.get(this.selectedIndex)).addAll(paramArrayList);
        this.hospital.expandableAdapter.notifyDataSetChanged();
      }
    }
    else if (this.hospital.groups.size() == 0) {
      this.hospital.emptyLayout.setVisibility(0);
    }
    else {
      this.hospital.emptyLayout.setVisibility(8);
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
