/*
 * A DataStore that holds nothing: hasItem, addItem and removeItem always return false, clear does
 * nothing, and getType, getItems and getAll return null instead of an empty list, so callers must
 * check for null.
 */
package com.zalnelix.phone.android.tumor.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class EmptyDataSource implements DataStore {

	@Override
	public boolean hasItem(String item) {
		return false;
	}

	@Override
	public boolean addItem(HashMap item) {
		return false;
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public void clear() {

	}

	@Override
	public boolean removeItem(String id) {
		return false;
	}

	@Override
	public ArrayList getItems(int offset, int count) {
		return null;
	}

	@Override
	public ArrayList getAll() {
		return null;
	}
}
