/*
 * Holds one private message parsed from server JSON, with the sender's id, names and avatar, and
 * the send time both as raw seconds and as formatted text.
 */
package com.zalnelix.phone.android.zhufu.bussiness;

import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class UserPm implements Serializable {
    private static final long serialVersionUID = 5949709504292473772L;
    
    public String fromUid;
    public String fromUsername;
    public String fromNickname;
    public String fromAvatar;
    public String subject;
    public String message;
    public int dateline;
    public String datetime;
    
    public static UserPm create(JSONObject json) {
		if(json == null) {
			return null;
		}
		
		UserPm pm = new UserPm();
		pm.fromUid = json.optString("msgfromid");
		pm.fromUsername = json.optString("msgfrom");
		pm.fromNickname = StringUtils.clean(json.optString("nickname"));
		pm.fromAvatar = json.optString("avatar");
		pm.subject = json.optString("subject");
		pm.message = json.optString("message");
		pm.dateline = json.optInt("dateline", 0);
		// dateline is in seconds. Multiplying by 1000l gives a long millisecond value and avoids
		// int overflow, so 1500000000 becomes 1500000000000. A missing dateline gives 0.
		pm.datetime = DateUtil.format("yyyy-MM-dd HH:mm:ss", pm.dateline * 1000l);
		
		return pm;
	}

	public String getUsername() {
		// The nickname when non-blank, otherwise the sender's login name.
		return StringUtils.isValid(fromNickname, true) ? fromNickname : fromUsername;
	}
}
