/*
 * Loads one page of nearby users in the background. It takes coordinates from the resolved address
 * or the raw location and fetches JSON from the user search API. Each user becomes a string map
 * with a display name, formatted share text and date. onPostExecute appends the rows to mUsers,
 * sets hasMore and the total label, and hands avatar image tasks to
 * ZalnelixShare.ImageAsyncLoadTask. onPreExecute cancels the task when startLoading refuses.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class NearbyUsersLoadTask extends AsyncTask<Void, Void, List<Map<String, String>>> {
	
	final ZalnelixUsers users;
	/**
	 * When true, the request starts at offset 0 and the list is cleared before the new rows are
	 * added.
	 */
	private boolean refresh = false;
	private List<ZalnelixShare.ImageLoadTask> imageTasks = new ArrayList<ZalnelixShare.ImageLoadTask>();

	public NearbyUsersLoadTask(ZalnelixUsers users) {
		this(users,false);
	}

	public NearbyUsersLoadTask(ZalnelixUsers users, boolean refresh) {
		super();
		this.users = users;
		this.refresh = refresh;
	}

	@Override
	protected List<Map<String, String>> doInBackground(Void... params) {
        String uid = com.zalnelix.phone.android.util.PrefUtils.getString(users,Constants.PREF_LOGIN_USERID,"");
        String coords = null;
        // The geocoded address is preferred. Without either source, coords stays null, no request
        // is made, and the null result is reported as an error in onPostExecute.
        if(null != users.mAddress){
        	coords = users.mAddress.getLatitude()+","+users.mAddress.getLongitude();
        }else if(null != users.mLocation){
        	coords = users.mLocation.getLatitude()+","+users.mLocation.getLongitude();
        }        
        List<Map<String, String>> userList = null;
        if(coords != null){
        	// Without refresh, the start offset is the current list size, e.g. 40 loaded rows
        	// request rows 40 to 59.
        	String url = "http://api.example/share.php?mod=usersearch&type="+users.type+"&start="+(refresh ? 0 : users.mUsers.size())+"&rows="+Constants.PAGE_SIZE+"&uid="+uid+"&coords="+coords;
        	String newsJson = com.zalnelix.phone.android.util.HttpUtils2.get(url);
        	AppLogger.debug("resp=" + newsJson);            
            if (newsJson != null && StringUtils.hasContent(newsJson)) {
            	try{
            		imageTasks.clear();
            		// Parsing starts at the first brace, skipping any prefix; a response with no
            		// brace throws and is caught below.
            		JSONObject json = new JSONObject(newsJson.substring(newsJson.indexOf("{")));
            		// numFound is read as a string defaulting to "0" and then parsed, so a
            		// non-numeric value throws into the catch.
            		users.numFound = Integer.valueOf(json.optString("numFound", "0"));
                    JSONArray users = json.getJSONArray("users");
                    userList = new ArrayList<Map<String, String>>();
                    for (int i = 0; i < users.length(); ++i) {
                    	JSONObject item = users.getJSONObject(i);                   
                    	Map<String,String> map = new HashMap<String,String>();
                    	com.zalnelix.phone.android.util.JsonUtils.copyToMap(item, map);
                    	if(StringUtils.isNotEmpty(map.get("c_nickname"),true)){
                    		map.put("username", map.get("c_nickname"));
                    	}else{
                    		map.put("username", map.get("c_username"));
                    	}
                    	//数据处理
                    	map.put("last_share",StringUtils.formatText(map.get("last_share")));
                    	// The dateline is in seconds and is multiplied by 1000 for milliseconds; a
                    	// missing or non-numeric value throws and discards the whole page.
                    	map.put("last_locate_dateline",DateUtil.format(Long.parseLong(map.get("last_locate_dateline"))*1000));
                    	userList.add(map);
                    	//图片处理
                    	String attach = map.get("c_avatar");
                        if(StringUtils.isNotEmpty(attach,true)){
                        	ZalnelixShare.ImageLoadTask task = new ZalnelixShare.ImageLoadTask(0,map.get("c_uid"),attach,0,0,0,0);
                        	imageTasks.add(task);
        				}
                    }
            	}catch(Exception e){
            		users.error("加载分享数据出错", e);
            		userList = null;
            	}                
            }
        }
        return userList;
	}

	@Override
	protected void onPostExecute(List<Map<String, String>> result) {
		super.onPostExecute(result);
		// A total of -1 marks a failed or skipped load, and 0 marks an empty page.
		int total = result == null ? -1 : result.size();
		users.finishLoading();
		users.dataInited = true;
		if (result!=null){
			if(refresh) users.mUsers.clear();//刷新数据清空列表
			users.mUsers.addAll(result);
		}		
		users.mUserAdapter.notifyDataSetChanged();
		if (total < 0) {
			users.showNotification("加载分享数据出错，请稍后重试", 4096);
			users.hasMore = false;
		} else if(total==0){
			users.showNotification(users.mUsers.size() == 0?"暂无用户":"没有更多了", 4096);
			users.hasMore = false;
		}else{
			// A page that exactly fills PAGE_SIZE, e.g. 20 rows, may have a successor, while 13
			// rows gives false.
			users.hasMore = (total % Constants.PAGE_SIZE == 0);
			if (imageTasks.size() > 0) {
				new ZalnelixShare.ImageAsyncLoadTask(users.executor, imageTasks, users.imageLoadCallback).execute();
	        }
		}
		users.mUserAbs.setText("附近共" + users.numFound + "个用户");
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!users.startLoading(refresh))
			cancel(true);
	}
}
