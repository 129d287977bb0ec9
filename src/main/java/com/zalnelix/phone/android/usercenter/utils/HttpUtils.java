/*
 * Helpers that turn a parameter map into a form-encoded or multipart request body, send GET and
 * POST requests through the shared HttpClient held by GlobalContext, and return the response body
 * as bytes or a string. The string and post helpers build on the lower ones. getStringFromUrl
 * decodes what getFromUrl downloads, and each postData overload builds its body with the matching
 * createEntity before executing. Failures are logged and reported as a null result rather than
 * thrown, so callers must check for null.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	public static final String TAG = "HttpUtils";
	
	/**
	 * 构建文本参数实体
	 * @param param
	 * @return
	 */
	public static HttpEntity createEntity(Map<String, Object> param) throws UnsupportedEncodingException
	{
		// Every value goes through String.valueOf, so a null value is sent as the text "null".
		// Pairs follow the map's key order and are UTF-8 encoded.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for(String key : param.keySet())
		{
			params.add(new BasicNameValuePair(key, String.valueOf(param.get(key))));
		}
		return new UrlEncodedFormEntity(params,  HTTP.UTF_8);
	}
	/**
	 * 构建实体
	 * @param param
	 * @param b 是否包含可上传文件
	 * @return
	 */
	public static HttpEntity createEntity(Map<String, Object>param, boolean b) throws UnsupportedEncodingException
	{
		// With b true, null values are skipped, File values become file parts, byte arrays become
		// a part with the file name upload.jpg, and anything else becomes UTF-8 text/plain. With b
		// false the body is built exactly as in the one-argument overload.
		if(b)
		{
			MultipartEntity entity = new MultipartEntity();
			for(String key : param.keySet())
			{
				Object file = param.get(key);
				if(null == file)
				{
					continue;
				}
				if(file instanceof File)
				{
					entity.addPart(key, new FileBody((File) file));
				}
				else if(file instanceof byte[])
				{
					byte[] img = (byte[]) file;
					entity.addPart(key, new ByteArrayBody(img, "upload.jpg"));
				}
				else
				{
					entity.addPart(key, 
							StringBody.create(String.valueOf(file), "text/plain", Charset.forName(HTTP.UTF_8)));
				}
			}
			return entity;
		}
		else
		{
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			for(String key : param.keySet())
			{
				params.add(new BasicNameValuePair(key, String.valueOf(param.get(key))));
			}
			return new UrlEncodedFormEntity(params,  HTTP.UTF_8); 
		}
	}
	
	/**
	 * Returns the raw body whatever the status code, and null when the response has no body. If
	 * execution or reading throws, the request is aborted and the result is null.
	 */
	public static byte[] getFromUrl(String url)
	{
		GlobalContext context = GlobalContext.getInstance();
		HttpGet httpGet = new HttpGet(url);
		byte[] download = null;
		try
		{
			HttpResponse response = context.getHttpClient().execute(httpGet);
			HttpEntity entity = response.getEntity();
			if(entity != null)
			{
				download = EntityUtils.toByteArray(entity);
				Log.w(TAG, "下载完成:"+url);
			}
			else
			{
				Log.e(TAG, "下载失败:"+url);
			}
		}
		catch(Exception e)
		{
			httpGet.abort();
			Log.e(TAG, "下载网络资源:"+url+" exception:"+e.getMessage()+e);
		}

		return download;
	}
	
	public static String getStringFromUrl(String url)
	{
		return getStringFromUrl(url, HTTP.UTF_8);
	}
	
	public static String getStringFromUrl(String url, String charset)
	{
		String resultString =null;
		byte[] result =getFromUrl(url);
		try
		{
			if(result!=null)
			{
				// A null or blank charset falls back to UTF-8. A charset name Java does not
				// support lands in the catch below and yields a null result.
				resultString = new String(result, valid(charset)?charset:HTTP.UTF_8);
			}
		}
		catch(UnsupportedEncodingException e)
		{
		}
		return resultString;
	}
	
	/**
	 * 上传文本数据
	 * @param path 上传路径
	 * @param param 需要上传的字段名和数值
	 * @return String 返回结果
	 */
	public static String postData(String path,Map<String, Object> param){
		HttpResponse response;
		String result= null;
		Log.i(TAG, "上传数据 url="+path+" data="+param);
		HttpPost httpPost = new HttpPost(path);
		HttpEntity entity=null;
		try {
			entity = createEntity(param);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "UnsupportedEncodingException", e);
		}
		// Reached only when building the form body threw, so no request is sent.
		if(entity==null)
		{
			return null;
		}
		httpPost.setEntity(entity);
		HttpClient httpClient= GlobalContext.getInstance().getHttpClient();
		try {
			response = httpClient.execute(httpPost);
			Log.i(TAG, "getStatusLine="+response.getStatusLine().toString());
			// Only a 200 response yields a result, decoded as UTF-8 unless the response declares
			// its own charset. Any other status aborts the request and returns null.
			if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				result = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
				Log.i(TAG, "response:"+result);
			}
			else
			{
				httpPost.abort();
			}
		} catch (ClientProtocolException e) {
			Log.e(TAG, "ClientProtocolException", e);
		} catch (IOException e) {
			Log.e(TAG, "IOException", e);
		}
		return result;
	}
	
	/**
	 * 上传数据，可包含文件
	 * @param path 路径
	 * @param param 需要上传的字段
	 * @param b 需要上传文件时为true, 否则为false
	 * @return String 返回数据
	 */
	public static String postData(String path,Map<String, Object> param, boolean b){
		HttpResponse response;
		String result= null;
		Log.i(TAG, "上传数据 url="+path+" data="+param);
		HttpPost httpPost = new HttpPost(path);		//请求的路径
		HttpEntity entity=null;
		try {
			entity = createEntity(param, b);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "UnsupportedEncodingException", e);
		}
		if(entity==null)
		{
			return null;
		}
		httpPost.setEntity(entity);
		HttpClient httpClient= GlobalContext.getInstance().getHttpClient();
		try {
			response = httpClient.execute(httpPost);		//执行请求
			// Same status rule as the form-only overload: a non-200 response aborts the request
			// and leaves the result null.
			if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				result = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
				Log.i(TAG, "response:"+result);
			}
			else
			{
				httpPost.abort();
			}
		} catch (ClientProtocolException e) {
			Log.e(TAG, "ClientProtocolException", e);
		} catch (IOException e) {
			Log.e(TAG, "IOException", e);
		}
		return result;
	}

	public static boolean valid(String valid){
		return valid(valid,false);
	}
	
	/**
	 * True for a non-null string that has a non-blank character. With filterNullStr, the literal
	 * null in any case is also rejected. That check runs on the untrimmed text, so "NULL" gives
	 * false but " null" gives true.
	 */
	public static boolean valid(String valid, boolean filterNullStr){
		boolean result=false;
		if((valid!=null)&&(!"".equals(valid.trim()))){
			result=true;
			if(filterNullStr){
				if("null".equalsIgnoreCase(valid))
					result=false;
			}
		}
		return result;
	}
	
}
