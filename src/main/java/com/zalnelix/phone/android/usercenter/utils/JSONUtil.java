/*
 * Copies a JSONObject's entries into Maps. json2map recurses, so nested objects become nested
 * HashMaps, while toMap stays flat and stores every value as a string passed through
 * StringUtil.escapeNull.
 */
package com.zalnelix.phone.android.usercenter.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *json 串和 对象转换
 */
public class JSONUtil {
	
	/**
	 *将json对象转换成map，嵌套对象转换为嵌套map
	 * @param json
	 * @param result
	 */
	public static void json2map(JSONObject json, Map result) {
		Object value;
		String key;
		Iterator iter = json.keys();
		while (iter.hasNext()) {
			key = (String) iter.next();
			try {
				value = json.get(key);
				if (value instanceof JSONObject) {
					HashMap cm = new HashMap();
					json2map((JSONObject) value, cm);
					value = cm;
				} else {
					// Arrays and scalars, JSON null included, are stored as their toString text
					// after escapeNull. A key whose get throws is stored with a null value.
					value = StringUtil.escapeNull(value.toString());
				}
			} catch (JSONException e) {
				value = null;
			}
			result.put(key, value);
		}
		return;
	}
	
	/**
	 * 将json对象转换成Map
	 * @param json
	 * @return
	 */
	public static HashMap toMap(JSONObject json){
		HashMap map = new HashMap();
		
		Iterator iter  = json.keys();
		
		while(iter.hasNext()){
			String key = iter.next().toString();
			Object obj  = json.opt(key);
			String value = String.valueOf(obj);
			map.put(key, StringUtil.escapeNull(value));
		}
		return map;
	}

}
