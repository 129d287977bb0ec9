package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the remote search and account endpoints; each method builds a URL from a string
 * resource, fetches it with HttpClient2.get on the calling thread, and maps the JSON reply into
 * raw HashMap or String lists.
 */
public class YaodianApi {
	
	private static YaodianApi instance = null;
	private Context context = null;
	
	/**
	 *  按级别和地区查询医生列表，同时填充地区列表
	 * 
	 * @return
	 */
	public ArrayList searchDoctors2(String level, String name, String province, String city, int limit, ArrayList dqResult, ArrayList currentDQResult) {
		ArrayList result = null;
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.hdf_df_dq_list_by_jb));
		try {
			// Every argument is URL-encoded before substitution; a null argument throws
			// NullPointerException here, outside the encoding catch.
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(province, "UTF-8"), URLEncoder.encode(city, "UTF-8"), URLEncoder.encode(level, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// The paging offset is appended after formatting, so the resource template must already
		// contain a query string for "&start=" to be valid.
		url.append("&start=").append(limit);
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		if(contentString != null && !contentString.trim().equals("noresult")) {
			result = new ArrayList();
			
			JSONArray jsonArrayDRS = null;
			JSONArray jsonArrayDQS = null;
			
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(contentString);
				// The "dr" field is either an array or the literal string "noresult"; the prefix
				// check avoids getJSONArray on that string, which would throw and skip the "dq"
				// parse below. It relies on "dr" being serialized first with no whitespace.
				if(contentString.startsWith("{\"dr\":\"noresult\",")) {
					jsonArrayDRS = null;
				} else {
					jsonArrayDRS = jsonObject.getJSONArray("dr");
				}
				// Same check for "dq", which must be the last field for the suffix to match; any
				// other layout falls through to getJSONArray and lands in the catch, leaving the
				// array null.
				if(contentString.endsWith(",\"dq\":\"noresult\"}")) {
					jsonArrayDQS = null;
				} else {
					jsonArrayDQS = jsonObject.getJSONArray("dq");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArrayDQS != null) {
				
				// The nationwide region list is filled only once, while dqResult holds at most one
				// entry; later pages therefore do not append duplicate regions. The literal must
				// match the province value the caller passes for the whole country.
				if(level.equals("province") && province.equals("全国") && dqResult.size() <= 1) {
					
					for(int i = 0; i < jsonArrayDQS.length(); i++) {
						
						JSONObject jsonObject1 = null;
						try {
							jsonObject1 = jsonArrayDQS.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// If getJSONObject failed, jsonObject1 stays null and this line throws
						// NullPointerException; the catch above only logs.
						dqResult.add(jsonObject1.optString("dq", ""));
					}
					
				} else if (!province.equals("全国") && currentDQResult.size() <= 1) {
					
					for(int i = 0; i < jsonArrayDQS.length(); i++) {
						JSONObject jsonObject1 = null;
						try {
							jsonObject1 = jsonArrayDQS.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						currentDQResult.add(jsonObject1.optString("dq", ""));
					}
					
				}
			}
			
			// A null doctor array makes the whole result null, even when the region lists were
			// filled above, so callers cannot tell "no doctors" from a failed request.
			if(jsonArrayDRS != null) {
				for(int i = 0; i < jsonArrayDRS.length(); i++) {
					
					JSONObject jsonObject1 = null;
					try {
						jsonObject1 = jsonArrayDRS.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					item.put("id", jsonObject1.optString("id", ""));
					item.put("name", jsonObject1.optString("hdf_name", ""));
					// The display fields carry a Chinese label prefix for list rows; the
					// unprefixed copies below hold the raw values. This "hospital" entry is built
					// from the department field, not the hospital name.
					item.put("hospital", "医院：" + jsonObject1.optString("hdf_keshi", ""));
					item.put("i_zhicheng", "职称：" + jsonObject1.optString("hdf_zhicheng", ""));
					item.put("i_shanchang", "擅长：" + jsonObject1.optString("hdf_shanchang", ""));
					
					item.put("keshi", jsonObject1.optString("hdf_keshi", ""));
					item.put("zhicheng", jsonObject1.optString("hdf_zhicheng", ""));
					item.put("shanchang", jsonObject1.optString("hdf_shanchang", ""));
					item.put("jianjie", jsonObject1.optString("hdf_jianjie", ""));
					item.put("yyname", jsonObject1.optString("hdf_yyname", ""));
					item.put("yykslei", jsonObject1.optString("hdf_yykslei", ""));
					item.put("yyksname", jsonObject1.optString("hdf_yyksname", ""));
					item.put("yydizhi", jsonObject1.optString("hdf_yydizhi", ""));
					item.put("yydianhua", jsonObject1.optString("hdf_yydianhua", ""));
					item.put("yyzenmezou", jsonObject1.optString("hdf_yyzenmezou", ""));
					
					// These keys were already set above with the same values; re-putting them
					// leaves the map unchanged.
					item.put("keshi", jsonObject1.optString("hdf_keshi", ""));
					item.put("jianjie", jsonObject1.optString("hdf_jianjie", ""));
					item.put("yyname", jsonObject1.optString("hdf_yyname", ""));
					item.put("yykslei", jsonObject1.optString("hdf_yykslei", ""));
					item.put("yyksname", jsonObject1.optString("hdf_yyksname", ""));
					item.put("yydizhi", jsonObject1.optString("hdf_yydizhi", ""));
					item.put("yydianhua", jsonObject1.optString("hdf_yydianhua", ""));
					item.put("yyzenmezou", jsonObject1.optString("hdf_yyzenmezou", ""));
					
					result.add(item);
				}
				DebugLog.log("YaodianRequest-" + result.toString());
			} else {
				result = null;
			}
		} else {
			result = null;
		}
		
		return result;
	}
	
	
	/**
	 *  删除购物车
	 * @param id 条目id
	 * @param flag 标示
	 * @return
	 */

	public int removeCartItem(String id, String flag) {
		
		int result = 0;
		
		StringBuilder url = null;
		// id and flag are substituted without URL encoding, unlike the search methods.
		url = new StringBuilder(MessageFormat.format(context.getString(R.string.del_cart), id, flag));
		
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		DebugLog.log("YaodianRequest-response=" + contentString);
		
		if(contentString != null && !contentString.trim().equals("")) {
			// The reply must be a bare integer; 1 maps to 1 and any other number to 0. A
			// non-numeric body throws NumberFormatException to the caller.
			result = 1 == Integer.parseInt(contentString.trim()) ? 1 : 0 ;
		}
		
		return result;
	}
	
	
	/**
	 * get 挂号 ks first
	 * @return
	 */
	public ArrayList getDepartments() {

		ArrayList result = null;

		StringBuilder url = null;
		
		url = new StringBuilder(context.getString(R.string.hdf_ks_first));
		
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		
		// A body that is not a JSON array leaves jsonArray null and the method returns null, the
		// same as a "noresult" reply.
		if(contentString != null && !contentString.trim().equals("noresult")) {
			result = new ArrayList();
			
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jsonArray != null) {
				
				for(int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					// Category entries use the short keys "n" for name and "s" for count.
					item.put("name", jsonObject.optString("n", ""));
					item.put("count", jsonObject.optString("s", ""));
					
					result.add(item);
				}
				DebugLog.log("YaodianRequest-" + result.toString());
			} else {
				result = null;
			}
		} 
		
		return result;
	}
	
	
	/**
	 *  医疗文章搜索
	 * 
	 * @return
	 */

	public ArrayList searchArticles(String name, int limit) {
		ArrayList result = null;
		name = name.trim();
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.config_healthency_search));
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		url.append("&start=").append(limit);
		
		DebugLog.log(url + "");
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		// Null or blank replies and "noresult" both return null; a non-empty body that fails to
		// parse returns an empty list rather than null.
		if(!StringUtils.hasText(contentString, true)) {
			DebugLog.log("YaodianRequest-true");
			return result;
		} else if (contentString.trim().equals("noresult")) {
			DebugLog.log("YaodianRequest-noresult");
			return result;
		} else {
			result = new ArrayList();
			
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArray != null) {
				for(int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					item.put("id", jsonObject.optString("id", ""));
					item.put("title1", jsonObject.optString("type1", ""));
					// Example: type2 "Internal" and type3 "Heart" give "Internal/Heart"; missing
					// fields still leave the slash.
					item.put("title2", jsonObject.optString("type2", "") + "/" + jsonObject.optString("type3", ""));
					item.put("title", jsonObject.optString("title", ""));
					DebugLog.log("josn" + jsonObject.optString("title", ""));
					result.add(item);
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 *  查询医院列表
	 * 
	 * @return
	 */
	public ArrayList searchHospitals(String cityName, int limit, String mode) {
		
		ArrayList result = null;
		
		StringBuilder url = null;
		// Any mode other than "search" lists hospitals by city; both templates take the city name
		// as their only argument.
		if (mode.equals("search")) {
			url = new StringBuilder(context.getString(R.string.hdf_yy_search));
		} else {
			url = new StringBuilder(context.getString(R.string.hdf_yy_list_by_city));
		}
		 
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(cityName, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		url.append("&start=").append(limit);
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		
		if(contentString != null && !contentString.trim().equals("noresult")) {
			
			result = new ArrayList();
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jsonArray != null) {
				
				for(int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					
					item.put("id", jsonObject.optString("id", ""));
					
					item.put("tese", jsonObject.optString("hdf_yy_tese", ""));
					item.put("dizhi", jsonObject.optString("hdf_yy_dizhi", ""));
					
					
					item.put("name", jsonObject.optString("hdf_yy_name", ""));
					item.put("fendiqu", jsonObject.optString("hdf_yy_fendiqu", ""));
					item.put("diqu", jsonObject.optString("hdf_yy_diqu", ""));
					item.put("dianhua", jsonObject.optString("hdf_yy_dianhua", ""));
					item.put("zenmezou", jsonObject.optString("hdf_yy_zenmezou", ""));
					
					
					
					// The "等级" label is paired with the tese field, so the grade shown is whatever
					// the server puts there.
					item.put("show1", "等级：" + jsonObject.optString("hdf_yy_tese", ""));
					item.put("show2", "地址：" + jsonObject.optString("hdf_yy_dizhi", ""));
					
					result.add(item);
				}
				DebugLog.log("YaodianRequest-" + result.toString());
			} else {
				result = null;
			}
		} 
		
		return result;
	}
	
	/**
	 * 饮食原料搜索  添加食物
	 * 
	 * @return
	 */

	public ArrayList searchDiet(String name, String mode,
			int limit) {
		ArrayList result = null;
		name = name.trim();
		mode = mode.trim();
		
		// An unknown mode leaves the URL empty, so only "&start=N" is requested.
		StringBuilder url = new StringBuilder("");
		if (mode.equals("diet")) {
			url = new StringBuilder(context.getString(R.string.diet_two));
			
		} else if (mode.equals("search")) {
			DebugLog.log("YaodianRequest-search");
			url = new StringBuilder(context.getString(R.string.diet_search));
			
		} else if (mode.equals("food")) {
			url = new StringBuilder(context.getString(R.string.diet_two1));
			
		} else if (mode.equals("diet_search")) {
			url = new StringBuilder(context.getString(R.string.diet_search1));
			
		}
		
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		url.append("&start=").append(limit);
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		// Unlike the other searches, this always returns a list, empty when the reply is blank,
		// "noresult" or unparsable.
		result = new ArrayList();
		if(StringUtils.hasText(contentString, true) && !contentString.trim().equals("noresult")) {
			
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArray != null) {
				
				for(int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					// Item shape depends on mode: dish and search modes give detail fields, "food"
					// gives name and count pairs, and any other mode adds empty maps.
					if (mode.equals("diet") || mode.equals("diet_search") || mode.equals("search")) {
						item.put("id", jsonObject.optString("id", ""));
						item.put("type", jsonObject.optString("type", ""));
						item.put("type1", jsonObject.optString("type1", ""));
						item.put("title", jsonObject.optString("title", ""));
						item.put("imgurl", jsonObject.optString("imgurl", ""));
						item.put("content", jsonObject.optString("content", ""));
						item.put("desc1", "类别：" + jsonObject.optString("type", ""));
						item.put("desc2", "功效：" + jsonObject.optString("type1", ""));
					} else if (mode.equals("food")) {
						item.put("name", jsonObject.optString("n", ""));
						item.put("count", jsonObject.optString("s", ""));
						System.out.println(jsonObject.optString("n", "") + jsonObject.optString("s", ""));
					}
					result.add(item);
				}
			} 
		}
		
		return result;
	}
	
	
	/**
	 *  按级别和地区查询科室列表，同时填充地区列表
	 * 
	 * @return
	 */
	public ArrayList searchDepartments(String level, String name, String province, String city, int limit, ArrayList dqResult, ArrayList currentDQResult) {
		ArrayList result = null;
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.hdf_rc_ks_by_dq));
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(province, "UTF-8"), URLEncoder.encode(city, "UTF-8"), URLEncoder.encode(level, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		url.append("&start=").append(limit);
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		if(contentString != null && !contentString.trim().equals("noresult")) {
			result = new ArrayList();
			
			JSONArray jsonArrayDRS = null;
			JSONArray jsonArrayDQS = null;
			
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(contentString);
				// Same layout-dependent "noresult" checks as the doctor search, with "ks" as the
				// first field.
				if(contentString.startsWith("{\"ks\":\"noresult\",")) {
					jsonArrayDRS = null;
				} else {
					jsonArrayDRS = jsonObject.getJSONArray("ks");
				}
				if(contentString.endsWith(",\"dq\":\"noresult\"}")) {
					jsonArrayDQS = null;
				} else {
					jsonArrayDQS = jsonObject.getJSONArray("dq");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArrayDQS != null) {
				
				if(level.equals("province") && province.equals("全国") && dqResult.size() <= 1) {
					
					for(int i = 0; i < jsonArrayDQS.length(); i++) {
						
						JSONObject jsonObject1 = null;
						try {
							jsonObject1 = jsonArrayDQS.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						dqResult.add(jsonObject1.optString("dq", ""));
					}
					
				} else if (!province.equals("全国") && currentDQResult.size() <= 1) {
					
					for(int i = 0; i < jsonArrayDQS.length(); i++) {
						JSONObject jsonObject1 = null;
						try {
							jsonObject1 = jsonArrayDQS.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						currentDQResult.add(jsonObject1.optString("dq", ""));
					}
					
				}
			}
			
			if(jsonArrayDRS != null) {
				for(int i = 0; i < jsonArrayDRS.length(); i++) {
					
					JSONObject jsonObject1 = null;
					try {
						jsonObject1 = jsonArrayDRS.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					item.put("name", jsonObject1.optString("hdf_ks_name", ""));
					item.put("hospital", "医院：" + jsonObject1.optString("hdf_ks_yy_name", ""));
					// Region and sub-region are concatenated with no separator.
					item.put("city", "所在地：" + jsonObject1.optString("hdf_ks_yy_diqu", "") + jsonObject1.optString("hdf_index_fendiqu", ""));
					item.put("id", jsonObject1.optString("id", ""));
					item.put("tel", "电话：" + jsonObject1.optString("hdf_ks_yy_dianhua", ""));
					result.add(item);
				}
				DebugLog.log("YaodianRequest-" + result.toString());
			} else {
				result = null;
			}
		} else {
			result = null;
		}
		
		return result;
	}
	
	
	/**
	 * 查询条码
	 * 
	 * @return
	 */
	public HashMap queryBarcode(String barcode) {
		HashMap result = null;
		// A null barcode throws NullPointerException before any request.
		barcode = barcode.trim();
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.query_barcode));
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(barcode, "UTF-8")));

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			
		}
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());

		if(!StringUtils.hasText(contentString, true)) {
			
			return result;
		} else if (contentString.trim().equals("noresult")) {

			return result;
		} else {
			
			result = new HashMap();
			
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// If parsing failed jsonObject is null and this throws; on success only "name" is
			// copied, defaulting to an empty string.
			result.put("name", jsonObject.optString("name", ""));
			
		}
		
		return result;
	}
	
	
	/**
	 * 同步收藏
	 * 
	 * @return
	 */
	public HashMap syncFavorites(String mobile, String token, String type) {
		// Defaults describe a generic failure; each validation branch overwrites code and message,
		// and a successful reply overwrites all three keys.
		HashMap result = new HashMap();
		
		result.put("code", "-101");
		result.put("result", "获取收藏失败");
		result.put("favor", "");
		
		// Missing mobile and missing token share code -104; a missing type gives -102.
		if(!StringUtils.isNotBlank(mobile)) {
			result.put("code", "-104");
			result.put("result", "无效的用户");
		} else if(!StringUtils.isNotBlank(token)) {
			result.put("code", "-104");
			result.put("result", "无效的用户");
		} else if(!StringUtils.isNotBlank(type)) {
			result.put("code", "-102");
			result.put("result", "请选择要同步到手机的收藏类型");
		} else {
			StringBuilder url = new StringBuilder(context.getString(R.string.get_sync_favor));
			// mobile, token and type go into the URL without encoding.
			url = new StringBuilder(MessageFormat.format(url.toString(), mobile, token, type));
			
			String contentString = HttpClient2.get(url.toString());
			DebugLog.log(url.toString());
			if(StringUtils.hasText(contentString, true)) {
				DebugLog.log(contentString);
				new HashMap();
				JSONObject favor = null;
				try {
					favor = new JSONObject(contentString);
					// The constructor either returns an object or throws, so parse failures return
					// the -101 defaults through the catch.
					if (favor == null) return result;
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				
				result.put("code", favor.optString("code", "-101"));
				result.put("result", favor.optString("result", "未知结果"));
				result.put("favor", favor.optString("favor", ""));
				
			} else {
				// An empty reply returns null, unlike the validation and parse failures, which
				// return a map.
				result = null;
			}
			
		}
		
		return result;
	}
	
	
	
	
	/**
	 * get 挂号科室 列表
	 * 
	 * @return
	 */
	public ArrayList getRegistrationDepartments() {
		ArrayList result = null;
		StringBuilder url = null;
		
		url = new StringBuilder(context.getString(R.string.registration_ks));
		
		DebugLog.log(url + "");
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		if(!StringUtils.hasText(contentString, true)) {
			DebugLog.log("YaodianRequest-true");
			return result;
		} else if (contentString.trim().equals("noresult")) {
			DebugLog.log("YaodianRequest-noresult");
			return result;
		} else {
			result = new ArrayList();
			
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArray != null) {
				
				DebugLog.log("aaaaaaaaaaaaa" + jsonArray.length());
				DebugLog.log("aaaaaaaaaaaaa" + jsonArray.toString());
				
				String name = null;
				
				for(int i = 0; i < jsonArray.length(); i++) {
					try {
						
						// Each element is read as a string; a failed read keeps the previous name,
						// so that value is appended again.
						name = jsonArray.getString(i);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					result.add(name);
				}
			} else {
				result = null;
			}
		}
		return result;
	}
	
	
	/**
	 * get 食谱tab first
	 * @param mode 标示
	 * @return
	 */
	public ArrayList getDietCategories(String mode) {

		ArrayList result = null;

		StringBuilder url = new StringBuilder("");
		// Modes other than "diet" and "food" request an empty URL.
		if (mode.trim().equals("diet")) {
			DebugLog.log("YaodianRequest-dietfirst");
			url = new StringBuilder(context.getString(R.string.diet_one));
			
			
		} else if (mode.trim().equals("food")) {
			DebugLog.log("YaodianRequest-foodfirst");
			url = new StringBuilder(context.getString(R.string.diet_one1));
			
			
		}
		
		
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
	
		if(!StringUtils.hasText(contentString, true)) {
			DebugLog.log("YaodianRequest-true");
			return result;
		} else if (contentString.trim().equals("noresult")) {
			DebugLog.log("YaodianRequest-noresult");
			return result;
		} else {
			result = new ArrayList();
			
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(contentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonArray != null) {
				
				for(int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					HashMap item = new HashMap();
					
					item.put("name", jsonObject.optString("n", ""));
					item.put("count", jsonObject.optString("s", ""));
					
					result.add(item);
					DebugLog.log("YaodianRequest-" + jsonObject.optString("n", "") + ":" + jsonObject.optString("s", ""));
				}
				
			}
			
		}
		
		return result;
	}
	
}
