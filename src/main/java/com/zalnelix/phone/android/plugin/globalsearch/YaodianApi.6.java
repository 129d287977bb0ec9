package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;
import android.text.Html;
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

public class YaodianApi {
    private static YaodianApi instance = null;
    private static final String logTag = "YaodianRequest-";

    private Context context = null;

    /**
     * Builds the query from two trimmed keywords and a paging offset and returns one map per array
     * element; both keywords must be non-null because trim is called on them first.
     */
    public ArrayList searchDiet2(String type, String type1, int start) {
        type = type.trim();
        type1 = type1.trim();

        /* 拼接url地址 */
        String query2 = context.getString(R.string.diet_three);
        try {
            // Both keywords are URL-encoded before substitution, so characters such as spaces or
            // ampersands cannot split the query string. If encoding fails, the unformatted pattern
            // from resources is used as the URL.
            query2 = MessageFormat.format(query2, URLEncoder.encode(type, "UTF-8"), URLEncoder.encode(type1, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The paging offset is appended after formatting, so the format string from resources must
        // already contain a query part for "&start=" to attach to.
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();

        DebugLog.log("YaodianRequest-" + query2);
        String strJson = HttpClient2.get(query2.toString());
        ArrayList _objList = new ArrayList();

        // A blank body and the literal "noresult" both return the empty list, so callers never
        // receive null from this method.
        if (StringUtils.hasContent(strJson, true)) {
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
        // A malformed body leaves the array null and also ends with the empty list.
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
            // The display fields reuse type1 and type with a fixed label prefix, so an absent
            // field still yields the bare label.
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

        // An empty list, never null, is returned for a blank body, "noresult" or unparsable JSON.
        if (StringUtils.hasContent(strJson, true)) {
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
            // The pattern matches from the very start, so only leading newlines and whitespace
            // before the summary text are removed; an empty summary stays empty.
            _objMap.put("gaishu", "概述：" + json.optString("zz_gaishu", "").replaceFirst("[\\n]*\\s*", ""));
            // The category text joins the first two levels with a slash; the third level is stored
            // separately but not shown here.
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
        if (StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(id)) {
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

        if (StringUtils.hasContent(strJson, true)) {
            String resultNum = strJson.trim();
            // Unlike the search methods, this one returns null, not an empty list, when the server
            // reports no result or sends a blank body.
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
        // Like the early exits above, a malformed body yields null rather than the empty list, so
        // callers must check for null.
        if (jsonAry == null) {
            return null;
        }
        int cnt = jsonAry.length();
        JSONObject oneObj = new JSONObject();
        for (int i = 0; i < cnt; i++) {
            HashMap item = new HashMap();
            // An element that is not an object is skipped with its stack trace, so the list can be
            // shorter than the array.
            try {
                oneObj = jsonAry.getJSONObject(i);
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
        try {
            // The id must be non-null, since URLEncoder.encode is called on it before any check.
            query2 = MessageFormat.format(query2, URLEncoder.encode(id, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log(query2);
        String strJson = HttpClient2.get(query2.toString());
        // The body is passed through Html.fromHtml before any check, so the "noresult" and
        // emptiness tests below see the rendered text rather than the raw response.
        strJson = Html.fromHtml(strJson).toString();
        // Double newlines are replaced first; replacing single newlines first would leave nothing
        // for this pattern to match, and each pair would become two paragraph tags.
        strJson = strJson.replace("\n\n", "<p></p>");
        strJson = strJson.replace("\n", "<p></p>");
        DebugLog.log("AAAAA" + strJson);

        if (StringUtils.hasContent(strJson, true)) {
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
        for (int i = 0; i < cnt; i++) {
            try {
                json = jsonAry.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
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
        ArrayList _objList = null;
        String query2 = context.getString(R.string.hdf_df_list_by_jb);
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(do_name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The offset counts items, not pages, and is sent as given with no range check.
        query2 = new StringBuilder(String.valueOf(query2)).append("&start=").append(start).toString();
        DebugLog.log(logTag + query2);
        String strJson = HttpClient2.get(query2.toString());

        // Only null and "noresult" end early here; an empty or blank body reaches the JSON parser,
        // fails there, and returns null instead of an empty list.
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
        // A parse failure returns null, although the empty list was already created above; callers
        // get null for both a missing response and a malformed one.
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
            // The hospital display line is built from the hdf_keshi field, the same value stored
            // under "keshi".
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
            // The second format argument is a fixed value, encoded like the user name so both are
            // substituted the same way.
            query2 = MessageFormat.format(query2, URLEncoder.encode(jifen, "UTF-8"), URLEncoder.encode("orderabs",
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DebugLog.log(query2);
        String strJson = HttpClient2.get(query2.toString());

        DebugLog.log("AAAAA" + strJson);

        if (StringUtils.hasContent(strJson, true)) {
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

    /**
     * Null is returned for a null response, "noresult" or a parse failure, and an empty list for
     * an empty array.
     */
    public ArrayList searchDiseases(String do_name, int start) {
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
            // The disease name is exposed under the generic key "name" while the category fields
            // keep their server key names.
            _objMap.put("name", json.optString("hdf_jb_name", ""));
            _objMap.put("id", json.optString("id", ""));
            _objMap.put("hdf_jb_sublei", json.optString("hdf_jb_sublei", ""));
            _objMap.put("hdf_jb_lei1", json.optString("hdf_jb_lei1", ""));
            _objMap.put("hdf_jb_lei2", json.optString("hdf_jb_lei2", ""));
            _objList.add(_objMap);
        }

        DebugLog.log(logTag + _objList.toString());
        return _objList;
    }

    /**
     * With type1 equal to "search" only keyType goes into the URL; otherwise type1 is the first
     * argument and keyType the second.
     */
    public ArrayList searchHealthArticles(String keyType, String type1, int start) {
        ArrayList _objList = null;

        keyType = keyType.trim();
        type1 = type1.trim();
        String query2 = "";
        try {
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

        // Blank bodies and "noresult" return null here, because the list is only created after
        // these checks.
        if (StringUtils.hasContent(strJson, true)) {
            String resultNum = strJson.trim();
            if (resultNum.equals("noresult")) {
                DebugLog.log(logTag + "noresult");
                return _objList;
            }
        } else {
            DebugLog.log(logTag + "true");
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
        // A parse failure, unlike the early exits, returns the empty list created just above.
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
            // The category text joins type1 and type2 with a slash, and the efficacy text is
            // repeated with a label for display.
            _objMap.put("type", "分类：" + json.optString("type1", "") + "/" + json.optString("type2", ""));
            _objMap.put("effict", "功效：" + json.optString("efficacy", ""));
            _objList.add(_objMap);
            DebugLog.log(logTag + json.optString("name", ""));
        }
        return _objList;

    }

    /**
     * Returns null for a null response, "noresult" or unparsable JSON, and an empty list when the
     * array is empty.
     */
    public ArrayList getDoctorsByDepartment(String hdf_yykslei, int start) {
        ArrayList _objList = null;
        /* 拼接url地址 */
        String query2 = context.getString(R.string.hdf_df_list_by_ks);
        try {
            query2 = MessageFormat.format(query2, URLEncoder.encode(hdf_yykslei, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // As in the other list methods, the offset is appended after encoding and formatting, so
        // it is never URL-encoded.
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
}
