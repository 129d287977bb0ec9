package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import android.util.Log;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin client for the remote symptom, health, order and hospital endpoints: each method formats a
 * URL template from string resources, fetches it with HttpClient2.get, and maps the JSON reply
 * into raw HashMaps or lists of them.
 */
public class YaodianApi {
	private static final String logTag = "YaodianRequest-";

	private static YaodianApi instance = null;
	
	/**
	 * Every method dereferences this field when reading its URL template, so it must be set before
	 * any call or a NullPointerException is thrown.
	 */
	private Context context = null;
	
	/**
	 * Returns one map per array element, never null; an invalid reply, the literal "noresult" or
	 * unparsable JSON all yield an empty list, so callers cannot tell failure from no matches.
	 */
	public ArrayList getSymptomList(String param,String type,int start){
		param=param.trim();
		type=type.trim();
		String queryStr="";
		if(type.equals("search")){
			DebugLog.log(logTag+"search");
			// A type other than search, de, part or common leaves queryStr empty, so the request
			// is just "&start=N" and the rows come back as empty maps.
			queryStr = context.getString(R.string.diet_search);
		} else 
		if(type.equals("de"))
			queryStr = context.getString(R.string.symptom_ks_two);
		else  if(type.equals("part"))
			queryStr = context.getString(R.string.symptom_bw_two);
		else  if(type.equals("common"))
			queryStr = context.getString(R.string.symptom_common_two);
		
		DebugLog.log(logTag+queryStr);
		try{
			// The param is URL-encoded before it fills placeholder {0}; if encoding failed the
			// unformatted template with its literal "{0}" would still be sent.
			queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		// 分页处理
		queryStr += "&start="+start;
		DebugLog.log(logTag+"aaaa"+queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		ArrayList result = new ArrayList();
		if(!StringUtils.isValid(response, true)){
			DebugLog.log(logTag+"valid");
			return result;
		}
		// The server signals an empty result with the plain text "noresult" rather than an empty
		// JSON array.
		if(response.trim().equals("noresult")){
			DebugLog.log(logTag+"resp");
			return result;
		}
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			DebugLog.log(logTag+"for");
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					// A null element here makes the optString calls below throw, so a single
					// non-object entry aborts the whole method with a NullPointerException.
					jsonData = null;
				}
				HashMap item = new HashMap();
				DebugLog.log("if"+type+(type.equals("part")));
				// The part, search and de branches fill the same two keys; common rows carry only
				// "name".
				if(type.equals("part") || type.equals("search")){
					item.put("name", jsonData.optString("n", ""));
					item.put("count", jsonData.optString("s", ""));
					DebugLog.log(jsonData.optString("n", ""));
				}
				if(type.equals("de")){
					item.put("name", jsonData.optString("n", ""));
					item.put("count", jsonData.optString("s", ""));
					DebugLog.log(jsonData.optString("n", "")+jsonData.optString("s", ""));
				}
				if(type.equals("common")){
					item.put("name", jsonData.optString("n", ""));
				}
				result.add(item);
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Only the last array element survives, because item is replaced on every pass; earlier rows
	 * are discarded.
	 */
	public HashMap getDiseaseDetail(String param,int start){
		param=param.trim();
		String queryStr = "";
		try{
			queryStr = context.getString(R.string.symptom_by_id);
			queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		// 分页处理
		queryStr += "&start="+start;
		
		DebugLog.log(logTag+queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		HashMap item = new HashMap();
		if(!StringUtils.isValid(response, true)){
			return item;
		}
		if(response.trim().equals("noresult")){
			return item;
		}
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				item = new HashMap();
				item.put("zz_bw2", jsonData.optString("zz_bw2", ""));
				item.put("id", jsonData.optString("id", ""));
				item.put("zz_bw1", jsonData.optString("zz_bw1", ""));
				item.put("zz_jianbie", jsonData.optString("zz_jianbie", ""));
				item.put("zz_jiancha", jsonData.optString("zz_jiancha", ""));
				item.put("zz_bingyin", jsonData.optString("zz_bingyin", ""));
				item.put("zz_yufang", jsonData.optString("zz_yufang", ""));
				item.put("zz_name", jsonData.optString("zz_name", ""));
				// Strips leading newlines and whitespace from the summary, e.g. "\n\n  Fever
				// is..." becomes "Fever is...".
				item.put("zz_gaishu", jsonData.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
				// Flattens a JSON string array given as text, e.g. ["A","B"] becomes A,B.
				item.put("ks", jsonData.optString("ks", "").replace("\",\"", ",").replace("[\"", "").replace("\"]", ""));
				item.put("jibing", jsonData.optString("jibing","").replace("\",\"", ",").replace("[\"", "").replace("\"]", ""));
				item.put("zz_bw3", jsonData.optString("zz_bw3", ""));
				// Combined location label in the form zz_bw1/zz_bw2, e.g. "head/eye".
				item.put("buwei", jsonData.optString("zz_bw1","")+"/"+jsonData.optString("zz_bw2", ""));
			}
			return item;
		}
		return item;
	}
	
	
	/**
	 * Returns null only for a null or blank reply; otherwise a map whose missing fields are empty
	 * strings.
	 */
	public HashMap getOrderInfo(String order_id_adj, String userId){
		
		// Both ids go into the template unencoded, unlike the search methods, so characters
		// reserved in URLs pass through as they are.
		String queryStr = MessageFormat.format(context.getString(R.string.order_info), order_id_adj, userId );				
		DebugLog.log(logTag+queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		DebugLog.log(logTag+"response="+response);
		HashMap item = null;
		if (response == null || response.trim().equals("")) {
			return item;
		}
		item = new HashMap();
		JSONObject jsonData = null;
		try {
			// If the reply is not a JSON object, jsonData stays null and the first optString below
			// throws a NullPointerException.
			jsonData =new JSONObject(response);
		} catch (JSONException e) {e.printStackTrace();}
		item.put("order_sn", jsonData.optString("order_sn", ""));
		item.put("seller_name", jsonData.optString("seller_name", ""));
		item.put("buyer_name", jsonData.optString("buyer_name", ""));
		item.put("status", jsonData.optString("status", ""));
		item.put("add_time", jsonData.optString("add_time", ""));
		item.put("payment_name", jsonData.optString("payment_name", ""));
		item.put("pay_time", jsonData.optString("pay_time", ""));
		item.put("pay_message", jsonData.optString("pay_message", ""));
		item.put("ship_time", jsonData.optString("ship_time", ""));
		item.put("finished_time", jsonData.optString("finished_time", ""));
		item.put("goods_amount", jsonData.optString("goods_amount", ""));
		item.put("discount", jsonData.optString("discount", ""));
		item.put("order_amount", jsonData.optString("order_amount", ""));
		item.put("goods_amount", jsonData.optString("goods_amount", ""));
		
		item.put("buyer", jsonData.optString("buyer", ""));
		item.put("store", jsonData.optString("store", ""));
		item.put("status_name", jsonData.optString("status_name", ""));
		item.put("order_goods", jsonData.optString("order_goods", ""));
		
		item.put("success", jsonData.optString("success", ""));
		item.put("message", jsonData.optString("message", ""));
		item.put("delivery_time", jsonData.optString("delivery_time", ""));
		item.put("receipt_header", jsonData.optString("receipt_header", ""));
		item.put("receipt_content", jsonData.optString("receipt_content", ""));
		return item;
	}
	
	/**
	 * Returns the raw "rule_list" value, "" when that key is absent, or null on an empty reply or
	 * unparsable JSON.
	 */
	public String getRuleList(String order_id,String user_id){
		String queryStr = context.getString(R.string.rule_list );				
		String response="";
		// With no template configured response stays "" and the method returns null without any
		// request.
		if(StringUtils.isNotEmpty(queryStr)){
			response = HttpClient2.get(MessageFormat.format(queryStr, order_id, user_id ).toString());
		}	
		HashMap item = null;
		if (response == null || response.trim().equals("")) {
			return null;
		}
		item = new HashMap();
		JSONObject jsonData = null;
		try {
			jsonData =new JSONObject(response);
		} catch (JSONException e) {e.printStackTrace();return null;}
		response = jsonData.optString("rule_list", "");
		return response;
	}
	
	/**
	 * Each entry is encoded as "code--name", so a caller must split on "--"; the order follows
	 * JSONObject key iteration, which is not guaranteed to match the server's order.
	 */
	public ArrayList getJijiuCategories(){
		String queryStr = context.getString(R.string.jijiu_one_class);
		String response = HttpClient2.get(queryStr.toString());
		Log.i(logTag, "queryOneClass.query="+queryStr);		
		Log.i(logTag, "response="+response);
		if(!StringUtils.isValid(response, true))
			return null;

		ArrayList result = new ArrayList();
		try {
			JSONObject jsonObj = new JSONObject(response);
			JSONObject categoryList = jsonObj.getJSONObject("jijiu");
			Iterator<String> itor = categoryList.keys();
			while (itor.hasNext()) {
				String code = itor.next();
				String name = categoryList.getString(code);					
				result.add(code+"--"+name);
			}
		} catch (JSONException e) {
			// Any parse failure discards partial results and returns null, while an invalid reply
			// also returns null.
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Unlike the paged list methods, this returns null on an invalid or "noresult" reply, but an
	 * empty list when the JSON does not parse.
	 */
	public ArrayList getSymptomCategories(String type){
		type = type.trim();
		String queryStr = "";
		if(type.equals("de"))
			queryStr = context.getString(R.string.symptom_ks_one);
		else  if(type.equals("part"))
			queryStr = context.getString(R.string.symptom_bw_one);
		else  if(type.equals("pinyin"))
			queryStr = context.getString(R.string.symptom_zm_one);
		else  if(type.equals("common"))
			queryStr = context.getString(R.string.symptom_common_one);
		
		DebugLog.log(queryStr);
		String response = HttpClient2.get(queryStr.toString());	

		if(!StringUtils.isValid(response, true)){
			DebugLog.log(logTag+"true");
			return null;
		}

		if(response.trim().equals("noresult")){
			DebugLog.log(logTag+"noresult");
			return null;
		}
		ArrayList result = new ArrayList();
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				
				HashMap item = new HashMap();
				item.put("name", jsonData.optString("n", ""));
				item.put("count", jsonData.optString("s", ""));
				result.add(item);
				DebugLog.log(logTag+jsonData.optString("n", "")+":"+jsonData.optString("s", ""));
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Any type outside de, pinyin, common and search is treated as a body-part code and fills the
	 * second placeholder {1} of the part template.
	 */
	public ArrayList getSymptomSearchResults(String param,String type,int start){
		param = param.trim();
		type = type.trim();
		String queryStr = "";
		try{
			
			if(type.equals("de")){
				queryStr = context.getString(R.string.symptom_ks_three);
				queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
			}
			else  if(type.equals("pinyin")){
				queryStr = context.getString(R.string.symptom_zm_two);
				queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
			}else  if(type.equals("common")){
				queryStr = context.getString(R.string.symptom_common_id);
				queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
			}else  if(type.equals("search")){
				queryStr = context.getString(R.string.symptom_search);
				queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
			}
			else {
				queryStr = context.getString(R.string.symptom_bw_three);
				queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8"), URLEncoder.encode(type,"UTF-8"));				
			}
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		// 分页处理
		queryStr += "&start="+start;
		
		DebugLog.log(logTag+queryStr);
		String response = HttpClient2.get(queryStr.toString());	

		ArrayList result = new ArrayList();
		if(!StringUtils.isValid(response, true))
			return result;
		if(response.trim().equals("noresult"))
			return result;
		
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				HashMap item = new HashMap();
				item.put("zz_bw2", jsonData.optString("zz_bw2", ""));
				item.put("id", jsonData.optString("id", ""));
				item.put("zz_bw1", jsonData.optString("zz_bw1", ""));
				item.put("zz_bw3", jsonData.optString("zz_bw3", ""));
				item.put("zz_name", jsonData.optString("zz_name", ""));
				item.put("zz_gaishu", jsonData.optString("zz_gaishu", ""));
				// Keeps both the raw summary under zz_gaishu and a display copy with a Chinese
				// label prefix and leading whitespace removed.
				item.put("gaishu", "概述："+jsonData.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
				item.put("type", "分类："+jsonData.optString("zz_bw1","")+"/"+jsonData.optString("zz_bw2", ""));
				result.add(item);
			}
			return result;
		}
		return result;
	}
	
	
	
	/**
	 * As in getDiseaseDetail, only the last array element is returned.
	 */
	public HashMap getHealthDetail(String param,int start){
		param=param.trim();
		String queryStr = "";
		try{
			queryStr = context.getString(R.string.health_by_id);
			queryStr = MessageFormat.format(queryStr,URLEncoder.encode(param,"UTF-8") );				
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		// 分页处理
		queryStr += "&start="+start;
		
		DebugLog.log(logTag+queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		HashMap item = new HashMap();
		if(!StringUtils.isValid(response, true))
			return item;
		if(response.trim().equals("noresult"))
			return item;
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				item = new HashMap();
				item.put("id", jsonData.optString("id", ""));
				item.put("imgurl", jsonData.optString("imgurl", ""));
				item.put("type1", jsonData.optString("type1", ""));
				item.put("type2", jsonData.optString("type2", ""));
				item.put("name", jsonData.optString("name", ""));
				item.put("property", jsonData.optString("property",""));
				item.put("flavour", jsonData.optString("flavour","" ));
				item.put("heat", jsonData.optString("heat", ""));
				item.put("efficacy", jsonData.optString("efficacy", ""));
				item.put("iswhat", jsonData.optString("iswhat", ""));
				item.put("worth", jsonData.optString("worth", ""));
				item.put("attention", jsonData.optString("attention", ""));
				item.put("distinguish", jsonData.optString("distinguish", ""));
				item.put("nutrition", jsonData.optString("nutrition", ""));
				item.put("xix", jsonData.optString("xix", ""));
				DebugLog.log(logTag+jsonData.optString("name", ""));
			}
			return item;
		}
		return item;
	}

	/**
	 * A parse error part way keeps the items built so far and returns that partial list rather
	 * than null.
	 */
	public ArrayList getYaodianCategories(){
		String queryStr = context.getString(R.string.yaodian_one_class);
		String response = HttpClient2.get(queryStr.toString());
		Log.i(logTag, "queryOneClass.query="+queryStr);		
		Log.i(logTag, "response="+response);
		if(!StringUtils.isValid(response, true))
			return null;

		ArrayList result = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(response);
			for(int k=0;k<jsonArray.length();k++){
				JSONObject jsonData = jsonArray.getJSONObject(k);
				HashMap item = new HashMap();
				// optString without a default yields "" for a missing key.
				item.put("name", jsonData.optString("n"));
				item.put("count", jsonData.optString("s"));
				result.add(item);
			}
		} catch (JSONException e) {
			Log.e(logTag, "解析返回的一级分类 数据出错", e);
		}
		
		return result;
	}

	//卖药接口
	public ArrayList getBuymedList(String param){
		param=param.trim();
		String queryStr="";
		queryStr=context.getString(R.string.buymed_one);
		try {
			// The app id, key and "0" fill placeholders {0} to {2}; the param argument is trimmed
			// but never used in the query.
			queryStr = MessageFormat.format(queryStr,URLEncoder.encode("YOUR_APP_ID","UTF-8"), URLEncoder.encode("YOUR_APP_KEY","UTF-8"), URLEncoder.encode("0","UTF-8"));
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		DebugLog.log(queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		ArrayList result = new ArrayList();
		if(!StringUtils.isValid(response, true))
		{	DebugLog.log(logTag+"true");return null;}
		if(response.trim().equals("noresult"))
		{	DebugLog.log(logTag+"noresult");return null;}
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				HashMap item = new HashMap();
				item.put("cfid", jsonData.optString("cfid", ""));
				item.put("cfname", jsonData.optString("cfname", ""));
				result.add(item);
			DebugLog.log(logTag+jsonData.optString("cfid", "")+":"+jsonData.optString("cfname", ""));
			}
			return result;
		}
		return result;
	}

	
	/**
	 * param is not URL-encoded; a null reply or "noresult" yields null, but an empty string
	 * reaches the JSON parser, fails, and also yields null through the final return.
	 */
	public ArrayList getHospitalDepartments(String param,int start){
		String queryStr = MessageFormat.format(context.getString(R.string.hdf_by_yyid_df),param);								 			
		// 分页处理
		queryStr += "&start="+start;	
		DebugLog.log(logTag+queryStr);
		
		String response = HttpClient2.get(queryStr.toString());	
		if(response == null || response.trim().equals("noresult"))
			return null;
		ArrayList result = new ArrayList();
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(jsonArray !=null){
			JSONObject jsonData = null;
			for(int k=0;k<jsonArray.length();k++){
				try {
					jsonData =jsonArray.getJSONObject(k);
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = null;
				}
				HashMap item = new HashMap();
				item.put("name", jsonData.optString("hdf_name", ""));
				item.put("keshi", jsonData.optString("hdf_keshi", ""));
				item.put("zhicheng", jsonData.optString("hdf_zhicheng", ""));
				item.put("shanchang", jsonData.optString("hdf_shanchang", ""));
				item.put("jianjie", jsonData.optString("hdf_jianjie", ""));
				item.put("yyname", jsonData.optString("hdf_yyname", ""));
				item.put("yykslei", jsonData.optString("hdf_yykslei", ""));
				item.put("yyksname", jsonData.optString("hdf_yyksname", ""));
				item.put("yydizhi", jsonData.optString("hdf_yydizhi", ""));
				item.put("yydianhua", jsonData.optString("hdf_yydianhua", ""));
				item.put("yyzenmezou", jsonData.optString("hdf_yyzenmezou", ""));
				item.put("id", jsonData.optString("id", ""));
				result.add(item);
			}
			// Logs the whole result list, which can be large for a busy hospital.
			DebugLog.log("YaodianRequest-" +result.toString());
			return result;
		}
		return null;
	}


}
