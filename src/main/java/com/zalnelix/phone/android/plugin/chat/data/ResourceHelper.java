/*
 * Gathers unrelated helpers for a chat plugin on Android. They round and recycle bitmaps, look up
 * resources and manifest data through reflection and PackageManager, read contacts from content
 * providers, make HTTP GET and form POST calls with fixed timeouts, and format distances,
 * remaining time and HTML-laden text. getInstance hands out one shared instance, and only
 * getResourceId reads its stored context; the other methods that need a context take it as an
 * argument. The bitmap-clearing methods recycle bitmaps held in SoftReference collections, some
 * owned by CacheManager, and then empty those collections. Lookup and network failures are logged
 * or swallowed and come back as null, 0 or an empty string.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.zalnelix.phone.android.plugin.chat.AppGlobals;

/**
 * 通用函数
 */
public class ResourceHelper {
	/**
	 * Lazily created shared instance returned by getInstance; it keeps the context given by the
	 * first caller.
	 */
	private static ResourceHelper instance = null;
	/**
	 * Log tag used by postRequest and getVersionName.
	 */
	public final String tag = "GlobalUtils";
	/**
	 * Connection timeout in milliseconds, applied to every request made by postRequest and
	 * httpGet.
	 */
	private final int connectTimeout = 5000;
	/**
	 * Socket read timeout in milliseconds for the same requests; a response that stalls longer
	 * makes execute throw, which each caller turns into a null result.
	 */
	private final int socketTimeout = 5000;
	/**
	 * Read only by getResourceId, which uses its package name to find the generated R classes and
	 * may overwrite it with AppGlobals.appContext.
	 */
	private Context context = null;
	public ResourceHelper(Context context) {
		this.context = context;
	}
	/*
	 * 转换成圆角图像
	 */
	public static Bitmap toRoundedCorner(Bitmap bitmap, float pixels) {
	  // Draws the source onto a new ARGB_8888 bitmap of the same size through a rounded-rectangle
	  // mask whose corner radius is pixels; if allocating that bitmap throws, the unmodified
	  // source is returned instead.
	  Bitmap output=null;
	  try
	  {
	    output = Bitmap.createBitmap(bitmap.getWidth(),
	                                               bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	  }
	  catch(Exception e)
	  {
		  return bitmap;
	  }
	  Canvas canvas = new Canvas(output);
	
	  final Paint paint = new Paint();
	  final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	  final RectF rectF = new RectF(rect);
	
	  paint.setAntiAlias(true);
	  // Clears the new bitmap to fully transparent so the area outside the rounded rectangle stays
	  // see-through.
	  canvas.drawARGB(0, 0, 0, 0);
	  paint.setColor(0xff424242);
	  // The opaque rounded rectangle acts as the mask: under SRC_IN only its alpha matters, so its
	  // gray color never shows in the result.
	  canvas.drawRoundRect(rectF, pixels, pixels, paint);
	
	  // SRC_IN keeps source pixels only where the mask was drawn and leaves the rest transparent,
	  // which cuts off the corners.
	  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	  canvas.drawBitmap(bitmap, rect, rect, paint);
	  
	  if(bitmap!=null&&bitmap.isRecycled())
		  bitmap.recycle();
	  
	  return output;
	}  
	//--------------------------------------------------------------
	public static ResourceHelper getInstance(Context context)
	{
		// Only the first call constructs the instance; later calls ignore their context argument
		// and return the same object.
		if (ResourceHelper.instance == null)
			ResourceHelper.instance = new ResourceHelper(context);
		return ResourceHelper.instance;
	}
	
	//--------------------------------------------------------------
	/**
	 * 通过标识名称获取资源id
	 */
	public int getResourceId(String Resource, String ResourceName)
	{
		// Stays 0 for any failure, such as an unknown nested class or field name.
		int ResourceId = 0;
		try
		{
			// Once set, AppGlobals.appContext replaces the stored context for this call and for
			// every later call.
			if(AppGlobals.appContext!=null)
				this.context = AppGlobals.appContext;
			// Builds the nested class name from the package and the resource type, e.g. package
			// a.b and Resource "drawable" give a.b.R$drawable, then reads the public static field
			// named ResourceName.
			Class cls = Class.forName(this.context.getPackageName() + ".R$" + Resource);
			Field field = cls.getField(ResourceName);
			// For a static field the object passed to get is ignored, so passing the name string
			// works; the boxed int is turned into text and parsed back.
			ResourceId = Integer.parseInt(field.get(field.getName()).toString());
		} 
		catch (Exception e)
		{
			
		}
		return ResourceId;
	}
	
	//--------------------------------------------------------------
	/**
	 * 读取自定义属性
	 */
	public String getMetaData(Context context, String key) {
		ApplicationInfo applicationInfo;
		try {
			// Requests the app's own ApplicationInfo with GET_META_DATA so that metaData holds the
			// manifest meta-data entries; if the lookup fails, null is returned.
			applicationInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			applicationInfo = null;
		}
		if (applicationInfo != null)
			return (String) applicationInfo.metaData.get(key);
		return null;
	}
	
	//--------------------------------------------------------------
	/**
	 * 获取联系人信息,取不到时再查SIM卡
	 */
	public String getContactField(Context context, String id, String fieldName) 
	{
		// Stays null on every failure path, which sends control to the SIM lookup at the end.
		String field = null;
		Cursor cursor = null;
		try {
			String contactsAuthority = "content://com.android.contacts";
			// Queries the contacts provider's data/phones path for rows with the given contact id.
			Uri phoneUri = Uri.withAppendedPath(Uri.parse(contactsAuthority), "data/phones");
			String selection = "contact_id=?";
			String[] selectionArgs = { id };
			cursor = context.getContentResolver().query(phoneUri, null,
					selection, selectionArgs, null);
			// moveToFirst is false when there are no rows, so a short toast is shown and field
			// stays null; a null cursor throws here and ends in the catch block.
			if (cursor.moveToFirst()) 
			{
				// 获取联系人姓名
				if ("name".equals(fieldName))
				{
					String DISPLAY_NAME = "display_name";
					// Only the display_name of the first matching row is used.
					field = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
				}
				// 获取联系人号码
				else if ("phone".equals(fieldName))
				{
					String NUMBER = "data1";
					phoneUri = Uri.withAppendedPath(Uri.parse(contactsAuthority), "data/phones");
					String CONTACT_ID = "contact_id";
					// Runs the same query again on a separate cursor so that every phone row for
					// the id can be walked.
					Cursor  phoneCursor  =  context.getContentResolver().query(phoneUri,  null,CONTACT_ID + " = ?",new String[] { id },null)  ; 
					field = null ;
					String   iNumber;
					// Each non-null data1 overwrites the previous one, so rows "111" then "222"
					// give "222", the last number found.
					while  (phoneCursor.moveToNext())
					{
						iNumber  =  phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER)) ; 
						if  (iNumber != null )
						{
							field = iNumber ;
						}
					}
					phoneCursor.close(); 
				}
			} 
			else 
			{
				Toast.makeText(context, "无法获取联系人", Toast.LENGTH_SHORT)
						.show();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			field = null;
		}
		finally
		{
			if(cursor!=null)
				cursor.close();
		}
		
		// A null field from no rows, an unknown fieldName or an exception falls back to the SIM
		// lookup, whose result is returned as is.
		if(field==null)
			field = getIccContactField(context, id, fieldName) ;
				
		return field;
	}
	
	//--------------------------------------------------------------
	/**
	 * HttpPost方法提交
	 * 
	 * @param url
	 * @return
	 */
	public String postRequest(String url,Map rawParams) 
	{
		// Stays null unless the server answers 200; other statuses and exceptions both return
		// null.
		String result = null;
		try
		{
	        HttpPost post = new HttpPost(url);  
	        // The parameters go out as a UTF-8 URL-encoded form body.
	        HttpEntity he = buildFormEntity(rawParams);
	        post.setEntity(he);  
	  
	        HttpParams httpParameters = new BasicHttpParams();
	        //设置连接超时和 Socket 超时
	        HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
	        HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
	        // A new client is built on every call, so no connection pool or cookie store is shared
	        // between requests.
	        HttpClient httpClient = new DefaultHttpClient(httpParameters); 
	        HttpResponse httpResponse = httpClient.execute(post);
			
			StatusLine status = httpResponse.getStatusLine();
			int respCode = status.getStatusCode();
			if (respCode == HttpStatus.SC_OK)
			{
				HttpEntity entity = httpResponse.getEntity();
				// Reads the whole response body into one string.
				result = EntityUtils.toString(entity);
			} 
			else
			{
				Log.e(tag, "Pos请求错误!");		
			}
		}
		catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
		}
		return result;
	}

	//--------------------------------------------------------------
	public String entityToString(HttpEntity entity)
	{
		Long length = entity.getContentLength();
		// getContentLength reports -1 when the length is unknown.
		int len = (int) entity.getContentLength();
		// A negative length means the size is unknown, so a 10000-character buffer is used; a
		// known length such as 512 sizes both the builder and the read buffer.
		if (len < 0)
			len = 10000;
		StringBuffer sb = new StringBuffer(len);
		try
		{
			// Decodes the body as UTF-8, whatever charset the response declares.
			InputStreamReader reader = new InputStreamReader(entity.getContent(), HTTP.UTF_8);
			int count = 0;
			char[] tmp = new char[len];
			// Each read fills at most len-1 chars of tmp and the loop stops when read returns -1
			// at end of stream; with len 10000, a 25000-char body takes at least three reads.
			while ((count = reader.read(tmp, 0, len - 1)) > 0)
			{
				sb.append(tmp, 0, count);
			}
			reader.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any read failure discards the partial text and returns null.
			return null;
		}
		return sb.toString();
	}
	
	//--------------------------------------------------------------
	public HttpEntity buildFormEntity(Map rawParams) throws UnsupportedEncodingException {
       // Builds one name-value pair per map key, turning keys and values into text with
       // String.valueOf, e.g. {"id": 5} yields the pair id=5.
       List params = new ArrayList();
    	for(Object keyObj : rawParams.keySet()) 
    	{
    		String key = String.valueOf(keyObj);
    		params.add(new BasicNameValuePair(key, String.valueOf(rawParams.get(key))));
    	}
        // Encodes the pairs as UTF-8 form data in the map's iteration order, e.g. id=5&name=a+b.
        HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        return entity;
    }
	
	//--------------------------------------------------------------
	/**
	 * 释放列表图像
	 */
	public void clearBitmapCache()
	{
		
		// Both collections are the shared ones held by CacheManager, so emptying them here affects
		// every other user of the cache.
		HashMap messageidIndex = CacheManager.getInstance().getMessageIndex();
		ArrayList onlineUsers = CacheManager.getInstance().getOnlineUsers();
		Bitmap bitmap = null;
		int lens = onlineUsers.size();
		String username = null;
		// Each online user name keys a SoftReference in the index; references the garbage
		// collector has already cleared yield null and are skipped.
		for(int i = 0;i<lens;i++)
		{
			username = (String)onlineUsers.get(i);
			if(username!=null&&messageidIndex!=null)
			{
				SoftReference ref = (SoftReference)messageidIndex.get(username);
				if(ref!=null)
				{		
					bitmap = (Bitmap)ref.get();
					
					if(bitmap!=null&&!bitmap.isRecycled())
					{
						// Recycling frees the pixel memory at once, and the bitmap must not be
						// drawn afterwards, which is why both collections are emptied below.
						bitmap.recycle();
						System.gc();
						bitmap = null;
					}
				}
			}
		}
		// Drops every entry, including those whose bitmaps were already gone, so later lookups
		// cannot reach recycled bitmaps.
		onlineUsers.clear();
		messageidIndex.clear();
	}
	
	//--------------------------------------------------------------
	/**
	 * 释放列表图像
	 * @param imageList
	 */
	public void clearBitmapList(ArrayList imageList)
	{
		Bitmap bitmap = null;
		// A null list is ignored.
		if(imageList!=null)
		{
			int lens = imageList.size();
			for(int j=0;j<lens;j++)
			{
				// Every element must be a SoftReference to a Bitmap; any other type fails the
				// casts.
				SoftReference sf = (SoftReference)imageList.get(j);
				
				bitmap = (Bitmap)sf.get();
				if(bitmap!=null&&!bitmap.isRecycled())
				{
					bitmap.recycle();
					System.gc();
					bitmap = null;
				}
				
			}
	
			// Removes all references after recycling so none of the recycled bitmaps can be
			// reached through the list.
			imageList.clear();
		}
	}
	
	//--------------------------------------------------------------
	/**
	 * 释放列表图像
	 * @param imageMap
	 */
	public void clearBitmapMap(LinkedHashMap imageMap)
	{
		Bitmap bitmap = null;
		if(imageMap!=null)
		{
			// Entries whose bitmap was still live are recycled and removed through the iterator,
			// which avoids a ConcurrentModificationException; the remaining entries go in the
			// clear that follows.
			for(Iterator iter = imageMap.entrySet().iterator(); iter!=null&&iter.hasNext(); ) 
			{
				if(iter==null||!iter.hasNext()) continue;
				Map.Entry entry = (Map.Entry) iter.next();
				if(entry==null) continue;
				String key = (String)entry.getKey();
				SoftReference sf = (SoftReference)entry.getValue();
				bitmap = (Bitmap)sf.get();
				if(bitmap!=null&&sf!=null&&!bitmap.isRecycled())
				{
					bitmap.recycle();
					iter.remove();
					System.gc();
				}		
				
			}
			imageMap.clear();
		}
	}
	
	//--------------------------------------------------------------
	/**
	 * 是否是数字
	 * @param str
	 * @return
	 */
	public boolean isNumeric(String str)
	{
		// Accepts an optional leading sign followed by any mix of digits and dots, so "-12.5" and
		// "3" match while "1e5" and "12a" do not; the star also lets "", "+" and "1.2.3" match,
		// and a null str throws.
		Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	//--------------------------------------------------------------
	/**
	 * 取本地版本号
	 */
	public String getVersionName(Context context) {
		String versionname = "";
		try {
			// Reads the versionName of the fixed package named here, not of the calling app; if
			// that package is not installed, the empty string is returned.
			PackageInfo packageinfo = context.getPackageManager()
					.getPackageInfo(
							"com.zalnelix.phone.android.makeup", 0);
			versionname = packageinfo.versionName;
			Log.i(tag, "versionname=" + versionname);
		} catch (PackageManager.NameNotFoundException e) {
			versionname = "";
		}
		return versionname;
	}

	//--------------------------------------------------------------
	/** 
	 * 获取SIM卡中联系人信息
	 * @param context
	 * @param id
	 * @param fieldName
	 * @return
	 */
	public String getIccContactField(Context context, String id,String fieldName) 
	{
		String field = null;
		Cursor cursor = null;
		try {
			// Queries the SIM card's ADN provider, filtering on contact_id with the given id.
			Uri phoneUri = Uri.parse("content://icc/adn");
			String selection = "contact_id=?";
			String[] selectionArgs = { id };
			cursor = context.getContentResolver().query(phoneUri, null,
					selection, selectionArgs, null);
			// With no rows a long toast is shown and null is returned; a null cursor throws here
			// and ends in the catch block with null.
			if (cursor.moveToFirst()) {
				// 获取联系人姓名
				if ("name".equals(fieldName)) {
					String DISPLAY_NAME = "display_name";
					field = cursor.getString(cursor
							.getColumnIndex(DISPLAY_NAME));
				}
				// 获取联系人号码
				else if ("phone".equals(fieldName)) {
					String NUMBER = "data1";
					String uri = "content://com.android.contacts";
					// For a phone number the lookup goes to the contacts provider's data/phones
					// path, as in getContactField, and keeps the last non-null data1 found for the
					// id.
					phoneUri = Uri.withAppendedPath(Uri.parse(uri), "data/phones");
					String CONTACT_ID = "contact_id";
					Cursor phoneCursor = context.getContentResolver().query(
							phoneUri, null,
							CONTACT_ID + " = ?", new String[] { id }, null);
					field = null;
					String iNumber;
					while (phoneCursor.moveToNext()) {
						iNumber = phoneCursor.getString(phoneCursor
								.getColumnIndex(NUMBER));
						if (iNumber != null) {
							field = iNumber;
						}
					}
					phoneCursor.close();
				}
			} else {
				Toast.makeText(context, "无法获取联系人", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			field = null;
		}
		finally
		{
			if(cursor!=null)
				cursor.close();
		}
		// Unlike getContactField, this method has no further fallback.
		return field;
	}

	
	//--------------------------------------------------------------
	public String httpGet(String url)
	{
		// Stays null unless a 200 response is read successfully; connection errors and timeouts
		// are swallowed without logging.
		String result = null;
		HttpClient httpClient = null;
		try
		{
		    HttpGet  get = new HttpGet(url);
		    
		    HttpParams httpParameters = new BasicHttpParams();
	        //设置连接超时和Socket超时
	        HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
	        HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		    
		    httpClient = new DefaultHttpClient(httpParameters);
		    HttpResponse httpResponse = httpClient.execute(get);
		    
			StatusLine status = httpResponse.getStatusLine();
			int respCode = status.getStatusCode();
			if (respCode == HttpStatus.SC_OK) 
			{
				HttpEntity entity = httpResponse.getEntity();
				// Uses entityToString, which decodes the body as UTF-8 and returns null if reading
				// fails.
				result = entityToString(entity);
			}
		} 
		catch (Exception e)
		{

		}
		return result;
	}
	
	//--------------------------------------------------------------
	public String formatDistance(String disitStr) 
	{
		// A null input gives null; a non-numeric string makes parseFloat throw
		// NumberFormatException, which is not caught here.
		if (disitStr != null) 
		{
			DecimalFormat df = new DecimalFormat("#.##"); // 保留2位小数
			DecimalFormat df2 = new DecimalFormat("#.#");// 保留1位小数
			float disit = Float.parseFloat(disitStr);
			
			String disitSum = null;
			
			// Values of 1 and above stay in kilometres with at most two decimals, e.g. "12.3"
			// gives "12.3Km" and "3" gives "3Km"; smaller values become metres with at most one
			// decimal, e.g. "0.5" gives "500m".
			if(disit >= 1)
			{
				disitSum = df.format(disit);
				disitSum = disitSum + "Km";
			} 
			else 
			{
				disitSum = df2.format(disit * 1000);
				disitSum = disitSum + "m";
			}
			return disitSum;
		} 
		else 
		{
			return null;
		}
	}

	//--------------------------------------------------------------
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Every clone attempt fails, so the shared instance cannot be copied through clone.
		throw new CloneNotSupportedException();
	}

	//--------------------------------------------------------------
	/**
	 * 计算距离给定时间(秒)的剩余天数和小时数
	 */
	public String formatRemainingTime(String time)
	{
		String sdTime = "";
		String hours = "";
		String day = "";
		int remDay;
		int remHours;
		int remTimeTmp;
		String hourString;

		// An empty string returns "", and null also returns "" because equals is false for null
		// and the second test catches it.
		if ("".equals(time) || time == null)
		{
			return sdTime;
		}

		// Drops any fractional part, e.g. "12345.75" becomes "12345".
		time = time.split("\\.")[0];
		
		// 本地时间秒数
		Long localTimeSeconds = (Long.valueOf(new Date().getTime())) / 1000;
		// 远程时间秒数
		Long remoteTimeSeconds = Long.valueOf(Long.parseLong(time));
		// Remaining seconds until the given Unix time in seconds; zero or a negative value means
		// the time has passed.
		Long remTimeSeconds = remoteTimeSeconds - localTimeSeconds;

		if (remTimeSeconds <= 0)
		{
			sdTime = "已结束";
		}
		else
		{
			// Whole days, then hours from what is left: 90061 seconds gives remDay 1, 90061 -
			// 86400 = 3661 and 3661 / 3600 = 1, so "1天 1小时". Under a day, e.g. 7200, day stays
			// empty and the result is " 2小时" with a leading space; leftover minutes are dropped.
			remDay = (int) (remTimeSeconds / (24 * 60 * 60));
			if (remDay != 0)
			{
				day = Integer.toString(remDay);
				day = day + "天";
			}
			remTimeTmp = remDay * 24 * 3600;
			remHours = (int) (remTimeSeconds - remTimeTmp);
			remHours = remHours / (60 * 60);
			hourString = Integer.toString(remHours);
			hours = hourString + "小时";
			sdTime = day + " " + hours;
		}

		return sdTime;
	}
	
	//--------------------------------------------------------------
	//正则表达式去除HTML标签
	public String stripHtml(String content)
	{
		// Null content gives an empty string.
		if(content==null) return "";
		
		// Each block pairs a pattern for an opening tag, the name followed by any text without
		// angle brackets up to '>', with a literal replace of the closing tag, e.g. <a
		// href="x">link</a> becomes link.
		Pattern p_a_start = Pattern.compile("<a[^<>]*>");
           Matcher m_a_start = p_a_start.matcher(content);
           // The matcher scans the text as it was when it was created, and each hit's exact text
           // is removed from every place in the current content, so repeats of the same tag vanish
           // in one step.
           while (m_a_start.find())
           content = content.replace(m_a_start.group(),"");
           content = content.replace("</a>","");
              
           Pattern p_font_start = Pattern.compile("<font[^<>]*>");
           Matcher m_font_start = p_font_start.matcher(content);
           while (m_font_start.find())
           content = content.replace(m_font_start.group(),"");
           content = content.replace("</font>","");
           
           
           Pattern p_img_start = Pattern.compile("<img[^<>]*>");
           Matcher m_img_start = p_img_start.matcher(content);
           while (m_img_start.find())
           content = content.replace(m_img_start.group(),"");
           content = content.replace("</img>","");
           
           
           Pattern p_p_start = Pattern.compile("<p[^<>]*>");
           Matcher m_p_start = p_p_start.matcher(content);
           while (m_p_start.find())
           content = content.replace(m_p_start.group(),"");
           content = content.replace("</p>","");
           
           // The negative lookahead keeps <b from matching <br>, so line-break tags survive until
           // they are turned into newlines at the end.
           Pattern p_b_start = Pattern.compile("<b(?!r)[^<>]*>");
           Matcher m_b_start = p_b_start.matcher(content);
           while (m_b_start.find())
           content = content.replace(m_b_start.group(),"");
           content = content.replace("</b>","");
           
           
           Pattern p_span_start = Pattern.compile("<span[^<>]*>");
           Matcher m_span_start = p_span_start.matcher(content);
           while (m_span_start.find())
           content = content.replace(m_span_start.group(),"");
           content = content.replace("</span>","");
           
           Pattern p_st1chsdate_start = Pattern.compile("<st1:chsdate[^<>]*>");
           Matcher m_st1chsdate_start = p_st1chsdate_start.matcher(content);
           while (m_st1chsdate_start.find())
           content = content.replace(m_st1chsdate_start.group(),"");
           content = content.replace("</st1:chsdate>","");
           
           Pattern po_p_start = Pattern.compile("<o:p[^<>]*>");
           Matcher mo_p_start = po_p_start.matcher(content);
           while (mo_p_start.find())
               content = content.replace(mo_p_start.group(),"");
               content = content.replace("</o:p>","");
           
           Pattern pstrong_p_start = Pattern.compile("<strong[^<>]*>");
           Matcher mstrong_p_start = pstrong_p_start.matcher(content);
           while (mstrong_p_start.find())
               content = content.replace(mstrong_p_start.group(),"");
               content = content.replace("</strong>","");
           
           Pattern ph3_p_start = Pattern.compile("<h3[^<>]*>");
           Matcher mh3_p_start = ph3_p_start.matcher(content);
           while (mh3_p_start.find())
               content = content.replace(mh3_p_start.group(),"");
               content = content.replace("</h3>","");
           
           Pattern ph2_p_start = Pattern.compile("<h2[^<>]*>");
           Matcher mh2_p_start = ph2_p_start.matcher(content);
           while (mh2_p_start.find())
               content = content.replace(mh2_p_start.group(),"");
               content = content.replace("</h2>","");
            
               Pattern ph1_p_start = Pattern.compile("<h1[^<>]*>");
               Matcher mh1_p_start = ph1_p_start.matcher(content);
               while (mh1_p_start.find())
                   content = content.replace(mh1_p_start.group(),"");
                   content = content.replace("</h1>","");
               
               Pattern ptable_p_start = Pattern.compile("<table[^<>]*>");
               Matcher mtable_p_start = ptable_p_start.matcher(content);
               while (mtable_p_start.find())
                   content = content.replace(mtable_p_start.group(),"");
                   content = content.replace("</table>","");
               
               Pattern ptbody_p_start = Pattern.compile("<tbody[^<>]*>");
               Matcher mtbody_p_start = ptbody_p_start.matcher(content);
               while (mtbody_p_start.find())
                   content = content.replace(mtbody_p_start.group(),"");
                   content = content.replace("</tbody>","");
                   
               Pattern ptr_p_start = Pattern.compile("<tr[^<>]*>");
               Matcher mtr_p_start = ptr_p_start.matcher(content);
               while (mtr_p_start.find())
                   content = content.replace(mtr_p_start.group(),"");
                   content = content.replace("</tr>","");   
                   
               Pattern ptd_p_start = Pattern.compile("<td[^<>]*>");
               Matcher mtd_p_start = ptd_p_start.matcher(content);
               while (mtd_p_start.find())
                   content = content.replace(mtd_p_start.group(),"");
                   content = content.replace("</td>","");
                   
       // Only the start of the name is fixed, so this also removes tags that begin with i, such as
       // <img> or <input>; the <p and <u patterns behave the same way.
       Pattern pi_p_start = Pattern.compile("<i[^<>]*>");
       Matcher mi_p_start = pi_p_start.matcher(content);
       while (mi_p_start.find())
           content = content.replace(mi_p_start.group(),"");
           content = content.replace("</i>","");

           Pattern pdiv_p_start = Pattern.compile("<div[^<>]*>");
           Matcher mdiv_p_start = pdiv_p_start.matcher(content);
           while (mdiv_p_start.find())
               content = content.replace(mdiv_p_start.group(),"");
               content = content.replace("</div>","");
		
			Pattern ppalign_p_start = Pattern.compile("<palign[^<>]*>");
            Matcher mpalign_p_start = ppalign_p_start.matcher(content);
            while (mpalign_p_start.find())
                content = content.replace(mpalign_p_start.group(),"");
                content = content.replace("</palign>","");
		
	        Pattern pfontsize_p_start = Pattern.compile("<fontsize[^<>]*>");
            Matcher mfontsize_p_start = pfontsize_p_start.matcher(content);
            while (mfontsize_p_start.find())
                content = content.replace(mfontsize_p_start.group(),"");
                content = content.replace("</fontsize>","");
		
	        Pattern pimgsrc_p_start = Pattern.compile("<imgsrc[^<>]*>");
	        Matcher mimgsrc_p_start = pimgsrc_p_start.matcher(content);
	        while (mimgsrc_p_start.find())
	            content = content.replace(mimgsrc_p_start.group(),"");
	            content = content.replace("</imgsrc>","");
				
            
	        Pattern phr_p_start = Pattern.compile("<hr[^<>]*>");
	        Matcher mhr_p_start = phr_p_start.matcher(content);
	        while (mhr_p_start.find())
	             content = content.replace(mhr_p_start.group(),"");
	             content = content.replace("</hr>","");
		
            
	        Pattern pobjectclassid_p_start = Pattern.compile("<objectclassid[^<>]*>");
	        Matcher mobjectclassid_p_start = pobjectclassid_p_start.matcher(content);
	        while (mobjectclassid_p_start.find())
	             content = content.replace(mobjectclassid_p_start.group(),"");
	             content = content.replace("</objectclassid>","");
	             
	        Pattern pembedsrc_p_start = Pattern.compile("<embedsrc[^<>]*>");
	        Matcher membedsrc_p_start = pembedsrc_p_start.matcher(content);
	        while (membedsrc_p_start.find())
	             content = content.replace(membedsrc_p_start.group(),"");
	             content = content.replace("</embedsrc>","");
            
	        Pattern pparamname_p_start = Pattern.compile("<paramname[^<>]*>");
	        Matcher mparamname_p_start = pparamname_p_start.matcher(content);
	        while (mparamname_p_start.find())
	             content = content.replace(mparamname_p_start.group(),"");
	             content = content.replace("</paramname>","");
           
	        Pattern pfontcolor_p_start = Pattern.compile("<fontcolor[^<>]*>");
	        Matcher mfontcolor_p_start = pfontcolor_p_start.matcher(content);
	        while (mfontcolor_p_start.find())
	             content = content.replace(mfontcolor_p_start.group(),"");
	             content = content.replace("</fontcolor>","");
            
	        Pattern ppclass_p_start = Pattern.compile("<pclass[^<>]*>");
	       Matcher mpclass_p_start = ppclass_p_start.matcher(content);
	       while (mpclass_p_start.find())
	             content = content.replace(mpclass_p_start.group(),"");
	             content = content.replace("</pclass>","");
             
	        Pattern pimghight_p_start = Pattern.compile("<imghight[^<>]*>");
	        Matcher mimghight_p_start = pimghight_p_start.matcher(content);
	        while (mimghight_p_start.find())
	             content = content.replace(mimghight_p_start.group(),"");
	             content = content.replace("</imghight>","");
             
	        Pattern pimgwidth_p_start = Pattern.compile("<imgwidth[^<>]*>");
            Matcher mimgwidth_p_start = pimgwidth_p_start.matcher(content);
            while (mimgwidth_p_start.find())
                 content = content.replace(mimgwidth_p_start.group(),"");
                 content = content.replace("</imgwidth>","");
            
	        Pattern pinputtype_p_start = Pattern.compile("<inputtype[^<>]*>");
	        Matcher minputtype_p_start = pinputtype_p_start.matcher(content);
	        while (minputtype_p_start.find())
	             content = content.replace(minputtype_p_start.group(),"");
	             content = content.replace("</inputtype>","");
	             
	        Pattern playerid_p_start = Pattern.compile("<layerid[^<>]*>");
	        Matcher mlayerid_p_start = playerid_p_start.matcher(content);
	        while (mlayerid_p_start.find())
	             content = content.replace(mlayerid_p_start.group(),"");
	             content = content.replace("</layerid>","");
             
	        Pattern pinputname_p_start = Pattern.compile("<inputname[^<>]*>");
	        Matcher minputname_p_start = pinputname_p_start.matcher(content);
	        while (minputname_p_start.find())
	             content = content.replace(minputname_p_start.group(),"");
	             content = content.replace("</inputname>","");
             
	        Pattern poptionvalue_p_start = Pattern.compile("<optionvalue[^<>]*>");
	        Matcher moptionvalue_p_start = poptionvalue_p_start.matcher(content);
	        while (moptionvalue_p_start.find())
	             content = content.replace(moptionvalue_p_start.group(),"");
	             content = content.replace("</optionvalue>","");
             
	        Pattern pselectstyle_p_start = Pattern.compile("<selectstyle[^<>]*>");
	        Matcher mselectstyle_p_start = pselectstyle_p_start.matcher(content);
	        while (mselectstyle_p_start.find())
	             content = content.replace(mselectstyle_p_start.group(),"");
	             content = content.replace("</selectstyle>","");
             
	        Pattern pinputmaxlength_p_start = Pattern.compile("<inputmaxlength[^<>]*>");
	        Matcher minputmaxlength_p_start = pinputmaxlength_p_start.matcher(content);
	        while (minputmaxlength_p_start.find())
	             content = content.replace(minputmaxlength_p_start.group(),"");
	             content = content.replace("</inputmaxlength>","");
             
	        Pattern pform_p_start = Pattern.compile("<form[^<>]*>");
	        Matcher mform_p_start = pform_p_start.matcher(content);
	        while (mform_p_start.find())
	             content = content.replace(mform_p_start.group(),"");
	             content = content.replace("</form>","");
	        	     
	        Pattern pinputype_p_start = Pattern.compile("<inputtype[^<>]*>");
	       Matcher minputype_p_start = pinputype_p_start.matcher(content);
	        while (minputype_p_start.find())
	             content = content.replace(minputype_p_start.group(),"");
	             content = content.replace("</inputtype>","");
            
	        Pattern pcntr_p_start = Pattern.compile("<cntr[^<>]*>");
	        Matcher mcntr_p_start = pcntr_p_start.matcher(content);
	        // Removes <center> opening tags and their closing tags.
	        Pattern pu_p_start = Pattern.compile("<center[^<>]*>");
	        Matcher mu_p_start = pu_p_start.matcher(content);
	        while (mu_p_start.find())
	             content = content.replace(mu_p_start.group(),"");
	             content = content.replace("</center>","");
            
	        while (mu_p_start.find())
	             content = content.replace(mu_p_start.group(),"");
	             content = content.replace("</cntr>","");
           
	        // Matches any tag starting with u, e.g. <u> and <ul>.
	        Pattern pu_p_start1 = Pattern.compile("<u[^<>]*>");
	       Matcher mu_p_start1 = pu_p_start1.matcher(content);
	       while (mu_p_start1.find())
	            content = content.replace(mu_p_start1.group(),"");
	            content = content.replace("</u>","");
		
		// Strips entity fragments piece by piece: "&nbsp;" loses "nbsp;" here and its "&" a few
		// steps below.
		content = content.replace("nbsp;","");
		content = content.replace("#39","");
		content = content.replace("#60","");
		content = content.replace("#34","");
		content = content.replace("&","");
		content = content.replace("amp;","");
		
		// Removes the bracketed markers [1] through [8]; higher numbers such as [9] remain.
		content = content.replace("[1]","");
		content = content.replace("[2]","");
		content = content.replace("[3]","");
		content = content.replace("[4]","");
		content = content.replace("[5]","");
		content = content.replace("[6]","");
		content = content.replace("[7]","");
		content = content.replace("[8]","");
		
		// Removes the "next page" and "previous page" link labels.
		content = content.replace("下一页","");
		content = content.replace("上一页","");
		
		
		content = content.replace("&nbsp;","");
		
		// Existing newlines are removed before <br> tags are turned into newlines, so line breaks
		// in the result come only from <br>, <br/> and <br /> in the input.
		content = content.replace("\n","");
		content = content.replace("<br/>","\n");
		content = content.replace("<br />","\n");
		content = content.replace("<br>","\n");
		
		return content;
	}

}
