/*
 * Static helpers for HTTP GET and form POST over the shared client from GlobalContext2, plus
 * string checks. downloadBytes fetches a body, and downloadString and downloadUtf8 decode it.
 * postForm sends a map as a UTF-8 URL-encoded form built by buildFormEntity. Failures are logged
 * and reported as a null result rather than thrown.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * http工具类.
 */
public class HttpUtils2 {

	public static final String TAG = "HttpUtils";
	public static int CONNECT_TIMEOUT = 5000;
	public static int SOCKET_TIMEOUT = 5000;

	/**
	 * 下载字符串.
	 */
	public static String downloadUtf8(String url) {
		return downloadString(url, "UTF-8");
	}

	/**
	 * 下载字符串.
	 */
	public static String downloadString(String url, String charset) {
		// Returns null when the download fails or the charset name is unsupported; a blank or null
		// charset falls back to UTF-8.
		String result = null;
		try {
			byte[] respbytes = downloadBytes(url);
			if (respbytes != null) {
				if (!isNotEmpty(charset)) {
					charset = "UTF-8";
				}
				result = new String(respbytes, charset);
			}
		} catch (UnsupportedEncodingException e) {
		}
		return result;
	}

	public static String postForm(String url, Map data) {
		String respString = null;

		Log.i(TAG, "上传数据 url=" + url + " data=" + data);
		HttpPost httpPost = new HttpPost(url);
		HttpEntity formEntity = null;
		try {
			formEntity = HttpUtils2.buildFormEntity(data);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "UnsupportedEncodingException", e);
		}
		// formEntity is null only if encoding failed; then nothing is sent and null is returned.
		if (formEntity != null) {
			httpPost.setEntity(formEntity);
			HttpClient client = GlobalContext2.getInstance().getHttpClient();
			// 传送数据到服务器端
			try {
				HttpResponse httpResponse = client.execute(httpPost);
				Log.i(TAG,
						"getStatusLine="
								+ httpResponse.getStatusLine().toString());
				// 读取服务器端返回的内容
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = httpResponse.getEntity();
					String result = EntityUtils.toString(entity, "UTF-8");
					Log.i(TAG, "response:" + result);
					respString = result;
				} else if (httpResponse.getEntity() != null) {
					httpResponse.getEntity().consumeContent();
				}
			} catch (ClientProtocolException e) {
				Log.e(TAG, "ClientProtocolException", e);
			} catch (IOException e) {
				Log.e(TAG, "IOException", e);
			}
		}
		return respString;
	}

	public static HttpEntity buildFormEntity(Map data)
			throws UnsupportedEncodingException {
		List<NameValuePair> postData = new ArrayList<NameValuePair>();
		// Keys are iterated as Strings, so a map with non-String keys fails with
		// ClassCastException. A null value is sent as the text null, e.g. {a=1, b=null} becomes
		// a=1&b=null, in the map's iteration order.
		Set<String> set = data.keySet();
		for (String key : set) {
			NameValuePair pair = new BasicNameValuePair(key, String.valueOf(data
					.get(key)));
			postData.add(pair);
		}
		UrlEncodedFormEntity formEntity = null;
		formEntity = new UrlEncodedFormEntity(postData, "UTF-8");
		return formEntity;
	}

	/**
	 * Examples: null and "  " give false; "null" gives true unless rejectNullString is set, in
	 * which case "null" in any letter case gives false.
	 */
	public static boolean isValidString(String str, boolean rejectNullString) {
		return str != null
				&& (!"".equals(str.trim()))
				&& (!rejectNullString || !"null".equalsIgnoreCase(str));
	}

	public static boolean isNotEmpty(String str) {
		return isValidString(str, false);
	}

	/**
	 * 下载字节流.
	 */
	public static byte[] downloadBytes(String url) {
		GlobalContext2 ctx = GlobalContext2.getInstance();
		HttpGet httpGet = new HttpGet(url);
		byte[] respbytes = null;
		try {
			HttpClient httpClient = ctx.getHttpClient();
			// The body is returned for any status code, not only 200; null means there was no
			// entity or an exception occurred.
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity respEntity = response.getEntity();
			if (respEntity != null) {
				respbytes = EntityUtils.toByteArray(respEntity);
				Log.w(TAG, "下载完成:" + url);
			} else {
				Log.e(TAG, "下载失败:" + url);
			}
		} catch (Exception e) {
			// Aborting releases the connection so the shared pool is not left holding it.
			httpGet.abort();
			Log.e(TAG, "下载网络资源:" + url + " exception:" + e.getMessage() + e);
		}
		return respbytes;
	}

}
