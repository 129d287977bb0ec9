/*
 * Wraps the user-center web calls and a few device contact lookups behind one Android helper. Each
 * network method builds a GET URL, either by appending or by filling MessageFormat placeholders
 * with UTF-8 URL-encoded values, then fetches it through HttpUtils.getStringFromUrl; getSurgery
 * goes through GlobalUtil.httpGet instead. Write calls return the raw response text, while the
 * read calls take the JSON "content" array and hand it to Gson as an array of beans. Most read
 * calls also treat a null or trimmed "noresult" body as no data and copy chosen bean fields into
 * HashMaps keyed by field name. Contact lookups try the contacts provider first and fall back to
 * the SIM provider when nothing is found.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;
import com.zalnelix.phone.android.usercenter.bean.Health_Detail;
import com.zalnelix.phone.android.usercenter.bean.Health_Profile_User;
import com.zalnelix.phone.android.usercenter.bean.Shoushu_bean;
import com.zalnelix.phone.android.usercenter.bean.UserCarePeopleBean;
import com.zalnelix.phone.android.usercenter.bean.UserGetinfoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求数据的封装
 *
 */
public class CenterRequset {
	/**
	 * Only read by getAgency: a non-null value is handed back instead of building a new instance.
	 */
	private static CenterRequset agency = null;
	private Context context = null;
	/**
	 * Fetched once in the constructor; getSurgery uses its httpGet as the transport instead of
	 * HttpUtils.
	 */
	private GlobalUtil globalutils = null;

	/**
	 * 获取请求实例
	 * 
	 * @param contex
	 * @return
	 */
	public static CenterRequset getAgency(Context contex) {

		// When agency is null, each call builds a new instance around the given context.
		return agency == null ? new CenterRequset(contex) : agency;
	}

	private CenterRequset(Context contex) {
		this.context = contex;
		globalutils = GlobalUtil.getInstance();
	}

	/**
	 * 获取接口所需的返回结果
	 * @param urlstr
	 * @return
	 */
	public String http(String urlstr) {

		// MessageFormat runs with no arguments, so placeholders such as {0} stay literal, but its
		// quoting rules still apply: a single quote in urlstr acts as an escape and is dropped
		// from the URL.
		return HttpUtils.getStringFromUrl(MessageFormat.format(urlstr, null)
				.toString());
	}

	/**
	 * 从通讯录获取联系人的姓名或电话，取不到时再查SIM卡
	 * @param id
	 * @return
	 */
	public String getPhoneContacts(Context context, String id, String which) {
		
		String value = null;

		Cursor cursor = null;
		try{
		// Reads the contacts provider's data/phones view, which has one row per phone number,
		// filtered by contact_id.
		Uri uri = Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "data/phones");
	    cursor = context.getContentResolver().query(uri, null, "contact_id=?", new String[] {id}, null);
	    // Only the first row decides whether the contact exists; an empty result shows a toast and
	    // leaves value null, which sends the lookup on to the SIM fallback.
	    if (cursor.moveToFirst()) {
	    	if("name".equals(which)){
	    		value = cursor.getString(cursor.getColumnIndex("display_name")); //获取联系人姓名
				}
	    	else if ("phone".equals(which)) {
	            String contactData = null;
	            // Runs the same query again on a second cursor and walks every row, so for a
	            // contact with several numbers the last non-null data1 wins; rows A, null, B give
	            // B.
	            Cursor phone = context.getContentResolver().query(uri, null, "contact_id = ?", new String[] {id}, null);
				while (phone.moveToNext()) {
					String tempValue = phone.getString(phone.getColumnIndex("data1")); //获取电话号码
					if (tempValue != null) {
						contactData = tempValue;
					}
				}
				value = contactData;
				phone.close();
	    		}
	    	}
	    	else{
	            Toast.makeText(context, "无法获取联系人", Toast.LENGTH_SHORT).show();
	        }
	    } catch (Exception e) {
				// Any failure, including a null cursor, yields null and so the SIM fallback; the
				// finally block still closes the outer cursor.
				e.printStackTrace();
				value = null;
		} finally {
	      if (cursor != null) {
	    	  cursor.close();
	      }
	    }
		// A which other than "name" or "phone" also leaves value null, so it too ends up in
		// getSIMContacts.
		return  value == null ? getSIMContacts(context, id, which) : value;
	}
	/**
	 * Queries the SIM's icc/adn provider with the same contact_id filter; for "name" it reads
	 * display_name from that row, but for "phone" it takes the number from the contacts provider's
	 * data/phones view, keeping the last non-null data1. It has no further fallback: an exception,
	 * an empty cursor or an unknown which returns null, and the empty case also shows a long
	 * toast.
	 */
	public String getSIMContacts(Context context, String id, String which) {
		// 读取SIM卡联系人的姓名或电话号码
		String value = null;

		Cursor cursor = null;
		try{
			Uri uri = Uri.parse("content://icc/adn");
		    
		   
		    cursor = context.getContentResolver().query(uri, null, "contact_id=?", new String[] {id}, null);
		    if (cursor.moveToFirst()) {
		    	if("name".equals(which)){
		    		value = cursor.getString(cursor.getColumnIndex("display_name")); //获取联系人姓名
					}
		    	else if ("phone".equals(which)) {
					Uri callLogUri = Uri.withAppendedPath(
							Uri.parse("content://com.android.contacts"),
							"data/phones");
					String phoneNumRetu = null;
					String phoneNums = null;

					Cursor cursor_contact = context.getContentResolver().query(
							callLogUri, null, "contact_id = ?", new String[] {id}, null);
					while (cursor_contact.moveToNext()) {
						phoneNumRetu = cursor_contact.getString(cursor_contact
								.getColumnIndex("data1"));
						if (phoneNumRetu != null) {
							phoneNums = phoneNumRetu;
						}
						
					}
					cursor_contact.close();

					value = phoneNums;
		    	}
		    }else{
		        Toast.makeText(context, "无法获取联系人", Toast.LENGTH_LONG).show();
		    }
		} catch (Exception e) {
			    e.printStackTrace();
			    value = null;
			  } finally {
			    if (cursor != null) {
			      cursor.close();
			    }
			 }
		
		return value;
	}

	/**
	 * 判断是否是手机号码
	 * @return
	 */
	public boolean isMobile(String mobile) {
		// The length check runs first, so the pattern below, which spans exactly 11 characters,
		// must cover the whole string.
		if (mobile == null || mobile.length() != 11) {
			return false;
		}
		// 验证手机号
		Pattern pattern = Pattern
				.compile("[1]{1}[3,5,8,6,4,7,9]{1}[0-9]{9}");
		// find on an 11-character string behaves like a full match here; "13800000000" passes with
		// '1', '3' and nine digits, while "12800000000" fails on its second character.
		if (pattern.matcher(mobile).find()) {

			return true;

		}

		return false;
	}

	/**
	 * ------------------------------------------------------------------------------------------------------------------------------
	 * 以下是接口所需的方法
	 * 
	 */

	/**
	 * 获取个人中心我关心的列表
	 * 
	 * @param userid
	 * @return
	 */
	public ArrayList getMyCarePeople(String userid) {
		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=get_care_list&user_id=";
		try {
			// String.valueOf turns a null userid into the text "null", which is then sent as the
			// id.
			urlstr += URLEncoder.encode(String.valueOf(userid), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = urlstr.toString();
		String result = HttpUtils.getStringFromUrl(url);
		ArrayList List1 =null;
		ArrayList<HashMap<String, String>> List = null;

		// No response and the server's "noresult" marker both give null, not an empty list.
		if (result == null) {

			return null;

		}
		if (result.trim().equals("noresult")) {
			return null;
		} else {

			List = new ArrayList<HashMap<String, String>>();
			JSONObject jsonobject = null;
			String arrayname = null;

			try {
				jsonobject = new JSONObject(result);

				JSONArray arraytoJsonArray = jsonobject.getJSONArray("content");
				arrayname = arraytoJsonArray.toString();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// If parsing or the content lookup threw, List1 stays null, so callers get null; a
			// valid but empty content array gives an empty list.
			if (jsonobject != null && arrayname != null) {
				Gson gson = new Gson();
				UserCarePeopleBean[] beans = gson
						.fromJson(arrayname,
								UserCarePeopleBean[].class);

				HashMap<String, String> map;

				for (int i = 0; i < beans.length; i++) {

					// Each bean becomes its own map with the six keys id, relationship, name,
					// gender, birthday and blood; fields absent from the JSON come through as null
					// values.
					map = new HashMap<String, String>();
					// 获取Json中content下面的子节点
					map.put("id", beans[i].id);
					map.put("relationship", beans[i].relationship);
					map.put("name", beans[i].name);
					map.put("gender", beans[i].gender);
					map.put("birthday", beans[i].birthday);
					map.put("blood", beans[i].blood);
					List.add(map);

				}
				List1 = List;
			} 
		}
		return List1;
	}

	/**
	 * 添加关心的人
	 * 
	 * @param user_id
	 * @param relation
	 * @param name
	 * @param gender
	 * @param birthday
	 * @param blood
	 * @return
	 */
	public String addcarepeople(String user_id, String relation, String name,
			String gender, String birthday, String blood) {
		String url2 = "http://phone.usercenter.example/user_center.php?mod=index&action=add_care_list&user_id={0}&relationship={1}&name={2}&gender={3}&birthday={4}&blood={5}";
		try {
			// Each value is URL-encoded as UTF-8 before it fills {0} to {5}, so spaces, ampersands
			// or Chinese names cannot break the query; a space, for example, becomes a plus sign.
			url2 = MessageFormat.format(url2, 
					URLEncoder.encode(user_id, "UTF-8"),
					URLEncoder.encode(relation, "UTF-8"),
					URLEncoder.encode(name, "UTF-8"),
					URLEncoder.encode(gender, "UTF-8"),
					URLEncoder.encode(birthday, "UTF-8"),
					URLEncoder.encode(blood, "UTF-8")).toString();
		} catch (UnsupportedEncodingException e) {
			// Had encoding failed, url2 would still be the unfilled template and would be
			// requested as is.
			e.printStackTrace();
		}
		return HttpUtils.getStringFromUrl(url2.toString());

	}

	/**
	 * 修改自己关心的人资料
	 * 
	 * @param user_id
	 * @param relation
	 * @param name
	 * @param gender
	 * @param birthday
	 * @param blood
	 * @return
	 */
	public String updatecarepeople(String user_id, String relation, String name,
			String gender, String birthday, String blood) {
		// Same request shape as addcarepeople, differing only in action=update_care_list; this URL
		// carries no separate record id.
		String url2 = "http://phone.usercenter.example/user_center.php?mod=index&action=update_care_list&user_id={0}&relationship={1}&name={2}&gender={3}&birthday={4}&blood={5}";
		try {
			url2 = MessageFormat.format(url2, 
					URLEncoder.encode(user_id, "UTF-8"),
					URLEncoder.encode(relation, "UTF-8"),
					URLEncoder.encode(name, "UTF-8"),
					URLEncoder.encode(gender, "UTF-8"),
					URLEncoder.encode(birthday, "UTF-8"),
					URLEncoder.encode(blood, "UTF-8")).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return HttpUtils.getStringFromUrl(url2.toString());

	}

	/**
	 * 删除自己关心的人
	 * 
	 * @param id
	 * @return
	 */
	public String delecarepeople(String id) {
		// The single parameter is the care record's id, not a user id.
		String url2 = "http://phone.usercenter.example/user_center.php?mod=index&action=del_care&id={0}";
		try {
			url2 = MessageFormat.format(url2 ,URLEncoder.encode(id, "UTF-8"))
					.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return HttpUtils.getStringFromUrl(url2.toString());
	}

	/**
	 * 获取自己关注的人的列表
	 * 
	 * @param fromuid
	 * @param app
	 * @return
	 */
	public ChatHistorys[] getattentionlist(String fromuid, String app) {
		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=get_attention_list&from_uid={0}&app={1}";
		try {
			// Null arguments become empty strings, so that parameter is sent with an empty value
			// instead of being encoded.
			urlstr = MessageFormat.format(urlstr,
					fromuid == null ? "" : URLEncoder.encode(fromuid, "UTF-8"),
					app == null ? "" : URLEncoder.encode(app, "UTF-8"))
					.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String result = HttpUtils.getStringFromUrl(urlstr.toString());

		ChatHistorys[] beans = null;
		// There is no "noresult" check here: any body that is not a JSON object holding a content
		// array ends in the catch and returns null, as does a null body.
		if (result != null) {
			String arrayname;
			try {
				JSONObject jsonObj = new JSONObject(result);
				arrayname = jsonObj.getJSONArray("content").toString();
			} catch (JSONException e) {
				return beans;
			}

			Gson gson = new Gson();
			// The beans are returned as Gson built them, with no copying into maps; an empty
			// content array gives an empty array.
			beans = gson.fromJson(arrayname, ChatHistorys[].class);
			
		}
		return beans;
	}

	/**
	 * 添加关注
	 * 
	 * @param fromuid
	 * @param uid
	 * @param app
	 * @return
	 */
	public String addattention(String fromuid, String uid, String app) {
		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=add_attention&from_uid={0}&to_uid={1}&app={2}";
		try {
			urlstr = MessageFormat.format(urlstr,
					fromuid == null ? "" : URLEncoder.encode(fromuid, "UTF-8"),
					uid == null ? "" : URLEncoder.encode(uid, "UTF-8"),
					app == null ? "" : URLEncoder.encode(app, "UTF-8"))
					.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The raw response is returned unparsed, so the caller decides what counts as success.
		return HttpUtils.getStringFromUrl(urlstr.toString());

	}

	/**
	 * 取消关注
	 * 
	 * @param fromuid
	 * @param uid
	 * @param app
	 * @return
	 */
	public String delattention(String fromuid, String uid, String app) {
		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=del_attention&from_uid={0}&to_uid={1}&app={2}";
		try {
			urlstr = MessageFormat.format(urlstr,
					fromuid == null ? "" : URLEncoder.encode(fromuid, "UTF-8"),
					uid == null ? "" : URLEncoder.encode(uid, "UTF-8"),
					app == null ? "" : URLEncoder.encode(app, "UTF-8"))
					.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Mirrors addattention with action=del_attention and the same null-to-empty rule for each
		// argument.
		return HttpUtils.getStringFromUrl(urlstr.toString());

	}

	/**
	 * 判断是否关注
	 * 
	 * @param fromuid
	 * @param uid
	 * @param app
	 * @return
	 */
	public String isattention(String fromuid, String uid, String app) {

		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=is_attention&from_uid={0}&to_uid={1}&app={2}";
		try {
			urlstr = MessageFormat.format(urlstr,
					fromuid == null ? "" : URLEncoder.encode(fromuid, "UTF-8"),
					uid == null ? "" : URLEncoder.encode(uid, "UTF-8"),
					app == null ? "" : URLEncoder.encode(app, "UTF-8"))
					.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The answer is the raw body; this method does not turn it into a boolean.
		return HttpUtils.getStringFromUrl(urlstr.toString());

	}

	/**
	 * 取个人资料
	 * 
	 */
	public HashMap getuserinfo(String userid) {
		String urlstr = "http://phone.usercenter.example/user_center.php?mod=index&action=get_my_info&user_id=";
		try {
			// As in getMyCarePeople, a null userid is sent as the text "null".
			urlstr += URLEncoder.encode(String.valueOf(userid), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = urlstr.toString();
		String result = HttpUtils.getStringFromUrl(url);
		if (result == null) {

			return null;

		}
		if (result.trim().equals("noresult")) {
			return null;
		} else {

			// One map holds the whole profile, not one map per element.
			HashMap Useinfomation = new HashMap();
			JSONObject jsonobject = null;
			String arrayname = null;

			try {
				jsonobject = new JSONObject(result);

				JSONArray arraytoJsonArray = jsonobject.getJSONArray("content");
				arrayname = arraytoJsonArray.toString();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (jsonobject != null && arrayname != null) {
				Gson gson = new Gson();
				UserGetinfoBean[] useinfobeans = gson
						.fromJson(arrayname,
								UserGetinfoBean[].class);

				// Every element writes the same keys, so with several elements the last one's
				// values win; two entries with nicknames A then B leave B. An empty array gives an
				// empty map.
				for (int i = 0; i < useinfobeans.length; i++) {

					// 获取Json中content下面的子节点

					Useinfomation.put("avatar", useinfobeans[i].avatar);
					Useinfomation.put("birthmonth", useinfobeans[i].birthmonth);
					Useinfomation.put("birthyear", useinfobeans[i].birthyear);
					Useinfomation.put("birthday", useinfobeans[i].birthday);
					Useinfomation.put("residecommunity", useinfobeans[i].residecommunity);
					Useinfomation.put("gender", useinfobeans[i].gender);
					Useinfomation.put("residecity", useinfobeans[i].residecity);
					Useinfomation.put("residedist", useinfobeans[i].residedist);
					Useinfomation.put("user_center_signature", useinfobeans[i].user_center_signature);
					Useinfomation.put("username", useinfobeans[i].username);
					Useinfomation.put("nickname", useinfobeans[i].nickname);

				}
				return Useinfomation;
			} else {
				// Reached when the body was not JSON or had no content array.
				return null;
			}
		}
	}
	
	/**
	 * Takes a complete URL from the caller and maps each content element to id, content and type.
	 * Unlike Health_List and getMyCarePeople, it returns an empty list, not null, when the body
	 * fails to parse, because List is created before parsing and returned regardless.
	 */
	public ArrayList<HashMap<String, String>> shoushu(String urlstring)
	    {
	        // 请求服务器数据
	        String result = HttpUtils.getStringFromUrl(urlstring.toString());
	        
	    	HashMap<String, String> map = null;
			// 判断如果返回是noresult则肯定无搜索结果
			if (result == null) {

				return null;

			}
			if (result.trim().equals("noresult")) {
				return null;

			} else {
				// 直接解析成javabean
				
				ArrayList<HashMap<String, String>> List = new ArrayList<HashMap<String, String>>();
				// 解析json
				JSONObject jsonobject = null;
				String arrayname = null;
				try {
					jsonobject = new JSONObject(result);

					JSONArray arraytoJsonArray = jsonobject
							.getJSONArray("content");
					arrayname = arraytoJsonArray.toString();

				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jsonobject != null && arrayname != null) {
					Gson gson = new Gson();
					Shoushu_bean[] shouyebeans = gson
							.fromJson(arrayname,
									Shoushu_bean[].class);
					
					for (int i = 0; i < shouyebeans.length; i++) {

						map = new HashMap<String, String>();
						map.put("id", shouyebeans[i].id);
						map.put("content", shouyebeans[i].content);
						map.put("type", shouyebeans[i].type);
						// Logs each entry's content under the surgery-history tag as the list is
						// built.
						Log.i("请求手术史", map.get("content"));
						// 获取Json中content下面的子节点

						List.add(map);
						

					}
				
				}
				return List;
			}
	    }

	 /**
	  * 请求手术史
	  * @param urlstring
	  * @return
	  */
	public Shoushu_bean[] getSurgery(
			String urlstring) {
		// Fetches through GlobalUtil rather than HttpUtils and has no "noresult" check, so such a
		// body simply fails JSON parsing.
		String result = globalutils.httpGet(urlstring);
		Shoushu_bean[] surgerybeans = null;
		if (result != null) {
			String arrayname;
			try {
				JSONObject jsonObj = new JSONObject(result);
				arrayname = jsonObj.getJSONArray("content").toString();
			} catch (JSONException e) {
				// Gson returns null for a null string, so a failed parse makes the method return
				// null instead of throwing.
				arrayname=null;
				e.printStackTrace();
			}
			Gson gson = new Gson();
			surgerybeans = gson.fromJson(arrayname,
					Shoushu_bean[].class);
		}

		return surgerybeans;
	}


		/**
		 * 取健康档案
		 * 
		 */
		public ArrayList Health_List(String urlstring) {
			// Keeps only id and relationship for each archive entry; null, "noresult" and
			// unparsable bodies all return null.
			String result = HttpUtils.getStringFromUrl(urlstring.toString());
			ArrayList List;

			if (result == null) {

				return null;

			}
			if (result.trim().equals("noresult")) {
				return null;
			} else {

				List = new ArrayList();
				JSONObject jsonobject = null;
				String arrayname = null;

				try {
					jsonobject = new JSONObject(result);

					JSONArray arraytoJsonArray = jsonobject
							.getJSONArray("content");
					arrayname = arraytoJsonArray.toString();

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// An empty content array gives an empty list, which differs from the null returned
				// on a parse failure.
				if (jsonobject != null && arrayname != null) {
					Gson gson = new Gson();
					Health_Profile_User[] beans = gson
							.fromJson(arrayname,
									Health_Profile_User[].class);

					HashMap map;

					for (int i = 0; i < beans.length; i++) {

						map = new HashMap();
						// 获取Json中content下面的子节点
						map.put("id", beans[i].id);
						map.put("relationship", beans[i].relationship);
						List.add(map);

					}
					return List;
				} else {
					return null;
				}
			}
		}
		/*
		    *取详细档案信息
		 */
		public HashMap Health_detai_List(String urlstring) {
			// Parses the detailed archive and copies seventeen fields per element, from id to
			// allergy plus relationship, into one map each.
			String result = HttpUtils.getStringFromUrl(urlstring.toString());
			ArrayList List;
			if (result == null) {

				return null;

			}
			if (result.trim().equals("noresult")) {
				return null;
			} else {

				List = new ArrayList();
				JSONObject jsonobject = null;
				String arrayname = null;

				try {
					jsonobject = new JSONObject(result);

					JSONArray arraytoJsonArray = jsonobject
							.getJSONArray("content");
					arrayname = arraytoJsonArray.toString();

				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (jsonobject != null && arrayname != null) {
					Gson gson = new Gson();
					Health_Detail[] Detai_beans = gson
							.fromJson(arrayname,
									Health_Detail[].class);

					HashMap detai_map = null;

					// Each element gets a fresh map, so earlier maps stay only in the local list.
					for (int i = 0; i < Detai_beans.length; i++) {

						detai_map = new HashMap();
						// 获取Json中content下面的子节点
						detai_map.put("id", Detai_beans[i].id);
						detai_map.put("uid", Detai_beans[i].uid);
						detai_map.put("uname", Detai_beans[i].uname);
						detai_map.put("height", Detai_beans[i].height);
						detai_map.put("body_weight", Detai_beans[i].body_weight);
						detai_map.put("waistline", Detai_beans[i].waistline);
						detai_map.put("urgent_name", Detai_beans[i].urgent_name);
						detai_map.put("urgent_phone", Detai_beans[i].urgent_phone);
						detai_map.put("city", Detai_beans[i].city);
						detai_map.put("disability", Detai_beans[i].disability);
						detai_map.put("exposure_history", Detai_beans[i].exposure_history);
						detai_map.put("medical_care", Detai_beans[i].medical_care);
						detai_map.put("phone", Detai_beans[i].phone);
						detai_map.put("blood", Detai_beans[i].blood);
						detai_map.put("sex", Detai_beans[i].sex);
						detai_map.put("birthday", Detai_beans[i].birthday);
						detai_map.put("allergy", Detai_beans[i].allergy);
						detai_map.put("relationship", Detai_beans[i].relationship);
						List.add(detai_map);

					}
					// Returns only the map built for the last element; three entries return the
					// third one's fields, and an empty content array leaves detai_map null, so
					// null comes back.
					return detai_map;
				} else {
					return null;
				}
			}
		}
}
