/*
 * Binds rows through SimpleAdapter's standard from/to mapping. getView fetches the row's map, but
 * all rendering is done by the superclass.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

class ResultAdapter extends SimpleAdapter {
  final SymptomSearchResult result;

  /**
   * data is stored by SimpleAdapter, so items later added to that same list show up after
   * notifyDataSetChanged.
   */
  ResultAdapter(final SymptomSearchResult result, final Context context,
      final List data, final int resource, final String[] from, final int[] to) {
    super(context, data, resource, from, to);
    this.result = result;
  }

  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {
    @SuppressWarnings("unchecked")
    final HashMap<String, Object> item = (HashMap<String, Object>) getItem(position);
    return super.getView(position, convertView, parent);
  }
}
