/*
 * Holds one comment parsed from JSON, optionally with its latest reply nested as a second
 * CommentItem. makeComment is the entry point: it builds the parent with createComment and, only
 * when reply_count is positive, builds lastReply from reply_latest. Absent string keys become
 * empty strings through optString, while addTime is a display string derived from the
 * seconds-based add_time.
 */
package com.zalnelix.phone.android.share.model;

import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CommentItem implements Serializable {

	private static final long serialVersionUID = 808720803519608374L;

	public String sid = null;
    public String cid = null;
	public String uid = null;
	public String username = null;
    public String nickname = null;
	public String avatar = null;
	public String comment = null;
	public String addTime = null;
    public String add_time = null;
    public int ctype = 0;
    public String ccid = null;
    public String from = "Android";

    public int replyCount = 0;
    public CommentItem lastReply = null;

    /**
     * Returns null for a null object. add_time defaults to "0", and a non-numeric value makes
     * Integer.valueOf throw NumberFormatException. Seconds are multiplied by 1000L as a long, so
     * for example 1500000000 becomes 1500000000000 ms without int overflow.
     */
    private static CommentItem createComment(JSONObject comment) {
        CommentItem child = null;
        if (comment == null) {
            child = null;
        } else {
            child = new CommentItem();
            child.sid = comment.optString("sid");
            child.cid = comment.optString("cid");
            child.ctype = comment.optInt("ctype", 0);
            child.ccid = comment.optString("ccid");
            child.uid = comment.optString("uid");
            child.username = comment.optString("username");
            child.nickname = comment.optString("nickname");
            child.avatar = comment.optString("avatar");
            child.from = comment.optString("from", "Android");
            child.comment = comment.optString("comment", "");
            child.add_time = comment.optString("add_time", "0");
            child.addTime = DateUtil.formatTime(1000L * Integer.valueOf(child.add_time));
            child.replyCount = comment.optInt("reply_count", 0);
        }
        return child;
    }

    public static CommentItem makeComment(JSONObject comment) {
        CommentItem parent = createComment(comment);
        // If reply_count is positive but reply_latest is absent, replyCount is reset to 0. For
        // objects built here, a positive replyCount therefore always comes with a non-null
        // lastReply.
        if (parent != null && parent.replyCount > 0) {
            parent.lastReply = createComment(comment.optJSONObject("reply_latest"));
            if (parent.lastReply == null)
                parent.replyCount = 0;
        }
        return parent;
    }

    /**
     * Appends a platform label to a fixed prefix by matching from case-insensitively. An
     * unrecognised or null from returns the prefix alone.
     */
    public String getFrom() {
        String from = "示例应用";
        if ("Android".equalsIgnoreCase(this.from)) {
            from = from + "For Android";
        } else if ("AndroidPad".equalsIgnoreCase(this.from)) {
            from = from + "For Pad";
        } else if ("iphone".equalsIgnoreCase(this.from)) {
            from = from + "For iphone";
        } else if ("ipad".equalsIgnoreCase(this.from)) {
            from = from + "For iPad";
        }
        return from;
    }

	/**
	 * Prefers nickname when StringUtils reports it non-empty, otherwise falls back to username,
	 * which may itself be empty.
	 */
	public String getUsername() {
		if (StringUtils.isNotEmpty(nickname, true)) {
			return nickname;
		}
		return username;
	}
}
