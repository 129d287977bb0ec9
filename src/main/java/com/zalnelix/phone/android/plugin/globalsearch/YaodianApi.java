/*
 * Builds request URLs for a medical search backend and turns the replies into plain Java
 * collections. Each request method picks a URL template from string resources through the shared
 * context and fills its placeholders with MessageFormat or plain concatenation, usually after
 * UTF-8 URL-encoding the arguments. It then fetches the URL with HttpClient2 on the calling thread
 * and copies chosen JSON fields into HashMaps, lists, strings, MedicinalInfo objects or
 * PharmacyInfo arrays. Two reply shapes recur: list endpoints answer with a bare JSON array or the
 * literal text "noresult" and page by appending "&start=" plus an offset, while detail endpoints
 * wrap the record in an object whose code must be "101" and whose data field holds it. What a
 * method returns on failure differs per method (null, an empty list or map, or a map carrying an
 * error code), so each caller must follow the contract of the method it uses. Apart from the
 * context, the methods share no state and may be called in any order.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.plugin.globalsearch.entity.FactoryInfo;
import com.zalnelix.phone.android.plugin.globalsearch.entity.MedicinalInfo;
import com.zalnelix.phone.android.plugin.globalsearch.entity.PharmacyInfo;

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
 * Fetches detail, search and pharmacy data over HTTP and flattens the JSON replies into HashMap or
 * ArrayList values. Every call is blocking network I/O, and every method returns null when it gets
 * no usable reply.
 * <p>
 * 请求网络的接口类
 * <p>
 * Android客户端调用本系统的API
 * <p>
 * Client for the remote search and account endpoints; each method builds a URL from a string
 * resource, fetches it with HttpClient2.get on the calling thread, and maps the JSON reply into
 * raw HashMap or String lists.
 * <p>
 * Thin client for the remote symptom, health, order and hospital endpoints: each method formats a
 * URL template from string resources, fetches it with HttpClient2.get, and maps the JSON reply
 * into raw HashMaps or lists of them.
 * <p>
 * descriptions:医药相关检索
 */
public class YaodianApi {
	
	/**
	 * Read by getInstance to decide whether an existing client can be handed out; while it is
	 * null, getInstance builds a new client instead.
	 */
	private static YaodianApi instance = null;
	
	/**
	 * Prefix put in front of most DebugLog lines and used as the Log tag in searchMedicinal,
	 * getJijiuCategories, getYaodianCategories and getCareClasses; several other methods spell the
	 * same text out inline.
	 */
	private final static String logTag = "YaodianRequest-";
	/**
	 * 上下文
	 * <p>
	 * Every method dereferences this field when reading its URL template, so it must be set before
	 * any call or a NullPointerException is thrown.
	 * <p>
	 * Every method reads its URL template through this context, so it must be set before any call.
	 */
	private Context context = null;

	
	/**
	 * Returns the held instance only when something has set it; otherwise it builds a client bound
	 * to the given context and returns that, so the context passed here is the one whose resources
	 * supply the URL templates.
	 */
	public static YaodianApi getInstance(Context context){
		if(instance == null){
			return new YaodianApi(context);
		}
		return instance;
	}
	
	/**
	 * Private, so clients come only from getInstance; the context stored here is read by every
	 * request method for its URL template, and this object keeps a reference to it for as long as
	 * it lives.
	 */
	private YaodianApi(Context context){
		this.context = context;
	}
	
	/**
	 * 中草药信息详情
	 */
	public HashMap getHerbDetail(String id){
		// Stays null unless the whole chain succeeds: a non-empty id, a response that
		// StringUtils.isValid accepts, a root that parses as an object, code "101", and a
		// non-empty data value that itself parses as an object. Any break in that chain returns
		// null.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			String model = "yaocai";
			// get_detail_by_id is shared by all detail lookups in this class: placeholder {0}
			// takes the model name ("yaocai" here) and {1} the id, so the record family is chosen
			// only by this string. The id is inserted as given, without the URL encoding the
			// search methods apply.
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					// A body that is not a JSON object throws here, and the method returns null at
					// once instead of falling through to the field mapping.
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					// The server marks success with the code "101". optString turns a numeric 101
					// into "101" as well, so both forms pass, while a missing code or any other
					// value such as "102" leaves detail null.
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						// The data value is read as text. If it is a JSON object, optString yields
						// its JSON text, which is parsed a second time below. A missing or empty
						// data value skips parsing and the method returns null.
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								// Parses the data text read above. Data that is not an object, for
								// example an array, throws here and the method returns null.
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// Each listed key is stored even when data lacks it, with "" as
								// the value, so callers can read any of these twenty keys without
								// a null check. Keys keep the server's spelling, including
								// classificaton.
								detail = new HashMap();
								//id信息
								detail.put("id",jsonData.optString("id", ""));
								//type
								detail.put("type",jsonData.optString("type", ""));
								//location
								detail.put("location",jsonData.optString("location", ""));
								//spellchinese
								detail.put("spellchinese",jsonData.optString("spellchinese", ""));
								//name
								detail.put("name",jsonData.optString("name", ""));
								//othername
								detail.put("othername",jsonData.optString("othername", ""));
								//research
								detail.put("research",jsonData.optString("research", ""));
								//source
								detail.put("source",jsonData.optString("source", ""));
								//part
								detail.put("part",jsonData.optString("part", ""));
								//taste
								detail.put("taste",jsonData.optString("taste", ""));
								//efficacy
								detail.put("efficacy",jsonData.optString("efficacy", ""));
								//usage
								detail.put("usage",jsonData.optString("usage", ""));
								//distribution
								detail.put("distribution",jsonData.optString("distribution", ""));
								//prescription
								detail.put("prescription",jsonData.optString("prescription", ""));
								//statement
								detail.put("statement",jsonData.optString("statement", ""));
								//reference
								detail.put("reference",jsonData.optString("reference", ""));
								//materials
								detail.put("materials",jsonData.optString("materials", ""));
								//chemistry
								detail.put("chemistry",jsonData.optString("chemistry", ""));
								//classificaton
								detail.put("classificaton",jsonData.optString("classificaton", ""));
								//identify
								detail.put("identify",jsonData.optString("identify", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}
	
	/**
	 * 常用药品信息详情
	 */
	public HashMap getDrugDetail(String id){
		// Same envelope and null rules as getHerbDetail, but it uses model "yaoji" and a
		// drug-oriented key set; the URL and raw response are also logged with url: and resp:
		// prefixes before the validity check.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name that selects the drug record family in the shared get_detail_by_id
			// template; getDetailByType routes type "yaoji" here.
			String model = "yaoji";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log("url:"+reqUrl);
			DebugLog.log("resp:"+resp);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// Keys mirror the JSON names one to one, each defaulting to "", so
								// a successful parse always yields these sixteen keys: id, type,
								// location, spellchinese, name, composition, preparation,
								// efficacy, usage, note, ban, identify, source, properties,
								// specification and depot.
								detail = new HashMap();
								//id信息
								detail.put("id",jsonData.optString("id", ""));
								//type
								detail.put("type",jsonData.optString("type", ""));
								//location
								detail.put("location",jsonData.optString("location", ""));
								//spellchinese
								detail.put("spellchinese",jsonData.optString("spellchinese", ""));
								//name
								detail.put("name",jsonData.optString("name", ""));
								//composition
								detail.put("composition",jsonData.optString("composition", ""));
								//preparation
								detail.put("preparation",jsonData.optString("preparation", ""));
								//efficacy
								detail.put("efficacy",jsonData.optString("efficacy", ""));
								//usage
								detail.put("usage",jsonData.optString("usage", ""));
								//note
								detail.put("note",jsonData.optString("note", ""));
								//ban
								detail.put("ban",jsonData.optString("ban", ""));
								//identify
								detail.put("identify",jsonData.optString("identify", ""));
								//source
								detail.put("source",jsonData.optString("source", ""));
								
								//properties
								detail.put("properties",jsonData.optString("properties", ""));
								//specification
								detail.put("specification",jsonData.optString("specification", ""));
								//depot
								detail.put("depot",jsonData.optString("depot", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}
	
	/**
	 * 急救急救信息详情
	 */
	public HashMap getFirstAidDetail(String id){
		// Same envelope and null rules as getHerbDetail, with model "jijiu"; getDetailByType
		// routes type "jijiu" here.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name for first-aid records in the shared detail template.
			String model = "jijiu";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// After a successful parse the map holds five keys, id, title,
								// type, type1 and content, each "" when data lacks it.
								detail = new HashMap();
								//id
								detail.put("id",jsonData.optString("id", ""));
								//title
								detail.put("title",jsonData.optString("title", ""));
								//type
								detail.put("type",jsonData.optString("type", ""));
								//type1
								detail.put("type1",jsonData.optString("type1", ""));
								//title
								detail.put("title",jsonData.optString("title", ""));
								//content
								detail.put("content",jsonData.optString("content", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}

	/**
	 * 养生资讯信息详情
	 */
	public HashMap getHealthDetail(String id){
		// Same envelope and null rules as getHerbDetail, with model "yangsheng". This
		// single-argument form is the one getDetailByType calls; the paged overload further down
		// reads a different template.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name for health-care articles in the shared detail template.
			String model = "yangsheng";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								detail = new HashMap();
								//id
								detail.put("id",jsonData.optString("id", ""));
								//type
								detail.put("type",jsonData.optString("type", ""));
								//type1
								detail.put("type1",jsonData.optString("type1", ""));
								//title
								detail.put("title",jsonData.optString("title", ""));
								//imgurl
								detail.put("imgurl",jsonData.optString("imgurl", ""));
								//content
								detail.put("content",jsonData.optString("content", ""));
								
								// mix is not copied; it only chooses a flag. "regimen" gives flag
								// "food", "regimen2" gives flag "diet", and any other value,
								// including "", leaves flag out of the map, so callers must treat
								// a missing flag as neither kind.
								String mix = jsonData.optString("mix", "");
								if("regimen".equals(mix)){
									detail.put("flag","food");
								}else if("regimen2".equals(mix)){
									detail.put("flag","diet");
								}
							}
						}
					}
				}
			}
		}
		return detail;
	}

	/**
	 * 饮食饮食信息详情
	 */
	public HashMap getFoodDetail(String id){
		// Same envelope and null rules as getHerbDetail, with model "shiping"; the keys match
		// those of the paged getHealthDetail overload, so the same view code can read either.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name for food records in the shared detail template.
			String model = "shiping";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// Each of the fifteen food keys, from id through xix, is stored
								// with "" when absent, keeping the server's names unchanged.
								detail = new HashMap();
								//id
								detail.put("id",jsonData.optString("id", ""));
								// imgurl
								detail.put("imgurl",jsonData.optString("imgurl", ""));
								//type1
								detail.put("type1",jsonData.optString("type1", ""));
								//type2
								detail.put("type2",jsonData.optString("type2", ""));
								//name
								detail.put("name",jsonData.optString("name", ""));
								//property
								detail.put("property",jsonData.optString("property", ""));
								//flavour
								detail.put("flavour",jsonData.optString("flavour", ""));
								//heat
								detail.put("heat",jsonData.optString("heat", ""));
								//efficacy
								detail.put("efficacy",jsonData.optString("efficacy", ""));
								//iswhat
								detail.put("iswhat",jsonData.optString("iswhat", ""));
								//worth
								detail.put("worth",jsonData.optString("worth", ""));
								//attention
								detail.put("attention",jsonData.optString("attention", ""));
								//distinguish
								detail.put("distinguish",jsonData.optString("distinguish", ""));
								//nutrition
								detail.put("nutrition",jsonData.optString("nutrition", ""));
								//xix
								detail.put("xix",jsonData.optString("xix", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}

	/**
	 * 醫學百科信息详情
	 */
	public HashMap getEncyclopediaDetail(String id){
		// Same envelope and null rules as getHerbDetail, with model "baike".
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name for encyclopedia entries in the shared detail template.
			String model = "baike";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// Unlike getHealthDetail, mix and isNew are copied here as raw
								// strings rather than turned into a flag.
								detail = new HashMap();
								//id
								detail.put("id",jsonData.optString("id", ""));
								//type1
								detail.put("type1",jsonData.optString("type1", ""));
								//type2
								detail.put("type2",jsonData.optString("type2", ""));
								//type3
								detail.put("type3",jsonData.optString("type3", ""));
								//title
								detail.put("title",jsonData.optString("title", ""));
								//content
								detail.put("content",jsonData.optString("content", ""));
								//mix
								detail.put("mix",jsonData.optString("mix", ""));
								//isNew
								detail.put("isNew",jsonData.optString("isNew", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}
	
	/**
	 * 體檢保健项目信息详情
	 */
	public HashMap getCheckupDetail(String id){
		// Same envelope as the other detail lookups with model "tijian", but the keys in the
		// result depend on which checkup record family the returned id belongs to.
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			//体检pelist/总检pehuayan/项目peitem/指标pevalues
			String model = "tijian";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								//id
								String id2 = jsonData.optString("id", "");
								// An empty id inside data leaves detail null even when the
								// envelope itself succeeded.
								if(!"".equals(id2)){
									// The family is found from substrings of the id, tested in
									// this order: "pelist" gives tj, "pehuayan" gives hy, "peitem"
									// gives yy, "pevalues" gives zc. The first match wins, so an
									// id containing both "pelist" and "pevalues" is classed tj.
									String mixpefile = "";
									//体检pelist/总检pehuayan/项目peitem/指标pevalues
									if(id2.indexOf("pelist") != -1){
										mixpefile = "tj";//体检
									}else if(id2.indexOf("pehuayan") != -1){
										mixpefile = "hy";//总检
									}else if(id2.indexOf("peitem") != -1){
										mixpefile = "yy";//项目
									}else if(id2.indexOf("pevalues") != -1){
										mixpefile = "zc";//指标
									}
									
									// The map is created before the family checks, so an id
									// matching none of the four substrings returns an empty map
									// rather than null.
									detail = new HashMap();
									if(mixpefile.equals("tj")){
										// 体检
										detail.put("zz_pe_label",jsonData.optString("zz_pe_label", ""));
										detail.put("id",jsonData.optString("id", ""));
										detail.put("zz_pe_list_name",jsonData.optString("zz_pe_list_name", ""));
										detail.put("zz_pe_list_details",jsonData.optString("zz_pe_list_details", ""));
										// type records the family code, and name gives every
										// family a common display key taken from that family's own
										// name field, so list views can show any family by reading
										// name alone.
										detail.put("type", "tj");
										detail.put("name", jsonData.optString("zz_pe_list_name", ""));
									}
									
									if(mixpefile.equals("yy")){
										// 项目
										detail.put("zz_pe_label",jsonData.optString("zz_pe_label", ""));
										detail.put("id",jsonData.optString("id", ""));
										detail.put("zz_pe_item_type",jsonData.optString("zz_pe_item_type", ""));
										detail.put("zz_pe_item_name",jsonData.optString("zz_pe_item_name", ""));
										detail.put("zz_pe_item_yiyi",jsonData.optString("zz_pe_item_yiyi", ""));
										detail.put("type", "yy");
										detail.put("name", jsonData.optString("zz_pe_item_name", ""));
									}
									
									if(mixpefile.equals("hy")){
										// 总检
										detail.put("zz_pe_label",jsonData.optString("zz_pe_label", ""));
										detail.put("id",jsonData.optString("id", ""));
										detail.put("zz_pe_huayan_desc",jsonData.optString("zz_pe_huayan_desc", ""));
										detail.put("zz_pe_huayan_abovepossible",jsonData.optString("zz_pe_huayan_abovepossible", ""));
										detail.put("zz_pe_huayan_cankao",jsonData.optString("zz_pe_huayan_cankao", ""));
										detail.put("zz_pe_huayan_name",jsonData.optString("zz_pe_huayan_name", ""));
										detail.put("type", "hy");
										detail.put("name", jsonData.optString("zz_pe_huayan_name", ""));
									}
									
									if(mixpefile.equals("zc")){
										// 指标
										detail.put("zz_pe_label",jsonData.optString("zz_pe_label", ""));
										detail.put("zz_pe_values_values",jsonData.optString("zz_pe_values_values", ""));
										detail.put("zz_pe_values_brfname",jsonData.optString("zz_pe_values_brfname", ""));
										detail.put("id",jsonData.optString("id", ""));
										detail.put("zz_pe_values_class",jsonData.optString("zz_pe_values_class", ""));
										detail.put("zz_pe_values_name",jsonData.optString("zz_pe_values_name", ""));
										detail.put("zz_pe_values_agesex",jsonData.optString("zz_pe_values_agesex", ""));
										detail.put("type", "zc");
										// The zc display name adds each non-empty extra part after
										// a dash: name "A", brfname "B" and sub items "C" give
										// "A-B-C"; with only sub items present it is "A-C"; with
										// neither it is just "A".
										String title = "";
										if(!jsonData.optString("zz_pe_values_brfname", "").equals("")){
											detail.put("zz_pe_values_brfname", jsonData.optString("zz_pe_values_brfname"));
											title += "-" + jsonData.optString("zz_pe_values_brfname");
										}
										// optString without a default returns "" for a missing
										// key, so an absent sub items field adds nothing to the
										// name and stores no zz_pe_values_sub_items key.
										if(!jsonData.optString("zz_pe_values_sub_items").equals("")){
											detail.put("zz_pe_values_sub_items", jsonData.optString("zz_pe_values_sub_items"));
											title += "-" + jsonData.optString("zz_pe_values_sub_items");
										}
										detail.put("name", jsonData.optString("zz_pe_values_name", "") + title);
									}
								}
							}
						}
					}
				}
			}
		}
		return detail;
	}
	
	/**
	 * 首页数据全站随机搜索
	 */
	public HashMap searchIndex(String keywords){
		// Returns null for an empty keyword, an invalid response or a body that is not a JSON
		// object. Otherwise it returns a map of code, msg and data as raw strings, with data left
		// unparsed for the caller.
		HashMap map = null;
		if(StringUtils.isNotEmpty(keywords)){
			String urlFormat = context.getString(R.string.index_search_url);
			// 转码失败时使用未格式化的地址
			String reqUrl = urlFormat;
			try {
				// Keywords are URL-encoded as UTF-8 so Chinese text survives the query string;
				// UTF-8 support is required of every Java platform, so the catch is not expected
				// to run in practice.
				reqUrl = MessageFormat.format(urlFormat,URLEncoder.encode(keywords,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// The map is created before parsing, but a parse failure returns null, not this
				// empty map.
				map = new HashMap();
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					// No code check follows, unlike the detail lookups: callers receive whatever
					// code the server sent, or "" when it is missing, and must judge success
					// themselves.
					jsonRoot = new JSONObject(resp);
					if(jsonRoot == null){
						return null;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
				//code
				map.put("code", jsonRoot.optString("code",""));
				//msg
				map.put("msg", jsonRoot.optString("msg",""));
				//data
				map.put("data", jsonRoot.optString("data",""));
			}
		}
		return map;
	}
	
	
	/**
	 * wiki资讯信息详情
	 */
	public HashMap getWikiDetail(String id){
		// Same envelope and null rules as getHerbDetail, with model "wiki".
		HashMap detail = null;
		if(StringUtils.isNotEmpty(id)){
			// Model name for wiki entries in the shared detail template.
			String model = "wiki";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isValid(resp, true)){
				DebugLog.log(resp);
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(resp);
				} catch (JSONException e) {
					e.printStackTrace();
					return detail;
				}
				
				
				if(jsonRoot !=null){
					//获取code信息
					String code = jsonRoot.optString("code", ""); 
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// Only three keys are kept on success: id, wiki_desc_ik and
								// wiki_name_ik, each "" when absent.
								detail = new HashMap();
								//id信息
								detail.put("id",jsonData.optString("id", ""));
								//wiki_desc_ik
								detail.put("wiki_desc_ik",jsonData.optString("wiki_desc_ik", ""));
								//wiki_name_ik
								detail.put("wiki_name_ik",jsonData.optString("wiki_name_ik", ""));
							}
						}
					}
				}
			}
		}
		return detail;
	}
	
	/**
	 * 获取药店省份地区
	 */
	public ArrayList getProvinces(){
		// Takes no arguments, because hdf_yy_province is used as a complete URL without any
		// formatting or paging.
		ArrayList provinceList = null;
		// The template is fetched as it stands; the log line shows the exact URL requested.
		String reqProvince = context.getString(R.string.hdf_yy_province);
		DebugLog.log(logTag + reqProvince);
		String resProvince = HttpClient2.get(reqProvince.toString());
		// The server answers "noresult", possibly with surrounding whitespace, when there is
		// nothing to list; only a non-null body other than that marker is parsed as an array.
		if(resProvince!= null && !resProvince.trim().equals("noresult")){
			//满足条件
			//返回结果为JSON数组，直接处理
			provinceList = new ArrayList();
			// 解析反馈的Json数据 
			JSONArray jsonProvinces = null;
			try {
				jsonProvinces = new JSONArray(resProvince);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jsonProvinces != null ){
				// One map is added per array element, in the server's order.
				for (int i = 0; i < jsonProvinces.length(); i++) {
					JSONObject jsonProvince = null;
					try {
						jsonProvince = jsonProvinces.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Keys n and s are the server's short name and count pair, reused by the
					// category lookups later in this class. Both stay strings, so a count of 12
					// arrives as "12".
					HashMap city = new HashMap();
					//名
					city.put("name", jsonProvince.optString("n", ""));
					//数量
					city.put("count", jsonProvince.optString("s", ""));
					provinceList.add(city);
				}
				DebugLog.log(logTag + provinceList.toString());
				return provinceList;
			}
		}
		return null;
	}
	
	/**
	 * 按坐标获取附近药店地址
	 */
	public ArrayList getNearbyPlaces(double lon,double lat, double radius,int start){
		// Note the placeholder order in hdf_yy_by_coords: longitude first, then latitude, then
		// radius, the reverse of the first searchNearbyDrugstores overload.
		ArrayList places = null;
		//hdf_yy_by_coords
		String reqNearby = context.getString(R.string.hdf_yy_by_coords);
		// MessageFormat renders each double through the default locale's number format, which
		// keeps at most three fraction digits and groups thousands. With an English locale,
		// longitude 116.40739 becomes "116.407" and radius 5000 becomes "5,000".
		reqNearby = MessageFormat.format(reqNearby, lon,lat,radius);
		
		// The paging offset is appended outside the template, for example start 20 adds
		// "&start=20" to the formatted URL.
		reqNearby += "&start="+start;
		
		DebugLog.log(logTag + reqNearby);
		String resNearby = HttpClient2.get(reqNearby.toString());

		DebugLog.log(logTag + "response=" + resNearby);
		
		if(resNearby!= null && !resNearby.trim().equals("noresult")){
			//满足条件
			//返回结果为JSON数组，直接处理
			JSONArray jsonNearbys = null;
			try {
				// Unlike getProvinces, the body is trimmed before parsing, so surrounding
				// whitespace does not break the JSON reader.
				jsonNearbys = new JSONArray(resNearby.trim());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonNearbys != null ){
				// places is created only once the array parses, so a body that is not a JSON array
				// returns null rather than an empty list.
				places = new ArrayList();
				JSONObject jsonData = null;
				for (int i = 0; i < jsonNearbys.length(); i++) {
					try {
						jsonData = jsonNearbys.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					HashMap place = new HashMap();
					
					//id信息
					String id = jsonData.optString("id", "");
					// Each place map copies the hospital fields under short keys, and address
					// carries the same value as dizhi.
					place.put("id",id);
					//特色信息
					String tese = jsonData.optString("hdf_yy_tese", "");
					place.put("tese",tese);
					//dizhi信息
					String dizhi = jsonData.optString("hdf_yy_dizhi", "");
					place.put("dizhi",dizhi);
					//name
					String name = jsonData.optString("hdf_yy_name", "");
					place.put("name",name);
					//fendiqu
					String fendiqu = jsonData.optString("hdf_yy_fendiqu", "");
					place.put("fendiqu",fendiqu);
					//大区
					String diqu = jsonData.optString("hdf_yy_diqu", "");
					place.put("diqu",diqu);
					//dianhua
					String dianhua = jsonData.optString("hdf_yy_dianhua", "");
					place.put("dianhua",dianhua);
					//路线
					String luxian = jsonData.optString("hdf_yy_zenmezou", "");
					place.put("zenmezou",luxian);
					//地址
					place.put("address",dizhi);
					
					// coords is kept raw and is also split on the comma below.
					String coords = jsonData.optString("coords", "");
					place.put("coords",coords);
					
					// The first part of coords becomes latitude and the second longitude, each
					// normalised through Double: "39.90,116.40" gives latitude "39.9" and
					// longitude "116.4". A value without a comma or with non-numeric parts throws
					// out of the method, because nothing here catches it.
					String latitude = String.valueOf(Double.parseDouble(coords.split(",")[0]));
					place.put("latitude",latitude);
					
					String longitude = String.valueOf(Double.parseDouble(coords.split(",")[1]));
					place.put("longitude",longitude);
					
					//距离
					String distance = jsonData.optString("bbdtek_distance", "");
					place.put("distance",distance);
					// The raw distance string is wrapped for display: distance "1.2" gives "距离：1.2
					// 千米", and a missing distance gives "距离： 千米".
					String show_distance = "距离："+distance +" "+ "千米"; 
					place.put("show_distance",show_distance);
					places.add(place);
				}
				DebugLog.log(logTag + places.toString());
				return places;
			}
		}
		return null;
	}

	/**
	 * 传入经纬度和关键字 得到想要的数据列表
	 * 
	 * @param la
	 *            纬度
	 * @param lo
	 *            经度
	 * @param s
	 *            半径范围
	 * @param k
	 *            关键字
	 * @param page
	 *            页码
	 * @return
	 */
	public ArrayList searchNearbyDrugstores(double la, double lo, double s, String k, int page) {
		// Stays null when the body is an unparseable array; a null body or "noresult" returns null
		// directly inside the block.
		ArrayList listData = null; // 列表数据集合
		// Placeholders are latitude, longitude, radius and keyword, in that order.
		String url = context.getString(R.string.hdf_df_by_coords); // json接口地址
		try {
			// The three doubles pass through MessageFormat's locale number format, which rounds
			// them to three fraction digits and groups thousands, while the keyword is UTF-8
			// encoded; if encoding fails, url remains the unformatted template.
			url = MessageFormat.format(url, la, lo, s, URLEncoder.encode(k, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The page number is appended as the start offset, for example page 2 adds "&start=2".
		String query = url + "&start=" + page;
		DebugLog.log(logTag + query);
		String result = HttpClient2.get(query.toString());
		DebugLog.log(logTag + "response=" + result);
		// The do/while(false) loop serves as a breakable block: break jumps straight to the
		// return, so a body that is not a JSON array returns the still-null listData.
		do {
			if ( result == null || result.trim().equals("noresult"))
				return null; // 没有返回数据
			JSONArray jsonArray = null; // json数组
			try {
				jsonArray = new JSONArray(result.trim());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonArray == null)
				break; // json解析失败
			listData = new ArrayList(); // 数据列表
			JSONObject itemObject = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Each item is mapped from hdf_ doctor and hospital fields into short keys such as
				// name, keshi, yyname and yydizhi, each "" when absent.
				HashMap map = new HashMap();
				map.put("id", itemObject.optString("id", ""));
				map.put("name", itemObject.optString("hdf_name", "")); // 名称
				map.put("keshi", itemObject.optString("hdf_keshi", "")); // 科室
				map.put("zhicheng", itemObject.optString("hdf_zhicheng", "")); // 职称
				map.put("shanchang", itemObject.optString("hdf_shanchang", "")); // 擅长
				map.put("jianjie", itemObject.optString("hdf_jianjie", "")); // 简介
				map.put("yyname", itemObject.optString("hdf_index_yyname", "")); // 医院名称
				map.put("yykslei", itemObject.optString("hdf_yykslei", "")); // 医院科室
				map.put("yyksname", itemObject.optString("hdf_yyksname", "")); // 挂号科室名称
				map.put("yydizhi", itemObject.optString("hdf_yydizhi", "")); // 医院地址
				map.put("yydianhua", itemObject.optString("hdf_yydianhua", "")); // 医院电话
				map.put("yyzenmezou", itemObject.optString("hdf_yyzenmezou", "")); // 怎么走
				// show_distance formats bbdtek_distance for display, so distance "3" gives "距离：3
				// 千米".
				map.put("show_distance", "距离："+itemObject.optString("bbdtek_distance", "")+" 千米"); // 距离
				// show_yiyuan wraps hdf_keshi in full-width brackets: "X" becomes "（X）".
				map.put("show_yiyuan", "（"+itemObject.optString("hdf_keshi", "")+"）");
				listData.add(map);
			}
			DebugLog.log(logTag + listData.toString());
		} while (false);
		return listData;
	}

	/**
	 * 常用药列表
	 * @param page 页码
	 * @return
	 */
	public ArrayList getChildAidList(int page) {
		// Returns null for an invalid body, "noresult" or a body that is not a JSON array;
		// otherwise one map per element with id and name.
		ArrayList listData = null; // 列表数据
		JSONArray jsonArray = null; // json数组
		JSONObject itemObject = null; // json对象

		// 得到常用药列表
		String url = context.getString(R.string.childaid_first);
		// childaid_first is used as a complete URL apart from the paging offset appended here.
		String query = url + "&start=" + page;
		DebugLog.log(query);
		String result = HttpClient2.get(query.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isValid(result, true)) {
				DebugLog.log(logTag + "true");
				break;
			}
			if (result.trim().equals("noresult")) {
				DebugLog.log(logTag + "noresult");
				break;
			}
			// The list is allocated before parsing, which is why the parse-failure path below must
			// reset it.
			listData = new ArrayList();
			// 返回结果转为json数组
			jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e) {
				jsonArray = null;
				e.printStackTrace();
			}
			if (jsonArray == null) {
				// Reset to null so a parse failure is reported the same way as no data, instead of
				// as an empty list.
				listData = null;
				break;
			}
			// 遍历json数组
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					itemObject = null;
					e.printStackTrace();
				}
				// 一条数据
				HashMap mapData = new HashMap();
				mapData.put("id", itemObject.optString("id", ""));
				// The display name comes from index_item, not from a name field.
				mapData.put("name", itemObject.optString("index_item", ""));
				listData.add(mapData);
			}
		} while (false);
		return listData;
	}
	/**
	 * 搜索饮片
	 * @param k 关键字
	 * @return
	 */
	public ArrayList searchCrudeDrugByName(String k) {
		// k is trimmed before encoding, so " abc " and "abc" send the same query.
		k = k.trim();
		ArrayList listData = null; // 查询结果的列表数据
		JSONArray jsonArray = null; // json数组
		JSONObject itemObject = null; // 数组里的json对象
		String url = context.getString(R.string.crudedrugs_one); // json接口地址
		try {
			url = MessageFormat.format(url, URLEncoder.encode(k, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		DebugLog.log(logTag + url.toString());
		String result = HttpClient2.get(url.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isValid(result, true))
				break;
			if (result.trim().equals("noresult"))
				break;

			// 返回结果转为json数组
			listData = new ArrayList();
			jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e) {
				jsonArray = null;
				e.printStackTrace();
			}

			if (jsonArray == null) {
				break;
			}

			// 遍历json数组
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					itemObject = null;
					e.printStackTrace();
				}
				// 一条数据
				HashMap mapData = new HashMap();
				// Each result is a name/count pair from n and s, kept as strings.
				mapData.put("name", itemObject.optString("n", ""));
				mapData.put("count", itemObject.optString("s", ""));
				listData.add(mapData);
			}
		} while (false);
		return listData;
	}
	/**
	 * 获取购物车中的列表
	 * @param user_id 用户id
	 * @param page 页码
	 * @return
	 */
	public ArrayList getCartItems(String user_id, int page) {
		// The user id is trimmed before formatting, so stray spaces do not reach the URL.
		user_id = user_id.trim();
		ArrayList listData = null;
		String jsonResult = null;
		JSONArray jsonArray = null;
		JSONObject itemObject = null;
		String url = context.getString(R.string.config_cart_info_url); // json接口地址
		// Only the user id is formatted into the template, without URL encoding; the page follows
		// as an offset, so page 2 ends the URL with "&start=2".
		jsonResult = MessageFormat.format(url, user_id);
		String query = jsonResult + "&start=" + page;
		DebugLog.log(query);
		String result = HttpClient2.get(query.toString());
		DebugLog.log("url_car" + query + "::" + result);
		do {
			// 验证返回结果不为空
			if (!StringUtils.isValid(result, true)) {
				DebugLog.log(logTag + "true");
				break;
			}
			if (result.trim().equals("noresult")) {
				DebugLog.log(logTag + "noresult");
				break;
			}
			// 返回结果转为json数组
			listData = new ArrayList();
			jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e) {
				jsonArray = null;
				e.printStackTrace();
			}

			if (jsonArray == null) {
				break;
			}
			// 遍历json数组
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					itemObject = null;
					e.printStackTrace();
				}
				// 一条数据
				HashMap mapData = new HashMap();

				// Cart fields keep their server names and string form, so price and quantity must
				// be parsed by the caller before any arithmetic.
				mapData.put("cart_id", itemObject.optString("cart_id", ""));
				mapData.put("goods_id", itemObject.optString("goods_id", ""));
				mapData.put("goods_name", itemObject.optString("goods_name", ""));
				mapData.put("price", itemObject.optString("price", ""));
				mapData.put("goods_image", itemObject.optString("goods_image", ""));
				mapData.put("quantity", itemObject.optString("quantity", ""));
				mapData.put("spec", itemObject.optString("spec", ""));
				listData.add(mapData);
			}
		} while (false);
		return listData;
	}

	/**
	 * 得到购药列表
	 * @param type 分类
	 * @param page 页码
	 * @param minProid 遇到比它小的proid时停止
	 * @return
	 */
	public ArrayList getBuyMedicineList(String type, int page, String minProid) {
		// Returns null for an invalid body or "noresult", an empty list for an unparseable one,
		// and otherwise the products read up to the proid cutoff.
		ArrayList listData = null;
		JSONArray jsonArray = null;
		JSONObject itemObject = null;
		String url = context.getString(R.string.buymed_two); // json接口地址
		try {
			// The page is turned into a String before formatting so MessageFormat inserts it
			// literally instead of applying number formatting, which would write 1000 as "1,000"
			// in an English locale; it then goes into the template rather than after an &start=.
			url = MessageFormat.format(url, URLEncoder.encode(type, "UTF-8"), URLEncoder
					.encode(String.valueOf(page), "UTF-8"));
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		DebugLog.log(url);
		String result = HttpClient2.get(url.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isValid(result, true)) {
				DebugLog.log(logTag + "true");
				break;
			}
			if (result.trim().equals("noresult")) {
				DebugLog.log(logTag + "noresult");
				break;
			}
			// Allocated before parsing, so an unparseable body returns an empty list.
			listData = new ArrayList();
			jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e) {
				jsonArray = null;
				e.printStackTrace();
			}
			if (jsonArray == null) {
				break;
			}
			// 遍历json数组
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					itemObject = null;
					e.printStackTrace();
				}
				HashMap mapData = new HashMap();
				DebugLog.log(minProid+"AAAAAAAAAAAAAA"+itemObject.optString("proid", ""));
				// Stops at the first item whose proid is below minProid and drops the rest of the
				// page: with minProid "100" and proids 120, 105, 98, 130, the list holds only 120
				// and 105. Both values go through Integer.valueOf, so each must be a plain integer
				// string.
				if((Integer.valueOf(minProid)>Integer.valueOf(itemObject.optString("proid", "")))){
					break;
				}
				mapData.put("proid", itemObject.optString("proid", ""));
				mapData.put("name", itemObject.optString("name", ""));
				mapData.put("speci", itemObject.optString("speci", ""));
				mapData.put("marketprice", itemObject.optString("marketprice", ""));
				mapData.put("sellprice", itemObject.optString("sellprice", ""));
				// The display keys carry Chinese labels: company becomes "公司：X", market is "市场价：￥"
				// plus marketprice and sell is "金象价：￥" plus sellprice, while the raw prices stay
				// under marketprice and sellprice.
				mapData.put("company", "公司：" + itemObject.optString("company", ""));
				mapData.put("image", itemObject.optString("image", ""));
				mapData.put("prourl", itemObject.optString("prourl", ""));
				mapData.put("market", "市场价：￥" + itemObject.optString("marketprice", ""));
				mapData.put("sell", "金象价：￥" + itemObject.optString("sellprice", ""));
				listData.add(mapData);
			}
		} while (false);
		return listData;
	}

	   /**
     * 查询药品列表（按分类、搜索或急救）
     * 
     * @param id
     * @param page 页码
     * @param cid
     * @param k
     * @param fg 为2时查询急救
     * @param dusu
     * @return
     */
    public ArrayList searchMedicinal(String id, int page, String cid, String k, int fg, String dusu) {
        // Returns null only when the body fails StringUtils.isValid. Otherwise it returns a list
        // of MedicinalInfo objects, not maps, which is empty or partial when parsing throws part
        // way through.
        ArrayList listData = null;
        
        String url = context.getString(R.string.yaodian_class_medicinal);
        String search_url = context.getString(R.string.yaodian_search);

        try {
            // URL choice, first match wins. A valid cid with k other than "search" uses
            // yaodian_search with cid. fg 2 with k "search" uses jijiu_search with cid. fg 2
            // otherwise appends dusu and k to jijiu_list. A k containing "全部药品" has it removed and
            // goes to yaodian_search. Anything else fills yaodian_class_medicinal with k. So a
            // valid cid outranks fg.
            if (StringUtils.isValid(cid, true) && !"search".equals(k)) {
            	url = MessageFormat.format(search_url, URLEncoder.encode(cid, "UTF-8"));
            }
            else if (fg == 2 && "search".equals(k)) { // 急救
            	url = MessageFormat.format(context.getString(R.string.jijiu_search), URLEncoder.encode(cid, "UTF-8"));
            }
            else if (fg == 2 && !"search".equals(k)) {
                // This branch builds the URL by concatenation, so dusu and k are not URL-encoded,
                // and the page size is fixed at 10 rows.
                url = context.getString(R.string.jijiu_list) + dusu + "&name2=" + k + "&rows=10";
               }
            else if ((k).contains("全部药品")) {
            // Example: k "X全部药品" becomes "X" and k "全部药品" becomes "" before encoding; the
            // shortened k is also what the parse branch below compares.
            k = k.replace("全部药品", ""); // 去掉“全部药品”之后进行查询
            url = MessageFormat.format(search_url, URLEncoder.encode(k, "UTF-8"));
            }
            else {
                url = MessageFormat.format(url, URLEncoder.encode(k, "UTF-8"));
                }
        } catch (UnsupportedEncodingException e1) {
        }
        // The offset is appended for every branch, including the jijiu_list one that already
        // carries rows=10.
        String query = url + "&start=" + page;

        Log.i(logTag, "queryMedicinal.query=" + query);
        String result = HttpClient2.get(query.toString());
        Log.i(logTag, "response=" + result);
        do {
            if (!StringUtils.isValid(result, true)) {
                return null;
            }
            listData = new ArrayList();
            // The parse shape follows fg and k, not the template that was chosen. fg 2 with a
            // non-search k expects an object whose content array holds the records, fg 2 with
            // "search" expects a bare array, and every other case expects a bare array of drug
            // records.
            if (fg == 2 && !"search".equals(k)) {
               try {
                   JSONObject allj = new JSONObject(result);
                   String jj = allj.getJSONArray("content").toString();
                   JSONArray list = new JSONArray(jj);
                   JSONObject json;
                   for (int i = 0; i < list.length(); i++) {
                       json = list.getJSONObject(i);
                       MedicinalInfo temp = new MedicinalInfo();
                       temp.id = json.optString("id", "");
                       temp.title = json.optString("title", "");
                       temp.type = json.optString("type", "");
                       temp.type1 = json.optString("type1", "");
                       temp.name = json.optString("name", "");
                       temp.content = json.optString("content", "");
                       // m_ypid is the only m_-prefixed field read in the two first-aid shapes;
                       // the rest use plain names.
                       temp.ypid = json.optString("m_ypid", "");
                       listData.add(temp);
                   }
               } catch (JSONException e) {
                   Log.e(logTag, "解析按分类返回的药品 数据出错", e);
              }
            }
            else if (fg == 2 && "search".equals(k)) {
                try {
                    JSONArray list = new JSONArray(result);
                    JSONObject json;
                    for (int i = 0; i < list.length(); i++) {
                        json = list.getJSONObject(i);
                        MedicinalInfo temp = new MedicinalInfo();
                        temp.id = json.optString("id", "");
                        temp.title = json.optString("title", "");
                        temp.type = json.optString("type", "");
                        temp.type1 = json.optString("type1", "");
                        temp.name = json.optString("name", "");
                        temp.content = json.optString("content", "");
                        temp.ypid = json.optString("m_ypid", "");
                        listData.add(temp);
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "解析按分类返回的药品 数据出错", e);
               }
             }
            else {
                try {
                    JSONArray list = new JSONArray(result);
                    JSONObject json;
                    for (int i = 0; i < list.length(); i++) {
                        json = list.getJSONObject(i);
                        // getString throws when m_factoryinfo is missing, and the catch below ends
                        // the whole loop, so items already added are kept and later ones are
                        // dropped.
                        String factoryInfoStr = json.getString("m_factoryinfo");
                        Log.i(logTag, factoryInfoStr);
                        // m_factoryinfo holds a JSON array encoded as a string, so it is parsed a
                        // second time; each element becomes a FactoryInfo with "" for any of name,
                        // contact, fax or address that is absent.
                        JSONArray factoryInfoObj = new JSONArray(factoryInfoStr);
                        ArrayList<FactoryInfo> factoryInfo = new ArrayList<FactoryInfo>();
                        for (int j = 0; j < factoryInfoObj.length(); j++) {
                            JSONObject json2 = factoryInfoObj.getJSONObject(j);
                            FactoryInfo temp2 = new FactoryInfo(json2.has("name") ? json2.getString("name") : "",
                                    json2.has("contact") ? json2.getString("contact") : "", json2.has("fax") ? json2
                                            .getString("fax") : "", json2.has("address") ? json2.getString("address")
                                            : "");
                            factoryInfo.add(temp2);
                        }
                        MedicinalInfo temp = new MedicinalInfo();
                        // optString without a default yields "" for an absent key, so none of
                        // these drug fields is ever null.
                        temp.id = json.optString("id");
                        temp.usagetype_1 = json.optString("m_usagetype_1");
                        temp.pizhun = json.optString("m_pizhun");
                        temp.tongyongming = json.optString("m_tongyongming");
                        temp.buliang = json.optString("m_buliang");
                        temp.form = json.optString("m_form");
                        temp.name = json.optString("m_name");
                        temp.otc = json.optString("m_otc");// XXX 注意是m_模式
                        temp.zhucang = json.optString("m_zhucang");
                        temp.usage = json.optString("m_usage");
                        temp.elements = json.optString("m_elements");
                        temp.usagedesc = json.optString("m_usagedesc");
                        temp.xianghuzuoyong = json.optString("m_xianghuzuoyong");
                        temp.jinji = json.optString("m_jinji");
                        temp.zhuyi = json.optString("m_zhuyi");
                        temp.guige = json.optString("m_guige");
                        temp.dianping = json.optString("m_dianping");
                        temp.picname = json.optString("m_picname");
                        temp.yaoli = json.optString("m_yaoli");
                        temp.englishname = json.optString("m_englishname");// XXX 注意是m_模式
                        temp.yibao = json.optString("m_yibao");// XXX 注意是m_模式
                        temp.factoryinfo = factoryInfo;
                        temp.jiage = json.optString("m_jiage", "");
                        temp.ypid = json.optString("m_ypid", "");
                        listData.add(temp);
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "解析按分类返回的药品 数据出错", e);
                }

            }
           } while (false);
        return listData;
    }
    
    /**
     * 得到疾病分类中的统计次数
     * @param part 部分名称
     * @param name 名称
     * @return
     */
    public ArrayList getDiseaseStatistics(String part, String name) {
        // Returns null for a null body, "noresult" or an unparseable body; otherwise name/count
        // maps built from n and s.
        ArrayList listData = null;
        JSONArray jsonArray = null;
        JSONObject itemObject = null;
        String url = context.getString(R.string.hdf_jb_third); // json接口地址
        try {
            // part and name fill the two placeholders of hdf_jb_third in that order, both UTF-8
            // encoded; no paging offset is added.
            url = MessageFormat.format(url, URLEncoder.encode(part, "UTF-8"), URLEncoder.encode(name, "UTF-8"));
    } catch (UnsupportedEncodingException e2) {
        e2.printStackTrace();
    }
    DebugLog.log(logTag + url);
    String result = HttpClient2.get(url.toString());
        do {
            if (result == null || result.trim().equals("noresult")) return null;// 没有数据 
            listData = new ArrayList();
            jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (JSONException e) {
                jsonArray = null;
                e.printStackTrace();
            }

            if (jsonArray == null) return null; // json解析失败
            // 遍历json数组
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    itemObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                itemObject = null;
                e.printStackTrace();
            }
            // 一条数据
            HashMap mapData = new HashMap();
            // Same n/s pairing as the other category counters, kept as strings.
            mapData.put("name", itemObject.optString("n", ""));
            mapData.put("count", itemObject.optString("s", ""));
            listData.add(mapData);
        }
            DebugLog.log(logTag + listData.toString());
        } while (false);
        return listData;
    }
    
    /**
     * 搜索中草药
     * @param k 关键字
     * @param one 为"search"时按关键字搜索
     * @param page 页码
     * @return
     */
    public ArrayList searchHerbs(String k, String one, int page) {
        // Both k and one are trimmed, so a padded "search " still selects keyword mode.
        k = k.trim();
        one = one.trim();
        // Starts as an empty list and is never reset, so every failure path returns an empty list,
        // never null.
        ArrayList listData = new ArrayList(); // 查询结果的列表数据
        String url;
        
        // one equal to "search" sends k to crudedrugs_search; any other value is a category code
        // placed first in crudedrugs_two, with k second.
        if (one.equals("search")) {
            url = context.getString(R.string.crudedrugs_search); // json接口地址
            try {
                url = MessageFormat.format(url, URLEncoder.encode(k, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        else {
            url = context.getString(R.string.crudedrugs_two); // json接口地址
            try {
                url = MessageFormat.format(url, URLEncoder.encode(one, "UTF-8"), URLEncoder.encode(k, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        String query = url + "&start=" + page;
       String result = HttpClient2.get(query.toString());
        do {
            // 验证返回结果不为空
            if (!StringUtils.isValid(result, true)) break;
              if (result.trim().equals("noresult")) break;
            
            // 返回结果转为json数组
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (JSONException e) {
                jsonArray = null;
                e.printStackTrace();
            }
        
            if (jsonArray == null) {
                break;
            }
            // 遍历json数组
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = null;
                try {
                    itemObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                itemObject = null;
                e.printStackTrace();
            }
            HashMap mapData = new HashMap(); // 一条数据
            mapData.put("id", itemObject.optString("id", ""));
            mapData.put("type", itemObject.optString("type", ""));
            mapData.put("location", itemObject.optString("location", ""));
            mapData.put("spellchinese", itemObject.optString("spellchinese", ""));
            mapData.put("name", itemObject.optString("name", ""));
            mapData.put("othername", itemObject.optString("othername", ""));
            mapData.put("research", itemObject.optString("research", ""));
            mapData.put("source", itemObject.optString("source", ""));
            mapData.put("part", itemObject.optString("part", ""));
            mapData.put("taste", itemObject.optString("taste", ""));
            mapData.put("efficacy", itemObject.optString("efficacy", ""));
            mapData.put("usage", itemObject.optString("usage", ""));
            mapData.put("distribution", itemObject.optString("distribution", ""));
            mapData.put("prescription", itemObject.optString("prescription", ""));
            mapData.put("statement", itemObject.optString("statement", ""));
            mapData.put("reference", itemObject.optString("reference", ""));
            mapData.put("materials", itemObject.optString("materials", ""));
            mapData.put("chemistry", itemObject.optString("chemistry", ""));
            mapData.put("classificaton", itemObject.optString("classificaton", ""));
            mapData.put("identify", itemObject.optString("identify", ""));
            // The yc_ keys are labelled display strings: othername "X" gives "别名：X" and efficacy
            // "Y" gives "主治：Y", while the raw values stay under othername and efficacy.
            mapData.put("yc_othername", "别名："+itemObject.optString("othername", ""));
            mapData.put("yc_efficacy", "主治："+itemObject.optString("efficacy", ""));
            listData.add(mapData);
        }
       } while (false);
        return listData;
    }
    
    /**
     * 得到疾病名字的列表
     * @param part 部分首字母名字
     * @param name 首字母名字
     * @param page 页码
     * @return
     */
    public ArrayList getDiseaseList(String part, String name, String page) {
        // Returns null for a null body, "noresult" or an unparseable body; otherwise name/id maps.
        ArrayList listData = null;
        JSONArray jsonArray = null;
        JSONObject itemObject = null;
        String url = context.getString(R.string.hdf_jb_list); // json接口地址
        try {
            // page is a String here and is URL-encoded into the template like part and name,
            // rather than appended as &start=.
            url = MessageFormat.format(url, URLEncoder.encode(part, "UTF-8"), URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(page, "UTF-8"));
    } catch (UnsupportedEncodingException e2) {
        e2.printStackTrace();
    }
    DebugLog.log(logTag + url);
    String result = HttpClient2.get(url.toString());
        do {
            if (result == null || result.trim().equals("noresult")) return null;// 没有数据 
            listData = new ArrayList();
            jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (JSONException e) {
                jsonArray = null;
                e.printStackTrace();
            }

            if (jsonArray == null) return null; // json解析失败
            // 遍历json数组
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    itemObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                itemObject = null;
                e.printStackTrace();
            }
            // 一条数据
            HashMap mapData = new HashMap();
            // The display name comes from hdf_jb_name; id is kept for detail lookups.
            mapData.put("name", itemObject.optString("hdf_jb_name", ""));
            mapData.put("id", itemObject.optString("id", ""));
            listData.add(mapData);
        }
            DebugLog.log(logTag + listData.toString());
        } while (false);
        return listData;
    }

    /**
     * 根据出诊地点或者疾病分类，查询出诊的医生
     * 
     * @param search_level
     *            搜索级别（province：搜索省份，city：搜索城市）
     * @param ks_id
     *            科室编号
     * @param ks_name
     *            地区名称
     * @param dq_id
     *            地区编号
     * @param start
     *            分页起始编号
     * @param provinces
     *            用于填充省份名称
     * @param citys
     *            用于填充城市名称
     * @return 医生信息列表
     */
    public ArrayList searchDoctors(String search_level, String ks_id,
            String ks_name, String dq_id, int start, ArrayList provinces,
            ArrayList citys) {
        // 搜索条件：地区
        String s = context.getString(R.string.hdf_df_dq_list_by_ks);

        // Template order is department id, ks_name, region id and search level; all four are
        // URL-encoded, and the start offset is appended afterwards.
        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(ks_id,
                    "UTF-8"), java.net.URLEncoder.encode(ks_name, "UTF-8"),
                    java.net.URLEncoder.encode(dq_id, "UTF-8"),
                    java.net.URLEncoder.encode(search_level, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 分页起始编号
        s = s + "&start=" + start;
        DebugLog.log(logTag + s);
        String ret = HttpClient2.get(s.toString());
        // Only a null body or the bare "noresult" marker returns null before parsing; any other
        // body is read as an object holding a dr array of doctors and a dq array of regions.
        if (ret != null && !ret.trim().equals("noresult")) {
            ArrayList arrays = new ArrayList<HashMap<String, Object>>();// 医生信息
            JSONArray jsonObjs = null;// 医生信息
            JSONArray jsonObjs_city = null;// 地区信息

            try {
                JSONObject jsonMain = new JSONObject(ret);
                // The server writes "noresult" in place of either array, so each side is checked
                // by its exact text before getJSONArray: {"dr":"noresult","dq":[...]} skips
                // doctors but still reads regions. If the text differs, getJSONArray throws on the
                // string value, and the catch leaves that array, and any not yet read, null.
                if (!ret.startsWith("{\"dr\":\"noresult\",")) {
                    jsonObjs = jsonMain.getJSONArray("dr");
                }
                // The dq check matches the end of the raw text, mirroring the dr check at its
                // start.
                if (!ret.endsWith(",\"dq\":\"noresult\"}")) {
                    jsonObjs_city = jsonMain.getJSONArray("dq");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 设置地区信息
            if (jsonObjs_city != null) {
                // 取得地区信息
                if (search_level.equals("province") && ks_name.equals("全国")
                        && provinces.size() <= 1) {
                    // 按省份查找;第一层
                    for (int j = 0; j < jsonObjs_city.length(); j++) {
                        // Province names are added only for level "province" with ks_name "全国"
                        // while provinces holds at most one entry. The size test means the
                        // caller's list is filled once, on the first page, and later pages with a
                        // populated list add nothing.
                        JSONObject jsonObj_city = null;
                        try {
                            jsonObj_city = jsonObjs_city.getJSONObject(j);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String pro_name = "";
                        pro_name = jsonObj_city.optString("dq", "");
                        // provinces and citys belong to the caller and are changed in place; the
                        // returned list carries only doctors.
                        provinces.add(pro_name);
                    }
                } else if (!ks_name.equals("全国") && citys.size() <= 1) {
                    // 取得城市信息
                    for (int j = 0; j < jsonObjs_city.length(); j++) {
                        // City names are added for any ks_name other than "全国" while citys holds
                        // at most one entry, with the same fill-once effect as the province
                        // branch.
                        JSONObject jsonObj_city = null;
                        try {
                            jsonObj_city = jsonObjs_city.getJSONObject(j);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String city_name = "";
                        city_name = jsonObj_city.optString("dq", "");
                        citys.add(city_name);
                    }
                }
            }
            // 医生信息
            if (jsonObjs != null) {
                // A reply with regions but no doctors still returns null after filling the region
                // lists, so callers should read those lists even when the result is null.
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();

                    // hospital, i_zhicheng and i_shanchang are ready-made labelled display
                    // strings: hdf_zhicheng "X" gives i_zhicheng "职称：X", and hospital is built
                    // from hdf_keshi with the "医院：" label.
                    map.put("id", jsonObj.optString("id", ""));// id
                    map.put("name", jsonObj.optString("hdf_name", ""));// 医生名字
                    map
                            .put("hospital", "医院："
                                    + jsonObj.optString("hdf_keshi", ""));// 科室
                    map.put("i_zhicheng",
                            "职称：" + jsonObj.optString("hdf_zhicheng", ""));// 职称
                    map.put("i_shanchang",
                            "擅长：" + jsonObj.optString("hdf_shanchang", ""));// 擅长

                    map.put("keshi", jsonObj.optString("hdf_keshi", ""));// 科室
                    map.put("zhicheng", jsonObj.optString("hdf_zhicheng", ""));// 职称
                    map.put("shanchang", jsonObj.optString("hdf_shanchang", ""));// 擅长
                    map.put("jianjie", jsonObj.optString("hdf_jianjie", ""));// 简介
                    map.put("yyname", jsonObj.optString("hdf_yyname", ""));// 医院名
                    map.put("yykslei", jsonObj.optString("hdf_yykslei", ""));// 医院科室类别
                    map
                            .put("yyksname", jsonObj.optString(
                                    "hdf_yyksname", ""));// 医院具体科室名称
                    map
                            .put("yydizhi", jsonObj.optString("hdf_yydizhi",
                                    ""));// 医院地址
                    map.put("yydianhua", jsonObj
                            .optString("hdf_yydianhua", ""));// 电话
                    map.put("yyzenmezou", jsonObj.optString("hdf_yyzenmezou",
                            ""));// 医院路径
                    map.put("keshi", jsonObj.optString("hdf_keshi", ""));// 科室
                    map.put("jianjie", jsonObj.optString("hdf_jianjie", ""));// 简介
                    map.put("yyname", jsonObj.optString("hdf_yyname", ""));// 医院名
                    map.put("yykslei", jsonObj.optString("hdf_yykslei", ""));// 医院科室类别
                    map.put("yyksname", jsonObj.optString("hdf_yyksname", ""));// 医院具体科室名称
                    map.put("yydizhi", jsonObj.optString("hdf_yydizhi", ""));// 医院地址
                    map
                            .put("yydianhua", jsonObj
                                    .optString("hdf_yydianhua", ""));// 电话
                    map.put("yyzenmezou", jsonObj.optString("hdf_yyzenmezou",
                            ""));// 医院路径

                    arrays.add(map);
                }
                DebugLog.log(logTag + arrays.toString());

                return arrays;
            } else {
                return null;
            }

        } else {
            return null;
        }

    }

    /**
     * 同步收藏夹的最新状态到服务器
     * 
     * @param userId
     *            用户id
     * @param username
     *            用户名
     * @param flag
     *            数据类型标志
     * @param data
     *            同步数据
     * @return 同步成功、为空或者失败
     */
    public HashMap syncFavorites(String userId, String username, String flag,
            String data) {
        // resultMap starts as the generic failure, code "-101". Each validation step below
        // overwrites it with a specific code and returns before any request: "-104" for an empty
        // user id or name, "-102" for an empty flag and "-103" for empty data.
        HashMap resultMap = new HashMap();
        resultMap.put("code", "-101");
        resultMap.put("result", "同步到服务器失败");
        // 参数校验
        if (!StringUtils.isNotEmpty(userId)) {
            resultMap.put("code", "-104");
            resultMap.put("result", "无效的用户");
            return resultMap;
        }
        // 用户名
        if (!StringUtils.isNotEmpty(username)) {
            resultMap.put("code", "-104");
            resultMap.put("result", "无效的用户");
            return resultMap;
        }
        // 数据类型
        if (!StringUtils.isNotEmpty(flag)) {
            resultMap.put("code", "-102");
            resultMap.put("result", "没有选择数据类型");
            return resultMap;
        }
        // 同步数据组合
        if (!StringUtils.isNotEmpty(data)) {
            resultMap.put("code", "-103");
            resultMap.put("result", "同步数据为空");
            return resultMap;
        }
        HashMap params = new HashMap();
        params.put("uid", userId);
        params.put("uname", username);
        params.put("flag", flag);
        params.put("data", data);

        String url = context.getString(R.string.favor_sync);
        // Sent with HttpClient2.post and the params map of uid, uname, flag and data, unlike the
        // GET requests used elsewhere in this class.
        String response = HttpClient2.post(url, params);
        // 检查返回值
        if (!StringUtils.isValid(response, true)) {
            // 接口请求出错，获取不到数据
            DebugLog.log(logTag + "no data");
            // Only an invalid response replaces the map with null; every other outcome returns a
            // map with a code.
            resultMap = null;
        } else {
            // 处理收藏数据
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj == null) {
                    return resultMap;
                } else {
                    // Server values overwrite the defaults, and a reply lacking code or result
                    // gets "-101" or "未知结果". A body that is not JSON is caught below and leaves
                    // the "-101" default in place.
                    resultMap.put("code", jsonObj.optString("code", "-101"));
                    resultMap.put("result", jsonObj.optString("result", "未知结果"));
                }
            } catch (JSONException e) {
                // Json解析出错
                e.printStackTrace();
            }
        }
        return resultMap;
    }

    /**
     * 提交评论
     * 
     * @param comment_id
     *            被评论ID
     * @param type
     *            被评论类型
     * @param content
     *            评论内容
     * @param score
     *            评价/打分
     * @param username
     *            评论者姓名
     * @param email
     *            电子信箱
     * @param tel
     *            联系电话
     * @param imei_num
     *            设备IMEI
     * @return 是否评价成功
     */
    public boolean submitComment(String comment_id, String type,
            String content, String score, String username, String email,
            String tel, String imei_num) {
        // Template order is comment_id, type, content, score, username, email, tel, imei_num; only
        // the five free-text values are URL-encoded, while comment_id, type and score go in as
        // given.
        String url = context.getString(R.string.public_medical_comment_url);
        try {
            url = MessageFormat.format(url, comment_id, type, java.net.URLEncoder
                    .encode(content, "UTF-8"), score, java.net.URLEncoder
                    .encode(username, "UTF-8"), java.net.URLEncoder.encode(
                    email, "UTF-8"), java.net.URLEncoder.encode(tel, "UTF-8"),
                    java.net.URLEncoder.encode(imei_num, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
        DebugLog.log(logTag + url);
        String ret = HttpClient2.get(url.toString());

        // Success means the trimmed body is exactly "1"; null, "0" or any other text gives false.
        return ret != null && "1".equals(ret.trim());

    }

    /**
     * 搜索离用户最近的有货药店
     * 
     * @param drug_name
     *            药品名称
     * @param lat
     *            纬度
     * @param lon
     *            经度
     * @param r
     *            离用户半径
     * @param drug_huo
     *            有货/缺货
     * @param start
     *            分页起始编号
     * @return 药店列表，无结果或出错时为null
     */
    public PharmacyInfo[] searchNearbyDrugstores(String drug_name, double lat,
            double lon, double r, String drug_huo, int start) {

        // Stays null on every failure path, so callers cannot tell an empty area from an error.
        PharmacyInfo[] drugstore_huo = null;

        String url = context.getString(R.string.yaodian_around);// 请求的template

        // Starts as the raw template so a failed encoding still yields a URL; on that path the
        // start offset is skipped too, because it is appended inside the try.
        String s = url;
        try {
            // Each coordinate is converted with Double.toString before formatting, so
            // MessageFormat inserts the full text: lat 39.912345 stays "39.912345", whereas
            // passing the double itself, as getNearbyPlaces does, would round it to "39.912".
            s = MessageFormat.format(url, java.net.URLEncoder.encode(Double
                    .toString(lat), "UTF-8"), java.net.URLEncoder.encode(Double
                    .toString(lon), "UTF-8"), java.net.URLEncoder.encode(Double
                    .toString(r), "UTF-8"));
            // 分页起始编号
            s = s + "&start=" + start;
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }

        // 从网络获取搜索结果
        String ret = HttpClient2.get(s.toString());

        DebugLog.log("YaodianRequest-YaodianRequest-queryAroundMedicinal.query="
                + s);
        DebugLog.log("YaodianRequest-response=" + ret);

        // 解析json返回值
        String resultStr = "";

        if (!StringUtils.isValid(ret, true) || ret.trim().equals("noresult")) {
            return null;
        } else {
            resultStr = ret;
            // 处理返回值
            Gson gson = new Gson();
            try {

                // Gson maps the JSON array straight onto PharmacyInfo fields by name. A body that
                // is not a matching array throws JsonSyntaxException, which is logged, and the
                // method returns null.
                drugstore_huo = gson.fromJson(resultStr, PharmacyInfo[].class);

            } catch (com.google.gson.JsonSyntaxException e) {
                Log.e("YaodianRequest-", "解析返回的药店数据出错", e);

            }
        }
        return drugstore_huo;
    }

    /**
     * 更新购物车商品数量
     * 
     * @param id
     *            商品id
     * @param store_id
     *            店铺id
     * @param quantity
     *            数量
     * @return 服务器返回的数量，无效时为0
     */
    public Integer updateCartQuantity(String id, String store_id,
            String quantity) {
        // 返回数据
        Integer result = 0;

        // id, store_id and quantity go into the template as given, without URL encoding. A null or
        // blank reply skips the parsing below and leaves result at 0.
        String url = context.getString(R.string.modify_cart_quantity);// 请求的template
        String s = MessageFormat.format(url, id, store_id, quantity);
        DebugLog.log(logTag + s);
        String ret = HttpClient2.get(s.toString());
        DebugLog.log(logTag + "response=" + ret);

        // 返回数据
        if (ret != null && !ret.trim().equals("")) {
            // The body must be a plain integer; any other text gives 0.
            // Non-positive values collapse to 0: "5" gives 5, while "-3" and "0" both give 0.
            int intRet = 0;
            try {
                intRet = Integer.parseInt(ret.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (intRet > 0) {
                result = intRet;
            } else {
                result = 0;
            }
        }

        return result;
    }

    /**
     * 一级分类
     * 
     * @return 分类列表，无结果或解析失败时为null
     */
    public ArrayList getTopCategories() {

        ArrayList arrays = null;

        String s = context.getString(R.string.hdf_jb_first);

        DebugLog.log(logTag + s);
        String ret = HttpClient2.get(s.toString());

        // The category list is returned only when the body is neither null nor "noresult" and
        // parses as a JSON array; every other case ends in the null return at the bottom.
        if (ret != null && !ret.trim().equals("noresult")) {
            ArrayList categories = new ArrayList<HashMap<String, Object>>();
            JSONArray jsonObjs = null;

            try {
                jsonObjs = new JSONArray(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObjs != null) {
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();
                    map.put("name", jsonObj.optString("n", ""));// 名称

                    map.put("count", jsonObj.optString("s", ""));// 子类个数

                    categories.add(map);
                }
                DebugLog.log(logTag + categories.toString());
                return categories;
            }
        }

        return arrays;
    }

    /**
     * 二级分类
     * 
     * @param keshi
     *            一级分类
     * @return 分类列表
     */
    public ArrayList searchSuggestions(String keshi) {

        ArrayList arrays = null;
        // 搜索条件：一级分类
        keshi = keshi.trim();
        // keshi is trimmed, then encoded into agentia_one; no paging offset is added.
        String s = context.getString(R.string.agentia_one);

        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(keshi,
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String ret = HttpClient2.get(s.toString());

        // Invalid or "noresult" bodies return null, but arrays is created before parsing, so a
        // body that is not a JSON array returns an empty list.
        if (!StringUtils.isValid(ret, true) || ret.trim().equals("noresult")) {
            return null;
        } else {
            arrays = new ArrayList<HashMap<String, Object>>();
            JSONArray jsonObjs = null;

            try {
                jsonObjs = new JSONArray(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObjs != null) {
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();

                    map.put("name", jsonObj.optString("n", ""));// 名称

                    map.put("count", jsonObj.optString("s", ""));// 子类个数
                    arrays.add(map);

                    DebugLog.log(logTag + jsonObj.optString("n", "") + ":"
                            + jsonObj.optString("s", ""));

                }
            }
        }
        return arrays;
    }

    /**
     * 搜索健康百科列表
     * 
     * @param search_keshi
     *            关键词
     * @param start
     *            分页起始编号
     * @return 条目列表
     */
    public ArrayList getHealthEducationList(String search_keshi, int start) {

        ArrayList arrays = null;

        // 搜索条件：关键词
        search_keshi = search_keshi.trim();
        String s = context.getString(R.string.config_healthency_list);

        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(search_keshi,
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 分页起始编号
        s = s + "&start=" + start;
        DebugLog.log(s);
        String ret = HttpClient2.get(s.toString());

        if (!StringUtils.isValid(ret, true)) {
            DebugLog.log(logTag + "true");
            return null;

        } else {
            if (ret.trim().equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return null;
            }
        }
        // Allocated only after the null returns above, so a parse failure yields an empty list
        // rather than null.
        arrays = new ArrayList<HashMap<String, Object>>();
        JSONArray jsonObjs = null;

        try {
            jsonObjs = new JSONArray(ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObjs != null) {
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = jsonObjs.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HashMap map;
                map = new HashMap<String, Object>();
                map.put("id", jsonObj.optString("id", ""));
                // title1 and title2 are labelled display strings: type1 "A" gives "大类：A", and
                // type2 "B" with type3 "C" give "小类：B/C"; with both empty it reads "小类：/".
                map.put("title1", "大类：" + jsonObj.optString("type1", ""));
                map.put("title2", "小类：" + jsonObj.optString("type2", "") + "/"
                        + jsonObj.optString("type3", ""));
                map.put("title", jsonObj.optString("title", ""));

                DebugLog.log("josn" + jsonObj.optString("title", ""));
                arrays.add(map);
            }
        }

        return arrays;
    }

    /**
     * 搜索购药商品
     * 
     * @param keyword
     *            关键词
     * @param start
     *            分页起始编号
     * @param pro_id
     *            商品id下限，遇到更小的商品id时停止
     * @return 商品列表
     */
    public ArrayList searchMedicineProducts(String keyword, int start,
            String pro_id) {

        // Same stop rule as getBuyMedicineList, against buymed_seath with a keyword: null for an
        // invalid body or "noresult", an empty list for an unparseable one.
        ArrayList arrays = null;

        // 搜索条件：关键词
        String s = context.getString(R.string.buymed_seath);

        // start is passed as text, so MessageFormat inserts it without number formatting; it fills
        // the second placeholder instead of an appended &start=.
        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(keyword,
                    "UTF-8"), java.net.URLEncoder
                    .encode(String.valueOf(start), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log((s));
        String ret = HttpClient2.get(s.toString());

        if (!StringUtils.isValid(ret, true)) {
            DebugLog.log(logTag + "true");
            return null;

        } else {
            if (ret.trim().equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return null;
            }
        }
        arrays = new ArrayList<HashMap<String, Object>>();
        JSONArray jsonObjs = null;

        try {
            jsonObjs = new JSONArray(ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObjs != null) {
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = jsonObjs.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HashMap map;
                map = new HashMap<String, Object>();

                DebugLog.log((pro_id + "AAAAAAAAAAAAAA")
                        + jsonObj.optString("proid", ""));
                // Example: pro_id "50" with proids 60, 49, 70 keeps only 60, because the loop
                // stops at 49.
                if (Integer.valueOf(pro_id).intValue() > Integer.valueOf(
                        jsonObj.optString("proid", "")).intValue()) {
                    break;
                }
                map.put("proid", jsonObj.optString("proid", ""));
                map.put("name", jsonObj.optString("name", ""));
                map.put("speci", jsonObj.optString("speci", ""));
                map.put("marketprice", jsonObj.optString("marketprice", ""));
                map.put("sellprice", jsonObj.optString("sellprice", ""));
                map.put("company", "公司：" + jsonObj.optString("company", ""));
                map.put("image", jsonObj.optString("image", ""));
                map.put("prourl", jsonObj.optString("prourl", ""));
                map.put("market", "市场价：￥" + jsonObj.optString("marketprice", ""));
                map.put("sell", "金象价：￥" + jsonObj.optString("sellprice", ""));
                arrays.add(map);
            }
        }

        return arrays;
    }

    /**
     * 根据医院查询科室
     * 
     * @param keshi
     *            第一个查询参数
     * @param m1m2
     *            第二个查询参数
     * @return 科室列表，无结果或解析失败时为null
     */
    public ArrayList getDepartmentsByHospital(String keshi, String m1m2) {

        ArrayList arrays = null;

        String s = context.getString(R.string.hdf_ks_second_by_yyid);

        try {
            // keshi and m1m2 fill the first two placeholders of hdf_ks_second_by_yyid in that
            // order, both encoded; no paging offset is added.
            s = MessageFormat.format(s, java.net.URLEncoder.encode(keshi,
                    "UTF-8"), java.net.URLEncoder.encode(m1m2, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DebugLog.log(logTag + s);

        String ret = HttpClient2.get(s.toString());

        if (ret != null && !ret.trim().equals("noresult")) {
            ArrayList departments = new ArrayList<HashMap<String, Object>>();
            JSONArray jsonObjs = null;

            try {
                jsonObjs = new JSONArray(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObjs != null) {
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();

                    // The department name comes from hdf_ks_name; id is kept for later lookups.
                    map.put("name", jsonObj.optString("hdf_ks_name", ""));// 名称
                    map.put("id", jsonObj.optString("id", ""));

                    departments.add(map);
                }
                DebugLog.log(logTag + departments.toString());
                return departments;
            }
        }
        return arrays;
    }

    /**
     * 搜索药品
     * 
     * @param yaodian
     *            关键字或名称
     * @param city_id
     *            "search"表示按关键字搜索，否则作为状态参数
     * @param start
     *            分页起始编号
     * @return 药品列表
     */
    public ArrayList searchDrugs(String yaodian, String city_id, int start) {
        // Both arguments are trimmed, so a padded "search" still selects keyword mode.
        yaodian = yaodian.trim();
        city_id = city_id.trim();

        String s;

        // 关键字
        if (city_id.equals("search")) {
            // city_id "search" treats yaodian as a keyword for agentia_search; any other city_id
            // is a category value placed before yaodian in agentia_two.
            s = context.getString(R.string.agentia_search);
            try {
                s = MessageFormat.format(s, java.net.URLEncoder.encode(yaodian,
                        "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // 好药命名
            s = context.getString(R.string.agentia_two);

            try {
                s = MessageFormat.format(s, java.net.URLEncoder.encode(city_id,
                        "UTF-8"), java.net.URLEncoder.encode(yaodian, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // 分页起始编号
        s = s + "&start=" + start;
        DebugLog.log(logTag + s);
        String ret = HttpClient2.get(s.toString());
        // Created before the checks, so this method never returns null: invalid, "noresult" and
        // unparseable bodies all give an empty list.
        ArrayList arrays = new ArrayList<HashMap<String, Object>>();
        if (!StringUtils.isValid(ret, true) || ret.trim().equals("noresult")) {
            return arrays;
        } else {
            JSONArray jsonObjs = null;

            try {
                jsonObjs = new JSONArray(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObjs != null) {
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();

                    map.put("id", jsonObj.optString("id", ""));
                    map.put("type", jsonObj.optString("type", ""));

                    map.put("location", jsonObj.optString("location", ""));
                    map
                            .put("spellchinese", jsonObj.optString(
                                    "spellchinese", ""));
                    map.put("name", jsonObj.optString("name", ""));
                    map
                            .put("composition", jsonObj.optString(
                                    "composition", ""));
                    map.put("preparation", jsonObj
                            .optString("preparation", ""));
                    map.put("efficacy", jsonObj.optString("efficacy", ""));
                    map.put("usage", jsonObj.optString("usage", ""));
                    map.put("note", jsonObj.optString("note", ""));
                    map.put("ban", jsonObj.optString("ban", ""));
                    map.put("identify", jsonObj.optString("identify", ""));
                    map.put("source", jsonObj.optString("source", ""));
                    map
                            .put("properties", jsonObj.optString("properties",
                                    ""));
                    map.put("specification", jsonObj.optString("specification",
                            ""));
                    map.put("depot", jsonObj.optString("depot", ""));

                    // The yc_ keys are labelled copies, "主治：" plus efficacy and "性状：" plus
                    // properties, while the raw fields stay under their own names.
                    map.put("yc_efficacy", "主治："
                            + jsonObj.optString("efficacy", ""));
                    map.put("yc_properties", "性状："
                            + jsonObj.optString("properties", ""));
                    arrays.add(map);
                }
            }
        }
        return arrays;
    }

	/**
	 *  按级别和地区查询医生列表，同时填充地区列表
	 * 
	 * @return
	 */
	public ArrayList searchDoctors2(String level, String name, String province, String city, int limit, ArrayList dqResult, ArrayList currentDQResult) {
		// Same contract as searchDoctors, with placeholders name, province, city and level. Region
		// names go into dqResult when level is "province" and province is "全国", or into
		// currentDQResult for any other province, each only while that list holds at most one
		// entry.
		ArrayList result = null;
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.hdf_df_dq_list_by_jb));
		try {
			// All four arguments are URL-encoded; if encoding fails, url keeps the unformatted
			// template and the offset is still appended.
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(province, "UTF-8"), URLEncoder.encode(city, "UTF-8"), URLEncoder.encode(level, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// limit is the start offset, so 20 adds "&start=20".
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
				// Same raw-text "noresult" detection as searchDoctors: a leading {"dr":"noresult",
				// skips the doctors while the dq array is still read.
				if(contentString.startsWith("{\"dr\":\"noresult\",")) {
					jsonArrayDRS = null;
				} else {
					jsonArrayDRS = jsonObject.getJSONArray("dr");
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
				
				// Same fill-once size test as searchDoctors, so the caller's region lists are
				// populated from the first page only.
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
					
					item.put("id", jsonObject1.optString("id", ""));
					item.put("name", jsonObject1.optString("hdf_name", ""));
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
				// No doctors means a null result even when the region lists were filled above.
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
		
		// Starts at 0, so a null or blank reply also counts as failure.
		int result = 0;
		
		StringBuilder url = null;
		// id and flag go into del_cart as given, without URL encoding.
		url = new StringBuilder(MessageFormat.format(context.getString(R.string.del_cart), id, flag));
		
		DebugLog.log("YaodianRequest-" + url);
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		DebugLog.log("YaodianRequest-response=" + contentString);
		
		if(contentString != null && !contentString.trim().equals("")) {
			// The reply must be a bare integer; 1 maps to 1 and any other number or text to 0.
			try {
				result = 1 == Integer.parseInt(contentString.trim()) ? 1 : 0 ;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	
	/**
	 * get 挂号 ks first
	 * @return
	 */
	public ArrayList getDepartments() {

		// hdf_ks_first is fetched as a complete URL. The method returns name/count maps, or null
		// for a null body, "noresult" or an unparseable body.
		ArrayList result = null;

		StringBuilder url = null;
		
		url = new StringBuilder(context.getString(R.string.hdf_ks_first));
		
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
		// Works like getHealthEducationList against config_healthency_search, but title1 and
		// title2 carry the bare type values without labels, so title2 reads "B/C". Returns null
		// for invalid or "noresult" bodies and an empty list when the body is not a JSON array.
		ArrayList result = null;
		name = name.trim();
		StringBuilder url = null;
		url = new StringBuilder(context.getString(R.string.config_healthency_search));
		try {
			url = new StringBuilder(MessageFormat.format(url.toString(), URLEncoder.encode(name, "UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// limit is the start offset, appended after the encoded keyword.
		url.append("&start=").append(limit);
		
		DebugLog.log(url + "");
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		if(!StringUtils.isValid(contentString, true)) {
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
		// mode "search" treats cityName as a keyword for hdf_yy_search; any other mode lists the
		// hospitals of that city through hdf_yy_list_by_city.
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
					
					
					
					// show1 and show2 are labelled copies for display: tese "X" gives "等级：X" and
					// dizhi "Y" gives "地址：Y".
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
		// The result is replaced by a new list before the response is checked, so this method
		// always returns a list, empty on failure.
		ArrayList result = null;
		name = name.trim();
		mode = mode.trim();
		
		StringBuilder url = new StringBuilder("");
		// mode picks the template: "diet" gives diet_two, "search" diet_search, "food" diet_two1
		// and "diet_search" diet_search1; any other mode leaves the template empty.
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
		result = new ArrayList();
		if(StringUtils.isValid(contentString, true) && !contentString.trim().equals("noresult")) {
			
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
					
					// The item shape follows mode: the three recipe modes give article fields,
					// with desc1 "类别：" plus type and desc2 "功效：" plus type1; "food" gives
					// name/count from n and s; and an unknown mode adds an empty map per element.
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
		// Same two-array reply as searchDoctors2, but the result array sits under ks and holds
		// departments; region lists are filled with the same fill-once rule.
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
				// A leading {"ks":"noresult", means no departments, so the result ends as null
				// even if regions are read.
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
					// city joins the region and sub-region with no separator: diqu "A" and fendiqu
					// "B" give "所在地：AB".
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
		// Returns null for invalid or "noresult" bodies; otherwise a map with the single key name,
		// read from a JSON object.
		HashMap result = null;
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

		if(!StringUtils.isValid(contentString, true)) {
			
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
		// Defaults to code "-101" with an empty favor string. Unlike the POST overload, a
		// validation failure overwrites code and result and then falls through to return the map,
		// without sending any request.
		HashMap result = new HashMap();
		
		result.put("code", "-101");
		result.put("result", "获取收藏失败");
		result.put("favor", "");
		
		// Codes match the POST overload: "-104" for a missing mobile or token, "-102" for a
		// missing type.
		if(!StringUtils.isNotEmpty(mobile)) {
			result.put("code", "-104");
			result.put("result", "无效的用户");
		} else if(!StringUtils.isNotEmpty(token)) {
			result.put("code", "-104");
			result.put("result", "无效的用户");
		} else if(!StringUtils.isNotEmpty(type)) {
			result.put("code", "-102");
			result.put("result", "请选择要同步到手机的收藏类型");
		} else {
			StringBuilder url = new StringBuilder(context.getString(R.string.get_sync_favor));
			// mobile, token and type go into get_sync_favor as given, without URL encoding.
			url = new StringBuilder(MessageFormat.format(url.toString(), mobile, token, type));
			
			String contentString = HttpClient2.get(url.toString());
			DebugLog.log(url.toString());
			// An invalid body replaces the map with null, while a body that is not JSON returns
			// the default "-101" map.
			if(StringUtils.isValid(contentString, true)) {
				DebugLog.log(contentString);
				new HashMap();
				JSONObject favor = null;
				try {
					favor = new JSONObject(contentString);
					if (favor == null) return result;
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
				
				// favor is kept as a raw string, so a nested JSON value arrives as its JSON text
				// for the caller to parse.
				result.put("code", favor.optString("code", "-101"));
				result.put("result", favor.optString("result", "未知结果"));
				result.put("favor", favor.optString("favor", ""));
				
			} else {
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
		// Reads registration_ks as a complete URL and returns plain strings, one per array
		// element, not maps; null for invalid, "noresult" or unparseable bodies.
		ArrayList result = null;
		StringBuilder url = null;
		
		url = new StringBuilder(context.getString(R.string.registration_ks));
		
		DebugLog.log(url + "");
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
		
		if(!StringUtils.isValid(contentString, true)) {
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
						
						name = jsonArray.getString(i);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// Each element's text is added in order.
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

		// Returns null for invalid or "noresult" bodies and an empty list when parsing fails;
		// items are name/count maps.
		ArrayList result = null;

		StringBuilder url = new StringBuilder("");
		// mode "diet" reads diet_one and "food" reads diet_one1, both compared after trimming; any
		// other mode leaves the URL empty.
		if (mode.trim().equals("diet")) {
			DebugLog.log("YaodianRequest-dietfirst");
			url = new StringBuilder(context.getString(R.string.diet_one));
			
			
		} else if (mode.trim().equals("food")) {
			DebugLog.log("YaodianRequest-foodfirst");
			url = new StringBuilder(context.getString(R.string.diet_one1));
			
			
		}
		
		
		
		String contentString = null;
		contentString = HttpClient2.get(url.toString());
	
		if(!StringUtils.isValid(contentString, true)) {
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

	public ArrayList getSymptomList(String param,String type,int start){
		param=param.trim();
		type=type.trim();
		String queryStr="";
		// type picks the template: "search" uses diet_search, "de" symptom_ks_two, "part"
		// symptom_bw_two and "common" symptom_common_two; param fills the single encoded
		// placeholder.
		if(type.equals("search")){
			DebugLog.log(logTag+"search");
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
					jsonData = null;
				}
				HashMap item = new HashMap();
				DebugLog.log("if"+type+(type.equals("part")));
				// part, search and de each give name/count maps from n and s, common gives name
				// only, and any other type adds an empty map for each element.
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
	 * Fetches symptom_by_id for param plus an offset. An invalid, "noresult" or unparseable body
	 * yields an empty map, never null.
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
				// item is replaced on each pass, so when the array holds several records only the
				// last one is returned.
				item = new HashMap();
				item.put("zz_bw2", jsonData.optString("zz_bw2", ""));
				item.put("id", jsonData.optString("id", ""));
				item.put("zz_bw1", jsonData.optString("zz_bw1", ""));
				item.put("zz_jianbie", jsonData.optString("zz_jianbie", ""));
				item.put("zz_jiancha", jsonData.optString("zz_jiancha", ""));
				item.put("zz_bingyin", jsonData.optString("zz_bingyin", ""));
				item.put("zz_yufang", jsonData.optString("zz_yufang", ""));
				item.put("zz_name", jsonData.optString("zz_name", ""));
				// The pattern removes leading newlines and whitespace only once at the start:
				// "\n\n  text" becomes "text", and inner line breaks are kept.
				item.put("zz_gaishu", jsonData.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
				// Turns a JSON string array given as text into a comma list: ["A","B"] becomes
				// A,B; jibing below gets the same treatment.
				item.put("ks", jsonData.optString("ks", "").replace("\",\"", ",").replace("[\"", "").replace("\"]", ""));
				item.put("jibing", jsonData.optString("jibing","").replace("\",\"", ",").replace("[\"", "").replace("\"]", ""));
				item.put("zz_bw3", jsonData.optString("zz_bw3", ""));
				// buwei joins the two body-part levels with a slash: zz_bw1 "A" and zz_bw2 "B"
				// give "A/B".
				item.put("buwei", jsonData.optString("zz_bw1","")+"/"+jsonData.optString("zz_bw2", ""));
			}
			return item;
		}
		return item;
	}
	
	
	public HashMap getOrderInfo(String order_id_adj, String userId){
		
		// order_id_adj and userId go into order_info as given, without URL encoding.
		String queryStr = MessageFormat.format(context.getString(R.string.order_info), order_id_adj, userId );				
		DebugLog.log(logTag+queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		DebugLog.log(logTag+"response="+response);
		HashMap item = null;
		// A null or blank reply returns null; any other reply is read as one JSON object.
		if (response == null || response.trim().equals("")) {
			return item;
		}
		item = new HashMap();
		JSONObject jsonData = null;
		try {
			jsonData =new JSONObject(response);
		} catch (JSONException e) {e.printStackTrace();}
		// Each field is copied as a string with "" for absent keys.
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
		// order_goods, buyer and store stay as raw text, so nested JSON in them must be parsed by
		// the caller.
		item.put("order_goods", jsonData.optString("order_goods", ""));
		
		item.put("success", jsonData.optString("success", ""));
		item.put("message", jsonData.optString("message", ""));
		item.put("delivery_time", jsonData.optString("delivery_time", ""));
		item.put("receipt_header", jsonData.optString("receipt_header", ""));
		item.put("receipt_content", jsonData.optString("receipt_content", ""));
		return item;
	}
	
	public String getRuleList(String order_id,String user_id){
		String queryStr = context.getString(R.string.rule_list );				
		String response="";
		// An empty template skips the request, and the empty response then returns null.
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
		// Returns only the rule_list field as text, or "" when it is missing; a blank reply or a
		// body that is not a JSON object returns null.
		response = jsonData.optString("rule_list", "");
		return response;
	}
	
	public ArrayList getJijiuCategories(){
		String queryStr = context.getString(R.string.jijiu_one_class);
		String response = HttpClient2.get(queryStr.toString());
		Log.i(logTag, "queryOneClass.query="+queryStr);		
		Log.i(logTag, "response="+response);
		if(!StringUtils.isValid(response, true))
			return null;

		ArrayList result = new ArrayList();
		try {
			// Expects an object holding a jijiu object that maps codes to names.
			JSONObject jsonObj = new JSONObject(response);
			JSONObject categoryList = jsonObj.getJSONObject("jijiu");
			Iterator<String> itor = categoryList.keys();
			while (itor.hasNext()) {
				String code = itor.next();
				String name = categoryList.getString(code);					
				// Each entry becomes "code--name", so {"jijiu":{"a":"b"}} gives "a--b"; callers
				// split on "--" to recover both parts.
				result.add(code+"--"+name);
			}
		} catch (JSONException e) {
			// A missing or non-object jijiu, or any failed read, discards the partial list and
			// returns null.
			result = null;
		}
		
		return result;
	}
	
	public ArrayList getSymptomCategories(String type){
		type = type.trim();
		// type selects one of four first-level lists, de, part, pinyin or common; unlike
		// getSymptomList there is no search option and no paging.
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
		// Created after the null returns, so a body that is not an array gives an empty list.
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
	
	public ArrayList getSymptomSearchResults(String param,String type,int start){
		param = param.trim();
		type = type.trim();
		String queryStr = "";
		try{
			
			// de, pinyin, common and search each fill one placeholder with param; any other type
			// is treated as a second-level value.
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
				// In the fallback, param fills the first placeholder and the type text, encoded,
				// fills the second.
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
				// gaishu is a labelled summary with leading blank lines and spaces removed: "\n
				// text" gives "概述：text"; zz_gaishu keeps the raw text.
				item.put("gaishu", "概述："+jsonData.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
				// type labels the two category levels: zz_bw1 "A" and zz_bw2 "B" give "分类：A/B".
				item.put("type", "分类："+jsonData.optString("zz_bw1","")+"/"+jsonData.optString("zz_bw2", ""));
				result.add(item);
			}
			return result;
		}
		return result;
	}
	
	
	
	public HashMap getHealthDetail(String param,int start){
		param=param.trim();
		String queryStr = "";
		try{
			// This paged overload reads health_by_id, not the shared detail template;
			// getDetailByType calls the single-argument form instead.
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
				// As in getDiseaseDetail, item is replaced per element, so only the last record
				// survives. On failure the method returns an empty map, never null.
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

	public ArrayList getYaodianCategories(){
		String queryStr = context.getString(R.string.yaodian_one_class);
		String response = HttpClient2.get(queryStr.toString());
		Log.i(logTag, "queryOneClass.query="+queryStr);		
		Log.i(logTag, "response="+response);
		if(!StringUtils.isValid(response, true))
			return null;

		// A JSONException anywhere ends the loop and is logged, so the list holds the items read
		// before it, or nothing when the body itself is not an array; only an invalid body gives
		// null.
		ArrayList result = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(response);
			for(int k=0;k<jsonArray.length();k++){
				JSONObject jsonData = jsonArray.getJSONObject(k);
				HashMap item = new HashMap();
				// optString without a default yields "" for a missing n or s.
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
			queryStr = MessageFormat.format(queryStr,URLEncoder.encode("YOUR_APP_ID","UTF-8"), URLEncoder.encode("YOUR_APP_KEY","UTF-8"), URLEncoder.encode("0","UTF-8"));
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		DebugLog.log(queryStr);
		String response = HttpClient2.get(queryStr.toString());	
		// Created up front, but both early exits return null, so null means no usable body and an
		// empty list means one that did not parse.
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
				// Each entry is a cfid/cfname pair, kept as strings.
				item.put("cfid", jsonData.optString("cfid", ""));
				item.put("cfname", jsonData.optString("cfname", ""));
				result.add(item);
			DebugLog.log(logTag+jsonData.optString("cfid", "")+":"+jsonData.optString("cfname", ""));
			}
			return result;
		}
		return result;
	}

	
	public ArrayList getHospitalDoctors(String param,int start){
		// param goes into hdf_by_yyid_df unencoded, followed by the start offset.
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
				// Same doctor fields as the other doctor lists, but without the labelled hospital,
				// i_zhicheng and i_shanchang keys. Null for a null body, "noresult" or an
				// unparseable body.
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
			DebugLog.log("YaodianRequest-" +result.toString());
			return result;
		}
		return null;
	}

    public ArrayList searchDiet2(String type, String type1, int start) {
        type = type.trim();
        type1 = type1.trim();

        /* 拼接url地址 */
        String query2 = context.getString(R.string.diet_three);
        try {
            // type and type1 fill diet_three's two placeholders in that order. The method never
            // returns null.
            query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"), URLEncoder.encode(type1, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The offset is appended through a StringBuilder, so start 10 adds "&start=10".
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();

        DebugLog.log("YaodianRequest-" + query2);
        String strJson = HttpClient2.get(query2.toString());
        ArrayList _objList = new ArrayList();

        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult"))
                return _objList;
        } else {
            return _objList;
        }
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return _objList;
        }
        int cnt = jsonAry.length();
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            HashMap _objMap = new HashMap();
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("type", json.optString("type", ""));
            _objMap.put("type1", json.optString("type1", ""));
            _objMap.put("title", json.optString("title", ""));
            _objMap.put("imgurl", json.optString("imgurl", ""));
            _objMap.put("content", json.optString("content", ""));
            // Here desc1 labels type1 and desc2 labels type, the reverse of the pairing in
            // searchDiet.
            _objMap.put("desc1", "类别：" + json.optString("type1", ""));
            _objMap.put("desc2", "功效：" + json.optString("type", ""));
            _objList.add(_objMap);
        }
        return _objList;
    }

    /**
     * 根据症状分类查询症状信息列表
     * 
     * @param type
     *            查询关键字或一级分类
     * @param type1
     *            查询方式（de、pinyin、common、search）或二级分类
     * @param start
     *            开始的数据条目数
     */
    public ArrayList searchSymptoms(String type, String type1, int start) {
        type = type.trim();
        type1 = type1.trim();

        String query2 = "";
        try {
            // Same routing as getSymptomSearchResults except for the search case; result items
            // have the same keys and labels.
            if (type1.equals("de")) {
                query2 = context.getString(R.string.symptom_ks_three);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"));
            } else if (type1.equals("pinyin")) {
                query2 = context.getString(R.string.symptom_zm_two);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"));
            } else if (type1.equals("common")) {
                query2 = context.getString(R.string.symptom_common_id);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"));
            } else if (type1.equals("search")) {
                // Keyword mode here reads symptom_search_chart rather than symptom_search.
                query2 = context.getString(R.string.symptom_search_chart);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"));
            } else {
                query2 = context.getString(R.string.symptom_bw_three);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"),
                        URLEncoder.encode(type1, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();
        DebugLog.log(logTag + query2);
        String strJson = HttpClient2.get(query2.toString());
        ArrayList _objList = new ArrayList();

        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult"))
                return _objList;
        } else {
            return _objList;
        }
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return _objList;
        }
        int cnt = jsonAry.length();
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            HashMap _objMap = new HashMap();
            _objMap.put("zz_bw2", json.optString("zz_bw2", ""));
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("zz_bw1", json.optString("zz_bw1", ""));
            _objMap.put("zz_bw3", json.optString("zz_bw3", ""));
            _objMap.put("zz_name", json.optString("zz_name", ""));
            _objMap.put("zz_gaishu", json.optString("zz_gaishu", ""));
            _objMap.put("gaishu", "概述：" + json.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
            _objMap.put("type", "分类：" + json.optString("zz_bw1", "") + "/" + json.optString("zz_bw2", ""));
            _objList.add(_objMap);

        }
        return _objList;
    }

    /**
     * 根据type获取具体的详细信息
     * 
     * @param type
     *            查询类型：yaoping、yiyuan、daifu、zhengzhuang、yibao、yaocai、yaoji、jijiu、yangsheng、shiping、baike、tijian
     * @param id
     *            查询详细信息的id
     * @return 对应类型的详细信息，类型或id无效时返回null
     */
    public HashMap getDetailByType(String type, String id) {
        HashMap _objList = null;
        // Both arguments must be non-empty; otherwise, or for an unknown type code, the method
        // returns null without a request.
        if (StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(id)) {
            // Pairs that look alike differ: yaoping goes to getDrugDetail2, with m_-prefixed
            // fields and a factory list, while yaoji goes to getDrugDetail.
            if ("yaoping".equals(type)) {
                _objList = getDrugDetail2(id);
            } else if ("yiyuan".equals(type)) {
                _objList = getHospitalDetail(id);

            } else if ("daifu".equals(type)) {
                _objList = getDoctorDetail(id);
            } else if ("zhengzhuang".equals(type)) {
                _objList = getSymptomDetail(id);
            } else if ("yibao".equals(type)) {
                _objList = getInsuranceDrugDetail(id);
            } else if ("yaocai".equals(type)) {
                _objList = getHerbDetail(id);
            } else if ("yaoji".equals(type)) {
                _objList = getDrugDetail(id);
            } else if ("jijiu".equals(type)) {
                _objList = getFirstAidDetail(id);
            } else if ("yangsheng".equals(type)) {
                // yangsheng uses the single-argument getHealthDetail on the shared detail
                // template, not the paged health_by_id overload.
                _objList = getHealthDetail(id);
            } else if ("shiping".equals(type)) {
                _objList = getFoodDetail(id);
            } else if ("baike".equals(type)) {
                _objList = getEncyclopediaDetail(id);
            } else if ("tijian".equals(type)) {
                _objList = getCheckupDetail(id);
            }
        }
        return _objList;
    }

    /**
     * 获得主页。。更多的数据接口
     * 
     * @return 类别 名字 个数
     */
    public ArrayList getCareClasses() {
        ArrayList _objList = null;
        String query = context.getString(R.string.medical_care_class);
        String strJson = HttpClient2.get(query.toString());
        Log.i(logTag, "queryCareClass.query=" + query);
        Log.i(logTag, "response=" + strJson);

        // Returns null for invalid, "noresult" or unparseable bodies.
        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult"))
                return null;
        } else {
            return null;
        }
        _objList = new ArrayList();
        JSONArray jsonAry = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return null;
        }
        int cnt = jsonAry.length();
        JSONObject oneObj = new JSONObject();
        for (int i = 0; i < cnt; i++) {
            HashMap item = new HashMap();
            try {
                oneObj = jsonAry.getJSONObject(i);
                // has and getString are used inside one try per element, so an element that fails
                // to read is skipped on its own while the rest are kept.
                item.put("name", oneObj.has("n") ? oneObj.getString("n") : "");
                item.put("count", oneObj.has("s") ? oneObj.getString("s") : "");
                _objList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return _objList;
    }

    /**
     * 获取药品的详细信息
     * 
     * @param id
     *            药品id
     * @return 药品信息
     */
    public HashMap getMedicineDetail(String id) {
        HashMap _objList = null;
        /* 拼接url地址 */
        String query2 = context.getString(R.string.buymed_detial);
        // id is encoded into buymed_detial; no paging offset is added.
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(id, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log(query2);
        String strJson = HttpClient2.get(query2.toString());
        // A non-null body is passed through Html.fromHtml before the checks below, so the "noresult"
        // and emptiness tests see the rendered text rather than the raw response.
        if (strJson == null) {
            return _objList;
        }
        strJson = Html.fromHtml(strJson).toString();
        // "\n\n" is replaced before "\n", so a blank-line pair becomes one paragraph marker
        // instead of two: "a\n\nb" gives "a<p></p>b".
        strJson = strJson.replace("\n\n", "<p></p>");
        strJson = strJson.replace("\n", "<p></p>");
        DebugLog.log("AAAAA" + strJson);

        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return _objList;
            }
        } else {
            DebugLog.log(logTag + "true");
            return _objList;
        }
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            DebugLog.log(logTag + "jsonAry");
            return _objList;
        }
        int cnt = jsonAry.length();
        HashMap _objMap = null;
        // Each element overwrites _objMap, so only the last product is returned, and an empty
        // array returns null.
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            // prop is the one extra field here compared with the product lists; the raw company
            // text carries no label.
            _objMap = new HashMap();
            _objMap.put("proid", json.optString("proid", ""));
            _objMap.put("name", json.optString("name", ""));
            _objMap.put("speci", json.optString("speci", ""));
            _objMap.put("marketprice", json.optString("marketprice", ""));
            _objMap.put("sellprice", json.optString("sellprice", ""));
            _objMap.put("company", json.optString("company", ""));
            _objMap.put("image", json.optString("image", ""));
            _objMap.put("prourl", json.optString("prourl", ""));
            _objMap.put("prop", json.optString("prop", ""));
            DebugLog.log("img" + json.optString("image", ""));
        }
        Log.i("SECOND", "" + _objMap);
        return _objMap;
    }

    /**
     * 按疾病模糊查询疾病下的医生信息
     * 
     * @param do_name
     *            病名称
     * @param start
     *            开始的数据条目数
     * @return 医生列表
     */
    public ArrayList getDoctorsByDisease(String do_name, int start) {
        // Returns null for a null body, "noresult" or an unparseable body.
        ArrayList _objList = null;
        String query2 = context.getString(R.string.hdf_df_list_by_jb);
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(do_name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();
        DebugLog.log(logTag + query2);
        String strJson = HttpClient2.get(query2.toString());

        // The null check comes before trim, so a null reply does not reach it.
        if (strJson == null || strJson.trim().equals("noresult")) {
            return _objList;
        }
        _objList = new ArrayList();
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return null;
        }
        int cnt = jsonAry.length();
        HashMap _objMap = null;
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            _objMap = new HashMap();
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("name", json.optString("hdf_name", ""));
            // Items carry the same keys as the other doctor lists, including the labelled
            // hospital, i_zhicheng and i_shanchang strings.
            _objMap.put("hospital", "医院：" + json.optString("hdf_keshi", ""));
            _objMap.put("i_zhicheng", "职称：" + json.optString("hdf_zhicheng", ""));
            _objMap.put("i_shanchang", "擅长：" + json.optString("hdf_shanchang", ""));
            _objMap.put("keshi", json.optString("hdf_keshi", ""));
            _objMap.put("zhicheng", json.optString("hdf_zhicheng", ""));
            _objMap.put("shanchang", json.optString("hdf_shanchang", ""));
            _objMap.put("jianjie", json.optString("hdf_jianjie", ""));
            _objMap.put("yyname", json.optString("hdf_yyname", ""));
            _objMap.put("yykslei", json.optString("hdf_yykslei", ""));
            _objMap.put("yyksname", json.optString("hdf_yyksname", ""));
            _objMap.put("yydizhi", json.optString("hdf_yydizhi", ""));
            _objMap.put("yydianhua", json.optString("hdf_yydianhua", ""));
            _objMap.put("yyzenmezou", json.optString("hdf_yyzenmezou", ""));
            _objMap.put("keshi", json.optString("hdf_keshi", ""));
            _objMap.put("jianjie", json.optString("hdf_jianjie", ""));
            _objMap.put("yyname", json.optString("hdf_yyname", ""));
            _objMap.put("yykslei", json.optString("hdf_yykslei", ""));
            _objMap.put("yyksname", json.optString("hdf_yyksname", ""));
            _objMap.put("yydizhi", json.optString("hdf_yydizhi", ""));
            _objMap.put("yydianhua", json.optString("hdf_yydianhua", ""));
            _objMap.put("yyzenmezou", json.optString("hdf_yyzenmezou", ""));
            _objList.add(_objMap);
        }
        DebugLog.log(logTag + _objList.toString());
        return _objList;
    }

    /**
     * 获取用户信息及订单状态统计
     * 
     * @param jifen
     *            用户名
     * @return 用户信息，失败时返回null
     */
    public HashMap getUserOrderStats(String jifen) {
        HashMap _objList = null;
        /* 拼接url地址 */
        String query2 = context.getString(R.string.config_user_url);
        try {
            // The fixed action "orderabs" fills the second placeholder, so this call always asks
            // for the order summary of the given user name.
            query2 = MessageFormat.format(query2, URLEncoder.encode(jifen, "UTF-8"), URLEncoder.encode("orderabs",
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log(query2);
        String strJson = HttpClient2.get(query2.toString());

        DebugLog.log("AAAAA" + strJson);

        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return _objList;
            }
        } else {
            DebugLog.log(logTag + "true");
            return _objList;
        }
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            /* 返回的是单个对象，包装成数组解析 */
            jsonAry = new JSONArray("[" + strJson + "]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            DebugLog.log(logTag + "jsonAry");
            return _objList;
        }
        int cnt = jsonAry.length();
        HashMap _objMap = null;
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            _objMap = new HashMap();
            // Keys are kept exactly as sent. getUserProfile reads the same fields plus yqx; both
            // return null on invalid, "noresult" or unparseable bodies.
            _objMap.put("ulevel", json.optString("ulevel", ""));
            _objMap.put("uiconurl", json.optString("uiconurl", ""));
            _objMap.put("upoints", json.optString("upoints", ""));
            _objMap.put("dqr", json.optString("dqr", ""));
            _objMap.put("dfk", json.optString("dfk", ""));
            _objMap.put("dfh", json.optString("dfh", ""));
            _objMap.put("ywc", json.optString("ywc", ""));
            _objMap.put("dpj", json.optString("dpj", ""));

        }
        DebugLog.log("isLogin" + _objMap);
        return _objMap;

    }

    public ArrayList searchDiseases(String do_name, int start) {
        // Returns null for a null body, "noresult" or an unparseable body.
        ArrayList _objList = null;
        String query2 = context.getString(R.string.hdf_jb_search);
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(do_name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();

        DebugLog.log(logTag + query2);
        String strJson = HttpClient2.get(query2.toString());
        if (strJson == null || strJson.trim().equals("noresult")) {
            return _objList;
        }

        _objList = new ArrayList();
        JSONArray jsonAry = null;
        JSONObject json = null;

        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonAry == null) {
            return null;
        }

        int cnt = jsonAry.length();
        HashMap _objMap = null;
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            _objMap = new HashMap();
            _objMap.put("name", json.optString("hdf_jb_name", ""));
            _objMap.put("id", json.optString("id", ""));
            // The category fields keep their server names, so callers read hdf_jb_sublei,
            // hdf_jb_lei1 and hdf_jb_lei2 directly.
            _objMap.put("hdf_jb_sublei", json.optString("hdf_jb_sublei", ""));
            _objMap.put("hdf_jb_lei1", json.optString("hdf_jb_lei1", ""));
            _objMap.put("hdf_jb_lei2", json.optString("hdf_jb_lei2", ""));
            _objList.add(_objMap);
        }

        DebugLog.log(logTag + _objList.toString());
        return _objList;
    }

    public ArrayList searchHealthArticles(String keyType, String type1, int start) {
        ArrayList _objList = null;

        keyType = keyType.trim();
        type1 = type1.trim();
        String query2 = "";
        try {
            // type1 "search" sends keyType to health_seath; any other type1 is placed first in
            // health_two, with keyType second.
            if (type1.equals("search")) {
                query2 = context.getString(R.string.health_seath);
                query2 = MessageFormat.format(query2, URLEncoder.encode(keyType, "UTF-8"));
            } else {
                query2 = context.getString(R.string.health_two);
                query2 = MessageFormat.format(query2, URLEncoder.encode(type1, "UTF-8"),
                        URLEncoder.encode(keyType, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();

        DebugLog.log(query2);
        String strJson = HttpClient2.get(query2.toString());

        if (StringUtils.isValid(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return _objList;
            }
        } else {
            DebugLog.log(logTag + "true");
            return _objList;
        }
        // Allocated after the null returns, so an unparseable body gives an empty list.
        _objList = new ArrayList();
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return _objList;
        }

        int cnt = jsonAry.length();
        HashMap _objMap = null;
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }

            _objMap = new HashMap();
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("imgurl", json.optString("imgurl", ""));
            _objMap.put("type1", json.optString("type1", ""));
            _objMap.put("type2", json.optString("type2", ""));
            _objMap.put("name", json.optString("name", ""));
            _objMap.put("property", json.optString("property", ""));
            _objMap.put("flavour", json.optString("flavour", ""));
            _objMap.put("heat", json.optString("heat", ""));
            _objMap.put("efficacy", json.optString("efficacy", ""));
            _objMap.put("iswhat", json.optString("iswhat", ""));
            _objMap.put("worth", json.optString("worth", ""));
            _objMap.put("attention", json.optString("attention", ""));
            _objMap.put("distinguish", json.optString("distinguish", ""));
            _objMap.put("nutrition", json.optString("nutrition", ""));
            _objMap.put("xix", json.optString("xix", ""));
            // type labels the category pair: type1 "A" and type2 "B" give "分类：A/B"; effict labels
            // efficacy as "功效：".
            _objMap.put("type", "分类：" + json.optString("type1", "") + "/" + json.optString("type2", ""));
            _objMap.put("effict", "功效：" + json.optString("efficacy", ""));
            _objList.add(_objMap);
            DebugLog.log(logTag + json.optString("name", ""));
        }
        return _objList;

    }

    public ArrayList getDoctorsByDepartment(String hdf_yykslei, int start) {
        // Same result shape and null rules as getDoctorsByDisease, keyed by hdf_yykslei through
        // hdf_df_list_by_ks.
        ArrayList _objList = null;
        /* 拼接url地址 */
        String query2 = context.getString(R.string.hdf_df_list_by_ks);
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(hdf_yykslei, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();

        DebugLog.log(logTag + query2);
        String strJson = HttpClient2.get(query2.toString());

        if (strJson == null || strJson.trim().equals("noresult")) {
            return _objList;
        }
        _objList = new ArrayList();
        JSONArray jsonAry = null;
        JSONObject json = null;
        try {
            jsonAry = new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonAry == null) {
            return null;
        }
        int cnt = jsonAry.length();
        HashMap _objMap = null;
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            _objMap = new HashMap();
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("name", json.optString("hdf_name", ""));
            _objMap.put("hospital", "医院：" + json.optString("hdf_keshi", ""));
            _objMap.put("i_zhicheng", "职称：" + json.optString("hdf_zhicheng", ""));
            _objMap.put("i_shanchang", "擅长：" + json.optString("hdf_shanchang", ""));
            _objMap.put("keshi", json.optString("hdf_keshi", ""));
            _objMap.put("zhicheng", json.optString("hdf_zhicheng", ""));
            _objMap.put("shanchang", json.optString("hdf_shanchang", ""));
            _objMap.put("jianjie", json.optString("hdf_jianjie", ""));
            _objMap.put("yyname", json.optString("hdf_yyname", ""));
            _objMap.put("yykslei", json.optString("hdf_yykslei", ""));
            _objMap.put("yyksname", json.optString("hdf_yyksname", ""));
            _objMap.put("yydizhi", json.optString("hdf_yydizhi", ""));
            _objMap.put("yydianhua", json.optString("hdf_yydianhua", ""));
            _objMap.put("yyzenmezou", json.optString("hdf_yyzenmezou", ""));
            _objMap.put("keshi", json.optString("hdf_keshi", ""));
            _objMap.put("jianjie", json.optString("hdf_jianjie", ""));
            _objMap.put("yyname", json.optString("hdf_yyname", ""));
            _objMap.put("yykslei", json.optString("hdf_yykslei", ""));
            _objMap.put("yyksname", json.optString("hdf_yyksname", ""));
            _objMap.put("yydizhi", json.optString("hdf_yydizhi", ""));
            _objMap.put("yydianhua", json.optString("hdf_yydianhua", ""));
            _objMap.put("yyzenmezou", json.optString("hdf_yyzenmezou", ""));
            _objList.add(_objMap);
        }
        DebugLog.log(logTag + _objList.toString());
        return _objList;
    }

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
		// key is appended to medical_check as given, without encoding or MessageFormat.
		String query = url + key;
		// Only type "zc" gets paging, with a fixed page of 10 rows: start 20 adds
		// "&start=20&rows=10".
		if (type.equals("zc")) {
			query = query + "&start=" + start + "&rows=" + 10;
		}
		DebugLog.log(query);
		String request = HttpClient2.get(query.toString());
		if (!StringUtils.isValid(request, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (request.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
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
							json = jsonAry.getJSONObject(idx);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						HashMap item = new HashMap();						
						// Same per-family mapping as getCheckupDetail, but the family comes from
						// type instead of the id; an unknown type adds empty maps.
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
		// phone is encoded into order_count, and only a successful read produces a map; otherwise
		// the method returns null.
		HashMap result = null;
		String url = context.getString(R.string.order_count);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(phone, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(url);
		String isLogin = HttpClient2.get(url.toString());
		DebugLog.log("AAAAA"+isLogin);
		if (!StringUtils.isValid(isLogin, true)) {
			DebugLog.log("YaodianRequest-true");
		} else {
			// 无结果的情况
			if (isLogin.trim().equals("noresult")) {
				DebugLog.log("YaodianRequest-noresult");
			} else {
				JSONArray jsonAry = null;
				try {
					// The single reply object is wrapped in brackets and read as a one-element
					// array, as in getUserOrderStats.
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
						result = new HashMap();
						result.put("ulevel", json.optString("ulevel", ""));
						result.put("uiconurl", json.optString("uiconurl", ""));
						result.put("upoints", json.optString("upoints", ""));
						result.put("dqr", json.optString("dqr", ""));
						result.put("dfk", json.optString("dfk", ""));
						result.put("dfh", json.optString("dfh", ""));
						result.put("ywc", json.optString("ywc", ""));
						result.put("dpj", json.optString("dpj", ""));
						// yqx is the one key this method adds over getUserOrderStats.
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
		// The classs codes map to fixed Chinese labels: food, hea, med and fat.
		if (classs.equals("food")) {
			classsStr = "健康食品";
		} else if (classs.equals("hea")) {
			classsStr = "母婴健康";
		} else if (classs.equals("med")) {
			classsStr = "医学药学";
		} else if (classs.equals("fat")) {
			classsStr = "美容减肥";
		}
		// Any other code leaves the label empty and returns null before any request is sent.
		if (!StringUtils.isNotEmpty(classsStr)) {
			return null;
		}
		try {
			url = MessageFormat.format(url, URLEncoder.encode(classsStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Unlike most methods, an encoding failure returns null here instead of requesting the
			// raw template.
			return result;
		}
		DebugLog.log(url);
		String content = HttpClient2.get(url.toString());
		if (!StringUtils.isValid(content, true)) {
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
	 * 科室的专家
	 * @param kid
	 * @param start
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList queryDoctorsByDepartment(String kid,int start) {
		
		// kid is encoded into hdf_df_list_by_ksid, and the start offset follows. Returns null for
		// a null body, "noresult" or an unparseable body.
		ArrayList result = null;
		String url = context.getString(R.string.hdf_df_list_by_ksid);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(kid, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.get(params.toString());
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
					// The labelled display strings match the other doctor lists.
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
		// classs "class" uses medical_care_group and "search" uses medical_care_search; drugId
		// fills the one placeholder.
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
		
		String request = HttpClient2.get(query.toString());
		Log.i("YaodianRequest-", "queryCareGroup.query=" + query);
		Log.i("YaodianRequest-", "response=" + request);
		// 无结果时返回 null
		if (StringUtils.isValid(request, true) && !request.trim().equals("noresult")) {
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
				for (int idx = 0; idx < len; idx++) {
					detail = new HashMap();
					// A JSONException on one element skips it without adding its map; the
					// remaining elements are still read.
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
						// types joins the non-empty levels after a label: type1 "A", type2 "" and
						// type3 "C" give "药品分类：A/C".
						detail.put("types", "药品分类："+((String)detail.get("type1")) + (((String)detail.get("type2")).equals("")?"":("/"+((String)detail.get("type2")))) + (((String)detail.get("type3")).equals("")?"":("/"+((String)detail.get("type3")))));
						// usage_desc is "" when usage is empty, otherwise "用途描述：" plus usage; it
						// labels the usage value, not usagedesc.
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
		// Returns null for invalid or "noresult" bodies and an empty list for an unparseable one.
		ArrayList result = null;
		classes = classes.trim();
		String classesStr = "";
		classesStr = classes;
		String kw = context.getString(R.string.config_healthency_two);
		try {
			// classes is trimmed and passed on as it is, without the code-to-label mapping that
			// queryHealthCategory applies.
			kw = MessageFormat.format(kw, URLEncoder.encode(classesStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(kw);
		String content = HttpClient2.get(kw.toString());
		if (!StringUtils.isValid(content, true)) {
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
	public ArrayList searchDepartments(String kw,int start) {
		// Returns null for a null body, "noresult" or an unparseable body.
		ArrayList result = null;
		String url = context.getString(R.string.hdf_ks_search_by_q);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(kw, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.get(params.toString());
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
					// name and second_name both come from hdf_ks0_name, while first_name is the
					// hdf_ks0_lei grouping.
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
		// ing, per and cla map to fixed labels; unlike queryHealthCategory, any other code still
		// sends a request with an empty label.
		if (classes.equals("ing")) {//营养成分
			classesStr = "营养成分";
		} else if (classes.equals("per")) {//食品功效
			classesStr = "食品功效";
		} else if (classes.equals("cla")) {//食品分类
			classesStr = "食品分类";
		}
		url = context.getString(R.string.health_one);
		try {
			// An encoding failure is ignored silently, and the raw template is then requested.
			url = MessageFormat.format(url, URLEncoder.encode(classesStr, "UTF-8"));
		} catch (UnsupportedEncodingException e) {}
		DebugLog.log(url);
		String content = HttpClient2.get(url.toString());
		if (!StringUtils.isValid(content, true)) {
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
		// Same item mapping as the seven-argument searchDepartments, for a single department id
		// through hdf_rc_ks with paging; null for a null body, "noresult" or an unparseable body.
		ArrayList result = null;
		String url = context.getString(R.string.hdf_rc_ks);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(ksid, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String params = url + "&start=" + start;
		DebugLog.log("YaodianRequest-" + params);
		String content = HttpClient2.get(params.toString());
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
					// city joins region and sub-region with no separator after the "所在地：" label.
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
		// id goes into the template unencoded.
		String url = MessageFormat.format(context.getString(R.string.get_medical_comment_url),id);
		DebugLog.log("YaodianRequest-"+url);
		String params = url.toString();
		String req = HttpClient2.get(params);
		DebugLog.log("request:"+req);
		
		// The body is returned untouched, with null and "noresult" both turned into "", so callers
		// never receive null.
		if(req == null 
				|| req.trim().equals("noresult")){
			req = "";
		}
		
		return req;
	}

	/**
	 * 搜索-智能搜索
	 * 
	 * @param keyword
	 * @return Array List<HashMap<String, String>>key-value( id,name )
	 */

	public ArrayList searchDrugsPaged(String keyword, int start) {
		// Works like getChildAidList against childaid_search with an encoded keyword: null for
		// invalid, "noresult" or unparseable bodies.
		ArrayList items = null;
		// 中文关键字需先编码
		String sauce = this.context.getString(R.string.childaid_search);
		try {
			sauce = MessageFormat.format(sauce, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The offset is appended after the encoded keyword.
		sauce += "&start=" + start;

		DebugLog.log(sauce);
		String response = HttpClient2.get(sauce.toString());
		if (StringUtils.isValid(response, true)) {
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
						// name is taken from index_item, as in the child-aid list.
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
		// keyword is encoded into hdf_yy_city. Returns null for a null body, "noresult" or an
		// unparseable body, otherwise name/count maps.
		ArrayList items = null;
		String url = context.getString(R.string.hdf_yy_city);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log("YaodianRequest-" + url);
		String response = HttpClient2.get(url.toString());
		// Only null and "noresult" are screened before parsing; a blank body fails in the parser
		// and returns null.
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
		// Same contract as getCityCounts, against hdf_jb_second.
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
		// Same contract as getCityCounts, against hdf_ks_second.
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
					// name comes from hdf_ks0_name, and id is kept for the department's doctor
					// list.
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
		// Same null rules as getCityCounts, against hdf_ks_first_by_yyid.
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
					// Only the name is kept for each first-level department.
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
		// The server does the encoding: pw is URL-encoded into buy_medicine_encode_userpw and the
		// reply is the encoded form.
		String id = null;
		String url = context.getString(R.string.buy_medicine_encode_userpw);
		try {
			url = MessageFormat.format(url, URLEncoder.encode(pw, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String response = HttpClient2.get(url.toString());
		// The body is returned untrimmed, and a null or blank body gives null.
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
		// Returns null for invalid, "noresult" or unparseable bodies.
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
		if (StringUtils.isValid(response, true)) {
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
						// Only the first element of the reply array is read, so extra elements are
						// ignored.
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
		// Returns null for invalid, "noresult" or unparseable bodies and for an empty array;
		// otherwise a list of strings.
		ArrayList result = null;
		String url = context.getString(R.string.registration_daif);
		try {
			// The encoded keyword is appended to registration_daif by concatenation, so the
			// template must end where the keyword belongs.
			url += URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		DebugLog.log(url);
		String response = HttpClient2.get(url.toString());
		if (StringUtils.isValid(response, true)) {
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
				// An empty array returns null rather than an empty list.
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
		// Returns null for invalid, "noresult" or unparseable bodies.
		ArrayList result = null;
		String url = context.getString(R.string.registration_search);
		// name is appended to registration_search without encoding.
		url += name;

		DebugLog.log(url);
		String response = HttpClient2.get(url.toString());
		if (StringUtils.isValid(response, true)) {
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
						// A content of "0" is replaced with "暂无结果"; other values, including "",
						// pass through unchanged.
						if (jsonObject.optString("content", "").equals("0"))
							item.put("content", "暂无结果");
						else
							item.put("content", jsonObject.optString("content", ""));

						item.put("time", jsonObject.optString("time", ""));
						// The queried name is copied into every item, since the reply rows do not
						// carry it.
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
		// Detail lookup with model "yaoping", using the same envelope as the other detail methods:
		// code "101" and a non-empty data object.
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			// keyword is the record id and is inserted unencoded.
			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yaoping",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.isValid(response, true)) {
				DebugLog.log(response);

				JSONObject jRoot = null;
				try {
					jRoot = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}

				// One combined test replaces the nested checks of getHerbDetail: a missing root, a
				// code other than "101" or empty data returns null.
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
				// m_factoryinfo must parse as a JSON array. A missing value reads as "" and, like
				// malformed text, makes the JSONArray constructor throw, which returns null for
				// the whole detail.
				ArrayList factories = new ArrayList();
				FactoryInfo factory;
				JSONArray array;
				try {
					array = new JSONArray(factory_json);
					for (int i = 0; i < array.length(); i++) {
						JSONObject itemJSONObject = array.getJSONObject(i);
						// Each factory gets "" for any of name, contact, fax or address that is
						// absent.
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
				// The FactoryInfo list is serialised back into a JSON string with Gson, so factory
				// holds text, not objects, and callers must parse it again.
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

		// Same envelope rules as getDrugDetail2, with model "yiyuan".
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			// keyword is the hospital id, inserted unencoded.
			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yiyuan",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.isValid(response, true)) {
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
				// The hdf_yy_ fields are stored under the same short keys as searchHospitals, but
				// without the show1 and show2 labels.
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
		// Same envelope rules as getDrugDetail2, with model "daifu".
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "daifu",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log("daifu url " + url);
			if (StringUtils.isValid(response, true)) {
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
				// Plain fields only; the labelled hospital, i_zhicheng and i_shanchang strings of
				// the list methods are not built here.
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
		// Same envelope rules as getDrugDetail2, with model "zhengzhuang".
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "zhengzhuang",
					keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.isValid(response, true)) {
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
				// Same clean-up as getDiseaseDetail: leading blank lines and spaces are removed
				// from the summary once.
				result.put("zz_gaishu", jData.optString("zz_gaishu", "").replaceFirst(
						"[\\n]*\\s*", ""));
				// ks and jibing arrive as JSON string arrays in text form and become comma lists,
				// so ["A","B"] gives A,B; no buwei key is built here.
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
		// Same envelope rules as getDrugDetail2, with model "yibao".
		HashMap result = null;
		if (StringUtils.isNotEmpty(keyword)) {

			String url = MessageFormat.format(
					this.context.getString(R.string.get_detail_by_id), "yibao", keyword);
			String response = HttpClient2.get(url.toString());

			DebugLog.log(url);
			if (StringUtils.isValid(response, true)) {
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
				// The m_ fields are stored under the same short keys queryMedicines uses, so both
				// can feed the same view.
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

				// types joins the non-empty levels after the label: type1 "A", type2 "B" and type3
				// "" give "药品分类：A/B".
				result.put(
						"types",
						"药品分类："
								+ (String) result.get("type1")
								+ (((String) result.get("type2")).equals("") ? "" : "/"
										+ (String) result.get("type2"))
								+ (((String) result.get("type3")).equals("") ? "" : "/"
										+ (String) result.get("type3")));

				// Unlike queryMedicines, usage_desc always carries the label, giving "用途描述：" alone
				// when usage is empty.
				result.put("usage_desc", "用途描述：" + (String) result.get("usage"));

			}
		}
		return result;
	}

}
