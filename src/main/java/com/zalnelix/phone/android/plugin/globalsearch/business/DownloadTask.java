/*
 * Fetches one queued request's URL over HTTP, optionally caches the bytes, and reports the outcome
 * by broadcast. The request Bundle supplies the url, the cache mode under "result.cache.type" and
 * the broadcast action under "activity". RequestQueueThread submits this task only when neither
 * cache holds the URL. The cache file name written here is the same one that thread reads back.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

class DownloadTask implements Callable {
	final ZalnelixYaodianService service;
	private Bundle request;

	public DownloadTask(ZalnelixYaodianService service, Bundle request) {
		super();
		this.service = service;
		this.request = request;
	}

	@Override
	public Object call() {
		byte[] data = null;
		ZalnelixYaodianService context = service;
		String url = request.getString("url");
		ActivityRegistry reg = ActivityRegistry.getInstance();
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse hr = reg.getHttpClient().execute(httpGet);
			HttpEntity he = hr.getEntity();
			if (he != null) {
				data = EntityUtils.toByteArray(he);
				// Any value other than 1 or 2 leaves the bytes uncached, including 0 when the key
				// is missing from the Bundle.
				int cacheType = request.getInt("result.cache.type");
				if (cacheType == 2) { // 内存缓存
					reg.putCache(url, data);
				} else if (cacheType == 1) { // 文件缓存
					FileOutputStream o = new FileOutputStream(new File(
							context.getCacheDir(), StringUtils.toFileName(url)));
					try {
						o.write(data, 0, data.length);
						o.flush();
					} finally {
						o.close();
					}
				}
				Log.i("ZalnelixYaodianService", "下载完成:" + request);
			}
		} catch (Exception e) {
			// If the cache write fails after the body was read, data is already set, so the
			// success broadcast below still goes out.
			httpGet.abort();
			Log.e("ZalnelixYaodianService",
					"下载网络资源:" + request + " exception:" + e.getMessage(), e);
		}
		// Receivers tell outcomes apart by status: 0 comes with the bytes under "data", and -1
		// comes with only the original request.
		if (data != null) {
			Intent i = new Intent();
			i.setAction(request.getString("activity"));
			i.putExtra("status", 0);
			i.putExtra("request", request);
			i.putExtra("data", data);
			context.sendBroadcast(i);
			Log.i("ZalnelixYaodianService", "发送下载的数据：" + i);
		} else {
			Intent i = new Intent();
			i.setAction(request.getString("activity"));
			i.putExtra("status", -1);
			i.putExtra("request", request);
			context.sendBroadcast(i);
			Log.w("ZalnelixYaodianService", "下载数据出错，发送出错消息");
		}
		return null;
	}
};
