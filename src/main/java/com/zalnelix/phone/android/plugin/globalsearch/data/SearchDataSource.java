/*
 * Contract for a named search source: list all items, fetch a page from a start offset and row
 * count, match one item map, and refresh.
 */
package com.zalnelix.phone.android.plugin.globalsearch.data;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchDataSource {
	public String getName();
	public ArrayList getItems();
	public ArrayList searchPage(int start, int rows);
	public boolean matches(HashMap item);
	public void refresh();
}
