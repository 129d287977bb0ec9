package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import android.util.Log;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.plugin.globalsearch.entity.FactoryInfo;
import com.zalnelix.phone.android.plugin.globalsearch.entity.MedicinalInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求网络的接口类
 */
public class YaodianApi {

	private static final String logTag = "YaodianRequest-";
	private static YaodianApi instance = null;

	/** 上下文 */
	private Context context = null;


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
		ArrayList listData = null; // 列表数据集合
		String url = context.getString(R.string.hdf_df_by_coords); // json接口地址
		try {
			// The four arguments fill placeholders {0}..{3} of the hdf_df_by_coords template in
			// this order. MessageFormat formats doubles with locale grouping and at most three
			// decimals, so 39.9042 becomes "39.904" and 1234.5 becomes "1,234.5".
			url = MessageFormat.format(url, la, lo, s, URLEncoder.encode(k, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// page is appended as a raw start offset, so the template itself must already carry a "?"
		// for this "&" to be valid.
		String query = url + "&start=" + page;
		DebugLog.log(logTag + query);
		String result = HttpClient2.doGet(query.toString());
		DebugLog.log(logTag + "response=" + result);
		// do { } while (false) lets the break statements skip to the single return at the bottom.
		do {
			// A null or "noresult" response returns null, and so does a parse failure, since
			// listData is created only after parsing succeeds. An empty JSON array returns an
			// empty list.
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
					// If element i is not an object, itemObject keeps the previous element, so
					// that record is added twice. On index 0 it is still null and the next line
					// throws.
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}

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
				// The display string is always built, so a missing distance shows as "距离： 千米".
				map.put("show_distance", "距离："+itemObject.optString("bbdtek_distance", "")+" 千米"); // 距离
				// This shows hdf_keshi in full-width brackets, even though the key names a
				// hospital.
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
		ArrayList listData = null; // 列表数据
		JSONArray jsonArray = null; // json数组
		JSONObject itemObject = null; // json对象

		// 得到常用药列表
		String url = context.getString(R.string.childaid_first);
		String query = url + "&start=" + page;
		DebugLog.log(query);
		String result = HttpClient2.doGet(query.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isNotEmpty(result, true)) {
				DebugLog.log(logTag + "true");
				break;
			}
			if (result.trim().equals("noresult")) {
				DebugLog.log(logTag + "noresult");
				break;
			}
			// The list is created before parsing, but the failure branch below sets it back to
			// null, so a parse error returns null, not an empty list.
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
				listData = null;
				break;
			}
			// 遍历json数组
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					itemObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					// Setting null here makes the optString below throw NullPointerException for
					// any element that is not an object.
					itemObject = null;
					e.printStackTrace();
				}
				// 一条数据
				HashMap mapData = new HashMap();
				mapData.put("id", itemObject.optString("id", ""));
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
		// k must not be null; trim throws before anything is requested.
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
		String result = HttpClient2.doGet(url.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isNotEmpty(result, true))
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
		// user_id is trimmed before formatting, so surrounding spaces never reach the URL, but a
		// null user_id throws.
		user_id = user_id.trim();
		ArrayList listData = null;
		String jsonResult = null;
		JSONArray jsonArray = null;
		JSONObject itemObject = null;
		String url = context.getString(R.string.config_cart_info_url); // json接口地址
		// user_id goes into the template unencoded. MessageFormat also treats single quotes in the
		// template as escapes, so the resource string must double any literal apostrophe.
		jsonResult = MessageFormat.format(url, user_id);
		String query = jsonResult + "&start=" + page;
		DebugLog.log(query);
		String result = HttpClient2.doGet(query.toString());
		DebugLog.log("url_car" + query + "::" + result);
		do {
			// 验证返回结果不为空
			if (!StringUtils.isNotEmpty(result, true)) {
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
		ArrayList listData = null;
		JSONArray jsonArray = null;
		JSONObject itemObject = null;
		String url = context.getString(R.string.buymed_two); // json接口地址
		try {
			// page fills a template placeholder here instead of the "&start=" suffix used
			// elsewhere. Encoding its decimal digits leaves them unchanged.
			url = MessageFormat.format(url, URLEncoder.encode(type, "UTF-8"), URLEncoder
					.encode(String.valueOf(page), "UTF-8"));
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		DebugLog.log(url);
		String result = HttpClient2.doGet(url.toString());
		do {
			// 验证返回结果不为空
			if (!StringUtils.isNotEmpty(result, true)) {
				DebugLog.log(logTag + "true");
				break;
			}
			if (result.trim().equals("noresult")) {
				DebugLog.log(logTag + "noresult");
				break;
			}
			// Same rule as the cart list: an empty list on parse failure, null on no data.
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
				// Ends the page at the first item whose proid is below minProid; everything after
				// it is dropped. Both sides go through Integer.valueOf, so a non-numeric minProid,
				// or an item with no proid (optString gives ""), throws NumberFormatException.
				if((Integer.valueOf(minProid)>Integer.valueOf(itemObject.optString("proid", "")))){
					break;
				}
				mapData.put("proid", itemObject.optString("proid", ""));
				mapData.put("name", itemObject.optString("name", ""));
				mapData.put("speci", itemObject.optString("speci", ""));
				mapData.put("marketprice", itemObject.optString("marketprice", ""));
				mapData.put("sellprice", itemObject.optString("sellprice", ""));
				// The display strings carry fixed prefixes. The raw marketprice and sellprice stay
				// in separate keys so the numbers can still be used without them.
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
        ArrayList listData = null;
        
        String url = context.getString(R.string.yaodian_class_medicinal);
        String search_url = context.getString(R.string.yaodian_search);

        try {
            // The order of these tests decides the endpoint. A non-empty cid wins over everything
            // unless k is exactly "search"; fg only matters when cid is empty or k is "search".
            if (StringUtils.isNotEmpty(cid, true) && !"search".equals(k)) {
            	url = MessageFormat.format(search_url, URLEncoder.encode(cid, "UTF-8"));
            }
            else if (fg == 2 && "search".equals(k)) { // 急救
            	// With fg 2 and k "search", cid is put into the first placeholder, not k. An empty
            	// cid still reaches here, since the first test was skipped because of the "search"
            	// keyword.
            	url = MessageFormat.format(context.getString(R.string.jijiu_search), URLEncoder.encode(cid, "UTF-8"));
            }
            else if (fg == 2 && !"search".equals(k)) {
                // This URL is built by concatenation, so dusu and k go in unencoded; a k with "&",
                // spaces or non-ASCII text is sent as is. The page size is fixed at 10 rows.
                url = context.getString(R.string.jijiu_list) + dusu + "&name2=" + k + "&rows=10";
               }
            else if ((k).contains("全部药品")) {
            k = k.replace("全部药品", ""); // 去掉“全部药品”之后进行查询
            url = MessageFormat.format(search_url, URLEncoder.encode(k, "UTF-8"));
            }
            else {
                url = MessageFormat.format(url, URLEncoder.encode(k, "UTF-8"));
                }
        } catch (UnsupportedEncodingException e1) {
        }
        String query = url + "&start=" + page;

        Log.i(logTag, "queryMedicinal.query=" + query);
        String result = HttpClient2.doGet(query.toString());
        Log.i(logTag, "response=" + result);
        do {
            if (!StringUtils.isNotEmpty(result, true)) {
                // Only an empty or null response returns null. Unlike the other methods,
                // "noresult" is not checked and reaches the JSON parser.
                return null;
            }
            listData = new ArrayList();
            // The branch here has to match the one that built the URL above: fg 2 without "search"
            // got the jijiu_list address, which answers with an object holding a "content" array,
            // while every other case answers with a bare array.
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
                        // getString throws when m_factoryinfo is absent, and the JSONException
                        // ends the whole loop. Items already added stay in listData, so a partial
                        // list is returned rather than null.
                        String factoryInfoStr = json.getString("m_factoryinfo");
                        Log.i(logTag, factoryInfoStr);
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
                        // optString without a default gives "" for missing keys, the same result
                        // as the two-argument form used elsewhere.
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
        ArrayList listData = null;
        JSONArray jsonArray = null;
        JSONObject itemObject = null;
        String url = context.getString(R.string.hdf_jb_third); // json接口地址
        try {
            // A null part or name throws NullPointerException from URLEncoder before any request
            // is made.
            url = MessageFormat.format(url, URLEncoder.encode(part, "UTF-8"), URLEncoder.encode(name, "UTF-8"));
    } catch (UnsupportedEncodingException e2) {
        e2.printStackTrace();
    }
    DebugLog.log(logTag + url);
    String result = HttpClient2.doGet(url.toString());
        do {
            // An empty string is not caught here and goes on to fail parsing, which also returns
            // null.
            if (result == null || result.trim().equals("noresult")) return null;// 没有数据 
            listData = new ArrayList();
            jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (JSONException e) {
                jsonArray = null;
                e.printStackTrace();
            }

            // Returning here discards the empty list created above, so callers see null for both
            // no data and bad data.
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
            // The short keys n and s become name and count, the same mapping searchCrudeDrugByName
            // uses.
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
        k = k.trim();
        one = one.trim();
        // The list is created up front, so this method never returns null; no data, "noresult" and
        // parse failure all give an empty list.
        ArrayList listData = new ArrayList(); // 查询结果的列表数据
        String url;
        
        // one must be exactly "search" after trimming to use the keyword-only endpoint; otherwise
        // one is sent as the first placeholder and k as the second.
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
        // The start offset is appended after formatting, so both templates must end inside a query
        // string.
        String query = url + "&start=" + page;
       String result = HttpClient2.doGet(query.toString());
        do {
            // 验证返回结果不为空
            if (!StringUtils.isNotEmpty(result, true)) break;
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
                // Declared inside the loop, so a non-object element leaves it null and throws,
                // instead of repeating the previous record.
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
            // The key is spelled "classificaton" on both sides; the response field uses this
            // spelling, so renaming either one breaks the lookup.
            mapData.put("classificaton", itemObject.optString("classificaton", ""));
            mapData.put("identify", itemObject.optString("identify", ""));
            // The prefixed copies are for display; the plain othername and efficacy keys hold the
            // raw values.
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
        // Unlike the other list calls, page is a String here and goes into the template through
        // URLEncoder, so it must not be null.
        ArrayList listData = null;
        JSONArray jsonArray = null;
        JSONObject itemObject = null;
        String url = context.getString(R.string.hdf_jb_list); // json接口地址
        try {
            url = MessageFormat.format(url, URLEncoder.encode(part, "UTF-8"), URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(page, "UTF-8"));
    } catch (UnsupportedEncodingException e2) {
        e2.printStackTrace();
    }
    DebugLog.log(logTag + url);
    String result = HttpClient2.doGet(url.toString());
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

            // The same null-for-failure rule as getDiseaseStatistics: callers cannot tell a bad
            // response from no data.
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
            // hdf_jb_name is read into the key "name", which the caller reads as the disease name.
            mapData.put("name", itemObject.optString("hdf_jb_name", ""));
            mapData.put("id", itemObject.optString("id", ""));
            listData.add(mapData);
        }
            DebugLog.log(logTag + listData.toString());
        } while (false);
        return listData;
    }
    
}
