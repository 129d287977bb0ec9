/*
 * Holds a user's profile as parsed from the server's JSON: identity, location parts, signature,
 * counters, tags and relationship flags, plus helpers that pick display values. makeFromJSON()
 * fills the fields from the object and falls back to defaults for missing keys.
 */
package com.zalnelix.phone.android.zhufu.bussiness;

import android.text.Html;

import com.zalnelix.phone.android.util.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息数据模型类
 */

public class UserInfo implements Serializable {
    
    private static final long serialVersionUID = 8469836690363386895L;
    public String avatarUrl;
    public String uid;
    public String username;
    public String nickname;
    public String circle;
    public String city;
    public String dist;
    /**
     * Defaults to true both here and in makeFromJSON when the key is missing.
     */
    public boolean location_enabled = true;
    public String signature;
    public String introduce;
	public int gender;// 默认为0
    public int fansCount;
    public int attentionsCount;
    public int friendsCount;
    public int sharesCount;
    public int blacklistCount;
    public int favorsCount;
    public int tagsCount;
    public String[] tags;
    
    public boolean attentioned = false; // 是否已关注 默认为false
    public boolean isFriend = false; // 是否是我的好友 默认为false
    public boolean isInBlacklist = false; // 是否已被拉黑 默认为false
    
    
    /**
     * Returns null for a null object. optString without a default gives an empty string for a
     * missing key.
     */
    public static UserInfo makeFromJSON(JSONObject data) {
        if(data == null) {
            return null;
        }
        
        UserInfo userInfo = new UserInfo();
        userInfo.uid = data.optString("uid");
        userInfo.username = data.optString("username");
        userInfo.nickname = data.optString("nickname");
        // optInt falls back to 0 if the field is missing or not numeric, for example an
        // empty string.
        userInfo.gender = data.optInt("gender", 0);
        userInfo.city = data.optString("city");
        userInfo.dist = data.optString("dist");
        userInfo.circle = data.optString("circle");
        userInfo.location_enabled = data.optBoolean("location_enabled", true);
        userInfo.avatarUrl = data.optString("avatarUrl");
        userInfo.signature = StringUtils.clean(data.optString("signature"));
        userInfo.introduce = StringUtils.clean(data.optString("introduce"));
        // A non-blank tags string is split on commas, so "music,travel" gives two tags; otherwise
        // tags is an empty array rather than null.
        if(StringUtils.isValid(data.optString("tags"), true)) {
            userInfo.tags = data.optString("tags").split(",");
        } else {
            userInfo.tags = new String[0];
        }
        userInfo.fansCount = data.optInt("fansCount", 0);
        userInfo.attentionsCount = data.optInt("attentionsCount", 0);
        userInfo.friendsCount = data.optInt("friendsCount", 0);
        userInfo.blacklistCount = data.optInt("blacklistCount", 0);
        userInfo.sharesCount = data.optInt("sharesCount", 0);
        userInfo.favorsCount = data.optInt("favorsCount", 0);
        userInfo.attentioned = data.optBoolean("attentioned", false);
        userInfo.isFriend = data.optBoolean("isFriend", false);
        userInfo.isInBlacklist = data.optBoolean("isInBlacklist", false);
        // tagsCount is derived from the split tags rather than read from the JSON, so "a,b,c"
        // gives 3.
        userInfo.tagsCount = userInfo.tags.length;
        
        return userInfo;
    }

    public String getLocation() {
        // The parts are joined with no separator: city "A", dist "B" and an empty circle give
        // "AB". If all are empty it falls back to "未知位置".
        String location = StringUtils.clean(this.city) + StringUtils.clean(this.dist) + StringUtils.clean(this.circle);
        
        return StringUtils.isNotEmpty(location) ? location : "未知位置";
    }
    
    public CharSequence getSignature() {
        // A blank signature shows "无"; otherwise the text is rendered as HTML.
        return !StringUtils.isValid(this.signature, true) ? "无" : Html.fromHtml(this.signature);
    }
    
    public String getUsername() {
	// Display name: the nickname when non-blank, otherwise the username.
	return StringUtils.isValid(nickname, true) ? nickname : username;
    }
}
