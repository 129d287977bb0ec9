/*
 * Runs a medicine search off the UI thread and appends the resulting rows to the SearchResult
 * screen's list. onPreExecute shows the full-screen loader for an empty list and the footer loader
 * otherwise. doInBackground calls queryMedicines, which fetches MedicinalInfo items and flattens
 * each one into a map for the list. onPostExecute passes that list to showResults, which updates
 * the error layout, the shared results list, the adapter and hasMore. All of this state lives on
 * the SearchResult instance.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.zalnelix.phone.android.plugin.globalsearch.entity.FactoryInfo;
import com.zalnelix.phone.android.plugin.globalsearch.entity.MedicinalInfo;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

class MedicineSearchTask extends AsyncTask {
  final SearchResult result;

  HashSet seenIds = null;

  MedicineSearchTask(final SearchResult result) {
    this.result = result;
  }

  protected ArrayList queryMedicines(final Void... params) {
    final String keyword = result.keyword;
    // If searchFlag does not pass StringUtils.isValid, the typed keyword is sent as the query
    // instead.
    final String flag = StringUtils.isValid(result.searchFlag, true) ? result.searchFlag
        : keyword;
    // The number of rows already in results is passed with each query, so every call depends on
    // how much the list has loaded so far.
    final ArrayList coupons = result.searchManager.searchMedicinal("北京",
        result.results.size(), flag, result.type, result.group,
        result.groupName);
    // The rows are built here, off the UI thread, and join the list's data in showResults.
    final ArrayList rows = new ArrayList();
    if (coupons != null && coupons.size() > 0) {
      DebugLog.log("coupons.length=" + coupons.size());
      HashMap key;
      // The loop's update clause appends each built map to rows after its body, so every returned
      // item becomes exactly one row.
      for (Iterator iterator = coupons.iterator(); iterator.hasNext(); rows
          .add(key)) {
        MedicinalInfo obj = (MedicinalInfo) iterator.next();
        key = new HashMap();
        // Both branches fill "main_elements" and "strip_usagejs". Group 2 rows fill them from
        // type1 and type, while other rows build labelled text for them.
        if (result.group == 2) {
          key.put("id", obj.id);
          key.put("type", obj.type);
          key.put("type1", obj.type1);
          key.put("content", obj.content);
          key.put("title", obj.title);
          key.put("name", obj.title);
          key.put("main_elements", obj.type1);
          key.put("strip_usagejs", obj.type);
        } else {
          key.put("id", obj.id);
          key.put("usagetype_1", obj.usagetype_1);
          key.put("pizhun", obj.pizhun);
          key.put("tongyongming", obj.tongyongming);
          key.put("buliang", obj.buliang);
          key.put("form", obj.form);
          key.put("name", obj.name);
          key.put("otc", obj.otc);
          key.put("zhucang", obj.zhucang);
          key.put("usage", obj.usage);
          key.put("elements", obj.elements);
          key.put("usagedesc", obj.usagedesc);
          key.put("xianghuzuoyong", obj.xianghuzuoyong);
          key.put("jinji", obj.jinji);
          key.put("zhuyi", obj.zhuyi);
          key.put("guige", obj.guige);
          key.put("dianping", obj.dianping);
          key.put("picname", obj.picname);
          key.put("yaoli", obj.yaoli);
          key.put("englishname", obj.englishname);
          key.put("yibao", obj.yibao);
          key.put("factoryinfo", obj.factoryinfo);
          key.put("jiage", obj.jiage);
          key.put("ypid", obj.ypid);
          // The factory list is stored twice: as the raw list under "factoryinfo" and as a Gson
          // JSON string under "factory".
          final ArrayList factoryinfo = obj.factoryinfo;
          key.put(
              "factory",
              new Gson().toJson(factoryinfo, ArrayList.class));
          // Holds the first factory's name after the label, or just the label when the list is
          // null or empty.
          key
              .put(
                  "main_elements",
                  "生产厂家: "
                      + (obj.factoryinfo != null && obj.factoryinfo.size() > 0 ? obj.factoryinfo
                          .get(0).name
                          : ""));
          // Every "<br />" in usage becomes a space. usage must be non-null here, because
          // replaceAll is called on it.
          key.put("strip_usagejs", "用途简述: "
              + obj.usage.replaceAll("<br />", " "));
        }
      }
    }
    // A null reply stays null instead of becoming an empty list. showResults uses this to leave
    // hasMore unchanged when a request fails.
    return coupons == null ? null : rows;
  }

  /**
   * The load-more footer and the loading layout are reset first, whatever the outcome.
   */
  protected void showResults(final ArrayList searchResults) {
    super.onPostExecute(searchResults);
    result.showLoadMore();
    result.loadingLayout.setVisibility(View.GONE);
    // The error layout appears only if nothing has loaded yet. hasMore is cleared only for an
    // empty non-null page, so after a null reply a later load can still be tried.
    if (searchResults == null || searchResults.size() == 0) {
      if (result.results.size() == 0) {
        result.requestErrorLayout.setVisibility(View.VISIBLE);
      }
      if (searchResults != null) {
        result.hasMore = false;
      }
    } else {
      result.requestErrorLayout.setVisibility(View.GONE);
      if (searchResults != null && searchResults.size() > 0) {
        // New rows are appended to the shared results list, and the adapter is told to redraw.
        result.results.addAll(searchResults);
        result.adapter.notifyDataSetChanged();
        result.hasMore = true;
      } else {
        result.hasMore = false;
      }
    }
  }

  @Override
  protected Object doInBackground(final Object... params) {
    return queryMedicines((Void[]) params);
  }

  @Override
  protected void onPostExecute(final Object searchResults) {
    showResults((ArrayList) searchResults);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (result.results.size() == 0) {
      result.loadingLayout.setVisibility(View.VISIBLE);
    } else {
      result.showLoading();
    }
  }
}
