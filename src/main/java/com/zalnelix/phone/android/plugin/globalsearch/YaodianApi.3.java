package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.plugin.globalsearch.entity.PharmacyInfo;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android客户端调用本系统的API
 * 
 */
public class YaodianApi {

    /**
     * Held statically but never assigned or read by the methods shown here.
     */
    private static YaodianApi instance = null;
    /**
     * Every method reads its URL template through this context, so it must be set before any call.
     */
    private Context context = null;

    private static final String logTag = "YaodianRequest-";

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

        try {
            // The placeholders fill in order: {0} ks_id, {1} ks_name, {2} dq_id, {3} search_level.
            // MessageFormat treats single quotes in the template as quoting, so any literal quote
            // in the URL must be doubled. All four arguments must be non-null for encode.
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
        // "noresult" is compared after trimming, so surrounding whitespace or a trailing newline
        // still counts as no result.
        if (ret != null && !ret.trim().equals("noresult")) {
            ArrayList arrays = new ArrayList<HashMap<String, Object>>();// 医生信息
            JSONArray jsonObjs = null;// 医生信息
            JSONArray jsonObjs_city = null;// 地区信息

            try {
                JSONObject jsonMain = new JSONObject(ret);
                // The server sends the string "noresult" in place of the "dr" array, and
                // getJSONArray would throw on a string. The raw-text prefix check therefore relies
                // on "dr" coming first, with this exact spacing.
                if (!ret.startsWith("{\"dr\":\"noresult\",")) {
                    jsonObjs = jsonMain.getJSONArray("dr");
                }
                // Same rule for "dq": it is only read as an array when the body does not end with
                // the "noresult" marker. This relies on "dq" being the last key.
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
                        JSONObject jsonObj_city = null;
                        try {
                            jsonObj_city = jsonObjs_city.getJSONObject(j);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String pro_name = "";
                        pro_name = jsonObj_city.optString("dq", "");
                        provinces.add(pro_name);
                    }
                } else if (!ks_name.equals("全国") && citys.size() <= 1) {
                    // 取得城市信息
                    for (int j = 0; j < jsonObjs_city.length(); j++) {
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
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = jsonObjs.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HashMap map;
                    map = new HashMap<String, Object>();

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
                // Returns null when there is no doctor array, even if provinces or citys were
                // filled above. Callers must read those lists before checking the return value.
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
        // The default failure code -101 is still returned when the response is not valid JSON,
        // because the parse error is only printed.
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
        String response = HttpClient2.post(url, params);
        // 检查返回值
        if (!StringUtils.isNotBlank(response, true)) {
            // 接口请求出错，获取不到数据
            DebugLog.log(logTag + "no data");
            // A null return means no usable response at all. A map return, including the default
            // failure map, means the request got an answer or failed validation.
            resultMap = null;
        } else {
            // 处理收藏数据
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj == null) {
                    return resultMap;
                } else {
                    // Fields missing from the response fall back to code -101 and a generic
                    // "unknown result" message.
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

        // Success means only that the trimmed body is exactly "1". Any other text counts as
        // failure.
        return "1".equals(ret.trim());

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

        PharmacyInfo[] drugstore_huo = null;

        String url = context.getString(R.string.yaodian_around);// 请求的template

        String s = url;
        try {
            // Coordinates are written with Double.toString, e.g. 39.9 becomes "39.9", and very
            // large or small values use E notation. They fill placeholders {0}, {1} and {2}.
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

        if (!StringUtils.isNotBlank(ret, true) || ret.trim().equals("noresult")) {
            return null;
        } else {
            resultStr = ret;
            // 处理返回值
            Gson gson = new Gson();
            try {

                // A JSON syntax error is logged and leaves the array null, so callers see null
                // both for no result and for bad data.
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

        String url = context.getString(R.string.modify_cart_quantity);// 请求的template
        // Unlike the other requests, these parameters go into the template without URL encoding.
        String s = MessageFormat.format(url, id, store_id, quantity);
        DebugLog.log(logTag + s);
        String ret = HttpClient2.get(s.toString());
        DebugLog.log(logTag + "response=" + ret);

        // 返回数据
        if (ret != null && !ret.trim().equals("")) {
            // The body must be a plain integer, or parseInt throws NumberFormatException.
            // Non-positive values collapse to 0: "5" gives 5, while "-3" and "0" both give 0.
            int intRet = Integer.parseInt(ret.trim());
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
                    // "n" holds the name and "s" the count of subcategories. Both are kept as
                    // strings and default to "".
                    map.put("name", jsonObj.optString("n", ""));// 名称

                    map.put("count", jsonObj.optString("s", ""));// 子类个数

                    categories.add(map);
                }
                DebugLog.log(logTag + categories.toString());
                // Returns null, not an empty list, when the body is not a JSON array.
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
        String s = context.getString(R.string.agentia_one);

        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(keshi,
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String ret = HttpClient2.get(s.toString());

        if (!StringUtils.isNotBlank(ret, true) || ret.trim().equals("noresult")) {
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

        if (!StringUtils.isNotBlank(ret, true)) {
            DebugLog.log(logTag + "true");
            return null;

        } else {
            if (ret.trim().equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return null;
            }
        }
        // From here on, a body that fails to parse still returns an empty list, not null.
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
                map.put("title1", "大类：" + jsonObj.optString("type1", ""));
                // For example, type2 "A" and type3 "B" give "小类：A/B". When both are missing the
                // value is "小类：/".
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

        ArrayList arrays = null;

        // 搜索条件：关键词
        String s = context.getString(R.string.buymed_seath);

        try {
            s = MessageFormat.format(s, java.net.URLEncoder.encode(keyword,
                    "UTF-8"), java.net.URLEncoder
                    .encode(String.valueOf(start), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log((s));
        String ret = HttpClient2.get(s.toString());

        if (!StringUtils.isNotBlank(ret, true)) {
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
                // Items are expected in descending proid order, and the loop stops at the first id
                // below pro_id. For example, with pro_id "100", the items 120, 105, 99, 130 yield
                // 120 and 105 only. A missing or non-numeric id makes Integer.valueOf throw
                // NumberFormatException.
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
                // The labelled price strings are for display. The raw prices stay under
                // marketprice and sellprice.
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

                    map.put("name", jsonObj.optString("hdf_ks_name", ""));// 名称
                    map.put("id", jsonObj.optString("id", ""));

                    departments.add(map);
                }
                DebugLog.log(logTag + departments.toString());
                // As above, a parse failure falls through and returns null.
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
        // Both arguments are trimmed, so neither may be null.
        yaodian = yaodian.trim();
        city_id = city_id.trim();

        String s;

        // 关键字
        if (city_id.equals("search")) {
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
        ArrayList arrays = new ArrayList<HashMap<String, Object>>();
        // A body that is not a JSON array also ends in an empty list, because the parse error is
        // only printed.
        if (!StringUtils.isNotBlank(ret, true) || ret.trim().equals("noresult")) {
            // Unlike the other searches, no result gives an empty list rather than null.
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

                    // The labelled copies sit beside the raw efficacy and properties values, which
                    // remain under their own keys.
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

}
