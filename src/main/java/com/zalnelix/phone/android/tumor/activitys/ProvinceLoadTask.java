package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

class ProvinceLoadTask extends AsyncTask<String, Void, ArrayList> {
  final TumorHospital hospital;

  ProvinceLoadTask(TumorHospital paramTumorHospital) {
    super();
    this.hospital = paramTumorHospital;
  }

  protected ArrayList loadProvinces(String[] paramArrayOfString) {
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

  protected void onProvincesLoaded(ArrayList paramArrayList) {
    this.hospital.listLayout.setVisibility(8);
    if ((paramArrayList != null) && (paramArrayList.size() != 0)) {
      this.hospital.emptyLayout.setVisibility(8);
      if ((paramArrayList != null) || (paramArrayList.size() != 0)) {
        this.hospital.groups.addAll(paramArrayList);
        int i = paramArrayList.size();
        for (int j = 0; j < i; ++j) {
          // placeholder child shown until the cities of this province are loaded
          HashMap localHashMap = new HashMap();
          ArrayList localArrayList = new ArrayList();
          localHashMap.put("name", this.hospital.loadingText);
          localArrayList.add(localHashMap);
          this.hospital.children.add(localArrayList);
        }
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
}
