/*
 * Builds query URLs for the chat history, attention list, unread news count and history deletion
 * services from string resources. It fetches them through GlobalUtil.httpGet and parses list
 * responses with Gson. A single instance keeps the first Context it was given, and every method
 * reads its base URL from that Context.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;
import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtil {

	/**
	 * log tag
	 */
	public static final String TAG  = "QueryUtil";
	
	private static QueryUtil queryUtil = null;
	
	private Context context  = null;
	
	private GlobalUtil globalUtils = null;
	
	private QueryUtil(Context context) {
		this.context = context;
		globalUtils = GlobalUtil.getInstance();
	}
	
	/**
	 * Lazy creation with no locking. After the first call the context argument is ignored and the
	 * stored one is kept for the life of the process.
	 */
	public static QueryUtil getInstance(Context context){
		if (queryUtil==null) {
			queryUtil = new QueryUtil(context);
		}
		return queryUtil;
	}
	
	/**
	 * 获取聊天历史记录
	 * @param start
	 * @return
	 */
	public ChatHistorys[] getChatHistory(int start, int row, String fromuid){
		ChatHistorys [] histories = null;
		String chat_url= context.getString(R.string.chat_history);
		// Parameters are appended as-is with no URL encoding. For example, start=20, row=10 and
		// fromuid=42 give the resource URL followed by &app=...&from_uid=42&start=20&rows=10.
		StringBuilder sb = new StringBuilder();
		sb.append(chat_url).append("&app=").append(UserCenterContext.app)
		  .append("&from_uid=").append(fromuid)
		  .append("&start=").append(start)
		  .append("&rows=").append(row);
		String url = sb.toString();
		String chat = globalUtils.httpGet(url);
		if (chat !=null) {
			try {
				JSONObject jsonObj = new JSONObject(chat);
				// The response must hold a JSON array under content. A parse failure leaves
				// histories null, so a null result means either a network failure or a malformed
				// reply.
				String data = jsonObj.getJSONArray("content").toString();
				histories=new Gson().fromJson(data, ChatHistorys[].class);
			} catch (JSONException e) {
			}
			return histories;
		}else{
			return null;
		}
	}
	
	public ChatHistorys[] delOneHistory(String id){
		String del_one_history_url = context.getString(R.string.del_one_history);
		StringBuilder sb = new StringBuilder();
		sb.append(del_one_history_url)
		  .append("&id=").append(id);
		String url = sb.toString();
		// The reply is discarded, and the method always returns null.
		globalUtils.httpGet(url);
		return null;
	}
	
	public ChatHistorys[] delAllHistory(String fromuid){
		String del_all_history_url = context.getString(R.string.del_all_history);
		StringBuilder sb = new StringBuilder();
		sb.append(del_all_history_url)
		  .append("&app=").append(UserCenterContext.app)
		  .append("&from_uid=").append(fromuid);
		String url = sb.toString();
		// As in delOneHistory, nothing from the reply reaches the caller, and the result is always
		// null.
		globalUtils.httpGet(url);
		return null;
	}
	
	public String getNewsCount(String appid,String uid){
		String get_news_count = context.getString(R.string.get_news_count);
		StringBuilder sb = new StringBuilder();
		sb.append(get_news_count)
		  .append("&appid=").append(appid)
		  .append("&user_id=").append(uid);
		
		String url = sb.toString();
		// Returns the response text without parsing it.
		String news = globalUtils.httpGet(url);
		return news;
	}
	public ChatHistorys[] getAttentionList(int start ,String fromuid){
		ChatHistorys [] histories = null;
		String chat_url= context.getString(R.string.attention_list);
		StringBuilder sb = new StringBuilder();
		sb.append(chat_url).append("&app=").append(UserCenterContext.app)
		  .append("&from_uid=").append(fromuid)
		  .append("&start=").append(start)
		  .append("&rows=").append(10);
		  
		String url = sb.toString();
		String chat = globalUtils.httpGet(url);
		if (chat !=null) {
			try {
				JSONObject jsonObj = new JSONObject(chat);
				String data = jsonObj.getJSONArray("content").toString();
				histories=new Gson().fromJson(data, ChatHistorys[].class);
			} catch (JSONException e) {
			}
			return histories;
		}else{
			return null;
		}
	}
}
