package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.plugin.globalsearch.entity.FactoryInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YaodianApi {
	private static YaodianApi instance = null;
	private Context context = null;

	/**
	 * 搜索-智能搜索
	 * 
	 * @param keyword
	 * @return Array List<HashMap<String, String>>key-value( id,name )
	 */

	public ArrayList searchDrugsPaged(String keyword, int start) {
		ArrayList items = null;
		// 中文关键字需先编码
		String sauce = this.context.getString(R.string.childaid_search);
		try {
			sauce = MessageFormat.format(sauce, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		sauce += "&start=" + start;

		DebugLog.log(sauce);
		String response = HttpClient2.get(sauce.toString());
		if (StringUtils.hasContent(response, true)) {
			if ((response.trim()).equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				items = new ArrayList();
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = null;
						try {
							jsonObject = jsonArray.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						HashMap<String, String> item = new HashMap<String, String>();
						item.put("id", jsonObject.optString("id", ""));
						item.put("name", jsonObject.optString("index_item", ""));
						items.add(item);
					}
					return items;
				} else {
					return null;
				}

			}
		} else {
			DebugLog.log("YaodianRequest-true");
		}
		return items;
	}

	/**
	 * 各地区（城市）医院数量
	 * 
	 * @param keyword
	 * @return Array List<HashMap<String, String>>key-value( name,count )
	 */
	public ArrayList getCityCounts(String keyword) {
		ArrayList items = null;
		String url = context.getString(R.string.hdf_yy_city);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log("YaodianRequest-" + url);
		String response = HttpClient2.get(url.toString());
		if (response == null || (response.trim()).equals("noresult"))
			return items;
		else {

			items = new ArrayList();
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("name", jsonObject.optString("n", ""));
					item.put("count", jsonObject.optString("s", ""));
					items.add(item);

				}
				DebugLog.log("YaodianRequest-" + items.toString());
				return items;
			} else {
				return null;
			}
		}
	}

	/**
	 * 各疾病类型数量
	 * 
	 * @param keyword
	 * @return Array List<HashMap<String, String>>key-value( name,count )
	 */
	public ArrayList getDiseaseCategories(String keyword) {
		ArrayList categories = null;
		String url = context.getString(R.string.hdf_jb_second);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log("YaodianRequest-" + url);
		String response = HttpClient2.get(url.toString());
		if (response == null || (response.trim()).equals("noresult"))
			return categories;
		else {
			categories = new ArrayList();
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("name", jsonObject.optString("n", ""));
					item.put("count", jsonObject.optString("s", ""));
					categories.add(item);

				}
				DebugLog.log("YaodianRequest-" + categories.toString());
				return categories;
			} else {
				return null;
			}
		}
	}

	/**
	 * 各科室名称
	 * 
	 * @param keyword
	 * @return ArrayList<HashMap<name,id>>
	 */
	public ArrayList getDepartments(String keyword) {
		ArrayList departments = null;
		String url = context.getString(R.string.hdf_ks_second);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log("YaodianRequest-" + url);
		String response = HttpClient2.get(url.toString());
		if (response == null || (response.trim()).equals("noresult"))
			return departments;
		else {

			departments = new ArrayList();
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("name", jsonObject.optString("hdf_ks0_name", ""));
					item.put("id", jsonObject.optString("id", ""));
					departments.add(item);
				}
				DebugLog.log("YaodianRequest-" + departments.toString());
				return departments;
			} else {
				return null;
			}
		}
	}

	/**
	 * 某医院的一级科室
	 * 
	 * @param hospital_id
	 * @return ArrayList<HashMap<name>>
	 */
	public ArrayList getFirstDepartmentsByHospital(String hospital_id) {
		ArrayList firstdepartments = null;
		String url = context.getString(R.string.hdf_ks_first_by_yyid);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(hospital_id, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log("YaodianRequest-" + url);
		String response = HttpClient2.get(url.toString());
		if (response == null || (response.trim()).equals("noresult"))
			return firstdepartments;
		else {

			firstdepartments = new ArrayList();
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("name", jsonObject.optString("n", ""));
					firstdepartments.add(item);

				}
				DebugLog.log("YaodianRequest-" + firstdepartments.toString());
				return firstdepartments;
			} else {
				return null;
			}
		}
	}

	/**
	 * 用户密码加密
	 * 
	 * @param pw
	 * @return 加密后的密码
	 */
	public String encodeUserPassword(String pw) {
		String id = null;
		String url = context.getString(R.string.buy_medicine_encode_userpw);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(pw, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String response = HttpClient2.get(url.toString());
		if (response != null && !(response.trim()).equals("")) {
			id = response;
		} else {
			return id;
		}
		return id;
	}


	/**
	 * 儿童避免表搜索 的详情
	 * 
	 * @param keyword
	 * @return HashMap<String, String> key-value id index_item st_detail
	 */
	public HashMap getChildAidDetail(String keyword) {
		HashMap result = null;
		String url = context.getString(R.string.childaid_detail);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log(url);
		String response = HttpClient2.get(url.toString());
		DebugLog.log("@@@@@@@@" + response);
		if (StringUtils.hasContent(response, true)) {
			if ((response.trim()).equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray != null) {

					JSONObject jsonObject = null;
					try {
						jsonObject = jsonArray.getJSONObject(0);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					result = new HashMap();
					result.put("id", jsonObject.optString("id", ""));
					result.put("index_item", jsonObject.optString("index_item", ""));
					result.put("st_detail", jsonObject.optString("st_detail", ""));
					return result;
				} else {
					return result;
				}
			}
		} else {
			DebugLog.log("YaodianRequest-true");
		}
		return result;
	}

	/**
	 * 预约挂号 - 搜索建议
	 * 
	 * @param keyword
	 * @return ArrayList< String >
	 */
	public ArrayList getRegistrationSuggestions(String keyword) {
		ArrayList result = null;
		String url = context.getString(R.string.registration_daif);
		try {
			url += URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log(url);
		String response = HttpClient2.get(url.toString());
		if (StringUtils.hasContent(response, true)) {
			if ((response.trim()).equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				result = new ArrayList();
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray != null && jsonArray.length() != 0) {

					String item = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							item = jsonArray.getString(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						result.add(item);

					}
					return result;
				} else {
					return null;
				}
			}
		} else {
			DebugLog.log("YaodianRequest-true");
		}
		return result;
	}

	/**
	 * 预约挂号 - 预约挂号进度查询
	 * 
	 * @param name
	 *            姓名
	 * @return ArrayList< HashMap< name, content, time> >
	 */
	public ArrayList searchRegistrationRecords(String name) {
		ArrayList result = null;
		String url = context.getString(R.string.registration_search);
		url += name;

		DebugLog.log(url);
		String response = HttpClient2.get(url.toString());
		if (StringUtils.hasContent(response, true)) {
			if ((response.trim()).equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				result = new ArrayList();
				HashMap item = new HashMap();
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonArray != null) {

					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							jsonObject = jsonArray.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						item = new HashMap();
						if (jsonObject.optString("content", "").equals("0"))
							item.put("content", "暂无结果");
						else
							item.put("content", jsonObject.optString("content", ""));

						item.put("time", jsonObject.optString("time", ""));
						item.put("name", name);
						result.add(item);
					}
					return result;
				} else {
					return null;
				}
			}
		} else {
			DebugLog.log("YaodianRequest-true");
		}
		return result;
	}

	/**
	 * 正规药品-用药百科详情
	 * 
	 * @param keyword
	 *            id
	 * @return Map
	 */
	public HashMap getDrugDetail2(String keyword) {
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yaoping",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.hasContent(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				if (jRoot == null || !"101".equals(jRoot.optString("code", ""))
						|| "".equals(jRoot.optString("data", "")))
					return result;

				JSONObject jData = null;
				try {
					jData = new JSONObject(jRoot.optString("data", ""));
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				if (jData == null)
					return result;

				/* 生产厂家信息 */
				String factory_json = jData.optString("m_factoryinfo");
				ArrayList factories = new ArrayList();
				FactoryInfo factory;
				JSONArray array;
				try {
					array = new JSONArray(factory_json);
					for (int i = 0; i < array.length(); i++) {
						JSONObject itemJSONObject = array.getJSONObject(i);
						factory = new FactoryInfo(itemJSONObject.has("name") ? itemJSONObject
								.getString("name") : "",
								itemJSONObject.has("contact") ? itemJSONObject
										.getString("contact") : "",
								itemJSONObject.has("fax") ? itemJSONObject.getString("fax")
										: "",
								itemJSONObject.has("address") ? itemJSONObject
										.getString("address") : "");
						factories.add(factory);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				result = new HashMap();
				result.put("id", jData.optString("id"));
				result.put("usagetype_1", jData.optString("m_usagetype_1"));
				result.put("pizhun", jData.optString("m_pizhun"));
				result.put("tongyongming", jData.optString("m_tongyongming"));
				result.put("buliang", jData.optString("m_buliang"));
				result.put("form", jData.optString("m_form"));
				result.put("name", jData.optString("m_name"));
				result.put("otc", jData.optString("m_otc"));
				result.put("zhucang", jData.optString("m_zhucang"));
				result.put("usage", jData.optString("m_usage"));
				result.put("elements", jData.optString("m_elements"));
				result.put("usagedesc", jData.optString("m_usagedesc"));
				result.put("xianghuzuoyong", jData.optString("m_xianghuzuoyong"));
				result.put("jinji", jData.optString("m_jinji"));
				result.put("zhuyi", jData.optString("m_zhuyi"));
				result.put("guige", jData.optString("m_guige"));
				result.put("dianping", jData.optString("m_dianping"));
				result.put("picname", jData.optString("m_picname"));
				result.put("yaoli", jData.optString("m_yaoli"));
				result.put("englishname", jData.optString("m_englishname"));
				result.put("yibao", jData.optString("m_yibao"));
				result.put("jiage", jData.optString("m_jiage"));
				result.put("factory", new Gson().toJson(factories, ArrayList.class));
			}
		}
		return result;
	}

	/**
	 * 查看医院介绍信息
	 * 
	 * @param keyword
	 *            id
	 * @return Map
	 */
	public HashMap getHospitalDetail(String keyword) {

		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yiyuan",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.hasContent(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				if (jRoot == null || !"101".equals(jRoot.optString("code", ""))
						|| "".equals(jRoot.optString("data", "")))
					return result;

				JSONObject jData = null;
				try {
					jData = new JSONObject(jRoot.optString("data", ""));
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				if (jData == null)
					return result;

				result = new HashMap();
				result.put("id", jData.optString("id", ""));
				result.put("tese", jData.optString("hdf_yy_tese", ""));
				result.put("dizhi", jData.optString("hdf_yy_dizhi", ""));
				result.put("name", jData.optString("hdf_yy_name", ""));
				result.put("fendiqu", jData.optString("hdf_yy_fendiqu", ""));
				result.put("diqu", jData.optString("hdf_yy_diqu", ""));
				result.put("dianhua", jData.optString("hdf_yy_dianhua", ""));
				result.put("zenmezou", jData.optString("hdf_yy_zenmezou", ""));

			}
		}
		return result;
	}

	/**
	 * 查看专家介绍信息
	 * 
	 * @param keyword
	 *            id
	 * @return HashMap
	 */
	public HashMap getDoctorDetail(String keyword) {
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "daifu",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log("daifu url " + url);
			if (StringUtils.hasContent(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				if (jRoot == null || !"101".equals(jRoot.optString("code", ""))
						|| "".equals(jRoot.optString("data", "")))
					return result;

				JSONObject jData = null;
				try {
					jData = new JSONObject(jRoot.optString("data", ""));
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				if (jData == null)
					return result;

				result = new HashMap();
				result.put("id", jData.optString("id", ""));
				result.put("name", jData.optString("hdf_name", ""));
				result.put("keshi", jData.optString("hdf_keshi", ""));
				result.put("zhicheng", jData.optString("hdf_zhicheng", ""));
				result.put("shanchang", jData.optString("hdf_shanchang", ""));
				result.put("jianjie", jData.optString("hdf_jianjie", ""));
				result.put("yyname", jData.optString("hdf_yyname", ""));
				result.put("yykslei", jData.optString("hdf_yykslei", ""));
				result.put("yyksname", jData.optString("hdf_yyksname", ""));
				result.put("yydizhi", jData.optString("hdf_yydizhi", ""));
				result.put("yydianhua", jData.optString("hdf_yydianhua", ""));
				result.put("yyzenmezou", jData.optString("hdf_yyzenmezou", ""));

				DebugLog.log("daifu --->" + result.toString());

			}
		}
		return result;
	}

	/**
	 * 查看症状介绍信息
	 * 
	 * @param keyword
	 *            id
	 * @return Map
	 */
	public HashMap getSymptomDetail(String keyword) {
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "zhengzhuang",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.hasContent(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				if (jRoot == null || !"101".equals(jRoot.optString("code", ""))
						|| "".equals(jRoot.optString("data", "")))
					return result;

				JSONObject jData = null;
				try {
					jData = new JSONObject(jRoot.optString("data", ""));
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				if (jData == null)
					return result;

				result = new HashMap();
				result.put("zz_bw2", jData.optString("zz_bw2", ""));
				result.put("id", jData.optString("id", ""));
				result.put("zz_bw1", jData.optString("zz_bw1", ""));
				result.put("zz_jianbie", jData.optString("zz_jianbie", ""));
				result.put("zz_jiancha", jData.optString("zz_jiancha", ""));
				result.put("zz_bingyin", jData.optString("zz_bingyin", ""));
				result.put("zz_yufang", jData.optString("zz_yufang", ""));
				result.put("zz_name", jData.optString("zz_name", ""));
				result.put("zz_gaishu", jData.optString("zz_gaishu", "").replaceFirst(
						"[\\n]*\\s*", ""));
				result.put("ks",
						jData.optString("ks", "").replace("\",\"", ",").replace("[\"", "")
								.replace("\"]", ""));
				result.put("jibing",
						jData.optString("jibing", "").replace("\",\"", ",")
								.replace("[\"", "").replace("\"]", ""));
				result.put("zz_bw3", jData.optString("zz_bw3", ""));

			}
		}
		return result;
	}




	/**
	 * 医保药品库-用药百科搜索 的详情
	 * 
	 * @param keyword
	 * @return HashMap
	 */
	public HashMap getInsuranceDrugDetail(String keyword) {
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yibao", keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.hasContent(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				if (jRoot == null || !"101".equals(jRoot.optString("code", ""))
						|| "".equals(jRoot.optString("data", "")))
					return result;

				JSONObject jData = null;
				try {
					jData = new JSONObject(jRoot.optString("data", ""));
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				if (jData == null)
					return result;

				result = new HashMap();
				result.put("id", jData.optString("id", ""));
				result.put("name", jData.optString("m_name", ""));
				result.put("englishname", jData.optString("m_englishname", ""));
				result.put("price", jData.optString("m_price", ""));
				result.put("pricelimit", jData.optString("m_pricelimit", ""));
				result.put("subform", jData.optString("m_subform", ""));
				result.put("elements", jData.optString("m_elements", ""));
				result.put("type1", jData.optString("m_type_1", ""));
				result.put("type2", jData.optString("m_type_2", ""));
				result.put("type3", jData.optString("m_type_3", ""));
				result.put("usagetype1", jData.optString("m_usagetype_1", ""));
				result.put("usagetype2", jData.optString("m_usagetype_2", ""));
				result.put("usage", jData.optString("m_usage", ""));
				result.put("usagedesc", jData.optString("m_usagedesc", ""));
				result.put("description", jData.optString("m_description", ""));
				result.put("pharmname", jData.optString("m_pharmname", ""));
				result.put("pharmjiayi", jData.optString("m_pharmjiayi", ""));
				result.put("factoryinfo", jData.optString("m_factoryinfo", ""));
				result.put("merchname", jData.optString("m_indexed_merchname", ""));

				result.put(
						"types",
						"药品分类："
								+ (String) result.get("type1")
								+ (((String) result.get("type2")).equals("") ? "" : "/"
										+ (String) result.get("type2"))
								+ (((String) result.get("type3")).equals("") ? "" : "/"
										+ (String) result.get("type3")));

				result.put("usage_desc", "用途描述：" + (String) result.get("usage"));

			}
		}
		return result;
	}



}
