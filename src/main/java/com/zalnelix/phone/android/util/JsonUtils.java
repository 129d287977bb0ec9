package com.zalnelix.phone.android.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 工具
 */
public class JsonUtils {

	/**
	 * Copies each field of the object into the map as text.
	 */
	public static void copyToMap(JSONObject json, Map<String, String> map) {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.optString(key));
		}
	}

	public static HashMap<String, String> toMap(JSONObject json) {
		HashMap<String, String> map = new HashMap<String, String>();
		copyToMap(json, map);
		return map;
	}
}
