/*
 * Fetches medical listings (hospitals, doctors, foods, medicines, evidence, users) over HTTP and
 * flattens each JSON reply into HashMaps for the screens to read. Most methods load a URL template
 * from the Context's string resources, fill its MessageFormat placeholders with UTF-8 URL-encoded
 * arguments, and download it through HttpUtils2.downloadUtf8. The rest take a ready-made URL. A
 * null body or the text "noresult" counts as failure. Otherwise the body must be a JSON object
 * whose "content" array Gson maps to a bean array, and each bean becomes one map. Each call blocks
 * until the download returns, and the Context is the only state the methods share.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.beans.AllHospitalBean;
import com.zalnelix.phone.android.tumor.beans.DoctorInfoBean;
import com.zalnelix.phone.android.tumor.beans.EvidenceBean;
import com.zalnelix.phone.android.tumor.beans.HealthFoodBean;
import com.zalnelix.phone.android.tumor.beans.HospitalInfoBean;
import com.zalnelix.phone.android.tumor.beans.Hospital_Province;
import com.zalnelix.phone.android.tumor.beans.InfoBean;
import com.zalnelix.phone.android.tumor.beans.Medicines_Second;
import com.zalnelix.phone.android.tumor.beans.Tumor_Medicines_Bean;
import com.zalnelix.phone.android.tumor.beans.UserInfoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TumorDataClient {

	private static TumorDataClient instance = null;
	/**
	 * Source of every URL template read through getString. It is kept for as long as the client
	 * lives.
	 */
	private Context context = null;
	/**
	 * Tag for the warning-level request and item logs. Some methods log under other literal tags
	 * instead.
	 */
	private String tag = "TangniaobingReques";
	
	private TumorDataClient(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * TumorDataClient的静态方法，外部通过该方法获得一个实例（instance 从不被赋值，每次都新建）
	 * @param context 
	 * @return TumorDataClient的一个实例
	 */
	public static TumorDataClient getInstance(Context context){
		// Nothing in the class assigns instance, so this branch runs on every call. Each caller
		// therefore gets its own client, bound to the Context it passed.
		if(instance == null) {
			
			return new TumorDataClient(context);
		}
	
		return instance;
	}
	
	/**
	 * @Description 请求证据，返回最后一条的内容
	 */
	public static HashMap getEvidenceContents(String endUrl){
		// Stays null when the download fails, parsing fails or "content" is empty. The method is
		// static and needs no Context, so endUrl must already be a complete URL. With beans A, B
		// and C, each loop pass replaces map, leaving only C's st_19_contents.
		HashMap map = null;
		StringBuilder url = new StringBuilder(endUrl);
		String jsonStr = HttpUtils2.downloadUtf8(url.toString());
		// The body is trimmed before the sentinel test, so " noresult\n" also counts as no data.
		if (jsonStr !=null && !(jsonStr.trim().equals("noresult"))) {
			ArrayList list = new ArrayList();
			JSONObject jo = null;
			String jArray = null;
			try {
				// A malformed body and a missing or non-array "content" both end in the catch
				// below. In the second case jo is set but jArray stays null, and the guard after
				// the catch covers both cases.
				jo = new JSONObject(jsonStr);
				jArray = jo.getJSONArray("content").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jo!=null && jArray!=null){
				Gson gson = new Gson();
				EvidenceBean[] beans = gson.fromJson(jArray,EvidenceBean[].class);
				
				for (int i=0; i<beans.length; i++) {
					map = new HashMap();
					map.put("st_19_contents", beans[i].st_19_contents);
					list.add(map);
					}
				}
			}
		return map;	
	}
		
	/**
	 * @param user_name 用户名
	 * @param password 密码
	 * @return 网络返回的所有数据，若失败或返回“noresult”，则返回null
	 */
		public String requestRawWithArgs(final String user_name, final String password) {

			// The login template takes {0} as the user name and {1} as the password. A null
			// argument becomes an empty string rather than the text "null". For example, user "a
			// b" is sent as "a+b".
			String endUrl = context.getString(R.string.client_login_url);
			try {
				endUrl = MessageFormat.format(endUrl,
						(user_name == null)?(""):URLEncoder.encode(user_name, "UTF-8"),
								(password == null)?(""):URLEncoder.encode(password, "UTF-8"));				
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java runtime must support, so this catch is not
				// expected to run. If it did, endUrl would keep the unfilled template.
				e.printStackTrace();
			}
    	        	
			StringBuilder url = new StringBuilder(endUrl);
			
			// The body is returned without any JSON parsing, so the caller decides what it means.
			String rawString = HttpUtils2.downloadUtf8(url.toString());
		
			if(rawString == null || rawString.trim().equals("noresult")) {
				return null;
			}
			
			return rawString;
		}
		
		/**
		 * @Description 获取所有的省份以及下面医院的个数
		 * @return 所有的省份，失败返回null
		 */
		public ArrayList getProvinces(){
			
			Log.w(tag,"开始请求");		
			// This template has no placeholders and is used as stored.
			StringBuilder url = new StringBuilder(context.getString(R.string.client_all_provinces_url));
			ArrayList list = null;
			String jsonStr = HttpUtils2.downloadUtf8(url.toString());
			
			//若url中返回非空，则下面语句块获取其中参数
			if (jsonStr != null && !(jsonStr.trim().equals("noresult"))) {	
				// The list is made before parsing, but if parsing fails control falls through to
				// return null. A failure therefore never yields an empty list, while an empty
				// "content" array does.
				list = new ArrayList();
				JSONObject jo = null;
				String jArray =null;
				
					try {
						jo = new JSONObject(jsonStr);
						jArray = jo.getJSONArray("content").toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				if(jo != null&&jArray != null){	
					Gson gson = new Gson();
					Hospital_Province[] beans = gson.fromJson(jArray,Hospital_Province[].class);
					
						for (int i=0;i<beans.length;i++) {
							HashMap map = new HashMap();
							//将每个子项解析出来，并放入list					
							map.put("name", beans[i].name);
							map.put("count", beans[i].count);
							list.add(map);
						}
						return list;
					}
				}
				
				return null;
				

		}
		
		/**
		 * @Description 获取食物营养信息
		 * @param offset-页面
		 * @return 食物营养信息，失败返回null
		 */
		public ArrayList getHealthFoods(final int offset){
			Log.w(tag,"开始请求");
			String endUrl = context.getString(R.string.client_health_foods_url);
			// The offset becomes a String before formatting. Given the int itself, MessageFormat
			// would apply number grouping and turn 1000 into "1,000" in the URL. o_str is never
			// null, so the ternary below always encodes.
			String o_str = Integer.toString(offset);
			 
	          
			try {
				
				endUrl = MessageFormat.format(endUrl,(o_str == null)?(""):URLEncoder.encode(o_str, "UTF-8"));
				
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
			
			StringBuilder url = new StringBuilder(endUrl);
			ArrayList list = null;
			String jsonString = HttpUtils2.downloadUtf8(url.toString());
			
			if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
				list = new ArrayList();
				JSONObject jo = null;
				String jArray =null;
				
					try {
						jo = new JSONObject(jsonString);
						//若找到返回对象为非空，则查找属性"content"		
						jArray = jo.getJSONArray("content").toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				if(jo != null&&jArray != null){
					Gson gson = new Gson();
					HealthFoodBean[] beans = gson.fromJson(jArray,HealthFoodBean[].class);
					
					for (int i=0;i<beans.length;i++) {
						// All seventeen HealthFoodBean fields are copied under their own field
						// names, the same keys getHealthFoodsByKeyword produces. This lets the two
						// result lists be read the same way.
						HashMap map = new HashMap();
						//将每个子项解析出来，并放入list
						map.put("index_12_fat", beans[i].index_12_fat);
						map.put("index_12_ca", beans[i].index_12_ca);
						map.put("index_12_protein", beans[i].index_12_protein);
						map.put("index_12_fiber", beans[i].index_12_fiber);
						map.put("index_phonest_mix_ID", beans[i].index_phonest_mix_ID);
						map.put("index_12_ve", beans[i].index_12_ve);
						map.put("index_12_carbohydrate", beans[i].index_12_carbohydrate);
						map.put("index_12_vc", beans[i].index_12_vc);
						map.put("index_12_va", beans[i].index_12_va);	
						map.put("st_12_name", beans[i].st_12_name);
						map.put("index_12_vb1", beans[i].index_12_vb1);
						map.put("index_12_fe", beans[i].index_12_fe);
						map.put("index_12_energy", beans[i].index_12_energy);
						map.put("index_12_vb2", beans[i].index_12_vb2);
						map.put("index_12_na", beans[i].index_12_na);
						map.put("index_12_niacin", beans[i].index_12_niacin);
						map.put("index_12_cholesterol", beans[i].index_12_cholesterol);						
						Log.w(tag,beans[i].st_12_name);
						list.add(map);
					}
					return list;
				}
			}
			return null;
			
		}
		

		


/**
 * @Description 通过地区获得该地区医院的列表
 * @param offset 页数，index_province 省份，index_city 城市，index_degree 等级
 * @return 医院列表，失败返回null
 */
		
public ArrayList getHospitalList(final int offset,final String index_province, final String index_city,final String index_degree){
	
	
			Log.w(tag,"开始请求");		
			String endUrl = context.getString(R.string.client_province_hospitals_url);				
			
			String o_str = Integer.toString(offset);
			
			try {
				 // Placeholders run {0} offset, {1} province, {2} city, {3} degree. Download and
				 // parsing go to parseHospitals, so the items match those of searchHospitals.
				 endUrl = MessageFormat.format(endUrl,
						 (o_str == null)?(""):URLEncoder.encode(o_str, "UTF-8"),
								 (index_province == null)?(""):URLEncoder.encode(index_province, "UTF-8"),
										 (index_city == null)?(""):URLEncoder.encode(index_city, "UTF-8"),
												 (index_degree == null)?(""):URLEncoder.encode(index_degree, "UTF-8"));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			
			return parseHospitals(endUrl);
	}

/**
 * @Description 按经纬度和半径分页获取周边医院的列表
 * @param offset 页数，latitude 纬度，longitude 经度，radius 半径（公里）
 * @return 医院列表，与 getHospitalList 的项相同，失败返回null
 */
public ArrayList searchHospitals(final int offset, final String latitude, final String longitude, final String radius){
			String endUrl = context.getString(R.string.client_around_hospitals_url);
			try {
				// latitude, longitude and radius must be non-null, because they go straight to
				// URLEncoder.encode with no empty-string fallback.
				endUrl = MessageFormat.format(endUrl, URLEncoder.encode(Integer.toString(offset), "UTF-8"),
						URLEncoder.encode(latitude, "UTF-8"), URLEncoder.encode(longitude, "UTF-8"),
						URLEncoder.encode(radius, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return parseHospitals(endUrl);
	}

private ArrayList parseHospitals(String endUrl){
			// Shared by getHospitalList and searchHospitals. It returns null for a null or
			// "noresult" body or bad JSON. It returns a one-item list whose name is "null" when
			// the body is exactly "0". Otherwise it returns one map per hospital that has usable
			// coords.
			StringBuilder url = new StringBuilder(endUrl);
			ArrayList list = null;
			String jsonString = HttpUtils2.downloadUtf8(url.toString());
			
			//如果返回的是0，则返回一个只含name为"null"的列表
			if("0".equals(jsonString)){
				list = new ArrayList();
				HashMap map = new HashMap();
				map.put("name", "null");
				list.add(map);
			}
			
			else if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
				
					list = new ArrayList();
					JSONObject jo = null;
					String jArray =null;
					
						try {
							jo = new JSONObject(jsonString);
							//若找到返回对象为非空，则查找属性"content"		
							jArray = jo.getJSONArray("content").toString();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					
					if(jo != null&&jArray != null){
					
						Gson gson = new Gson();
						AllHospitalBean[] beans = gson.fromJson(jArray,AllHospitalBean[].class);
					
						for (int i=0;i<beans.length;i++) {
												
							// diqu, fendiqu and dengji hold display strings with a Chinese label
							// prefix. id, name, coords, address, hdf_ks_yyid and the picture name
							// hold raw bean values.
							HashMap map = new HashMap();
							//将每个子项解析出来，并放入list							
							map.put("id", beans[i].id);
							map.put("diqu", "城市："+beans[i].hdf_ks_yy_diqu);
							map.put("fendiqu", "地区："+beans[i].hdf_ks_yy_fendiqu);
							map.put("dengji", "等级:"+beans[i].hdf_ks_yy_tese);
							map.put("name", beans[i].hdf_ks_yy_name);
							map.put("picname_hospital_s", beans[i].picname_hospital_s);
							map.put("hdf_ks_yyid", beans[i].hdf_ks_yyid);
							map.put("coords", beans[i].coords);
							Log.i("经纬度", String.valueOf(beans[i].coords));
							// coords must hold "latitude,longitude" with a comma: "39.9,116.4"
							// gives latitude "39.9" and longitude "116.4". An entry whose coords
							// is missing or has no comma is left out of the list. The value is
							// split once; both keys keep it as a String.
							String[] parts = (beans[i].coords == null) ? new String[0] : beans[i].coords.split(",");
							if (parts.length < 2) {
								continue;
							}
							map.put("latitude", parts[0]+"");
							map.put("longitude", parts[1]+"");
							map.put("address", beans[i].hdf_ks_yy_dizhi);
							Log.i("医院的ID", map.get("id")+"有没有");
							list.add(map);
							}
						return list;
					}
					// Reached only when parsing fails. The fresh list is dropped so the caller
					// gets null rather than an empty list.
					list = null;
			}
			return list;
	}
	
/**
 * @Description 按类型分页获取医生列表
 * @param index_type 类型
 * @param offset 页数
 * @return 医生列表，失败返回null
 */
		
public ArrayList getDoctors(final String index_type,final int offset){
			
			// Placeholders are {0} type and {1} offset, the reverse of the offset-first order used
			// by getHospitalList and getHealthFoodsByKeyword. The argument order here must follow
			// this template.
			String endUrl = context.getString(R.string.client_doctor_info_list_by_s1_url);
			Log.i("rrrrrrrrrrr", endUrl);
			String o_str = Integer.toString(offset);
			try {
				endUrl = MessageFormat.format(endUrl,
						(index_type == null)?(""):URLEncoder.encode((index_type), "UTF-8"),
								(o_str == null)?(""):URLEncoder.encode((o_str), "UTF-8"));

			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}

		    	        	

			StringBuilder url = new StringBuilder(endUrl);
			ArrayList list = null;
			String jsonString = HttpUtils2.downloadUtf8(url.toString());
			
			if (jsonString != null && !(jsonString.trim().equals("noresult"))) {			
				list =new ArrayList();
				JSONObject jo = null;
				String jArray = null;
				
					try {
						jo = new JSONObject(jsonString);
						//若找到返回对象为非空，则查找属性"content"		
						jArray = jo.getJSONArray("content").toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				if(jo != null&&jArray != null){	
					
					Gson gson = new Gson();
					DoctorInfoBean[] beans = gson.fromJson(jArray,DoctorInfoBean[].class);
					
					for (int i=0;i<beans.length;i++) {
						// Only the intro (hdf_jianjie) and directions (hdf_yyzenmezou) pass
						// through StringUtil.formatText. Every other field is stored as received.
						HashMap map = new HashMap();
						//将每个子项解析出来		
						map.put("id", beans[i].id);
						map.put("hdf_name", beans[i].hdf_name);
						map.put("hdf_zhicheng", beans[i].hdf_zhicheng);
						map.put("hdf_jianjie", StringUtil.formatText(beans[i].hdf_jianjie));
						map.put("hdf_shanchang",beans[i].hdf_shanchang);
						map.put("hdf_yytese",beans[i].hdf_yytese);
						map.put("hdf_id_yy", beans[i].hdf_id_yy);
						map.put("hdf_yyname", beans[i].hdf_yyname);
						map.put("hdf_yydianhua", beans[i].hdf_yydianhua);
						map.put("hdf_yyksname", beans[i].hdf_yyksname);
						map.put("hdf_yyzenmezou", StringUtil.formatText(beans[i].hdf_yyzenmezou));
						map.put("hdf_id_yyks", beans[i].hdf_id_yyks);	
						map.put("hdf_diqu", beans[i].hdf_diqu);
						
						Log.w(tag,beans[i].id);
						list.add(map);
							}
					return list;
				}
			}
		
			return null;
	}

	
/**
 * @Description 按类型和城市分页获取医院列表
 * @param index_type 类型
 * @param index_city 城市
 * @param offset 页数
 * @return 医院列表，失败返回null
 */
	public ArrayList getHospitalSummaries(final String index_type,final String index_city,final int offset){
		
		Log.w(tag,"开始请求");	
		// Placeholders are {0} type, {1} city, {2} offset.
		String endUrl = context.getString(R.string.client_route_type_3_url);
		String o_str = Integer.toString(offset);
		
		 
		try {
			endUrl = MessageFormat.format(endUrl,
					(index_type == null)?(""):URLEncoder.encode((index_type), "UTF-8"),
							(index_city == null)?(""):URLEncoder.encode((index_city), "UTF-8"),
									(o_str == null)?(""):URLEncoder.encode(o_str, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
		
			e.printStackTrace();
		}
		
		StringBuilder url = new StringBuilder(endUrl);
		ArrayList list = null;
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
		
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
			
				try {
					jo = new JSONObject(jsonString);
					//若找到返回对象为非空，则查找属性"content"		
					jArray = jo.getJSONArray("content").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			if(jo != null&&jArray != null){	
				Gson gson = new Gson();
				AllHospitalBean[] beans = gson.fromJson(jArray,AllHospitalBean[].class);
				
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("id", beans[i].id);
					map.put("tese", "等级："+beans[i].hdf_ks_yy_tese);
					map.put("address", "地址："+beans[i].hdf_ks_yy_dizhi);
					map.put("name", beans[i].hdf_ks_yy_name);
					Log.w(tag,beans[i].hdf_ks_yy_name);
					list.add(map);
				}
				return list;
			}
		}
		return null;
}
	

	/**
	 * @Description 通过id获取原始数据（type 未使用）
	 * @param  id
	 * @return 网络返回的数据，失败返回null
	 */
	public String requestRawWithArg(final String type,final String id) {

		// Only id fills {0}; the type argument plays no part in the request. A null or "noresult"
		// body gives null, as in requestRawWithArgs.
		String endUrl = context.getString(R.string.client_route_type_0_url);
		try {
			endUrl = MessageFormat.format(endUrl,
					(id == null)?(""):URLEncoder.encode(id, "UTF-8"));				
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
	
		StringBuilder url = new StringBuilder(endUrl);

		String rawString = HttpUtils2.downloadUtf8(url.toString());
		
		if(rawString == null || rawString.trim().equals("noresult")) {
			return null;
		}
	
		return rawString;
	}
	
	
	/**
	 * @Description 获取信息列表（id、name）
	 * @return 信息列表，失败返回null
	 */
	public ArrayList getInfoList(){
		String endUrl = context.getString(R.string.client_info_url);
		ArrayList list = null;
		// endUrl is already a String, so toString returns it unchanged. The template has no
		// placeholders.
		String jsonString = HttpUtils2.downloadUtf8(endUrl.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
		
				try {
					jo = new JSONObject(jsonString);
					//若找到返回对象为非空，则查找属性"content"		
					jArray = jo.getJSONArray("content").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			if(jo != null&&jArray != null){
				Gson gson = new Gson();
				InfoBean[] beans = gson.fromJson(jArray,InfoBean[].class);
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("id", beans[i].id);
					map.put("name", beans[i].name);
					Log.w(tag,beans[i].name);
					list.add(map);
				}
				return list;
			}
		}
		return null;		
	}
	
	
	/**
	 * @Description 按关键字获取省份列表（name、count）
	 * @param keyword 关键字
	 * @return 省份列表，失败返回null
	 */
	public ArrayList getProvincesByKeyword(final String keyword){
		Log.w(tag,"开始请求");
		// The city_hospital template takes the keyword as {0}. The reply is parsed as
		// Hospital_Province, so the items have the same name and count keys as getProvinces.
		String endUrl = context.getString(R.string.city_hospital);
		try {
			endUrl = MessageFormat.format(endUrl,
					(keyword == null)?(""):URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		StringBuilder url = new StringBuilder(endUrl);
		ArrayList list = null;
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
			try {
				jo = new JSONObject(jsonString);
				//若找到返回对象为非空，则查找属性"content"		
				jArray = jo.getJSONArray("content").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jo != null&&jArray != null){
				Gson gson = new Gson();
				Hospital_Province[] beans = gson.fromJson(jArray,Hospital_Province[].class);
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("name", beans[i].name);
					map.put("count", beans[i].count);
					list.add(map);
				}
				return list;
			}
		}
		return null;
	}
	
	
	/**
	 * @Description 获取证据列表
	 * @param offset 起始位置
	 * @param index_evidence 请求地址
	 * @return	证据列表，失败返回null
	 */
	public ArrayList getEvidenceList(final int offset,final String index_evidence){
		
		// index_evidence must already contain a query string, since paging is appended with '&'.
		// With offset 20 the URL ends "&start=20&rows=10". offset is a row index and the page size
		// is fixed at 10, so the following page starts at offset + 10.
		StringBuilder url = new StringBuilder(String.valueOf(index_evidence));
		url.append("&start=");		
		url.append(offset);
		url.append("&rows=");
		url.append(10);
		ArrayList list = null;
		Log.i("kkkkkkkkk", url+"");
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
			try {
				jo = new JSONObject(jsonString);
				//若找到返回对象为非空，则查找属性"content"		
				jArray = jo.getJSONArray("content").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jo != null&&jArray != null){
				Gson gson = new Gson();
				EvidenceBean[] beans = gson.fromJson(jArray,EvidenceBean[].class);
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("id", beans[i].id);
					map.put("index_19_title", beans[i].index_19_title);
					list.add(map);
				}
				return list;
			}
		}
		return null;		
	}
	
	/**
	 * @Description 获取药品列表
	 * @param offset 起始位置
	 * @param index_medicines_second 请求地址
	 * @return	药品列表，失败返回null
	 */
	public ArrayList getMedicineList(final int offset,final String index_medicines_second){
		
		// Paging is built the same way as in getEvidenceList: start is the row offset and rows is
		// fixed at 10.
		StringBuilder url = new StringBuilder(String.valueOf(index_medicines_second));
		url.append("&start=");		
		url.append(offset);
		url.append("&rows=");
		url.append(10);
		ArrayList list = null;
		Log.i("kkkkkkkkk", url+"");
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
			try {
				jo = new JSONObject(jsonString);
				//若找到返回对象为非空，则查找属性"content"		
				jArray = jo.getJSONArray("content").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(jo != null&&jArray != null){
				Gson gson = new Gson();
				Medicines_Second[] beans = gson.fromJson(jArray,Medicines_Second[].class);
				
				for (int i=0;i<beans.length;i++) {
					// Each medicine is stored twice. The m21_ keys hold display text, with type
					// and English name prefixed by labels and the Chinese name bare. The index_21_
					// keys hold the raw bean values.
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("m21_type", "药品类型:"+beans[i].index_21_type);
					map.put("m21_cname", beans[i].index_21_cname);
					map.put("m21_ename", "英文名称:"+beans[i].index_21_ename);
					map.put("index_21_type", beans[i].index_21_type);
					map.put("index_21_cname", beans[i].index_21_cname);
					map.put("index_21_ename", beans[i].index_21_ename);
					map.put("index_21_oname", beans[i].index_21_oname);
					map.put("index_21_spec", beans[i].index_21_spec);
					map.put("index_21_clinical", beans[i].index_21_clinical);
					map.put("index_21_usage", beans[i].index_21_usage);
					map.put("index_21_taboo", beans[i].index_21_taboo);
					map.put("index_21_special", beans[i].index_21_special);
					map.put("index_21_note", beans[i].index_21_note);
					map.put("index_21_condition", beans[i].index_21_condition);
					map.put("index_21_badreaction", beans[i].index_21_badreaction);
					map.put("index_21_overtake", beans[i].index_21_overtake);
					map.put("index_21_interact", beans[i].index_21_interact);
					list.add(map);
				}
				return list;
			}
		}
		return null;		
	}
	
	
	/**
	 * @Description 按类型分页获取医院列表
	 * @param offset 页数
	 * @param index_type 类型
	 * @return 医院列表；返回0时为只含name为"null"的列表；失败返回null
	 */
	public ArrayList getHospitalsByType(final int offset,final String index_type){
		
		Log.w(tag,"开始请求");
		// The search_hospital template takes {0} type and {1} offset.
		String endUrl = context.getString(R.string.search_hospital);
		String o_str = Integer.toString(offset);
		
		try {
			endUrl = MessageFormat.format(endUrl,
					(index_type == null)?(""):URLEncoder.encode(index_type, "UTF-8"),
							(o_str == null)?(""):URLEncoder.encode(o_str, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		StringBuilder url = new StringBuilder(endUrl);
		ArrayList list = null;
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			// This is an exact, untrimmed match checked after the "noresult" test. A body of "0"
			// yields the same one-item name "null" list that parseHospitals returns.
			if(jsonString.equals("0")){
				list = new ArrayList();
				HashMap map = new HashMap();
				map.put("name", "null");
				list.add(map);
			}
			else {
				list = new ArrayList();
				JSONObject jo = null;
				String jArray =null;
				try {
					jo = new JSONObject(jsonString);
					//若找到返回对象为非空，则查找属性"content"		
					jArray = jo.getJSONArray("content").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(jo != null&&jArray != null){
					Gson gson = new Gson();
					AllHospitalBean[] beans = gson.fromJson(jArray,AllHospitalBean[].class);
					
					for (int i=0;i<beans.length;i++) {
						HashMap map = new HashMap();
						//将每个子项解析出来，并放入list
						map.put("id", beans[i].id);
						map.put("tese", "等级："+beans[i].hdf_ks_yy_tese);
						map.put("address", "地址："+beans[i].hdf_ks_yy_dizhi);
						map.put("name", beans[i].hdf_ks_yy_name);
						Log.w(tag,beans[i].hdf_ks_yy_name);
						list.add(map);
					}
					return list;
				}
				// Reached only when JSON parsing fails, so the method returns null instead of an
				// empty list.
				list = null;
			}
		}
		return list;
	}
	
		
	/**
	 * @Description 获取用户信息
	 * @param keyword	用户输入关键字
	 * @return	用户基本信息；返回"null"时为只含name为"null"的列表；失败返回null
	 */
	public ArrayList getUserInfoList(final String keyword){
		String endUrl = context.getString(R.string.client_user_info_url);

		try {
			endUrl = MessageFormat.format(endUrl,
					(keyword == null)?(""):URLEncoder.encode(keyword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
		
		StringBuilder url = new StringBuilder(endUrl);
		
		ArrayList list = null;
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		// This matches the four-character body "null", not a Java null reference. A null body
		// fails this test and then fails the next one, so the method returns null. The sentinel
		// list has the same shape as the hospital "0" case.
		if("null".equals(jsonString)){
			list = new ArrayList();
			HashMap map = new HashMap();
			//如果没有了，就往map里put一个null
			map.put("name", "null");
			list.add(map);
		}
		else if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			
			list =new ArrayList();
			JSONObject jo = null;
			String jArray = null;
			
				try {
					jo = new JSONObject(jsonString);
					//若找到返回对象为非空，则查找属性"content"		
					jArray = jo.getJSONArray("content").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			if(jo != null&&jArray != null){	
				
				Gson gson = new Gson();
				UserInfoBean[] beans = gson.fromJson(jArray,UserInfoBean[].class);
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来		
					map.put("id", beans[i].id);
					map.put("pre_id", beans[i].pre_id);
					map.put("name", beans[i].name);
					
					Log.w(tag,beans[i].name);
					list.add(map);
					}
				return list;
			}
			list = null;
		}
	
		return list;
}
	
/**
 * @Description 通过关键字获取食物营养信息
 * @param offset-页面 keyword-关键字;
 * @return 食物营养信息，失败返回null
 */
public ArrayList getHealthFoodsByKeyword(final int offset,final String keyword){
	
	
		Log.w(tag,"开始请求");
		String endUrl = context.getString(R.string.client_health_foods_url_by_keyword);
		String o_str = Integer.toString(offset);
		 
          
		try {
			
			// Placeholders are {0} offset and {1} keyword. A null keyword is sent as an empty
			// string.
			endUrl = MessageFormat.format(endUrl,
					(o_str == null)?(""):URLEncoder.encode(o_str, "UTF-8"),
							(keyword == null)?(""):URLEncoder.encode(keyword, "UTF-8"));
			
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		
		StringBuilder url = new StringBuilder(endUrl);
		ArrayList list = null;
		String jsonString = HttpUtils2.downloadUtf8(url.toString());
		
		if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
			list = new ArrayList();
			JSONObject jo = null;
			String jArray =null;
			
			try {
					jo = new JSONObject(jsonString);
					//若找到返回对象为非空，则查找属性"content"		
					jArray = jo.getJSONArray("content").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			if(jo != null&&jArray != null){
				Gson gson = new Gson();
				HealthFoodBean[] beans = gson.fromJson(jArray,HealthFoodBean[].class);
				
				for (int i=0;i<beans.length;i++) {
					HashMap map = new HashMap();
					//将每个子项解析出来，并放入list
					map.put("index_12_fat", beans[i].index_12_fat);
					map.put("index_12_ca", beans[i].index_12_ca);
					map.put("index_12_protein", beans[i].index_12_protein);
					map.put("index_12_fiber", beans[i].index_12_fiber);
					map.put("index_phonest_mix_ID", beans[i].index_phonest_mix_ID);
					map.put("index_12_ve", beans[i].index_12_ve);
					map.put("index_12_carbohydrate", beans[i].index_12_carbohydrate);
					map.put("index_12_vc", beans[i].index_12_vc);
					map.put("index_12_va", beans[i].index_12_va);	
					map.put("st_12_name", beans[i].st_12_name);
					map.put("index_12_vb1", beans[i].index_12_vb1);
					map.put("index_12_fe", beans[i].index_12_fe);
					map.put("index_12_energy", beans[i].index_12_energy);
					map.put("index_12_vb2", beans[i].index_12_vb2);
					map.put("index_12_na", beans[i].index_12_na);
					map.put("index_12_niacin", beans[i].index_12_niacin);
					map.put("index_12_cholesterol", beans[i].index_12_cholesterol);						
					Log.w(tag,beans[i].st_12_name);
					list.add(map);
				}
				return list;
			}
		}
		return null;
	}


/**
 * @Description 获取肿瘤药品分类（name、count）
 * @param offset 未使用
 * @param index_medicines_medicines 请求地址
 * @return	药品分类列表，失败返回null
 */
public ArrayList getTumorMedicines(final int offset,final String index_medicines_medicines){
	
	// The URL is used exactly as passed; offset is not appended.
	ArrayList list = null;
	Log.i("kkkkkkkkk", index_medicines_medicines+"");
	String jsonString = HttpUtils2.downloadUtf8(index_medicines_medicines.toString());
	
	if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
		list = new ArrayList();
		JSONObject jo = null;
		String jArray =null;
		try {
			jo = new JSONObject(jsonString);
			//若找到返回对象为非空，则查找属性"content"		
			jArray = jo.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(jo != null&&jArray != null){
			Gson gson = new Gson();
			Tumor_Medicines_Bean[] beans = gson.fromJson(jArray,Tumor_Medicines_Bean[].class);
			
			for (int i=0;i<beans.length;i++) {
				HashMap map = new HashMap();
				//将每个子项解析出来，并放入list
				map.put("name", beans[i].name);
				map.put("count", beans[i].count);
				list.add(map);
			}
			return list;
		}
	}
	return null;		
}


/**
 * @Description 获取该医院的信息
 * @param index_hospital_id 医院的ID
 * @return	该医院的基本信息（多条时为最后一条），失败返回null
 */
public HashMap getHospitalInfo(final String index_hospital_id){
	HashMap map = null;
	// The hospital id fills {0}; a null id is sent as an empty string.
	StringBuilder url = new StringBuilder(context.getString(R.string.client_hospital_info_url));
	try {
		 url = new StringBuilder(MessageFormat.format(url.toString(),
					(index_hospital_id == null)?(""):URLEncoder.encode(index_hospital_id, "UTF-8")));
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}

	String jsonString = HttpUtils2.downloadUtf8(url.toString());
	
	if (jsonString != null && !(jsonString.trim().equals("noresult"))) {
		ArrayList list = new ArrayList();
		JSONObject jo = null;
		String jArray =null;
		try {
			jo = new JSONObject(jsonString);
			//若找到返回对象为非空，则查找属性"content"		
			jArray = jo.getJSONArray("content").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(jo != null&&jArray != null){
			Gson gson = new Gson();
			HospitalInfoBean[] beans = gson.fromJson(jArray,HospitalInfoBean[].class);
			
			for (int i=0;i<beans.length;i++) {
				 // map is replaced on each pass, so a reply with several hospitals returns only
				 // the last. An empty "content" array leaves it null. Here diqu and fendiqu hold
				 // raw values, unlike the labelled ones from parseHospitals, and only the
				 // directions text passes through StringUtil.formatText.
				 map = new HashMap();
				//将每个子项解析出来，并放入list
				map.put("id", beans[i].id);
				map.put("hdf_ks_yyid", beans[i].hdf_ks_yyid);
				map.put("diqu", beans[i].hdf_ks_yy_diqu);
				map.put("fendiqu", beans[i].hdf_ks_yy_fendiqu);
				map.put("hdf_ks_yy_dianhua", beans[i].hdf_ks_yy_dianhua);
				map.put("hdf_ks_yy_dizhi", beans[i].hdf_ks_yy_dizhi);
				map.put("hdf_ks_yy_tese", beans[i].hdf_ks_yy_tese);
				map.put("hdf_ks_yy_zenmezou", StringUtil.formatText(beans[i].hdf_ks_yy_zenmezou));
				map.put("hdf_ks_yy_name", beans[i].hdf_ks_yy_name);
				Log.w(tag,beans[i].hdf_ks_yy_name);
				list.add(map);
			}
		}
	}
	return map;		
}
	
}
