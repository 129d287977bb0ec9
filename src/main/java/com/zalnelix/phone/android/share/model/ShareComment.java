/*
 * Holds one comment on a share, parsed from JSON by makeComment. It has a display-name helper and
 * toHashMap, which exposes a subset of the fields by string key. Unlike CommentItem, it carries
 * the commented share's content, image url and type instead of reply data.
 */
package com.zalnelix.phone.android.share.model;

import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class ShareComment implements Serializable {

	private static final long serialVersionUID = -1675216611880716932L;

	public String sid = null;
	public String uid = null;
	public String from = "Android";
	public String username = null;
	public String nickname = null;
	public String avatar = null;
	public String comment = null;
	public String like = "0";
	public String addTime = null;
	public String add_time = null;
	public String shareContent = null;
	public String shareImage = null;
	public int shareType = 0;

	/**
	 * Returns null for a null object. add_time is kept raw and also formatted as a full timestamp
	 * from seconds times 1000L; a non-numeric value throws NumberFormatException. ilike stays a
	 * string and defaults to "0".
	 */
	public static ShareComment makeComment(JSONObject comment) {
		ShareComment child = null;
		if (comment != null) {
			child = new ShareComment();
			child.sid = comment.optString("sid");
			child.uid = comment.optString("uid");
			child.username = comment.optString("username");
			child.nickname = comment.optString("nickname");
			child.avatar = comment.optString("avatar");
			child.from = comment.optString("from", "Android");
			child.comment = comment.optString("comment", "");
			child.like = comment.optString("ilike", "0");
			child.addTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", 1000L * Integer.valueOf(comment.optString("add_time", "0")));
			child.add_time = comment.optString("add_time", "0");
			child.shareContent = comment.optString("content", null);
			child.shareImage = StringUtils.normalize(comment.optString("imageUrl", null));
			child.shareType = comment.optInt("ctype", 0);
		}
		return child;
	}

	/**
	 * Prefers a non-empty nickname, otherwise falls back to username.
	 */
	public String getUsername() {
		if (StringUtils.isNotEmpty(nickname, true)) {
			return nickname;

		}
		return username;

	}

	/**
	 * Builds a new map on each call holding sid, uid, username, nickname, from, like and comment.
	 * Values may be null, and the time and share fields are not included.
	 */
	public HashMap toHashMap() {
		HashMap hashMap = new HashMap();
		hashMap.put("sid", sid);
		hashMap.put("uid", uid);
		hashMap.put("username", username);
		hashMap.put("nickname", nickname);
		hashMap.put("from", from);
		hashMap.put("like", like);
		hashMap.put("comment", comment);

		return hashMap;
	}
}
