/*
 * Fetches one page of a user's comments from the server, optionally through HttpClient2's cache.
 * It parses the JSON into a ShareComments holding the server time, the total count and the comment
 * list. A single lazily created instance is shared through getInstance().
 */
package com.zalnelix.phone.android.zhufu.bussiness;

import android.util.Log;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.model.ShareComments;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentService {
	private static final String TAG = "MyCommentService";
	
	private static final String URL = "http://phone.service.example/share.php?mod=mycomments&appid=26";
	
	private static MyCommentService service = null;

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static MyCommentService getInstance() {
		// The instance is created on the first call and reused afterwards.
		if (service == null)
			service = new MyCommentService();

		return service;
	}

	private MyCommentService() {

	}

	public ShareComments loadCommments(String uid, int start, int rows) {
		// Shorthand for the full overload with last = 0 and no cache.
		return this.loadCommments(uid, start, rows, 0, false);
	}
	/**
	 * 取我的评论
	 * 
	 * @param uid
	 *            用户id
	 * @param start
	 *            开始位置
	 * @param rows
	 *            每页记录数
	 * @param last
	 *            加载方向标志
	 * @param cache
	 *            是否使用缓存
	 * 
	 * @return
	 */
	public ShareComments loadCommments(String uid, int start, int rows, int last, boolean cache) {
		ShareComments shareComments = null;
		// For uid "7", start 20 and rows 10, the query ends "&uid=7&start=20&rows=10&last=0".
		String sb = URL + "&uid=" + uid
				+ "&start=" + start + "&rows=" + rows + "&last=" + last;
		String result = HttpClient2.getInstance().load(sb, cache);
		
		if(StringUtils.isValid(result, true)) {
            // Skips any text before the first "{". If there is none, the text is kept as is
            // and the parse below fails with a JSONException.
            int brace = result.indexOf("{");
            if (brace >= 0)
                result = result.substring(brace);
			try {
				JSONObject root = new JSONObject(result);
				
				// getInt and getJSONArray throw on a missing or non-numeric field. The catch logs
				// it and the method returns null, as it also does for an empty response.
				int numFound = root.getInt("numFound");
				int serverTime = root.getInt("serverTime");
				List<ShareComment> comments = new ArrayList<ShareComment>();
				JSONArray commentsArray = root.getJSONArray("comments");
				for(int i=0; i<commentsArray.length(); i++) {
					JSONObject commentJson = commentsArray.getJSONObject(i);
					// Comments keep the order the server sent them in.
					ShareComment comment = ShareComment.makeComment(commentJson);
					comments.add(comment);
				}
				shareComments = new ShareComments(serverTime, numFound, comments);
				
			} catch (JSONException e) {
				Log.e(TAG, "解析用户的 评论数据出错", e);
			}
		}
		
		return shareComments;
	}
}
