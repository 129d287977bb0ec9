/*
 * Contract for a store of HashMap items: implementations add them with addItem, look them up and
 * remove them by string, and return them through getItems, getAll or clear.
 */
package com.zalnelix.phone.android.tumor.utils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface DataStore {
	
	public abstract String getType();
	
	public abstract boolean addItem(HashMap item);
	
	public abstract boolean removeItem(String item);
	
	public abstract boolean hasItem(String taskId);
	
	public abstract ArrayList getItems(int type, int count);

	public abstract ArrayList getAll();
	
	void clear();

}
