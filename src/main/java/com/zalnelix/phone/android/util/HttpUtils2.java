package com.zalnelix.phone.android.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * http 工具：GET 和表单 POST，返回 UTF-8 文本，失败或非 200 时返回 null
 */
public class HttpUtils2 {

	public static final String TAG = "HttpUtils2";
	public static int CONNECT_TIMEOUT = 10000;
	public static int SOCKET_TIMEOUT = 10000;

	public static String get(String url) {
		return execute(new HttpGet(url));
	}

	public static String post(String url, Map<String, String> params) {
		HttpPost post = new HttpPost(url);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		try {
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			return null;
		}
		return execute(post);
	}

	private static String execute(HttpUriRequest request) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
		try {
			HttpResponse response = new DefaultHttpClient(params).execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			Log.e(TAG, request.getURI() + ": " + e);
		}
		return null;
	}
}
