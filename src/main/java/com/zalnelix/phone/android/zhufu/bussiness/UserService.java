/*
 * Wraps the app's remote HTTP API. Each method builds a query URL from a constant endpoint plus
 * the caller's arguments and sends it through HttpUtils2 or HttpClient2. It then turns the text
 * reply into a boolean, a String, a UserInfo or a UserPms. Action calls (delete, report, follow,
 * blacklist, like, private message) return true only when the trimmed reply is exactly "0".
 * Lookups return null when the reply is null or empty, is one of the listed error codes, or fails
 * to parse as JSON. The single shared instance from getInstance carries no state of its own.
 */
package com.zalnelix.phone.android.zhufu.bussiness;

import com.zalnelix.phone.android.share.Constants;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务接口
 */
public class UserService implements Constants {

	private static final String LOGIN_URL = "http://phone.service.example/phone.php?mod=login_new";
	private static final String REG_URL = "http://phone.service.example/phone.php?mod=reg_new&username={0}&password={1}&email={2}&from=android_zhufu";
	private static final String USERLIST_URL = "http://phone.service.example/share.php?mod=userlist";
	private static final String USERATTENTION_URL = "http://phone.service.example/share.php?mod=act&type=att";
	private static final String USERBLACKLIST_URL = "http://phone.service.example/share.php?mod=act&type=blacklist";
	private static final String USERSHARE_DELETE_URL = "http://phone.service.example/share.php?mod=del";
	private static final String USERSHARE_REPORT_URL = "http://phone.service.example/share.php?mod=act&type=report";
	private static final String PMS_URL = "http://phone.service.example/share.php?mod=pms";

	private static final String USERINFO_URL = "http://phone.service.example/share.php?mod=userinfo&appid=26";
	private static final String USERLIKE_URL = "http://phone.service.example/share.php?mod=act&type=like";

	/**
	 * Created lazily on the first getInstance call and reused afterwards; the class has no other
	 * fields, so every caller shares the same stateless object.
	 */
	private static UserService instance = null;

	private UserService() {
	}

	public static UserService getInstance() {
		if (instance == null) {
			instance = new UserService();
		}
		return instance;
	}

	/*
	 * 删除指定分享 参数说明：uid 当前登录用户ID sid 当前分享ID
	 */
	public boolean delShare(String uid, String sid) {
		// uid and sid are appended exactly as given. The method returns false for a null reply, an
		// empty reply or any text other than "0", for example "1" or "0 ok".
		String url = USERSHARE_DELETE_URL + "&uid=" + uid + "&sid=" + sid;
		String response = HttpUtils2.get(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;

	}

	/*
	 * 获取登录用户信息 参数说明 uid 用户ID
	 */
	public UserInfo getMyInfo(String uid, boolean includePms) {
		// Delegates with an empty myid, so the request carries "&myid=" with no value.
		return getMyInfo(uid, "", includePms);
	}

	/*
	 * 获取登录用户信息 参数说明 uid 用户ID
	 */
	public UserInfo getMyInfo(String uid, String myid, boolean includePms) {
		UserInfo user = null;
		myid = StringUtils.removeNull(myid);
		// uid is inserted without URL encoding, unlike username in getUserInfo, so it must already
		// be URL-safe.
		String url = USERINFO_URL + "&uid=" + uid + "&myid=" + myid;
		String response = HttpClient2.getInstance().requestContent(url, includePms);
		AppLogger.log("url.resp=" + response);
		// A trimmed reply of "-1" or "-2" counts as no user. A JSONException is printed and also
		// leaves user null, so null covers every failure case.
		if (StringUtils.isNotEmpty(response) && !"-1".equals(response.trim()) && !"-2".equals(response.trim())) {
			try {
				JSONObject json = new JSONObject(response.trim());
				user = UserInfo.makeFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return user;
	}

	/*
	 * 获取其他用户信息 参数说明 username 用户名称
	 */
	public UserInfo getUserInfo(String username, boolean includePms) {
		return getUserInfo(username, "", includePms);
	}

	/*
	 * 获取其他用户信息 参数说明 username 用户名称
	 */
	public UserInfo getUserInfo(String username, String myid, boolean includePms) {
		UserInfo user = null;
		// The username is URL-encoded before it is appended, so names with spaces or non-ASCII
		// characters survive the query string.
		username = StringUtils.urlEncode(username);
		myid = StringUtils.removeNull(myid);
		String url = USERINFO_URL + "&username=" + username + "&myid=" + myid;
		String response = HttpClient2.getInstance().requestContent(url, includePms);
		if (StringUtils.isNotEmpty(response) && !"-1".equals(response.trim()) && !"-2".equals(response.trim())) {
			try {
				JSONObject json = new JSONObject(response.trim());
				user = UserInfo.makeFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return user;

	}

	/*
	 * 获取用户分享列表 参数说明 type: 类型 uid 用户ID tuid 查看目标用户ID， keyword
	 * 关键词 start 起始 rows 获取条数
	 */
	public String getUserList(int type, String uid, String tuid, String keyword, int start, int rows) {
		// Every argument, including keyword, is concatenated raw, so callers must encode values
		// that are not URL-safe. The reply body is returned untrimmed and unparsed; only a null or
		// empty reply becomes null.
		String url = USERLIST_URL + "&type=" + type + "&uid=" + uid + "&tuid=" + tuid + "&keyword=" + keyword + "&start=" + start + "&rows="
				+ rows;
		String response = HttpClient2.getInstance().getContent(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response)) {
			return response;
		}
		return null;
	}

	public String login(String username, String password) {
		return login(LOGIN_URL, username, password);
	}

	public String login(String url, String username, String password) {
		// Capacity 2 matches the two form fields posted.
		HashMap<String, String> params = new HashMap<String, String>(2);
		params.put("username", username);
		params.put("password", password);
		String response = HttpUtils2.post(url, params);
		// The null test comes first so that trim() is never called on null. A reply of "-1", "-2"
		// or "-4" becomes null, and anything else is returned trimmed, e.g. " abc\n" becomes
		// "abc"; an empty reply is returned as "", not null.
		if (response == null || "-1".equals(response.trim()) || "-2".equals(response.trim()) || "-4".equals(response.trim())) {
			response = null;
		}
		return (response == null) ? null : response.trim();
	}

	/**
	 * Sends an already complete registration URL and returns the raw reply untrimmed, with no
	 * interpretation.
	 */
	public String register(String url) {
		String response = HttpUtils2.get(url);
		return response;
	}

	public String register(String username, String password, String email) {
		// All three values are URL-encoded before MessageFormat fills {0}, {1} and {2}, so a
		// password such as "a&b" cannot split into extra query parameters.
		username = StringUtils.urlEncode(username);
		password = StringUtils.urlEncode(password);
		email = StringUtils.urlEncode(email);
		String url = MessageFormat.format(REG_URL, username, password, email);
		String response = HttpUtils2.get(url);
		return response;
	}

	/*
	 * 举报指定信息/取消举报 参数说明 uid：用户ID sid：信息ID
	 */
	public boolean reportShare(String uid, String sid, boolean report) {
		// The mapping is inverted relative to userAttend and userLike: report=true sends do=0, and
		// report=false sends do=1.
		String url = USERSHARE_REPORT_URL + "&uid=" + uid + "&sid=" + sid + "&do=" + (report ? 0 : 1);
		String response = HttpUtils2.get(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;
	}

	// 发送私信
	public boolean sendPm(String uid, String username, String touid, String message) {
		// Unlike the other actions, the message fields go in the POST body, and only type=2 is
		// added to the URL.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("username", username);
		params.put("touid", touid);
		params.put("message", message);
		String url = PMS_URL + "&type=2";
		String response = HttpUtils2.post(url, params);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;
	}

	/*
	 * 关注/取消关注 参数说明：uid 用户ID, tuid 关注目标ID, do 0:取消关注，1：添加关注
	 */
	public boolean userAttend(String uid, String tuid, boolean attend) {
		// attend=true sends do=1 (follow), and attend=false sends do=0 (unfollow); only a "0"
		// reply counts as success.
		String url = USERATTENTION_URL + "&uid=" + uid + "&tuid=" + tuid + "&do=" + (attend ? 1 : 0);
		String response = HttpUtils2.get(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;
	}

	/*
	 * 屏蔽/取消屏蔽 参数说明 uid 用户ID do 0:取消加入屏蔽列表，1：添加加入屏蔽列表
	 */
	public boolean userBlacklist(String uid, String tuid, boolean shield) {
		// Same pattern as userAttend: shield=true sends do=1 to add tuid to uid's blacklist, and
		// false sends do=0 to remove it.
		String url = USERBLACKLIST_URL + "&uid=" + uid + "&tuid=" + tuid + "&do=" + (shield ? 1 : 0);
		String response = HttpUtils2.get(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;
	}

	/*
	 * 喜欢/取消喜欢
	 */
	public boolean userLike(String uid, String sid, boolean like) {
		// like=true sends do=1 and like=false sends do=0 for share sid.
		String url = USERLIKE_URL + "&uid=" + uid + "&sid=" + sid + "&do=" + (like ? 1 : 0);
		String response = HttpUtils2.get(url);
		AppLogger.log("url.resp=" + response);
		if (StringUtils.isNotEmpty(response) && "0".equals(response.trim())) {
			return true;
		}
		return false;
	}

	/*
	 * 私信详细 方法 参数说明 fuid: 私信来源用户ID uid: 当前用户ID
	 * start: 起始 rows: 获取条数 last: 上次更新时间
	 */
	public UserPms getPmDetails(String fuid, String uid, int start, int rows, int last) {
		UserPms pms = null;

		// type=1 selects the conversation with fuid. The start/rows pair pages through it, and
		// last is passed to the server as given.
		String url = PMS_URL + "&type=1" + "&fuid=" + fuid + "&uid=" + uid + "&start=" + start + "&rows=" + rows + "&last=" + last;

		String response = HttpClient2.getInstance().getContent(url);
		AppLogger.log("url.resp=" + response);
		// This double negative returns null when the reply is null or empty.
		if (!StringUtils.isNotEmpty(response)) {
			return pms;
		}

		try {
			JSONObject json = new JSONObject(response.trim());
			// A missing serverTime defaults to 0. A missing "pms" array throws from getJSONArray;
			// the exception is caught, and the method returns null rather than an empty list.
			int serverTime = json.optInt("serverTime", 0);
			List<UserPm> lst = new ArrayList<UserPm>();
			JSONArray array = json.getJSONArray("pms");
			for (int i = 0; i < array.length(); i++) {
				UserPm ui = UserPm.create(array.getJSONObject(i));
				// Entries for which UserPm.create returns null are skipped, so the list may be
				// shorter than the array.
				if (ui == null) {
					continue;
				}
				lst.add(ui);
			}
			// The second constructor argument is always 0 here.
			pms = new UserPms(serverTime, 0, lst);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pms;
	}

	/*
	 * 返回用户私信列表 参数说明 uid 当前用户ID start 起始 rows 获取条数 last 上次更新时间
	 */
	public UserPms getPms(String uid, int start, int rows, int last) {
		UserPms pms = null;
		// type 0 requests the list of conversations. Parsing is identical to getPmDetails,
		// including the null-on-failure rules.
		String url = PMS_URL + "&type=" + 0 + "&uid=" + uid + "&start=" + start + "&rows=" + rows + "&last=" + last;
		String response = HttpClient2.getInstance().getContent(url);
		AppLogger.log("url.resp=" + response);
		if (!StringUtils.isNotEmpty(response)) {
			return pms;
		}

		try {
			JSONObject json = new JSONObject(response.trim());
			int serverTime = json.optInt("serverTime", 0);
			List<UserPm> lst = new ArrayList<UserPm>();
			JSONArray array = json.getJSONArray("pms");
			for (int i = 0; i < array.length(); i++) {
				UserPm ui = UserPm.create(array.getJSONObject(i));
				if (ui == null) {
					continue;
				}
				lst.add(ui);
			}
			pms = new UserPms(serverTime, 0, lst);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pms;
	}
}
