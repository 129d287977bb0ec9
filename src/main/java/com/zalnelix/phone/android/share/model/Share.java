/*
 * Holds one shared post parsed from JSON by makeShare, plus helpers that turn stored fields into
 * display text. makeShare normalizes names and image urls through StringUtils and derives a
 * full-size image url from the thumbnail url. It also parses the image dimensions, turns the
 * seconds-based add_time into two formatted times, and copies location and counter fields. The
 * getters only read fields and fall back to fixed text when a value is absent or unrecognised.
 */
package com.zalnelix.phone.android.share.model;

import android.util.Log;

import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Share implements Serializable {

	private static final long serialVersionUID = 760908286545433377L;

	public String sid = null;
	public String uid = null;
	public String author = "";
	public String nickname = "";
	public String avatar;
	public String from;
	public String appid;
	public String title = null;
	public String content;
	public String link_phone;
	public String link_phone_title;
	public String link_phone_title_pre;
	public String news;
	public String imageUrl;
	public String imageThumbUrl;
	public int imageWidth;
	public int imageHeight;
	public String add_time;
	public String shareTime = "";
	public String shareSubTime = "";
	public String coords = null;
	public String address = null;
	public int ctype = 0;
	public String province;
	public String city;
	public String dist;
	public String circle;
	public String lable;
	public int commentsCount;
	public int likesCount;
	public String distance;

	/**
	 * Returns null for a null object. Numbers are parsed with Integer.valueOf, so a non-numeric
	 * add_time, imageWeight or imageHeight throws NumberFormatException out of this method.
	 */
	public static Share makeShare(JSONObject jo) {
		Share share = null;
		if (jo != null) {
			share = new Share();
			share.sid = jo.optString("sid");
			share.uid = jo.optString("uid");
			share.author = StringUtils.normalize(jo.optString("username"));
			share.nickname = StringUtils.normalize(jo.optString("nickname"));
			share.avatar = StringUtils.normalize(jo.optString("avatar"));
			share.appid = jo.optString("appid");
			share.from = jo.optString("from", "Android");
			// The title is normalized before formatText runs, while content only goes through
			// formatText.
			share.title = StringUtils.formatText(StringUtils.normalize(jo.optString(
					"stitle", "")));
			Log.e("title", share.title);
			share.content = StringUtils.formatText(jo.optString("content", ""));
			// These three default to null, not an empty string, when the key is absent.
			share.link_phone = jo.optString("link_url_phone", null);
			share.link_phone_title = jo.optString("link_url_phone_title",
					null);
			share.link_phone_title_pre = jo.optString(
					"link_url_phone_title_pre", null);
			share.imageUrl = StringUtils.normalize(jo.optString("imageUrl",
					null));
			// imageThumbUrl keeps the url as received, before imageUrl is rewritten below.
			share.imageThumbUrl = share.imageUrl;
			// Drop the "_mid" suffix to get the full-size image url
			if (StringUtils.isNotEmpty(share.imageUrl, true)) {
				// Example: ".../a_mid.jpg" becomes ".../a.jpg". lastIndexOf finds the last "_mid",
				// and the > 0 test leaves the url unchanged when there is no match (-1) or the
				// match is at index 0.
				int tmp_index = share.imageUrl.lastIndexOf("_mid");
				if (tmp_index > 0) {
					share.imageUrl = share.imageUrl.substring(0,
							tmp_index)
							+ ".jpg";
				}
			}

			// The JSON key is imageWeight, stored in imageWidth. An empty value yields 0 through
			// hasText instead of a parse error.
			String weight = jo.optString("imageWeight", "0");
			share.imageWidth = StringUtils.hasText(weight) ? Integer
					.valueOf(weight) : 0;
			String height = jo.optString("imageHeight", "0");
			share.imageHeight = StringUtils.hasText(height) ? Integer
					.valueOf(height) : 0;
			share.add_time = jo.optString("add_time", "0");
			// Seconds times 1000L gives epoch milliseconds, so 1500000000 becomes 1500000000000;
			// the long multiplier keeps the product from overflowing int. shareTime holds a full
			// timestamp and shareSubTime the DateUtil.formatTime form.
			share.shareTime = DateUtil.formatDate(
					"yyyy-MM-dd HH:mm:ss", 1000L * Integer
							.valueOf(share.add_time));
			share.shareSubTime = DateUtil.formatTime(1000L * Integer
					.valueOf(share.add_time));
			share.coords = jo.optString("coords");
			share.address = jo.optString("address");
			share.ctype = jo.optInt("ctype", 0);
			share.province = jo.optString("province");
			share.city = jo.optString("city");
			share.dist = jo.optString("dist");
			share.circle = jo.optString("circle");
			share.lable = jo.optString("lable");
			share.commentsCount = jo.optInt("comments", 0);
			Log.e("commentsCount", String.valueOf(share.commentsCount));
			share.likesCount = jo.optInt("likes", 0);
			Log.e("likesCount", String.valueOf(share.likesCount));
			share.distance = jo.optString("distance");
			share.news = StringUtils.normalize(jo.optString("classify"));

		}
		return share;
	}

	public String getFrom() {
		String from = "肿瘤医生";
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
	 * Joins normalized city, dist and circle with no separator, and falls back to a fixed
	 * placeholder when the result has no text.
	 */
	public String getLocation() {
		String location = StringUtils.normalize(this.city)
				+ StringUtils.normalize(this.dist)
				+ StringUtils.normalize(this.circle);
		if (!StringUtils.hasText(location)) {
			location = "未知位置";
		}
		return location;
	}

	/**
	 * Maps from to a short platform label, ignoring case; an unrecognised or null value returns
	 * the default label.
	 */
	public String getPlatformShort() {
		String platform = "肿瘤医生";
		if ("Android".equalsIgnoreCase(this.from)) {
			platform = "Android手机端";
		} else if ("AndroidPad".equalsIgnoreCase(this.from)) {
			platform = "Android平板";
		} else if ("iphone".equalsIgnoreCase(this.from)) {
			platform = "iphone手机端";
		} else if ("ipad".equalsIgnoreCase(this.from)) {
			platform = "iPad客户端";
		}
		return platform;
	}

	/**
	 * Prefers nickname when it is non-empty, otherwise returns author, which makeShare fills from
	 * username.
	 */
	public String getUsername() {
		if (StringUtils.isNotEmpty(nickname, true)) {
			return nickname;

		}
		return author;
	}

}
