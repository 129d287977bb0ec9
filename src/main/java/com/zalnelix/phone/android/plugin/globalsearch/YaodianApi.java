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
 * Fetches detail, search and pharmacy data over HTTP and flattens the JSON replies into HashMap or
 * ArrayList values. Every call is blocking network I/O, and every method returns null when it gets
 * no usable reply.
 */
public class YaodianApi {
	
	private static YaodianApi instance = null;
	
	private final static String logTag = "YaodianRequest-";
	private Context context = null;

	
	public static YaodianApi getInstance(Context context){
		if(instance == null){
			return new YaodianApi(context);
		}
		return instance;
	}
	
	private YaodianApi(Context context){
		// The context is only used to read request URL templates from string resources.
		this.context = context;
	}
	
	/**
	 * 中草药信息详情
	 */
	public HashMap getHerbDetail(String id){
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "yaocai";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			// The shared detail template takes {0} as the model name and {1} as the id. The id is
			// inserted as given, without the URL encoding that searchIndex applies to its
			// keywords.
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			// An empty or whitespace-only reply counts as no reply, so detail stays null.
			if(StringUtils.isNotEmpty(resp, true)){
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
					// Only code "101" is treated as success. Any other code, or a missing code,
					// returns null, not an empty map.
					if( "101".equals(code) ){
						//code of data
						String dataStr = jsonRoot.optString("data", ""); 
						// A missing "data" field reads as "", which is rejected here before any
						// parse is tried.
						if(!"".equals(dataStr)){
							// 解析data的Json信息 
							JSONObject jsonData;
							try {
								// optString on a nested object returns its JSON text, so "data" is
								// parsed a second time as an object. If "data" is a plain string
								// or an array, the parse throws and the method returns null.
								jsonData = new JSONObject(jsonRoot.optString("data", ""));
							} catch (JSONException e) {
								e.printStackTrace();
								return detail;
							}
							if(jsonData!=null){
								// The map is created only after "data" parses. Each listed key is
								// always present, and a field missing from the reply becomes ""
								// rather than null.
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "yaoji";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			// The reply is logged here before the empty check and logged again inside it.
			DebugLog.log("url:"+reqUrl);
			DebugLog.log("resp:"+resp);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "jijiu";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "yangsheng";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
								
								// "flag" is set only for these two mix values. For any other mix
								// the key is absent, so callers must allow for a missing "flag".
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "shiping";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "baike";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			//体检pelist/总检pehuayan/项目peitem/指标pevalues
			String model = "tijian";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
								// An empty id leaves detail null, because without an id the kind
								// cannot be chosen.
								if(!"".equals(id2)){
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
									
									// The map is created before the kind is checked. An id that
									// matches none of the four substrings returns an empty,
									// non-null map with no "type" or "name" key.
									detail = new HashMap();
									if(mixpefile.equals("tj")){
										// 体检
										detail.put("zz_pe_label",jsonData.optString("zz_pe_label", ""));
										detail.put("id",jsonData.optString("id", ""));
										detail.put("zz_pe_list_name",jsonData.optString("zz_pe_list_name", ""));
										detail.put("zz_pe_list_details",jsonData.optString("zz_pe_list_details", ""));
										// "type" is overwritten with the short kind code, not the
										// server's type, and "name" copies that kind's own name
										// field so callers can read a title the same way for every
										// kind.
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
										// The display name is the base name plus each non-empty
										// part joined with "-". With name "X", brfname "A" and
										// sub_items "B", the name is "X-A-B". With only sub_items
										// "B", it is "X-B".
										String title = "";
										if(!jsonData.optString("zz_pe_values_brfname", "").equals("")){
											detail.put("zz_pe_values_brfname", jsonData.optString("zz_pe_values_brfname"));
											title += "-" + jsonData.optString("zz_pe_values_brfname");
										}
										// optString with no default also returns "" for a missing
										// key, so this check behaves like the one above. sub_items
										// is stored only when it is non-empty.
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
		HashMap map = null;
		if(StringUtils.hasText(keywords)){
			String urlFormat = context.getString(R.string.index_search_url);
			// 转码失败时使用未格式化的地址
			String reqUrl = urlFormat;
			try {
				// Keywords are URL-encoded as UTF-8 before insertion, so spaces and non-ASCII text
				// survive in the query string. For example, "a b" becomes "a+b".
				reqUrl = MessageFormat.format(urlFormat,URLEncoder.encode(keywords,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			if(StringUtils.isNotEmpty(resp, true)){
				DebugLog.log(resp);
				// The map is built before parsing, but a parse failure returns null, not this map.
				map = new HashMap();
				// 解析最外层的Json信息 
				JSONObject jsonRoot;
				try {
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
		HashMap detail = null;
		if(StringUtils.hasText(id)){
			String model = "wiki";
			String urlFormat = context.getString(R.string.get_detail_by_id);
			String reqUrl = MessageFormat.format(urlFormat,model,id);
			String resp = HttpClient2.get(reqUrl.toString());
			DebugLog.log(reqUrl);
			
			if(StringUtils.isNotEmpty(resp, true)){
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
		ArrayList provinceList = null;
		// The province URL takes no arguments and is requested as is.
		String reqProvince = context.getString(R.string.hdf_yy_province);
		DebugLog.log(logTag + reqProvince);
		String resProvince = HttpClient2.get(reqProvince.toString());
		// A literal "noresult" body, ignoring surrounding whitespace, means there is no data. A
		// null body means the request produced nothing.
		if(resProvince!= null && !resProvince.trim().equals("noresult")){
			//满足条件
			//返回结果为JSON数组，直接处理
			provinceList = new ArrayList();
			// 解析反馈的Json数据 
			JSONArray jsonProvinces = null;
			try {
				// A body that is not a JSON array leaves jsonProvinces null, and the method falls
				// through to return null.
				jsonProvinces = new JSONArray(resProvince);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jsonProvinces != null ){
				for (int i = 0; i < jsonProvinces.length(); i++) {
					JSONObject jsonProvince = null;
					try {
						jsonProvince = jsonProvinces.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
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
		ArrayList places = null;
		//hdf_yy_by_coords
		String reqNearby = context.getString(R.string.hdf_yy_by_coords);
		// MessageFormat formats these doubles with the default locale's number format. That format
		// adds grouping separators and keeps at most three fraction digits, so 116.40739 becomes
		// "116.407" and 1234.5 becomes "1,234.5".
		reqNearby = MessageFormat.format(reqNearby, lon,lat,radius);
		
		// start is added by plain concatenation, so it never gets grouping separators or rounding.
		reqNearby += "&start="+start;
		
		DebugLog.log(logTag + reqNearby);
		String resNearby = HttpClient2.get(reqNearby.toString());

		DebugLog.log(logTag + "response=" + resNearby);
		
		if(resNearby!= null && !resNearby.trim().equals("noresult")){
			//满足条件
			//返回结果为JSON数组，直接处理
			JSONArray jsonNearbys = null;
			try {
				// The body is trimmed before parsing, so leading or trailing whitespace around the
				// array is accepted.
				jsonNearbys = new JSONArray(resNearby.trim());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(jsonNearbys != null ){
				places = new ArrayList();
				// This variable is declared outside the loop, so it keeps the previous element if
				// the current one cannot be read as an object.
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
					
					String coords = jsonData.optString("coords", "");
					place.put("coords",coords);
					
					// Part 0 of coords is stored as latitude and part 1 as longitude. Parsing
					// through Double normalises the text: "39.90,116.40" gives "39.9" and "116.4".
					// A coords value with no comma, or with non-numeric parts, throws a runtime
					// exception that is not caught here, and it ends the whole call.
					String latitude = String.valueOf(Double.parseDouble(coords.split(",")[0]));
					place.put("latitude",latitude);
					
					String longitude = String.valueOf(Double.parseDouble(coords.split(",")[1]));
					place.put("longitude",longitude);
					
					//距离
					String distance = jsonData.optString("bbdtek_distance", "");
					place.put("distance",distance);
					// The display text prefixes the distance with the Chinese label for
					// "distance:" and appends the word for kilometres after a space. For example,
					// "1.2" becomes the label, then "1.2", then the kilometre word.
					String show_distance = "距离："+distance +" "+ "千米"; 
					place.put("show_distance",show_distance);
					places.add(place);
				}
				DebugLog.log(logTag + places.toString());
				// The list follows the server's order. An empty array gives an empty list, not
				// null.
				return places;
			}
		}
		return null;
	}
}
