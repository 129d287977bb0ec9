/*
 * The multipart POST is the only request assembled here, with HttpMime parts run on
 * GlobalContext2's shared client; GET, form POST and the byte stream go to tumor.utils.HttpUtils2.
 */
package com.zalnelix.phone.android.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

import com.zalnelix.phone.android.tumor.utils.GlobalContext2;

/**
 * http 工具：交给 tumor.utils.HttpUtils2，返回 UTF-8 文本，失败时返回 null
 */
public class HttpUtils2 {

	public static String get(String url) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.downloadUtf8(url);
	}

	public static String post(String url, Map<String, String> params) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.postForm(url, params);
	}

	/**
	 * With multipart, a multipart/form-data POST: a java.io.File value is sent as a file part,
	 * every other value as UTF-8 text; otherwise a form POST.
	 */
	public static String post(String url, Map params, boolean multipart) {
		if (!multipart) {
			// Without multipart the raw map goes to postForm just as in post(url, params).
			return com.zalnelix.phone.android.tumor.utils.HttpUtils2.postForm(url, params);
		}
		try {
			MultipartEntity entity = new MultipartEntity();
			for (Object key : params.keySet()) {
				Object value = params.get(key);
				if (value instanceof java.io.File) {
					entity.addPart(String.valueOf(key), new FileBody((java.io.File) value));
				} else if (value != null) {
					entity.addPart(String.valueOf(key), new StringBody(String.valueOf(value), java.nio.charset.Charset.forName("UTF-8")));
				}
			}
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			HttpResponse response = GlobalContext2.getInstance().getHttpClient().execute(post);
			// The body is read before the status is checked; any status but 200, such as 302 or
			// 500, gives null even when a body came back.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			return response.getStatusLine().getStatusCode() == 200 ? body : null;
		} catch (Exception e) {
			AppLogger.error("post " + url, e);
			return null;
		}
	}

	/**
	 * The body as a stream, or null.
	 */
	public static InputStream openStream(String url) {
		// The whole body is read into memory first; the returned stream only reads that array.
		byte[] data = com.zalnelix.phone.android.tumor.utils.HttpUtils2.downloadBytes(url);
		return data == null ? null : new ByteArrayInputStream(data);
	}
}
