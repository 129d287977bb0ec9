/*
 * Binds one group of global search results to rows of a fixed layout, leaving the per-row binding
 * to SimpleAdapter.
 */
package com.zalnelix.phone.android.plugin.globalsearch.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.List;
import java.util.Map;

/**
 * 综合搜索一个分组的结果行：每行用 list_item_globalsearch，依 from/to 把字段填入对应的文字
 */
public class SearchResultAdapter extends SimpleAdapter {

	public SearchResultAdapter(Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
		// from and to are paired by index: each map key in from fills the view id at the same
		// position in to, so both arrays need the same length.
		super(context, data, R.layout.list_item_globalsearch, from, to);
	}
}
