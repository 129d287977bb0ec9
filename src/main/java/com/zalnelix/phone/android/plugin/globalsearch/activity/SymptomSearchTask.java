/*
 * Fetches the next batch of symptom search results and appends it to the SymptomSearchResult list.
 * The "type" entry in searchParams chooses which search manager call runs and which params it
 * reads. Every call passes the number of rows already in resultList. onPreExecute shows the
 * full-screen loader for an empty list or the footer loader otherwise. appendResults then hides
 * the loader and either grows the list with canLoadMore set, or clears canLoadMore and shows the
 * error layout when nothing has loaded.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class SymptomSearchTask extends AsyncTask {
  final SymptomSearchResult result;

  SymptomSearchTask(final SymptomSearchResult result) {
    this.result = result;
  }

  protected ArrayList queryPage(final Void... params) {
    // "type" must be present, since equals is called on it. An unknown type returns null, which
    // appendResults handles like an empty page. For example, "part" sends first_name and
    // second_name, while "de" and "common" send second_name with the type string as the second
    // argument.
    if (((String) result.searchParams.get("type")).equals("de")) {
      return result.searchManager.getSymptomSearchResults((String) result.searchParams
          .get("second_name"), "de", result.resultList.size());
    } else if (((String) result.searchParams.get("type")).equals("pinyin")) {
      return result.searchManager.getSymptomSearchResults((String) result.searchParams.get("name"),
          "pinyin", result.resultList.size());
    } else if (((String) result.searchParams.get("type")).equals("part")) {
      return result.searchManager.getSymptomSearchResults((String) result.searchParams
          .get("first_name"), (String) result.searchParams.get("second_name"),
          result.resultList.size());
    } else if (((String) result.searchParams.get("type")).equals("common")) {
      return result.searchManager.getSymptomSearchResults((String) result.searchParams
          .get("second_name"), "common", result.resultList.size());
    } else if (((String) result.searchParams.get("type")).equals("search")) {
      return result.searchManager.searchSymptoms((String) result.searchParams.get("name"),
          "search", result.resultList.size());
    } else if (((String) result.searchParams.get("type")).equals("search_pic")) {
      return result.searchManager.searchSymptoms((String) result.searchParams.get("name"),
          "search_pic", result.resultList.size());
    }
    return null;
  }

  protected void appendResults(final ArrayList items) {
    // Both loaders are reset before the outcome is checked, so neither stays on screen after any
    // reply.
    result.showLoadMore();
    result.setVisibilityIfNotNull(result.loadingLayout, View.GONE);
    // A null reply also clears canLoadMore, so after a failed request no further pages are fetched
    // until the flag is set again.
    if (items == null || items.size() == 0) {
      result.canLoadMore = false;
      if (result.resultList.size() == 0) {
        result.errorLayout.setVisibility(View.VISIBLE);
      }
    } else {
      result.errorLayout.setVisibility(View.GONE);
      result.setVisibilityIfNotNull(result.listView, View.VISIBLE);
      // Always true here, so canLoadMore is set after every non-empty page and cleared only by an
      // empty one.
      if (items != null && items.size() != 0) {
        result.resultList.addAll(items);
        result.adapter.notifyDataSetChanged();
        result.canLoadMore = true;
      } else {
        result.canLoadMore = false;
      }
    }
  }

  @Override
  protected Object doInBackground(final Object... params) {
    // params arrives as the Void array passed to execute, so the cast holds.
    return queryPage((Void[]) params);
  }

  @Override
  protected void onPostExecute(final Object result) {
    appendResults((ArrayList) result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (result.resultList.size() == 0) {
      result.loadingLayout.setVisibility(View.VISIBLE);
    } else {
      result.showLoading();
    }
  }
}
