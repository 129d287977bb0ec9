/*
 * Builds request URLs for the app's server endpoints and sends them through GlobalUtil's httpGet
 * and httpPost, returning the raw reply text or a bean parsed from it. getInstance creates one
 * shared instance from the first Context it receives. init fills the app id and base URLs from
 * string resources looked up by name, and the channel from the UMENG_CHANNEL manifest meta-data.
 * Each method logs its URL and reply. The parsing methods treat the sentinel replies "-1", "0" or
 * "-2" as no data and parse anything else as JSON with org.json or Gson.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalnelix.phone.android.analysis.bean.AppInfo;
import com.zalnelix.phone.android.analysis.bean.AppInfoAndNum;
import com.zalnelix.phone.android.analysis.bean.EventMsg;
import com.zalnelix.phone.android.analysis.bean.PushMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtil {
    public static final String TAG="QueryUtil";
	/**
	 * Shared instance, built on the first getInstance call and returned by every later one.
	 */
	private static QueryUtil queryutil = null;

    private GlobalUtil globalutils = null;
    private String baseurl = null;
    private String analysisurl = null;
    /**
     * Stays null when the manifest has no UMENG_CHANNEL entry. queryAppList then omits the
     * parameter, while getRule's string concatenation appends the text "null".
     */
    private String channle = null;
    private String version_check_url = null;//检测更新URL
    private String splashscreen_image_url = null;//获取闪屏图片URL
    private String rule_baseurl = null;
    private String app_id = null;

    
    private Context context = null;
    
    
    private QueryUtil(Context ctx) {
    	context = ctx;
        globalutils = GlobalUtil.getInstance();

        init(ctx);
    }

    /**
     * Later calls ignore ctx and return the instance tied to the first context, whose resources
     * init read at that time.
     */
    public static QueryUtil getInstance(Context ctx) {
            if (queryutil == null)
                    queryutil = new QueryUtil(ctx);
            return queryutil;
    }
    
    public String PostMsg(String deviceInfo) {
        String url = null;
        try {
            // Device info is URL-encoded because it is free text. UTF-8 is a charset every Java
            // runtime must support, so the catch is not expected to run, though url would then
            // stay null.
            url = baseurl + "?device_info=" + URLEncoder.encode(deviceInfo, "UTF-8")
                    + "&type=post_msg";
        } catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.getMessage(), e);
        }

		Log.i(TAG,"PostMsg.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "PostMsg.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );
        
        return strResult;
    }
    
    public String addNum(String type, String app_id, String msg_id) {
        String url = null;
        // app_id, msg_id and type are appended unencoded, so callers must pass URL-safe values.
        url = baseurl + "?app_id=" + app_id
                + "&msg_id=" + msg_id + "&type=add_num&sub_type=" + type;

		Log.i(TAG, "addViewNum.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "addViewNum.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );
        
        return strResult;
    }
    
    @Override
	protected Object clone() throws CloneNotSupportedException {
		// Cloning is refused so that copies of the shared instance cannot be made through clone.
		throw new CloneNotSupportedException();
	}

    public String getFeedbackMessage(String deviceUid) {
        String url = null;

        // The action name and parameters are appended directly to analysisurl, so that resource
        // must end ready to take them.
        url = analysisurl + "get_feedback&device_uid="+deviceUid+"&msg_type=devReply"
                + "&app_id=" + app_id;

		Log.i(TAG, "getFeedbackMessage.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);

		return strResult;
    }

    public HashMap getRule() {
        String url = null;
        url = rule_baseurl + app_id + "&channel_name="+channle;

		Log.i(TAG, "getRule.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "getRule.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

		HashMap ruleData=new HashMap();
		//处理JSON
		if (strResult != null && !strResult.equals("{\"rule_list\":[]}")) {
				try {
					// rule_list must be a JSON object. getString turns each value into text, so
					// {"rule_list":{"a":1}} gives the entry a → "1".
					JSONObject obj = (new JSONObject(strResult)).getJSONObject("rule_list");
					Iterator iterator=obj.keys();
					while (iterator.hasNext()) {
							String key = (String) iterator.next();
							ruleData.put(key, obj.getString(key));
					}
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage(), e);
					// Clearing drops keys copied before the failure, so the caller gets either
					// every rule or none.
					ruleData.clear();
				}
		}

        return ruleData;
    }


    public String getSplashScreenImageUrl() {
        String url = null;
        url = splashscreen_image_url + app_id;

		Log.i(TAG, "getSplashScreenImageUrl.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "getSplashScreenImageUrl.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );
        
        return strResult;
    }
    
    public void init(Context ctx) {
    	// Each resource is found by name through getResid at runtime. init is public, so calling
    	// it again re-reads the values for a given context.
    	app_id = ctx.getString(globalutils.getResid(ctx, "string", "Pull_app_id"));
        baseurl = ctx.getString(globalutils.getResid(ctx, "string", "Pull_server_base_url"));
        analysisurl = ctx.getString(globalutils.getResid(ctx, "string", "Pull_server_analysis_url"));
        version_check_url = ctx.getString(globalutils.getResid(ctx, "string", "pull_version_check_url"));
        splashscreen_image_url = ctx.getString(globalutils.getResid(ctx, "string", "pull_splashscreen_image_url"));
        rule_baseurl = ctx.getString(globalutils.getResid(ctx, "string", "pull_phone_rule_url"));

        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // Without the meta-data entry, channle keeps its earlier value, which is null on the
            // first init.
            if(bundle == null || !bundle.containsKey("UMENG_CHANNEL")){
                return;
            }

            // String.valueOf also handles a numeric meta-data value, which the Bundle holds as an
            // Integer, and turns it into text.
            channle = String.valueOf(bundle.get("UMENG_CHANNEL"));
            Log.i(TAG, "UMENG_CHANNEL: " + channle);
        } catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
            return;
        }
    }
    
    public String postCollectedInfo(String info) {
        String url = null;
        url = analysisurl + "get_collected_info";
		Log.i(TAG,"PostCollectedInfo.url\ufffd\ufffd" + (url != null ? url : "null") );
		
		HashMap postData=new HashMap();
		postData.put("collected_info", info);
        
		Log.i(TAG,"PostCollectedInfo.postdata\ufffd\ufffd" + postData.toString() );
        String strResult = globalutils.httpPost(url,postData);
		Log.i(TAG, "PostCollectedInfo.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        return strResult;
    }
    
    public String postEventMsg(EventMsg eventMsg,String msgType) {
        String url = null;
        url = analysisurl + "post_event_msg&type="+msgType;
		Log.i(TAG,"postEventMsg.url\ufffd\ufffd" + (url != null ? url : "null") );
		
		HashMap postData=new HashMap();
		// The event is serialized to JSON text with Gson and sent as the value under event_info.
		postData.put("event_info", (new Gson()).toJson(eventMsg));
        
		Log.i(TAG,"postEventMsg.postdata\ufffd\ufffd" + postData.toString() );
        String strResult = globalutils.httpPost(url,postData);
		Log.i(TAG, "postEventMsg.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        return strResult;
    }


    //用户反馈消息   
    public String postFeedbackMessage(String msg) {
        String url = null;
        url = analysisurl + "send_feedback";
		Log.i(TAG,"postFeedbackMessage.url\ufffd\ufffd" + (url != null ? url : "null") );
		
		HashMap postData=new HashMap();
		postData.put("msg", msg);
        
		Log.i(TAG,"postFeedbackMessage.postdata\ufffd\ufffd" + postData.toString() );
        String strResult = globalutils.httpPost(url,postData);
		Log.i(TAG, "postFeedbackMessage.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        return strResult;
    }
    
    public PushMessage queryAndPostMsg(String app_id, int msg_id, String deviceInfo) {
        String url = null;
        try {
            url = baseurl + "?app_id=" + app_id + "&msg_id=" + msg_id
                    + "&device_info=" + URLEncoder.encode(deviceInfo, "UTF-8")
                    + "&type=check_and_post_msg";
        } catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.getMessage(), e);
        }

		Log.i(TAG, "queryAndPostMsg.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "queryAndPostMsg.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        Gson gson = null;
        PushMessage msg = null;
        if (strResult != null) {
            // "-1" and "0" are treated as no message and leave msg null. Any other reply is parsed
            // as a PushMessage, and malformed JSON also ends as null after logging.
            if (!strResult.equals("-1") && !strResult.equals("0")) {
                gson = new Gson();
                try {
                    msg = gson.fromJson(strResult, PushMessage.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        } else {
			Log.e(TAG, "");
        }
        
        return msg;
    }
    
    public AppInfoAndNum queryAppList(int start, int rows) {
        String url = null;
        // Uses a fixed host instead of baseurl. Channel and app id are appended only when they are
        // non-null.
        url = "http://app-server.example/phone.php?mod=recommend_app&type=get_list&start="+start
        		+ "&rows=" + rows
        		+ (channle != null ? "&channle="+channle : "")
        		+ (app_id != null ? "&app_id="+app_id : "");

		Log.i(TAG, "queryAppList.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "queryAppList.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        Gson gson = null;
        AppInfoAndNum appInfoAndNum = null;
        String contentJson = null;
        if (strResult != null) {
            // The outcomes are: a null reply returns null, "-1" returns null, and "-2" returns an
            // object with empty set. Any other reply must be an object holding response_num and a
            // content array, or the method returns null.
            if (!strResult.equals("-1") && !strResult.equals("-2")) {
                try {
					JSONObject obj = (new JSONObject(strResult));
					appInfoAndNum = new AppInfoAndNum();
					appInfoAndNum.num = obj.getInt("response_num");
					contentJson = obj.getJSONArray("content").toString();
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage());
					return null;
				}
                gson = new Gson();
                // The content array is turned back into text so Gson can map it to AppInfo[].
                // start echoes the requested offset back to the caller.
                appInfoAndNum.applist = gson.fromJson(contentJson, AppInfo[].class);
                appInfoAndNum.start = start;
            } else if (strResult.equals("-2")){
            	appInfoAndNum = new AppInfoAndNum();
            	appInfoAndNum.empty = true;

            }
        } else {
			Log.e(TAG, "");
        }
        
        return appInfoAndNum;
    }

    public PushMessage queryMsg(String app_id, int msg_id) {
        String url = null;
        url = baseurl + "?app_id=" + app_id + "&msg_id=" + msg_id
                + "&type=check_msg";

		Log.i(TAG, "queryMsg.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "queryMsg.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );

        Gson gson = null;
        PushMessage msg = null;
        if (strResult != null) {
            // The same sentinel rule as queryAndPostMsg applies: "-1" or "0" gives null, and
            // otherwise the reply is parsed as a PushMessage.
            if (!strResult.equals("-1") && !strResult.equals("0")) {
                gson = new Gson();
                try {
                    msg = gson.fromJson(strResult, PushMessage.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        } else {
			Log.e(TAG, "");
        }
        
        return msg;
    }
    
    public String versionNameCheck() {
        String url = null;
        // The first parameter is joined with '&', so version_check_url must already contain a
        // query string. The installed app version comes from GlobalUtil.
        url = version_check_url + "&os=android"
                + "&type=check" + "&app_id=" + app_id + "&version="+ globalutils.getAppVersion(context);

		Log.i(TAG, "versionNameCheck.url\ufffd\ufffd" + (url != null ? url : "null") );
        String strResult = globalutils.httpGet(url);
		Log.i(TAG, "versionNameCheck.strResult\ufffd\ufffd" + (strResult != null ? strResult : "null") );
        return strResult;
    }
}
