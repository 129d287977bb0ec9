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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * descriptions:医药相关检索
 */

public class YaodianApi {
	private static YaodianApi instance = null;
	private Context context = null;

	/**
	 * descriptions:体检项目检索
	 *
	 * @param type
	 * @param key
	 * @param start
	 * @return ArrayList
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryExamItems(String type, String key, int start) {
		ArrayList result = null;
		type = type.trim();
		String url = context.getString(R.string.medical_check);
		String query = url + key;
		if (type.equals("zc")) {
			// Paging parameters are added only for type "zc"; the other types send the key alone,
			// and the page size is fixed at 10.
			query = query + "&start=" + start + "&rows=" + 10;
		}
		DebugLog.log(query);
		String request = HttpClient2.doGet(query.toString());
		if (!StringUtils.hasText(request, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (request.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				// result is created before parsing, but is reset to null below if the body is not
				// a JSON array, so callers see null for empty, "noresult" and unparseable
				// responses alike.
				result = new ArrayList();
				JSONArray jsonAry = null;
				try {
					jsonAry = new JSONArray(request);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonAry != null) {
					int len = jsonAry.length();
					JSONObject json = null;
					for (int idx = 0; idx < len; idx++) {
						try {
							// If an element is not an object, json is null and the optString calls
							// below throw NullPointerException.
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						HashMap item = new HashMap();						
						// Each type fills its own field set; a type outside tj, yy, hy and zc
						// still adds an empty map per element.
						if (type.equals("tj")) {
							item.put("zz_pe_label", json.optString("zz_pe_label", ""));
							item.put("id", json.optString("id", ""));
							item.put("zz_pe_list_name", json.optString(
									"zz_pe_list_name", ""));
							item.put("zz_pe_list_details", json.optString(
									"zz_pe_list_details", ""));
							item.put("type", "tj");
							item.put("name",json.optString("zz_pe_list_name", ""));
						}
						if (type.equals("yy")) {
							item.put("zz_pe_label", json.optString("zz_pe_label", ""));
							item.put("id", json.optString("id", ""));// 项目id
							item.put("zz_pe_item_type", json.optString(
									"zz_pe_item_type", ""));// 项目分类								
							item.put("zz_pe_item_name", json.optString(
									"zz_pe_item_name",""));// 项目名称
							item.put("zz_pe_item_yiyi", json.optString(
									"zz_pe_item_yiyi", ""));// 项目意义
							item.put("type", "yy");
							item.put("name",json.optString("zz_pe_item_name", ""));
						}
						if (type.equals("hy")) {
							item.put("zz_pe_label", json.optString("zz_pe_label", ""));
							item.put("id", json.optString("id", ""));
							item.put("zz_pe_huayan_desc", json.optString(
									"zz_pe_huayan_desc", ""));
							item.put("zz_pe_huayan_abovepossible", json
									.optString("zz_pe_huayan_abovepossible", ""));									
							item.put("zz_pe_huayan_cankao", json.optString(
									"zz_pe_huayan_cankao",""));									
							item.put("zz_pe_huayan_name", json.optString(
									"zz_pe_huayan_name", ""));
							item.put("type", "hy");
							item.put("name",json.optString("zz_pe_huayan_name", ""));
						}
						if (type.equals("zc")) {
							item.put("zz_pe_label", json.optString("zz_pe_label", ""));
							item.put("zz_pe_values_values", json.optString(
									"zz_pe_values_values", ""));
							item.put("zz_pe_values_brfname", json.optString(
									"zz_pe_values_brfname", ""));									
							item.put("id", json.optString("id", ""));// id									
							item.put("zz_pe_values_class", json.optString(
									"zz_pe_values_class", ""));
							item.put("zz_pe_values_name", json.optString(
									"zz_pe_values_name", ""));
							item.put("zz_pe_values_agesex", json.optString(
									"zz_pe_values_agesex", ""));
							item.put("type", "zc");
							String moresubitem = "";
							// Brief name and sub items are appended to the display name only when
							// present; e.g. name "X", brfname "B", no sub items gives "X-B".
							if (!json.optString("zz_pe_values_brfname").equals(
									"")) {
								item.put("zz_pe_values_brfname", json.optString(
										"zz_pe_values_brfname", ""));
								moresubitem += "-"+ json.optString("zz_pe_values_brfname");
							}
							if (!json.optString("zz_pe_values_sub_items").equals("")) {
								item.put("zz_pe_values_sub_items", json.optString(
										"zz_pe_values_sub_items", ""));
								moresubitem += "-"+ json.optString("zz_pe_values_sub_items");
							}
							// 显示名称后接附加的子项信息
							item.put("name",json.optString("zz_pe_values_name", "") + moresubitem);
						}
						result.add(item);
					}
				} else {
					result = null;
				}
			}
		}
		return result;
	}

	
	/**
	 * 获取用户订单情况
	 * @param phone
	 * @return
	 */
	public HashMap getUserProfile(String phone) {
		HashMap result = null;
		String url = context.getString(R.string.order_count);
		try {
			// If encoding fails, url keeps its unformatted placeholder and the request is still
			// sent.
			url = MessageFormat.format(url, URLEncoder.encode(phone, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(url);
		String isLogin = HttpClient2.doGet(url.toString());
		DebugLog.log("AAAAA"+isLogin);
		if (!StringUtils.hasText(isLogin, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (isLogin.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				JSONArray jsonAry = null;
				try {
					// The response is wrapped in brackets so a single JSON object parses as a
					// one-element array; the loop then fills result from that object.
					jsonAry = new JSONArray("[" + isLogin +"]");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonAry != null) {
					int len = jsonAry.length();
					JSONObject json = null;
					for (int idx = 0; idx < len; idx++) {
						try {
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						// A new map is built on every pass, so with several elements only the last
						// one is returned.
						result = new HashMap();
						result.put("ulevel", json.optString("ulevel", ""));
						result.put("uiconurl", json.optString("uiconurl", ""));
						result.put("upoints", json.optString("upoints", ""));
						result.put("dqr", json.optString("dqr", ""));
						result.put("dfk", json.optString("dfk", ""));
						result.put("dfh", json.optString("dfh", ""));
						result.put("ywc", json.optString("ywc", ""));
						result.put("dpj", json.optString("dpj", ""));
						result.put("yqx", json.optString("yqx", ""));
					}
					DebugLog.log("isLogin"+result);
				}else {
					DebugLog.log("YaodianRequest-jsonAry");
				}
			}
		}
		return result;

	}
	/**
	 * 从分类到二级分类
	 * descriptions:健康智库，类型分类
	 * @param classs
	 * @return ArrayList
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryHealthCategory(String classs) {
		ArrayList result = null;
		classs = classs.trim();
		String url = context.getString(R.string.config_healthency_one);
		String classsStr = "";
		if (classs.equals("food")) {
			classsStr = "健康食品";
		} else if (classs.equals("hea")) {
			classsStr = "母婴健康";
		} else if (classs.equals("med")) {
			classsStr = "医学药学";
		} else if (classs.equals("fat")) {
			classsStr = "美容减肥";
		}
		// An unrecognized class code gives an empty classsStr and returns null before any request
		// is made.
		if (!StringUtils.isNotEmpty(classsStr)) {
			return null;
		}
		try {
			url = MessageFormat.format(url, URLEncoder.encode(classsStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return result;
		}
		DebugLog.log(url);
		String content = HttpClient2.doGet(url.toString());
		if (!StringUtils.hasText(content, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (content.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				// Here result is not reset when parsing fails, so an unparseable body returns an
				// empty list rather than null.
				result = new ArrayList();
				JSONArray jsonAry = null;
				try {
					jsonAry = new JSONArray(content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonAry != null) {
					int len = jsonAry.length();
					JSONObject json = null;
					for (int idx = 0; idx < len; idx++) {
						try {
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						HashMap item = new HashMap();
						item.put("name", json.optString("n", ""));
						item.put("count", json.optString("s", ""));
						result.add(item);
						DebugLog.log("YaodianRequest-" + json.optString("n", "")
								+ ":" + json.optString("s", ""));
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 科室的专家
	 * @param kid
	 * @param start
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryDoctorsByDepartment(String kid,int start) {
		
		ArrayList result = null;
		String url = context.getString(R.string.hdf_df_list_by_ksid);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(kid, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.doGet(params.toString());
		// 无结果的情况
		if (content != null	&& !content.trim().equals("noresult")) {
			result = new ArrayList();
			JSONArray jsonAry = null;
			try {
				jsonAry = new JSONArray(content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonAry != null) {
				int len = jsonAry.length();
				JSONObject json = null;
				for (int idx = 0; idx < len; idx++) {
					try {
						json = jsonAry.getJSONObject(idx);
					} catch (JSONException e) {
						e.printStackTrace();
						json = null;
					}
					HashMap item = new HashMap();
					item.put("id", json.optString("id", ""));
					item.put("name", json.optString("hdf_name", ""));
					// The "hospital" label is built from hdf_keshi, not hdf_yyname.
					item.put("hospital","医院：" + json.optString("hdf_keshi", ""));
					item.put("i_zhicheng","职称：" + json.optString("hdf_zhicheng", ""));
					item.put("i_shanchang","擅长：" + json.optString("hdf_shanchang",""));
					item.put("keshi",json.optString("hdf_keshi", ""));
					item.put("zhicheng",json.optString("hdf_zhicheng", ""));
					item.put("shanchang",json.optString("hdf_shanchang",""));
					item.put("jianjie", json.optString("hdf_jianjie", ""));
					item.put("yyname", json.optString("hdf_yyname", ""));
					item.put("yykslei", json.optString("hdf_yykslei", ""));
					item.put("yyksname", json.optString("hdf_yyksname", ""));
					item.put("yydizhi", json.optString("hdf_yydizhi", ""));
					item.put("yydianhua", json.optString("hdf_yydianhua",""));
					item.put("yyzenmezou", json.optString("hdf_yyzenmezou",""));
					item.put("keshi",json.optString("hdf_keshi", ""));
					item.put("jianjie", json.optString("hdf_jianjie", ""));
				    item.put("yyname", json.optString("hdf_yyname", ""));
					item.put("yykslei", json.optString("hdf_yykslei", ""));
				    item.put("yyksname", json.optString("hdf_yyksname", ""));
				    item.put("yydizhi", json.optString("hdf_yydizhi", ""));
				    item.put("yydianhua", json.optString("hdf_yydianhua",""));
					item.put("yyzenmezou", json.optString("hdf_yyzenmezou",""));
					result.add(item);
				}
				DebugLog.log("YaodianRequest-"+result.toString());
			} else {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 检索药品
	 * @param drugId
	 * @param classs
	 * @param start
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryMedicines(String drugId, String classs,int start) {
		ArrayList result = null;
		 // 最终查询用url 
		String query = "";
		String url = null;
		// url stays null for any classs other than "class" or "search", and MessageFormat.format
		// then fails on it.
		if (classs.equals("class")) {
			// 返回所有药品的分类信息
			url = context.getString(R.string.medical_care_group);
		}else if (classs.equals("search")) {
			url = context.getString(R.string.medical_care_search);
		}
		try {
			url = MessageFormat.format(url,URLEncoder.encode(drugId, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		query = url + "&start=" + start;
		
		String request = HttpClient2.doGet(query.toString());
		Log.i("YaodianRequest-", "queryCareGroup.query=" + query);
		Log.i("YaodianRequest-", "response=" + request);
		// 无结果时返回 null
		if (StringUtils.hasText(request, true) && !request.trim().equals("noresult")) {
			result = new ArrayList();
			JSONArray jsonAry = null;
			try {
				jsonAry = new JSONArray(request);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonAry != null) {
				int len = jsonAry.length();
				JSONObject json = null;
				HashMap detail = null;
				// Each element is parsed inside its own try, so an element that is not an object
				// is skipped instead of ending the loop.
				for (int idx = 0; idx < len; idx++) {
					detail = new HashMap();
					try {
						json = jsonAry.getJSONObject(idx);
						detail.put("id", json.optString("id", ""));
						detail.put("name", json.optString("m_name", ""));
						detail.put("englishname", json.optString("m_englishname", ""));
						detail.put("price", json.optString("m_price", ""));
						detail.put("pricelimit", json.optString("m_pricelimit", ""));
						detail.put("subform", json.optString("m_subform", ""));//剂型
						detail.put("elements", json.optString("m_elements", ""));//有效成分
						detail.put("type1", json.optString("m_type_1", ""));//分类
						detail.put("type2", json.optString("m_type_2", ""));//分类
						detail.put("type3", json.optString("m_type_3", ""));//分类
						detail.put("usagetype1", json.optString("m_usagetype_1", ""));
						detail.put("usagetype2", json.optString("m_usagetype_2", ""));
						detail.put("usage", json.optString("m_usage", ""));//用途
						detail.put("usagedesc", json.optString("m_usagedesc", ""));//用途描述
						detail.put("description", json.optString("m_description", ""));//描述信息
						detail.put("pharmname", json.optString("m_pharmname", ""));//制药
						detail.put("pharmjiayi", json.optString("m_pharmjiayi", ""));
						detail.put("factoryinfo", json.optString("m_factoryinfo", ""));//厂商信息
						detail.put("merchname", json.optString("m_indexed_merchname", ""));
						// "types" joins type1 with type2 and type3, each prefixed by "/" only when
						// non-empty; e.g. type1 "A", type2 "", type3 "C" gives "药品分类：A/C".
						detail.put("types", "药品分类："+((String)detail.get("type1")) + (((String)detail.get("type2")).equals("")?"":("/"+((String)detail.get("type2")))) + (((String)detail.get("type3")).equals("")?"":("/"+((String)detail.get("type3")))));
						// The label is added only when usage is non-empty, so an empty usage gives
						// an empty string rather than a bare label.
						detail.put("usage_desc", ((String)detail.get("usage")).equals("")?"":("用途描述："+((String)detail.get("usage"))));
						result.add(detail);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				DebugLog.log("am"+result.toString());
			} else {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 搜索健康分类，分类所有详细信息接口
	 * @param classes
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryHealthCategoryCounts(String classes) {
		ArrayList result = null;
		classes = classes.trim();
		String classesStr = "";
		classesStr = classes;
		String kw = context.getString(R.string.config_healthency_two);
		try {
			kw = MessageFormat.format(kw, URLEncoder.encode(classesStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(kw);
		String content = HttpClient2.doGet(kw.toString());
		if (!StringUtils.hasText(content, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (content.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				result = new ArrayList();
				JSONArray jsonAry = null;
				try {
					jsonAry = new JSONArray(content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonAry != null) {
					int len = jsonAry.length();
					JSONObject json = null;
					for (int idx = 0; idx < len; idx++) {
						try {
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						HashMap item = new HashMap();
						item.put("name", json.optString("n", ""));
						item.put("count", json.optString("s", ""));
						result.add(item);
						DebugLog.log("YaodianRequest-" + json.optString("n", "")
								+ ":" + json.optString("s", ""));
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 医生科室搜索
	 * @param kw
	 * @param start
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList searchDoctors(String kw,int start) {
		ArrayList result = null;
		String url = context.getString(R.string.hdf_ks_search_by_q);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(kw, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.doGet(params.toString());
		// 无结果的情况
		if (content != null
				&& !content.trim().equals("noresult")) {
			result = new ArrayList();
			JSONArray jsonAry = null;
			try {
				jsonAry = new JSONArray(content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonAry != null) {
				int len = jsonAry.length();
				JSONObject json = null;
				for (int idx = 0; idx < len; idx++) {
					try {
						json = jsonAry.getJSONObject(idx);
					} catch (JSONException e) {
						e.printStackTrace();
						json = null;
					}
					HashMap item = new HashMap();
					item.put("name", json.optString("hdf_ks0_name", ""));
					item.put("first_name", json.optString("hdf_ks0_lei", ""));
					item.put("second_name", json.optString("hdf_ks0_name", ""));
					item.put("id", json.optString("id", ""));
					result.add(item);
				}
				DebugLog.log("YaodianRequest-"+result.toString());
			} else {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 *食品营养--查询接口
	 * @param classes
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryFoodNutrition(String classes) {
		ArrayList result = null;
		String url = "";
		classes = classes.trim();
		String classesStr = "";
		// Unlike queryHealthCategory, an unknown class code is not rejected; the request goes out
		// with an empty parameter.
		if (classes.equals("ing")) {//营养成分
			classesStr = "营养成分";
		} else if (classes.equals("per")) {//食品功效
			classesStr = "食品功效";
		} else if (classes.equals("cla")) {//食品分类
			classesStr = "食品分类";
		}
		url = context.getString(R.string.health_one);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(classesStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		DebugLog.log(url);
		String content = HttpClient2.doGet(url.toString());
		if (!StringUtils.hasText(content, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			if (content.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				result = new ArrayList();
				JSONArray jsonAry = null;
				try {
					jsonAry = new JSONArray(content);
				} catch (JSONException e) {
				}
				if (jsonAry != null) {
					int len = jsonAry.length();
					JSONObject json = null;
					for (int idx = 0; idx < len; idx++) {
						try {
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						HashMap item = new HashMap();
						item.put("name", json.optString("n", ""));
						item.put("count", json.optString("s", ""));
						result.add(item);
						DebugLog.log("YaodianRequest-" + json.optString("n", "")
								+ ":" + json.optString("s", ""));
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 根据科室查询医院接口
	 * @param ksid
	 * @param start
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryHospitals(String ksid,int start) {
		ArrayList result = null;
		String url = context.getString(R.string.hdf_rc_ks);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(ksid, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.doGet(params.toString());
		// 无结果的情况
		if (content != null
				&& !content.trim().equals("noresult")) {
			result = new ArrayList();
			JSONArray jsonAry = null;
			try {
				jsonAry = new JSONArray(content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonAry != null) {
				int len = jsonAry.length();
				JSONObject json = null;
				for (int idx = 0; idx < len; idx++) {
					try {
						json = jsonAry.getJSONObject(idx);
					} catch (JSONException e) {
						e.printStackTrace();
						json = null;
					}
					HashMap item = new HashMap();
					item.put("name", json.optString("hdf_ks_name", ""));
					item.put("hospital", "医院："+json.optString("hdf_ks_yy_name", ""));
					// The region is built from two fields joined with no separator.
					item.put("city", "所在地："+json.optString("hdf_ks_yy_diqu", "")+json.optString("hdf_index_fendiqu", ""));
					item.put("id", json.optString("id", ""));
					item.put("tel", "电话："+json.optString("hdf_ks_yy_dianhua", ""));
					result.add(item);
				}
				DebugLog.log("YaodianRequest-"+result.toString());
			} else {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 获取药品评论
	 * @param id
	 * @return 无结果时返回空字符串
	 */
	public String getMedicalComments(String id) {
		// id is inserted without URL encoding, unlike the other queries.
		String url = MessageFormat.format(context.getString(R.string.get_medical_comment_url),id);
		DebugLog.log("YaodianRequest-"+url);
		String params = url.toString();
		String req = HttpClient2.doGet(params);
		DebugLog.log("request:"+req);
		
		// null and "noresult" both map to an empty string, so callers never receive null from this
		// method.
		if(req == null 
				|| req.trim().equals("noresult")){
			req = "";
		}
		
		return req;
	}
}
