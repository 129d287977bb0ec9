/*
 * App-wide helpers sit behind a lazily created singleton. They cover MD5 hex hashing, reads of the
 * app name, version, channel and id from resources and the manifest, and resource-id lookup by
 * name through the generated R class. They also cover blocking HTTP GET and POST with ten-second
 * timeouts, a notification setting read from shared preferences, timestamp formatting and building
 * a sectioned city list. Most methods take a Context on each call; the stored context and app id
 * are only read and written through their own getters and setters.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import com.zalnelix.phone.android.usercenter.bean.City;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 操作类，提供全局函数操作
 *
 */
public class GlobalUtil {

    private static GlobalUtil instance = null;

    private Context context;

    private String version = "1.2";
    private String app_id;

    private SharedPreferences sharedPrefs;


    /**
     * Connect and socket-read timeouts in milliseconds, shared by httpGet and httpPost.
     */
    private final int CONNECTIONTIMEOUT = 10000;
    private final int SOTIMEOUT = 10000;

    private static final String LOGTAG = LogUtil.makeLogTag(GlobalUtil.class);

    private GlobalUtil() {
        Log.i(LOGTAG, "GlobalUtil");
    }

    public static GlobalUtil getInstance() {
        if (instance == null) {
            instance = new GlobalUtil();
        }
        return instance;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Object clone() {
        throw new RuntimeException("GlobalUtil should not be cloned!");
    }

    public Context getContext() {
        return context;
    }


    public Context setContext(Context context) {
        this.context = context;
        return context;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters, two for each of the 16 digest bytes.
     */
    public String getMD5(String string) {
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(null, e.getMessage(), e);
        }
        messagedigest.update(string.getBytes());
        return getString(messagedigest.digest());
    }

    /**
     * Java bytes are signed, so negative values get 256 added; for example byte -1 becomes 255 and
     * prints ff, and value 10 prints a, which the padding step turns into 0a.
     */
    private String getString(byte[] bytes) {
        StringBuffer stringbuffer = new StringBuffer("");
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i];
            if (j < 0) {
                j += 256;
            }
            if (j < 16)
                stringbuffer.append("0");
            stringbuffer.append(Integer.toHexString(j));
        }
        return stringbuffer.toString();
    }

    public String getAppName(Context context) {
        return context.getString(getResid(context, "string", "app_name"));
    }

    public String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            Log.i(LOGTAG, "versionname=" + versionName);
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * Reads the channel entry from the application's manifest meta-data. Returns null when there
     * is no meta-data or no such key, and an empty string when the package lookup fails.
     */
    public String getChannelName(Context context) {
        String channel_name = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                if (metaData.containsKey("UMENG_CHANNEL")) {
                    channel_name = (String) metaData.get("UMENG_CHANNEL");
                    Log.i(LOGTAG, "UMENG_CHANNEL: " + channel_name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOGTAG, e.getMessage(), e);
            return "";
        }
        return channel_name;
    }

    public String getVersion() {
        return this.version;
    }

    public String getAppId(Context context) {
        return context.getString(getResid(context, "string", "Pull_app_id"));
    }

    public String getAppId() {
        return app_id;
    }

    public String setAppId(String app_id) {
        return this.app_id = app_id;
    }

    /**
     * Loads the app's generated R$classname class, for example R$string, and reads the static int
     * field named fieldname. For a static field, Field.get ignores its argument. Any failure is
     * logged and gives 0.
     */
    public int getResid(Context context, String classname, String fieldname) {
        try {
            Class c = Class.forName(context.getPackageName() + ".R$" + classname);
            Field fd = c.getField(fieldname);
            return Integer.parseInt(fd.get(fd.getName()).toString());
        } catch (Exception e) {
            Log.e(LOGTAG, e.getMessage(), e);

        }
        return 0;
    }

    /**
     * Each map entry becomes a name/value pair; values go through String.valueOf, so null becomes
     * the text null. Keys must be Strings or the cast throws. The pairs are encoded as a UTF-8
     * form body.
     */
    public static HttpEntity createEntity(Map params) throws UnsupportedEncodingException {
        ArrayList pairs = new ArrayList();
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            pairs.add(new BasicNameValuePair(str, String
                    .valueOf(params.get(str))));
        }
        return new UrlEncodedFormEntity(pairs, "UTF-8");
    }

    /**
     * Blocking call on a new client each time; returns the body for status 200, and null for any
     * other status or for any exception, which is logged.
     */
    public String httpGet(String URL) {
        String responseString = null;
        try {
            HttpGet httpRequest = new HttpGet(URL);
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOTIMEOUT);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = httpClient.execute(httpRequest);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                responseString = EntityUtils.toString(response.getEntity());
            } else {
                Log.e(LOGTAG, "GET\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!");
            }
        } catch (Exception e) {
            Log.e(LOGTAG, e.getMessage(), e);
        }

        return responseString;
    }

    /**
     * Works like httpGet but posts params as a form body; an error while building that body also
     * gives null.
     */
    public String httpPost(String URL, Map params) {
        String responseString = null;
        try {
            HttpPost httpRequest = new HttpPost(URL);
            httpRequest.setEntity(createEntity(params));
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOTIMEOUT);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = httpClient.execute(httpRequest);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                responseString = EntityUtils.toString(response.getEntity());
            } else {
                Log.e(LOGTAG, "Pos\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!");
            }
        } catch (Exception e) {
            Log.e(LOGTAG, e.getMessage(), e);
        }

        return responseString;
    }

    /**
     * Mode 0 is private mode; the setting defaults to true when it has never been written.
     */
    public boolean isNotificationEnabled(Context context) {
        sharedPrefs = context.getSharedPreferences("pull_client_preferences", 0);
        return sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true);
    }

    /**
     * Uses the default time zone and the 24-hour clock; Calendar months start at 0, so 1 is added
     * and month index 0 prints as 01. An unrecognised type returns an empty string.
     */
    public String timestamp2Date(long timestamp, String type) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timestamp);
        String date = "";

        if (type.equalsIgnoreCase("YYYY-MM-DD")) {
            date = time.get(Calendar.YEAR) + "-" + String.format("%02d", time.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", time.get(Calendar.DATE));
        } else if (type.equalsIgnoreCase("YYYY-MM-DD HH:MM:SS")) {
            date = time.get(Calendar.YEAR) + "-" + String.format("%02d", time.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", time.get(Calendar.DATE)) + " "
                    + String.format("%02d", time.get(Calendar.HOUR_OF_DAY))
                    + ":" + String.format("%02d", time.get(Calendar.MINUTE))
                    + ":" + String.format("%02d", time.get(Calendar.SECOND));
        } else if (type.equalsIgnoreCase("YYYY-MM")) {
            date = time.get(Calendar.YEAR) + "-" + String.format("%02d", time.get(Calendar.MONTH) + 1);
        }
        return date;
    }

    /**
     * Builds the city picker's display list: a "+" header and the hot cities, then each first
     * letter as a "-X" header followed by the cities under it (in the order given).
     */
    public ArrayList<City> rebuildList(ArrayList<City> cities) {
        // Splitting keeps the input order within the hot and normal lists.
        ArrayList<City> hot = new ArrayList<City>();
        ArrayList<City> normal = new ArrayList<City>();
        for (City city : cities) {
            if (city.getCityType() == City.TYPE_CITY_HOT) {
                hot.add(city);
            } else {
                normal.add(city);
            }
        }
        ArrayList<City> result = new ArrayList<City>();
        if (!hot.isEmpty()) {
            result.add(new City("+" + City.STRING_CITY_HOT, "#", City.TYPE_CITY_HOT));
            result.addAll(hot);
        }
        String letter = null;
        for (City city : normal) {
            String first = city.getCityFirstLetter();
            // Falls back to the jianpin field when the first-letter field is null or empty; if
            // both are empty the city goes under "#".
            if (first == null || first.length() == 0) {
                first = city.getCityJianPin();
            }
            // Only the first character is kept and upper-cased, so "bj" gives B.
            first = first == null || first.length() == 0 ? "#" : first.substring(0, 1).toUpperCase();
            // A header is added whenever the letter changes, so input ordered B, S, B yields two
            // "-B" headers; cities must arrive grouped by letter to get one header per letter.
            if (!first.equals(letter)) {
                letter = first;
                result.add(new City("-" + letter, letter, City.TYPE_CITY_NORMAL));
            }
            result.add(city);
        }
        return result;
    }
}
