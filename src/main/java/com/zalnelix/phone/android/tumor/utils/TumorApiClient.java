/*
 * Wraps the tumor-channel HTTP endpoints in blocking calls that hand plain collections back to the
 * UI. Each method builds a URL, either from a fixed template filled by MessageFormat with
 * URL-encoded arguments or from a caller-supplied URL with paging appended. It fetches the body as
 * text through HttpUtils2.downloadUtf8, parses the outer object with org.json, takes one array out
 * of it and passes that array's text to Gson to get bean arrays. Chosen bean fields are then
 * copied into raw HashMaps keyed by field name, one per record, and returned as an ArrayList or,
 * for detail calls, as the last map alone. Most endpoints put records under "content", while the
 * TNM and video endpoints carry a "code" and put records under "data", with code "-1" meaning no
 * data; any failure yields null.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.tumor.beans.AllHospitalBean;
import com.zalnelix.phone.android.tumor.beans.All_Comment_Bean;
import com.zalnelix.phone.android.tumor.beans.CodeBean;
import com.zalnelix.phone.android.tumor.beans.CureBean;
import com.zalnelix.phone.android.tumor.beans.CureInfoBean;
import com.zalnelix.phone.android.tumor.beans.DoctorInfoBean;
import com.zalnelix.phone.android.tumor.beans.Doctor_Comment_Bean;
import com.zalnelix.phone.android.tumor.beans.HospitalInfoBean;
import com.zalnelix.phone.android.tumor.beans.Hospital_Province;
import com.zalnelix.phone.android.tumor.beans.Medicines_Second;
import com.zalnelix.phone.android.tumor.beans.NewsinfoBean;
import com.zalnelix.phone.android.tumor.beans.Patient_Comment_Bean;
import com.zalnelix.phone.android.tumor.beans.PingjiaBean;
import com.zalnelix.phone.android.tumor.beans.TNM_Bean;
import com.zalnelix.phone.android.tumor.beans.TNM_Option;
import com.zalnelix.phone.android.tumor.beans.TNM_Option_Child_1;
import com.zalnelix.phone.android.tumor.beans.TNM_Option_Child_2;
import com.zalnelix.phone.android.tumor.beans.TNM_Option_Child_3;
import com.zalnelix.phone.android.tumor.beans.TNM_Option_Child_4;
import com.zalnelix.phone.android.tumor.beans.TNM_Option_Child_5;
import com.zalnelix.phone.android.tumor.beans.TNM_Result_Bean;
import com.zalnelix.phone.android.tumor.beans.VedioDetialBean;
import com.zalnelix.phone.android.tumor.beans.VersionBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TumorApiClient {
	private static TumorApiClient instance = null;
	private Context context = null;
	/**
	 * Tag for the request-start and per-record log lines in most methods; several methods log
	 * under other literal tags instead, so filtering on this tag alone misses those lines.
	 */
	private String logTag = "TangniaobingReques";

	/**
	 * 构造函数
	 */
	private TumorApiClient(Context context) {
		// Stores whatever Context the caller passes; because the constructor is private,
		// getInstance is the only way to obtain a client.
		this.context = context;
	}

	// the static instance is never assigned, so every call yields a new client
	public static TumorApiClient getInstance(Context context) {
		return instance == null ? new TumorApiClient(context) : instance;
	}

	/**
	 * 查询医院所在省份列表
	 */
	public ArrayList getProvinceList() {
		Log.w(logTag, "开始请求");
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_province_list";
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		// The call returns only after the download finishes, so it blocks its thread. A null body,
		// or the literal "noresult" with surrounding whitespace ignored, ends the call with null
		// before any parsing.
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		// Parsing and array extraction share one try block. If the body is not a JSON object or
		// has no "content" array, jsonData stays null and the check below returns null, so a
		// server-side error reaches callers exactly like a network failure.
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// The JSONArray is turned back into text and parsed again by Gson, which matches elements
		// to bean fields by name. An empty array gives an empty list rather than null, so callers
		// can tell "no records" apart from "request failed".
		Hospital_Province[] notes = gson.fromJson(jsonData, Hospital_Province[].class);

		// List order follows the server's array order, and each map holds only name and count,
		// under the same names as the bean fields.
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 肿瘤频道新闻信息列表
	 */
	public ArrayList getNewsList(int start) {
		Log.w(logTag, "开始请求");
		// The offset becomes text before formatting because MessageFormat formats a number
		// argument with locale grouping. Passing 1000 as an Integer would insert "1,000" into the
		// query instead of "1000".
		String start_new = String.valueOf(start);
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_news&start={0}&rows=10";
		// If encoding failed, the unfilled template with a literal {0} would be requested. UTF-8
		// is a charset every Java platform must support, so this catch and its twins below are not
		// reached in practice.
		try {
			jsonUrl = MessageFormat.format(
					"http://phone.example/tumor.php?mod=index&action=get_tumor_news&start={0}&rows=10",
					URLEncoder.encode(start_new, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		NewsinfoBean[] notes = gson.fromJson(jsonData, NewsinfoBean[].class);

		// News rows keep index_18_date, index_18_html and index_18_title. The page size is fixed
		// at 10 by the rows parameter, so callers page only by changing start.
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_18_date", notes[i].index_18_date);
			hm.put("index_18_html", notes[i].index_18_html);
			hm.put("index_18_title", notes[i].index_18_title);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 模糊搜索医院
	 */
	public ArrayList searchHospitals(int start, String hospital_key) {
		Log.w(logTag, "开始请求");
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_hospital_search_new&name={0}&start={1}&rows=10";
		String start_string = Integer.toString(start);
		// URLEncoder turns spaces into "+" and non-ASCII text into %XX escapes of its UTF-8 bytes,
		// so the key "a b" is sent as "a+b". A null hospital_key makes the encoder throw
		// NullPointerException out of this method before any request.
		try {
			jsonUrl = MessageFormat.format(
					"http://phone.example/tumor.php?mod=index&action=tumor_hospital_search_new&name={0}&start={1}&rows=10",
					URLEncoder.encode(hospital_key, "UTF-8"),
					URLEncoder.encode(start_string, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		// A body of exactly "0" becomes a one-row list whose name is the four-letter text "null",
		// not a null reference, so callers must detect that placeholder row by its text. The
		// comparison runs on the untrimmed body, unlike the "noresult" check, so "0" with
		// surrounding whitespace falls through to JSON parsing and ends in null.
		if (jsonString.equals("0")) {
			ArrayList datalist = new ArrayList();
			HashMap hm = new HashMap();
			hm.put("name", "null");
			datalist.add(hm);
			return datalist;

		} else {
			ArrayList datalist = new ArrayList();
			// 后台返回数据，自己处理
			JSONObject jsonObject = null;
			String jsonData = null;
			try {
				jsonObject = new JSONObject(jsonString);
				jsonData = jsonObject.getJSONArray("content").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (jsonObject == null || jsonData == null) {
				return null;
			}

			Gson gson = new Gson();

			AllHospitalBean[] notes = gson.fromJson(jsonData, AllHospitalBean[].class);

			for (int i = 0; i < notes.length; i++) {
				HashMap hm = new HashMap();
				hm.put("id", notes[i].id);
				// tese and address are stored with their display labels already in front, so they
				// must not be labelled again. A missing field shows up as the label followed by
				// the text "null", because string concatenation prints null that way.
				hm.put("tese", "等级：" + notes[i].hdf_ks_yy_tese);
				hm.put("address", "地区：" + notes[i].hdf_ks_yy_diqu);
				hm.put("hdf_ks_yyid", notes[i].hdf_ks_yyid);
				hm.put("picname_hospital_s", notes[i].picname_hospital_s);
				hm.put("name", notes[i].hdf_ks_yy_name);
				Log.w(logTag, notes[i].hdf_ks_yy_name);
				datalist.add(hm);
			}
			return datalist;
		}
	}

	/**
	 * 获取二级癌症程序列表
	 */
	public ArrayList getSecondLevelPrograms(String cate_one) {
		Log.w(logTag, "开始请求");

		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_two&cate_one={0}";
		try {
			jsonUrl = MessageFormat.format(
					"http://phone.example/tumor.php?mod=index&action=get_tumor_program_two&cate_one={0}",
					URLEncoder.encode(cate_one, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		// This method alone writes an error log line before returning null for a missing or
		// "noresult" body.
		if (jsonString == null || jsonString.trim().equals("noresult")) {
			Log.e(logTag, "null");
			return null;
		}

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// The second- to fifth-level program lists all decode into CureBean and keep only name and
		// count, so every level produces rows of one shape.
		CureBean[] notes = gson.fromJson(jsonData, CureBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			Log.w(logTag, notes[i].name);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 搜索癌症程序
	 */
	public ArrayList searchPrograms(String name, int start) {
		Log.w(logTag, "开始请求");
		// 发送http请求
		String start_string = String.valueOf(start);
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=search_tumor_program&name={0}&start={1}&rows=10";
		try {
			// Arguments fill placeholders by index. Here {0} is the search text and {1} the
			// offset, so name "abc" with start 20 yields name=abc&start=20&rows=10.
			jsonUrl = MessageFormat.format(
					"http://phone.example/tumor.php?mod=index&action=search_tumor_program&name={0}&start={1}&rows=10",
					URLEncoder.encode(name, "UTF-8"),
					URLEncoder.encode(start_string, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// Search results decode into CureInfoBean but are read through its index_17_* fields,
		// while getSixthLevelPrograms reads the same bean through phst_23_* fields. The maps from
		// the two methods share no keys.
		CureInfoBean[] notes = gson.fromJson(jsonData, CureInfoBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();

			hm.put("index_17_dosimetry", notes[i].index_17_dosimetry);
			hm.put("index_17_effectiveness", notes[i].index_17_effectiveness);
			hm.put("index_17_evaluation", notes[i].index_17_evaluation);
			hm.put("index_17_evidence", notes[i].index_17_evidence);
			hm.put("index_17_from", notes[i].index_17_from);
			hm.put("index_17_medicine", notes[i].index_17_medicine);
			hm.put("index_17_patients", notes[i].index_17_patients);
			hm.put("index_17_plan", notes[i].index_17_plan);
			hm.put("index_17_reference", notes[i].index_17_reference);
			hm.put("index_17_timeoperate", notes[i].index_17_timeoperate);
			hm.put("index_17_waychannel", notes[i].index_17_waychannel);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取3级癌症程序列表
	 */
	public ArrayList getThirdLevelPrograms(String cate_one, String cate_two) {
		Log.w(logTag, "开始请求");
		// 发送http请求

		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_three&cate_one={0}&cate_two={1}";
		try {
			// Both category values must be non-null, and each is encoded on its own. A value
			// containing & or = is sent as %26 or %3D, so it cannot split into another query
			// parameter.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_tumor_program_three&cate_one={0}&cate_two={1}",
							URLEncoder.encode(cate_one, "UTF-8"),
							URLEncoder.encode(cate_two, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		CureBean[] notes = gson.fromJson(jsonData, CureBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 查询城市的医院列表
	 */
	public ArrayList getHospitalList(String cate_one, String cate_two, int start) {
		Log.w(logTag, "开始请求");
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_hospital_list_new&cateOne={0}&cateTwo={1}&start={2}&rows=10";
		String start_string = Integer.toString(start);
		try {
			// The offset fills {2} as a String for the same grouping reason as in getNewsList; a
			// start of 1000 must reach the server as "1000".
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=tumor_hospital_list_new&cateOne={0}&cateTwo={1}&start={2}&rows=10",
							URLEncoder.encode(cate_one, "UTF-8"),
							URLEncoder.encode(cate_two, "UTF-8"),
							URLEncoder.encode(start_string, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		Log.e("13241324", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// Rows carry the same six keys and label prefixes as searchHospitals, so code that reads
		// one hospital list can read the other.
		AllHospitalBean[] notes = gson.fromJson(jsonData, AllHospitalBean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("id", notes[i].id);
			hm.put("tese", "等级：" + notes[i].hdf_ks_yy_tese);
			hm.put("address", "地区：" + notes[i].hdf_ks_yy_diqu);
			hm.put("name", notes[i].hdf_ks_yy_name);
			hm.put("hdf_ks_yyid", notes[i].hdf_ks_yyid);
			hm.put("picname_hospital_s", notes[i].picname_hospital_s);
			Log.w(logTag, notes[i].hdf_ks_yy_name);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取4级癌症程序列表
	 */
	public ArrayList getFourthLevelPrograms(String cate_one, String cate_two,
			String cate_three) {
		Log.w(logTag, "开始请求");
		// 发送http请求

		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_four&cate_one={0}&cate_two={1}&cate_three={2}";
		// The three encoded category values fill {0} to {2} in argument order. A null in any of
		// them throws before a request is made.
		try {
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_tumor_program_four&cate_one={0}&cate_two={1}&cate_three={2}",
							URLEncoder.encode(cate_one, "UTF-8"),
							URLEncoder.encode(cate_two, "UTF-8"),
							URLEncoder.encode(cate_three, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		CureBean[] notes = gson.fromJson(jsonData, CureBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取5级癌症程序列表
	 */
	public ArrayList getFifthLevelPrograms(String cate_one, String cate_two,
			String cate_three, String cate_four) {
		Log.w(logTag, "开始请求");
		// 发送http请求

		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_five&cate_one={0}&cate_two={1}&cate_three={2}&cate_four={3}";
		try {
			// Four category values fill {0} to {3}; the result rows have the same name and count
			// shape as the levels above.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_tumor_program_five&cate_one={0}&cate_two={1}&cate_three={2}&cate_four={3}",
							URLEncoder.encode(cate_one, "UTF-8"),
							URLEncoder.encode(cate_two, "UTF-8"),
							URLEncoder.encode(cate_three, "UTF-8"),
							URLEncoder.encode(cate_four, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		CureBean[] notes = gson.fromJson(jsonData, CureBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 获取6级癌症方案文章内容，随后追加药物列表（med_list）中的条目
	 */
	public ArrayList getSixthLevelPrograms(String cate_one, String cate_two,
			String cate_three, String cate_four, String cate_five) {
		Log.w(logTag, "开始请求");
		// 发送http请求
		Log.e(logTag, URLEncoder.encode(cate_five));
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_six_new&cate_one={0}&cate_two={1}&cate_three={2}&cate_four={3}&cate_five={4}";
		try {
			// Five encoded values fill {0} to {4} in argument order. The action differs from the
			// lower levels, and the reply holds two arrays that are read separately below.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_tumor_program_six_new&cate_one={0}&cate_two={1}&cate_three={2}&cate_four={3}&cate_five={4}",
							URLEncoder.encode(cate_one, "UTF-8"),
							URLEncoder.encode(cate_two, "UTF-8"),
							URLEncoder.encode(cate_three, "UTF-8"),
							URLEncoder.encode(cate_four, "UTF-8"),
							URLEncoder.encode(cate_five, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// The first rows come from "content" and carry all twelve phst_23_* keys, including the
		// plan fields that the med_list rows lack.
		CureInfoBean[] notes = gson.fromJson(jsonData, CureInfoBean[].class);
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();

			hm.put("phst_23_planID_s", notes[i].phst_23_planID_s);
			hm.put("phst_23_medicine_s", notes[i].phst_23_medicine_s);
			hm.put("phst_23_usedesc_s", notes[i].phst_23_usedesc_s);
			hm.put("phst_23_plandesc_s", notes[i].phst_23_plandesc_s);
			hm.put("phst_23_patients_s", notes[i].phst_23_patients_s);
			hm.put("phst_23_effedata_s", notes[i].phst_23_effedata_s);
			hm.put("phst_23_evidence_s", notes[i].phst_23_evidence_s);
			hm.put("phst_23_reference_s", notes[i].phst_23_reference_s);
			hm.put("phst_23_effectiveness_s", notes[i].phst_23_effectiveness_s);
			hm.put("phst_23_planread_s", notes[i].phst_23_planread_s);
			hm.put("phst_23_mID_s", notes[i].phst_23_mID_s);
			hm.put("phst_23_gap_s", notes[i].phst_23_gap_s);

			datalist.add(hm);
		}

		// The body is parsed a second time to read "med_list". This lookup is independent of the
		// first, so a reply without that array still returns the content rows collected above
		// instead of null.
		JSONObject jsonObject2 = null;
		String jsonData2 = null;
		try {
			jsonObject2 = new JSONObject(jsonString);
			jsonData2 = jsonObject2.getJSONArray("med_list").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject2 == null || jsonData2 == null) {
			return datalist;
		}

		// Medicine rows are appended after the plan rows in the same list, with only four keys.
		// Code that walks the list cannot assume that the plan keys exist on every map;
		// HashMap.get returns null for them.
		CureInfoBean[] notes2 = gson.fromJson(jsonData2, CureInfoBean[].class);
		for (int i = 0; i < notes2.length; i++) {
			HashMap hm = new HashMap();

			hm.put("phst_23_medicine_s", notes2[i].phst_23_medicine_s);
			// The braces are removed and comma-space becomes a line break. " {" is stripped before
			// "{", so a leading space goes with the brace: " {a, b}" becomes "a, b}", then "a, b",
			// then "a" and "b" on two lines.
			hm
					.put(
							"phst_23_usedesc_s",
							notes2[i].phst_23_usedesc_s == null ? null : notes2[i].phst_23_usedesc_s.replace(" {", "")
									.replace("{", "").replace("}", "").replace(
											", ", "\n"));
			hm.put("phst_23_mID_s", notes2[i].phst_23_mID_s);
			hm.put("phst_23_gap_s", notes2[i].phst_23_gap_s);

			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 查询肿瘤病例总数，返回的numFound即病例数
	 */
	public String getTotalTumorCount() {
		// 发送http请求
		String jsonUrl = "http://phone.example/share.php?mod=query&appid=26&type=1&start=0&rows=0&tumor_cate=%E5%85%A8%E9%83%A8";
		// The fixed query requests start=0 and rows=0, and the method reads nothing but numFound
		// from the reply. Nothing is encoded and no log line is written.
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		String totalCount = null;

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		try {
			// Android's JSONObject.getString coerces a numeric numFound to its decimal text, so a
			// number or a string both work. A missing key throws, and the exception is swallowed
			// without a trace, leaving the result null.
			jsonObject = new JSONObject(jsonString);

			totalCount = jsonObject.getString("numFound");
		} catch (JSONException e) {

		}
		return totalCount;
	}

	/**
	 * （大夫）查肿瘤医生或肿瘤医院的评论，url 后追加分页参数
	 * 返回字段：
	 * content;//评论内容
	 * times;//评论时间
	 * username;//用户名
	 * score1 ~ score4;//评分
	 */
	public ArrayList getDoctorComments(int start, String url) {
		// String.valueOf keeps a null url from throwing here but turns it into the text "null".
		// The url must already hold a query string, because paging is added with "&": a url ending
		// in "id=5" with start 10 becomes "...id=5&start=10&rows=10".
		StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(url));

		StringBuilder stringBuilder = stringBuilder2.append("&start=").append(
				start).append("&rows=").append(10);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		Doctor_Comment_Bean[] notes = gson.fromJson(jsonData,
				Doctor_Comment_Bean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("username", notes[i].username);
			hm.put("score1", notes[i].score1);
			hm.put("score2", notes[i].score2);
			hm.put("score3", notes[i].score3);
			hm.put("score4", notes[i].score4);
			// 为空
			if (notes[i].content == null || notes[i].content.equals(""))
				hm.put("content", "暂无评论内容");
			else
				hm.put("content", notes[i].content);

			// times 为秒级时间戳，补齐为毫秒
			Long timez = Long.parseLong(notes[i].times + "000");
			// The parse above turns seconds into milliseconds by appending text: "1400000000"
			// becomes 1400000000000. A null times gives "null000", and parseLong then throws
			// NumberFormatException, which is not caught and discards the whole page.
			// Calendar.getInstance uses the device's default time zone, so the same timestamp can
			// land on another day elsewhere.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timez);
			String year = String.valueOf(cal.get(Calendar.YEAR));
			// Calendar months run from 0, hence the +1. No zero padding is added, so March is
			// written as 3, not 03.
			String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			String date = String.valueOf(cal.get(Calendar.DATE));
			hm.put("times", year + "年" + month + "月" + date + "日");
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 搜索肿瘤频道新闻信息列表
	 */
	public ArrayList searchNews(String name, int start) {
		Log.w(logTag, "开始请求");
		String start_new = String.valueOf(start);
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_news_search&start={0}&rows=10&name={1}";
		try {
			// Here {0} is the offset and {1} the search text, the reverse of searchPrograms.
			// Swapping the arguments when copying this call would send the query text as the
			// offset.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=tumor_news_search&start={0}&rows=10&name={1}",
							URLEncoder.encode(start_new, "UTF-8"),
							URLEncoder.encode(name, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// Rows have the same three keys as getNewsList, so search results and the plain news list
		// share one row format.
		NewsinfoBean[] notes = gson.fromJson(jsonData, NewsinfoBean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_18_date", notes[i].index_18_date);
			hm.put("index_18_html", notes[i].index_18_html);
			hm.put("index_18_title", notes[i].index_18_title);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 实时更新库：查询常用药物表的更新数据
	 */
	public ArrayList getDbUpdateMedicines(String start, String version,
			String rows) {
		String jsonUrl = "http://phone.example/user_center.php?mod=index&action=get_db_update&appid=26&version={0}&program=changyongyaowu&start={1}&rows={2}";

		try {
			// version fills {0} although it is the second parameter; start fills {1} and rows
			// fills {2}. All three arrive as strings, so no number formatting applies and they are
			// sent exactly as given after encoding.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/user_center.php?mod=index&action=get_db_update&appid=26&version={0}&program=changyongyaowu&start={1}&rows={2}",
							URLEncoder.encode(version, "UTF-8"), URLEncoder
									.encode(start, "UTF-8"), URLEncoder.encode(
									rows, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		Medicines_Second[] notes = gson.fromJson(jsonData,
				Medicines_Second[].class);
		// Each update row carries index_update_type next to the drug fields. cname, oname, taboo,
		// badreaction and interact are read from the st_21_* fields and stored under st_21_* keys,
		// whereas getMedicineDetail stores index_21_* keys for those, so code handling both maps
		// must not mix the key sets.
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("id", notes[i].id);
			hm.put("index_update_type", notes[i].index_update_type);
			hm.put("index_21_type", notes[i].index_21_type);
			hm.put("st_21_cname", notes[i].st_21_cname);
			hm.put("index_21_ename", notes[i].index_21_ename);
			hm.put("st_21_oname", notes[i].st_21_oname);
			hm.put("index_21_spec", notes[i].index_21_spec);
			hm.put("index_21_clinical", notes[i].index_21_clinical);
			hm.put("index_21_usage", notes[i].index_21_usage);
			hm.put("st_21_taboo", notes[i].st_21_taboo);
			hm.put("index_21_special", notes[i].index_21_special);
			hm.put("index_21_note", notes[i].index_21_note);
			hm.put("index_21_condition", notes[i].index_21_condition);
			hm.put("st_21_badreaction", notes[i].st_21_badreaction);
			hm.put("st_21_interact", notes[i].st_21_interact);
			datalist.add(hm);

		}
		return datalist;

	}

	// 根据id获取药物明细，返回最后一条记录
	public HashMap getMedicineDetail(String id) {
		Log.w(logTag, "开始请求");
		// 发送http请求

		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_tumor_program_med_content&id={0}";
		try {
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_tumor_program_med_content&id={0}",
							URLEncoder.encode(id, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		HashMap hm = null;
		Gson gson = new Gson();

		Medicines_Second[] notes = gson.fromJson(jsonData,
				Medicines_Second[].class);
		// An empty content array leaves hm null, so a null return can mean either a failed request
		// or no matching record.
		for (int i = 0; i < notes.length; i++) {
			// 创建药物的hashmap
			hm = new HashMap();

			// The detail map also holds index_21_overtake and st_21_medread, which the update rows
			// from getDbUpdateMedicines do not copy.
			hm.put("index_21_type", notes[i].index_21_type);
			hm.put("index_21_cname", notes[i].index_21_cname);
			hm.put("index_21_ename", notes[i].index_21_ename);
			hm.put("index_21_oname", notes[i].index_21_oname);
			hm.put("index_21_spec", notes[i].index_21_spec);
			hm.put("index_21_clinical", notes[i].index_21_clinical);
			hm.put("index_21_usage", notes[i].index_21_usage);
			hm.put("index_21_taboo", notes[i].index_21_taboo);
			hm.put("index_21_special", notes[i].index_21_special);
			hm.put("index_21_note", notes[i].index_21_note);
			hm.put("index_21_condition", notes[i].index_21_condition);
			hm.put("index_21_badreaction", notes[i].index_21_badreaction);
			hm.put("index_21_overtake", notes[i].index_21_overtake);
			hm.put("index_21_interact", notes[i].index_21_interact);
			hm.put("st_21_medread", notes[i].st_21_medread);

		}
		return hm;
	}

	/***
	 * 肿瘤频道获取方案评分数值
	 * flag_id 方案id
	 * type 是该方案所属的类型
	 */
	public HashMap getTreatmentScore(String flag_id, String type) {
		Log.w(logTag, "开始请求");
		// 发送http请求

		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_treatment_program_score&flag_id={0}&type={1}";
		try {
			// flag_id and type are both encoded, and either being null throws NullPointerException
			// before any request.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_treatment_program_score&flag_id={0}&type={1}",
							URLEncoder.encode(flag_id, "UTF-8"), URLEncoder
									.encode(type, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		HashMap hm = null;
		Gson gson = new Gson();

		PingjiaBean[] notes = gson.fromJson(jsonData, PingjiaBean[].class);
		// 只保留最后一条记录
		for (int i = 0; i < notes.length; i++) {
			// Each record keeps only total_num and avg_score. An empty array returns null, the
			// same value as a failed request.
			hm = new HashMap();

			hm.put("total_num", notes[i].total_num);
			hm.put("avg_score", notes[i].avg_score);
		}
		return hm;
	}

	/**
	 * （患者）查肿瘤医生或肿瘤医院的评论，url 后追加分页参数
	 * 返回字段：
	 * content;//评论内容
	 * times;//评论时间
	 * username;//用户名
	 * score1 ~ score3;//评分
	 */
	public ArrayList getPatientComments(int start, String url) {
		// Paging works as in getDoctorComments: the caller's url gets &start and &rows=10
		// appended, and a null url becomes the text "null".
		StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(url));

		StringBuilder stringBuilder = stringBuilder2.append("&start=").append(
				start).append("&rows=").append(10);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		Patient_Comment_Bean[] notes = gson.fromJson(jsonData,
				Patient_Comment_Bean[].class);

		// Patient comments carry three scores, one fewer than doctor comments, so reading score4
		// from these maps returns null.
		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("username", notes[i].username);
			hm.put("score1", notes[i].score1);
			hm.put("score2", notes[i].score2);
			hm.put("score3", notes[i].score3);
			// 为空
			if (notes[i].content == null || notes[i].content.equals(""))
				hm.put("content", "暂无评论内容");
			else
				hm.put("content", notes[i].content);

			// times 为秒级时间戳，补齐为毫秒
			Long timez = Long.parseLong(notes[i].times + "000");
			// Same seconds-to-date conversion as getDoctorComments. One null or non-numeric times
			// throws out of the loop and loses the rows already built.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timez);
			String year = String.valueOf(cal.get(Calendar.YEAR));
			String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			String date = String.valueOf(cal.get(Calendar.DATE));
			hm.put("times", year + "年" + month + "月" + date + "日");

			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 查询城市列表
	 */
	public ArrayList getCityList(String name) {
		Log.w(logTag, "开始请求");
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_city_list&name={0}";
		try {
			// The encoded name fills {0}. The reply is decoded with Hospital_Province, the same
			// bean as getProvinceList, so city rows have the same name and count keys.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=tumor_city_list&name={0}",
							URLEncoder.encode(name, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		Hospital_Province[] notes = gson.fromJson(jsonData,
				Hospital_Province[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			hm.put("count", notes[i].count);
			datalist.add(hm);
		}
		return datalist;

	}

	/**
	 * 查询医院的专家列表
	 */
	public ArrayList getDoctorList(String id, int start) {
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=tumor_doctor_list&id={0}&start={1}&rows=10";
		String start_string = Integer.toString(start);
		// id fills {0} and the offset fills {1}. The offset is made a String first, so
		// MessageFormat adds no grouping separators.
		try {
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=tumor_doctor_list&id={0}&start={1}&rows=10",
							URLEncoder.encode(id, "UTF-8"), URLEncoder
									.encode(start_string, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		DoctorInfoBean[] notes = gson.fromJson(jsonData, DoctorInfoBean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();

			hm.put("id", notes[i].id);
			hm.put("hdf_name", notes[i].hdf_name);
			hm.put("hdf_zhicheng", notes[i].hdf_zhicheng);
			// hdf_jianjie and hdf_yyzenmezou pass through StringUtil.formatText before they are
			// stored; the other text fields are stored as received.
			hm.put("hdf_jianjie", StringUtil.formatText(notes[i].hdf_jianjie));
			// hdf_shanchang is left out when it is null or the text "0". Readers get null from
			// get("hdf_shanchang") in both cases and need no separate check for "0".
			if (notes[i].hdf_shanchang != null
					&& !"0".equals(notes[i].hdf_shanchang)) {
				hm.put("hdf_shanchang", notes[i].hdf_shanchang);
			}
			hm.put("hdf_yytese", notes[i].hdf_yytese);
			hm.put("hdf_id_yy", notes[i].hdf_id_yy);
			hm.put("hdf_yyname", notes[i].hdf_yyname);
			hm.put("hdf_yydianhua", notes[i].hdf_yydianhua);
			hm.put("hdf_yyksname", notes[i].hdf_yyksname);
			hm.put("hdf_yyzenmezou", StringUtil.formatText(notes[i].hdf_yyzenmezou));
			hm.put("hdf_id_yyks", notes[i].hdf_id_yyks);
			hm.put("hdf_diqu", notes[i].hdf_diqu);

			Log.w(logTag, notes[i].id);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 查看所有评论列表，url 后追加分页参数
	 * 返回字段：
	 * user;//(doctor或patient)
	 * content;//评论内容
	 * times;//评论时间
	 * username;//用户名
	 * score1 ~ score4;//评分
	 */
	public ArrayList getAllComments(int start, String url) {
		StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(url));
		StringBuilder stringBuilder = stringBuilder2.append("&start=").append(
				start).append("&rows=").append(10);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		All_Comment_Bean[] notes = gson.fromJson(jsonData,
				All_Comment_Bean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();

			hm.put("score1", notes[i].score1);
			hm.put("score2", notes[i].score2);
			hm.put("score3", notes[i].score3);
			hm.put("score4", notes[i].score4);
			// 为空
			if (notes[i].content == null || notes[i].content.equals(""))
				hm.put("content", "暂无评论内容");
			else
				hm.put("content", notes[i].content);

			hm.put("user", notes[i].user);

			// Any user value other than "patient", including "doctor", gets the doctor suffix. A
			// missing user makes the equals call throw NullPointerException out of the method. For
			// example, username "abc" with user "patient" becomes "abc(患者)".
			if (((String) hm.get("user")).equals("patient")) {
				hm.put("username", notes[i].username + "(患者)");
			} else {
				hm.put("username", notes[i].username + "(医生)");
			}

			// times 为秒级时间戳，补齐为毫秒
			Long timez = Long.parseLong(notes[i].times + "000");
			// The timestamp is handled as in the other comment readers: seconds text plus "000",
			// with day, month and year taken in the device's default time zone.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timez);
			String year = String.valueOf(cal.get(Calendar.YEAR));
			String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			String date = String.valueOf(cal.get(Calendar.DATE));
			hm.put("times", year + "年" + month + "月" + date + "日");

			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 医院详细接口
	 */
	public HashMap getHospitalDetail(String hospital_key) {

		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_hospital_detail_new&hospital_id={0}";
		try {
			// The encoded key is sent as hospital_id. A null key throws NullPointerException from
			// the encoder before any request.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_hospital_detail_new&hospital_id={0}",
							URLEncoder.encode(hospital_key, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		HashMap hm = null;
		Gson gson = new Gson();

		HospitalInfoBean[] notes = gson.fromJson(jsonData,
				HospitalInfoBean[].class);
		// Only the last hospital's map is returned. The region is stored under the short keys diqu
		// and fendiqu without labels, unlike searchHospitals, which stores it under address with a
		// label prefix.
		for (int i = 0; i < notes.length; i++) {
			hm = new HashMap();
			hm.put("id", notes[i].id);
			hm.put("hdf_ks_yyid", notes[i].hdf_ks_yyid);
			hm.put("diqu", notes[i].hdf_ks_yy_diqu);
			hm.put("fendiqu", notes[i].hdf_ks_yy_fendiqu);
			hm.put("hdf_ks_yy_dianhua", notes[i].hdf_ks_yy_dianhua);
			hm.put("hdf_ks_yy_dizhi", notes[i].hdf_ks_yy_dizhi);
			hm.put("hdf_ks_yy_tese", notes[i].hdf_ks_yy_tese);
			// The directions text goes through StringUtil.formatText, like the hospital directions
			// in getDoctorList; the other fields are stored as received.
			hm.put("hdf_ks_yy_zenmezou", StringUtil
					.formatText(notes[i].hdf_ks_yy_zenmezou));
			hm.put("hdf_ks_yy_name", notes[i].hdf_ks_yy_name);
			hm.put("desc_hospital_s", notes[i].desc_hospital_s);

			Log.w(logTag, notes[i].hdf_ks_yy_name);
			datalist.add(hm);
		}
		return hm;
	}

	/**
	 * 获取 TNM 选项列表；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmOptions(String url) {
		// The caller supplies the whole URL with its parameters. Nothing is encoded here, so any
		// values in it must be encoded beforehand.
		String jsonUrl = url;
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			// code is compared as text. Android's getString coerces a numeric -1 to "-1", so both
			// forms stop the call with null. A reply without a code key throws, leaves jsonData
			// null and also returns null.
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// Each option keeps only name, so the rows have the same shape as those from getTnmBeans.
		TNM_Option[] notes = gson.fromJson(jsonData, TNM_Option[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取 TNM 分期结果；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmStages(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// Stage results keep only index_22_stage for each row, in server order.
		TNM_Result_Bean[] notes = gson.fromJson(jsonData,
				TNM_Result_Bean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_stage", notes[i].index_22_stage);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取第1级 TNM 子选项；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmChildOptions1(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		// The five child-option methods differ only in the bean class they decode into. Each keeps
		// index_22_name and st_22_desc, so their rows look alike to any code that displays them.
		TNM_Option_Child_1[] notes = gson.fromJson(jsonData,
				TNM_Option_Child_1[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_name", notes[i].index_22_name);
			hm.put("st_22_desc", notes[i].st_22_desc);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取第2级 TNM 子选项；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmChildOptions2(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			// As with the other TNM lookups, code "-1" returns null before "data" is read, and a
			// missing data array also ends in null.
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		TNM_Option_Child_2[] notes = gson.fromJson(jsonData,
				TNM_Option_Child_2[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_name", notes[i].index_22_name);
			hm.put("st_22_desc", notes[i].st_22_desc);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取第3级 TNM 子选项；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmChildOptions3(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		TNM_Option_Child_3[] notes = gson.fromJson(jsonData,
				TNM_Option_Child_3[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_name", notes[i].index_22_name);
			hm.put("st_22_desc", notes[i].st_22_desc);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取第4级 TNM 子选项；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmChildOptions4(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		TNM_Option_Child_4[] notes = gson.fromJson(jsonData,
				TNM_Option_Child_4[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_name", notes[i].index_22_name);
			hm.put("st_22_desc", notes[i].st_22_desc);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取第5级 TNM 子选项；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmChildOptions5(String url) {
		String jsonUrl = url;
		Log.e("$$$$$$", jsonUrl);
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		TNM_Option_Child_5[] notes = gson.fromJson(jsonData,
				TNM_Option_Child_5[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("index_22_name", notes[i].index_22_name);
			hm.put("st_22_desc", notes[i].st_22_desc);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 将 url 经 MessageFormat 处理后请求，返回原始响应文本
	 */
	public String fetchFormattedUrl(String jsonUrl) {

		// With null as the argument array, MessageFormat fills no placeholders, so "{0}" in the
		// url stays as literal text. Single quotes are consumed as quoting marks, a doubled ''
		// becomes one, and an unmatched { throws IllegalArgumentException. The body is returned
		// raw, null and "noresult" included, with no parsing.
		String jsonString = HttpUtils2.downloadUtf8(MessageFormat.format(
				jsonUrl, null).toString());
		return jsonString;
	}

	/**
	 * 检查数据库更新
	 */
	public HashMap checkDbUpdate(String version) {
		HashMap hm = null;
		// 发送http请求
		String jsonUrl = "http://phone.example/user_center.php?mod=index&action=check_db_update&appid=26&version={0}&program=changyongyaowu";
		try {
			// version is the only input; appid and program are fixed in the template and match the
			// values in getDbUpdateMedicines' template.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/user_center.php?mod=index&action=check_db_update&appid=26&version={0}&program=changyongyaowu",
							URLEncoder.encode(version, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		VersionBean[] notes = gson.fromJson(jsonData, VersionBean[].class);

		// The last VersionBean's highest_version and update_count are returned, or null when the
		// array is empty or the request fails.
		for (int i = 0; i < notes.length; i++) {
			hm = new HashMap();
			hm.put("highest_version", notes[i].highest_version);
			hm.put("update_count", notes[i].update_count);
			Log.w(logTag, notes[i].highest_version + "---"
					+ notes[i].update_count);
			datalist.add(hm);
		}
		return hm;
	}

	/**
	 * 查询code是否存在
	 */
	public HashMap checkCode(String code) {
		HashMap hm = null;
		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=checksum&code={0}";
		// The code is URL-encoded, so characters such as & or spaces cannot break the query. A
		// null code throws before the request.
		try {
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=checksum&code={0}",
							URLEncoder.encode(code, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			jsonData = jsonObject.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		CodeBean[] notes = gson.fromJson(jsonData, CodeBean[].class);

		for (int i = 0; i < notes.length; i++) {
			hm = new HashMap();
			// 返回到期时间（秒级时间戳，补齐为毫秒）
			Long timez = Long.parseLong(notes[i].deadline + "000");
			// deadline goes through the same text-append parse as comment times: "1500000000"
			// becomes 1500000000000 ms. A null deadline throws NumberFormatException out of the
			// method, and the day is taken in the device's time zone.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timez);
			String year = String.valueOf(cal.get(Calendar.YEAR));
			String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			String date = String.valueOf(cal.get(Calendar.DATE));
			hm.put("deadline", year + "年" + month + "月" + date + "日");

			// flag and presentation are copied as received. As with the other detail calls, only
			// the last record's map is returned.
			hm.put("flag", notes[i].flag);
			hm.put("presentation", notes[i].presentation);
			datalist.add(hm);
		}
		return hm;
	}

	/*
	 * 查询 TNM；返回码为 -1 时返回 null
	 */
	public ArrayList getTnmBeans(String url) {
		String jsonUrl = url;
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			// Same code/data envelope as the other TNM lookups. Rows decode to TNM_Bean and keep
			// only name.
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		TNM_Bean[] notes = gson.fromJson(jsonData, TNM_Bean[].class);

		for (int i = 0; i < notes.length; i++) {
			HashMap hm = new HashMap();
			hm.put("name", notes[i].name);
			datalist.add(hm);
		}
		return datalist;
	}

	/**
	 * 获取视频列表
	 */
	public ArrayList getVideoList(String start) {

		Log.w(logTag, "开始请求");

		// 发送http请求
		String jsonUrl = "http://phone.example/tumor.php?mod=index&action=get_video_list&start={0}&rows=10";
		try {
			// start is already a string and goes into the query exactly as given after encoding,
			// so the caller controls its format.
			jsonUrl = MessageFormat
					.format(
							"http://phone.example/tumor.php?mod=index&action=get_video_list&start={0}&rows=10",
							URLEncoder.encode(start, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder stringBuilder = new StringBuilder(jsonUrl);
		String jsonString = HttpUtils2.downloadUtf8(stringBuilder.toString());
		if (jsonString == null || jsonString.trim().equals("noresult"))
			return null;

		ArrayList datalist = new ArrayList();

		// 后台返回数据，自己处理
		JSONObject jsonObject = null;
		String jsonData = null;
		try {
			jsonObject = new JSONObject(jsonString);
			// Unlike the other template-built calls, the video list uses the code/data envelope,
			// so code "-1" returns null before "data" is read.
			if (jsonObject.getString("code").equals("-1")) {
				return null;
			} else {
				jsonData = jsonObject.getJSONArray("data").toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject == null || jsonData == null) {
			return null;
		}

		Gson gson = new Gson();

		VedioDetialBean[] med_lists2 = gson.fromJson(jsonData,
				VedioDetialBean[].class);
		// Each video row keeps id, the names, author, size, the video, PDF and image URLs, and
		// times. times is stored as received and not turned into a date, unlike in the comment
		// readers.
		for (int j = 0; j < med_lists2.length; j++) {
			HashMap hm = new HashMap();
			hm.put("id", med_lists2[j].id);
			hm.put("video_name", med_lists2[j].video_name);
			hm.put("chat_name", med_lists2[j].chat_name);
			hm.put("author", med_lists2[j].author);
			hm.put("size", med_lists2[j].size);
			hm.put("video_url", med_lists2[j].video_url);
			hm.put("pdf_url", med_lists2[j].pdf_url);
			hm.put("times", med_lists2[j].times);
			hm.put("img_url", med_lists2[j].img_url);
			datalist.add(hm);
		}
		return datalist;
	}

}
