/*
 * Holds process-wide shared data: a static current Address and three collections that the
 * constructor creates empty. The getters return the live collections, so every caller reads and
 * changes the same shared state through the instance that getInstance returns.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import android.location.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataCache {

    public static final String TAG = "GlobalCache";
	/**
	 * Null until some code assigns it.
	 */
	public static Address currentAddress;

    private static DataCache instance = null;
    private HashMap      cacheMap = null; 
    private Map          dataMap = null;
    private ArrayList itemList;

    public DataCache() {
        cacheMap = new HashMap();
        dataMap = new HashMap();
        itemList = new ArrayList();
    }
    
    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return  instance;
    }
    
    /**
     * @return cacheMap
     */
    public HashMap getCacheMap() {
        return cacheMap;
    }
    
    /**
     * @return the dataMap
     */
    public Map getDataMap() {
        return dataMap;
    }

    /**
     * @return the itemList
     */
    public ArrayList getItemList() {
        return itemList;
    }

}
