/*
 * Stand-in endpoints of the news and community part (packages zhufu and share): share.php's share
 * lists (mod=search, by news category, keyword, and by distance from coords for the nearby list),
 * one share with its comments (mod=detail), posting a share (mod=post, multipart) and a comment
 * (mod=comment), comment lists (mod=comments, comments_at), likes, reports, follows, blacklisting and deletes (mod=act,
 * mod=del), profiles, user lists and private messages
 * (mod=userinfo, userlist, pms), profile updates with an avatar (mod=uinfo_update), the comments on my shares (mod=mycomments), nearby users (mod=usersearch), the news categories
 * (tumor.php?action=tumor_news_cate), what is new for a user (mod=notify), share images under /share/img/, a share's page
 * (index.php?mod=shareinfo on www.app.example), and the part's sign-in and
 * registration (phone.php on phone.service.example, answered as the user centre's are). Users are the user
 * centre's (data/usercenter_users.json); shares, comments, categories and user locations come from
 * data/share_*.json, and what the app posts is kept and read back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static backend.UserCenterEndpoints.str;

public final class ShareEndpoints {

    /** Images posted with shares, by share id. */
    public static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private ShareEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/share.php", "mod", "search", request -> search(backend, request));
        backend.on("/share.php", "mod", "detail", request -> detail(backend, request));
        backend.on("/share.php", "mod", "post", request -> post(backend, request));
        backend.on("/share.php", "mod", "comment", request -> comment(backend, request));
        backend.on("/share.php", "mod", "comments", request -> comments(backend, request));
        backend.on("/share.php", "mod", "comments_at", request -> commentsAt(backend, request));
        backend.on("/share.php", "mod", "act", request -> act(backend, request));
        backend.on("/share.php", "mod", "del", request -> delete(backend, request));
        backend.on("/share.php", "mod", "mycomments", request -> myComments(backend, request));
        backend.on("/share.php", "mod", "usersearch", request -> nearbyUsers(backend, request));
        backend.on("/share.php", "mod", "notify", request -> notifications(backend, request));
        backend.on("/share.php", "mod", "userinfo", request -> userInfo(backend, request));
        backend.on("/share.php", "mod", "userlist", request -> userList(backend, request));
        backend.on("/share.php", "mod", "pms", request -> pms(backend, request));
        backend.on("/share.php", "mod", "uinfo_update", request -> updateUserInfo(backend, request));
        backend.on("/tumor.php", "action", "tumor_news_cate", request -> categories(backend));
        backend.on("/share/img/*", ShareEndpoints::image);
        backend.onHost("www.app.example", "/index.php", "mod", "shareinfo", request -> shareInfo(backend, request));
        // Sign-in and registration of the part, against the user centre's users.
        backend.onHost("phone.service.example", "/phone.php", "mod", "login_new", request -> UserCenterEndpoints.login(backend, request, true));
        backend.onHost("phone.service.example", "/phone.php", "mod", "reg_new", request -> register(backend, request));
    }

    // ---- shares

    private static Backend.Reply search(Backend backend, Backend.Request request) {
        String keyword = request.param("keyword", "");
        String category = request.param("tumor_cate", "");
        String coords = request.param("coords", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject share : backend.table("share_shares")) {
            if (!keyword.isEmpty() && !str(share, "content").contains(keyword)) {
                continue;
            }
            if (!category.isEmpty() && !"全部".equals(category) && !"null".equals(category)
                    && !category.equals(str(share, "classify"))) {
                continue;
            }
            JsonObject row = shareView(backend, share, request.param("uid", ""));
            if (!coords.isEmpty()) {
                if (str(share, "coords").isEmpty()) {
                    continue;
                }
                row.addProperty("distance", String.valueOf(Math.round(distance(coords, str(share, "coords")))));
            }
            found.add(row);
        }
        if (coords.isEmpty()) {
            found.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(str(row, "add_time"))).reversed());
        } else {
            found.sort(Comparator.comparingDouble(row -> Double.parseDouble(str(row, "distance"))));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("numFound", String.valueOf(found.size()));
        reply.add("shares", array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
        return Backend.Reply.json(reply);
    }

    /** A share as the lists show it: its author's names and avatar, and its comment and like counts. */
    private static JsonObject shareView(Backend backend, JsonObject share, String uid) {
        JsonObject row = share.deepCopy();
        JsonObject author = user(backend, str(share, "uid"));
        row.addProperty("username", str(author, "username"));
        row.addProperty("nickname", str(author, "nickname"));
        row.addProperty("avatar", str(author, "avatar"));
        String sid = str(share, "sid");
        row.addProperty("comments", backend.where("share_comments", "sid", sid).size());
        row.addProperty("likes", Integer.parseInt(str(share, "likes").isEmpty() ? "0" : str(share, "likes"))
                + backend.where("share_likes", "sid", sid).size());
        row.addProperty("islike", !backend.where("share_likes", "sid", sid, "uid", uid).isEmpty());
        row.addProperty("reported", !backend.where("share_reports", "sid", sid, "uid", uid).isEmpty());
        return row;
    }

    private static Backend.Reply detail(Backend backend, Backend.Request request) {
        List<JsonObject> shares = backend.where("share_shares", "sid", request.param("sid", ""));
        if (shares.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject reply = shareView(backend, shares.get(0), request.param("uid", ""));
        reply.addProperty("title", str(shares.get(0), "stitle"));
        List<JsonObject> comments = topComments(backend, str(reply, "sid"));
        reply.addProperty("totalComments", comments.size());
        reply.addProperty("url_detail", "http://www.app.example/index.php?mod=shareinfo&sid=" + str(reply, "sid"));
        reply.add("comments", array(Backend.page(comments, request.intParam("start", 0), request.intParam("rows", 20))));
        return Backend.Reply.json(reply);
    }

    /** A share's page (its url_detail): its author, text, place and time, then its comments. */
    private static Backend.Reply shareInfo(Backend backend, Backend.Request request) {
        List<JsonObject> shares = backend.where("share_shares", "sid", request.param("sid", ""));
        if (shares.isEmpty()) {
            return Backend.Reply.notFound();
        }
        JsonObject share = shareView(backend, shares.get(0), "");
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1000 * Long.parseLong(str(share, "add_time"))));
        List<JsonObject> comments = topComments(backend, str(share, "sid"));
        StringBuilder body = new StringBuilder("<h1>@" + str(share, "nickname") + "</h1><p>" + str(share, "content") + "</p><p>"
                + str(share, "address") + " " + time + "</p><h2>评论(" + comments.size() + ")</h2>");
        for (JsonObject comment : comments) {
            body.append("<p>").append(str(comment, "nickname")).append("：").append(str(comment, "comment")).append("</p>");
        }
        return Backend.Reply.html("分享详情", body.toString());
    }

    /** The request's parameters with a multipart body's fields; its files go into files. */
    private static Map<String, String> fields(Backend.Request request, Map<String, byte[]> files) {
        Map<String, String> p = new LinkedHashMap<>(request.params);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            UserCenterEndpoints.multipart(request.body, type, p, files);
        }
        return p;
    }

    private static Backend.Reply post(Backend backend, Backend.Request request) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> p = fields(request, files);
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty() || p.getOrDefault("uid", "").isEmpty()) {
            return Backend.Reply.text("-1");
        }
        String sid = String.valueOf(UserCenterEndpoints.nextId(backend.table("share_shares"), "sid"));
        JsonObject share = new JsonObject();
        share.addProperty("sid", sid);
        share.addProperty("uid", p.get("uid"));
        share.addProperty("content", content);
        share.addProperty("classify", "");
        byte[] image = files.get("file");
        share.addProperty("imageUrl", image == null ? "" : "http://images.example/share/img/" + sid + "_mid.jpg");
        if (image != null) {
            IMAGES.put(sid, image);
        }
        share.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        share.addProperty("coords", p.getOrDefault("coords", ""));
        share.addProperty("address", p.getOrDefault("addr", ""));
        share.addProperty("likes", "0");
        share.addProperty("from", p.getOrDefault("from", "Android"));
        share.addProperty("appid", p.getOrDefault("appid", ""));
        backend.table("share_shares").add(share);
        return Backend.Reply.text(sid);
    }

    private static Backend.Reply delete(Backend backend, Backend.Request request) {
        List<JsonObject> shares = backend.where("share_shares", "sid", request.param("sid", ""), "uid", request.param("uid", ""));
        if (shares.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        backend.table("share_shares").removeAll(shares);
        return Backend.Reply.text("0");
    }

    /**
     * Likes and reports of a share (sid), follows and blacklisting of a user (tuid): do=1 sets, do=0
     * takes back.
     */
    private static Backend.Reply act(Backend backend, Backend.Request request) {
        String type = request.param("type", "");
        String table = "like".equals(type) ? "share_likes" : "report".equals(type) ? "share_reports"
                : "att".equals(type) ? "share_follows" : "blacklist".equals(type) ? "share_blacklist" : null;
        boolean onShare = "share_likes".equals(table) || "share_reports".equals(table);
        String key = onShare ? "sid" : "tuid";
        String target = request.param(key, "");
        String uid = request.param("uid", "");
        if (table == null || uid.isEmpty() || (onShare ? backend.where("share_shares", "sid", target) : backend.where("usercenter_users", "uid", target)).isEmpty()) {
            return Backend.Reply.text("-1");
        }
        backend.table(table).removeAll(backend.where(table, key, target, "uid", uid));
        if ("1".equals(request.param("do"))) {
            JsonObject row = new JsonObject();
            row.addProperty(key, target);
            row.addProperty("uid", uid);
            row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            backend.table(table).add(row);
        }
        return Backend.Reply.text("0");
    }

    /**
     * A user's profile (by uid, or by username as the part writes names: the login name or the nickname) with
     * the counts and, for myid, follow and blacklist state.
     */
    private static Backend.Reply userInfo(Backend backend, Backend.Request request) {
        String name = request.param("username", "");
        List<JsonObject> users = request.param("uid", "").isEmpty()
                ? backend.where("usercenter_users", "username", name)
                : backend.where("usercenter_users", "uid", request.param("uid", ""));
        if (users.isEmpty() && request.param("uid", "").isEmpty() && !name.isEmpty()) {
            users = backend.where("usercenter_users", "nickname", name);
        }
        if (users.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject user = users.get(0);
        String uid = str(user, "uid");
        String myid = request.param("myid", "");
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"uid", "username", "nickname", "gender"}) {
            reply.addProperty(field, str(user, field));
        }
        reply.addProperty("avatarUrl", str(user, "avatar"));
        reply.addProperty("city", str(user, "residecity"));
        reply.addProperty("dist", str(user, "residedist"));
        reply.addProperty("circle", str(user, "residecommunity"));
        reply.addProperty("signature", str(user, "user_center_signature"));
        reply.addProperty("introduce", str(user, "introduce"));
        reply.addProperty("tags", str(user, "tags"));
        reply.addProperty("fansCount", backend.where("share_follows", "tuid", uid).size());
        reply.addProperty("attentionsCount", backend.where("share_follows", "uid", uid).size());
        reply.addProperty("friendsCount", backend.where("share_follows", "uid", uid).stream()
                .filter(f -> !backend.where("share_follows", "uid", str(f, "tuid"), "tuid", uid).isEmpty()).count());
        reply.addProperty("sharesCount", backend.where("share_shares", "uid", uid).size());
        reply.addProperty("favorsCount", backend.where("share_likes", "uid", uid).size());
        reply.addProperty("blacklistCount", backend.where("share_blacklist", "uid", uid).size());
        boolean follows = !backend.where("share_follows", "uid", myid, "tuid", uid).isEmpty();
        reply.addProperty("attentioned", follows);
        reply.addProperty("isFriend", follows && !backend.where("share_follows", "uid", uid, "tuid", myid).isEmpty());
        reply.addProperty("isInBlacklist", !backend.where("share_blacklist", "uid", myid, "tuid", uid).isEmpty());
        return Backend.Reply.json(reply);
    }

    /**
     * MyInfoEditor's multipart profile update: the fields it sent (nickname, gender, intro, sign, city, dist,
     * circle) and an avatar "file", kept on the user centre's user (its avatar served under /usercenter/avatar/).
     * "0" when saved, "-1" for an unknown uid.
     */
    private static Backend.Reply updateUserInfo(Backend backend, Backend.Request request) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> p = fields(request, files);
        List<JsonObject> users = backend.where("usercenter_users", "uid", p.getOrDefault("uid", ""));
        if (users.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject user = users.get(0);
        String[][] fields = {{"nickname", "nickname"}, {"gender", "gender"}, {"intro", "introduce"},
            {"sign", "user_center_signature"}, {"city", "residecity"}, {"dist", "residedist"}, {"circle", "residecommunity"}};
        for (String[] field : fields) {
            if (p.containsKey(field[0])) {
                user.addProperty(field[1], p.get(field[0]));
            }
        }
        byte[] file = files.get("file");
        if (file != null && file.length > 0) {
            UserCenterEndpoints.AVATARS.put(str(user, "uid"), file);
            user.addProperty("avatar", "http://" + request.host + "/usercenter/avatar/" + str(user, "uid") + ".jpg");
        }
        return Backend.Reply.text("0");
    }

    /**
     * Users of tuid by type: 0 fans, 1 follows, 3 whose name holds the keyword, 4 friends (both
     * follow), 5 blacklisted. A JSON array.
     */
    private static Backend.Reply userList(Backend backend, Backend.Request request) {
        String tuid = request.param("tuid", "");
        String keyword = java.net.URLDecoder.decode(request.param("keyword", ""), java.nio.charset.StandardCharsets.UTF_8);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : backend.table("usercenter_users")) {
            String uid = str(user, "uid");
            boolean fan = !backend.where("share_follows", "uid", uid, "tuid", tuid).isEmpty();
            boolean followed = !backend.where("share_follows", "uid", tuid, "tuid", uid).isEmpty();
            boolean listed;
            switch (request.param("type", "0")) {
                case "0": listed = fan; break;
                case "1": listed = followed; break;
                case "3": listed = !keyword.isEmpty() && (str(user, "username").contains(keyword) || str(user, "nickname").contains(keyword)); break;
                case "4": listed = fan && followed; break;
                case "5": listed = !backend.where("share_blacklist", "uid", tuid, "tuid", uid).isEmpty(); break;
                default: listed = false;
            }
            if (listed) {
                JsonObject row = new JsonObject();
                row.addProperty("c_uid", uid);
                row.addProperty("c_username", str(user, "username"));
                row.addProperty("c_nickname", str(user, "nickname"));
                row.addProperty("c_avatar", str(user, "avatar"));
                List<JsonObject> shares = newestFirst(backend.where("share_shares", "uid", uid));
                row.addProperty("last_share", shares.isEmpty() ? "" : str(shares.get(0), "content"));
                found.add(row);
            }
        }
        return Backend.Reply.json(array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
    }

    /** Registration as the user centre's; a new user is answered as a login is (uid, unickname, uiconurl). */
    private static Backend.Reply register(Backend backend, Backend.Request request) {
        Backend.Reply reply = UserCenterEndpoints.registerUser(backend, request);
        String uid = new String(reply.body, java.nio.charset.StandardCharsets.UTF_8).trim();
        if (uid.startsWith("-")) {
            return reply;
        }
        JsonObject user = user(backend, uid);
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("unickname", str(user, "nickname"));
        json.addProperty("uiconurl", str(user, "avatar"));
        return Backend.Reply.json(json);
    }

    /**
     * Private messages: type 0 the inbox of uid (the latest from each sender), 1 the thread of uid
     * and fuid, 2 (a POST) sends message from uid to touid.
     */
    private static Backend.Reply pms(Backend backend, Backend.Request request) {
        String uid = request.param("uid", "");
        String type = request.param("type", "0");
        if ("2".equals(type)) {
            if (uid.isEmpty() || user(backend, request.param("touid", "")).size() == 0 || request.param("message", "").isEmpty()) {
                return Backend.Reply.text("-1");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("touid", request.param("touid"));
            row.addProperty("message", request.param("message"));
            row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            backend.table("share_pms").add(row);
            return Backend.Reply.text("0");
        }
        List<JsonObject> found = new ArrayList<>();
        List<String> senders = new ArrayList<>();
        for (JsonObject pm : newestFirst(backend.table("share_pms"))) {
            boolean listed = "1".equals(type)
                    ? (str(pm, "uid").equals(uid) && str(pm, "touid").equals(request.param("fuid", "")))
                            || (str(pm, "uid").equals(request.param("fuid", "")) && str(pm, "touid").equals(uid))
                    : str(pm, "touid").equals(uid) && !senders.contains(str(pm, "uid"));
            if (listed) {
                senders.add(str(pm, "uid"));
                JsonObject sender = user(backend, str(pm, "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("msgfromid", str(sender, "uid"));
                row.addProperty("msgfrom", str(sender, "username"));
                row.addProperty("nickname", str(sender, "nickname"));
                row.addProperty("avatar", str(sender, "avatar"));
                row.addProperty("subject", "");
                row.addProperty("message", str(pm, "message"));
                row.addProperty("dateline", Long.parseLong(str(pm, "add_time")));
                found.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("serverTime", System.currentTimeMillis() / 1000);
        reply.add("pms", array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
        return Backend.Reply.json(reply);
    }

    // ---- comments

    private static Backend.Reply comment(Backend backend, Backend.Request request) {
        String sid = request.param("sid", "");
        // The comments screen sends the text URL-encoded once more, the detail screen plain.
        String text = java.net.URLDecoder.decode(request.param("comment", ""), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || request.param("uid", "").isEmpty() || backend.where("share_shares", "sid", sid).isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject row = new JsonObject();
        String cid = String.valueOf(UserCenterEndpoints.nextId(backend.table("share_comments"), "cid"));
        row.addProperty("cid", cid);
        row.addProperty("sid", sid);
        row.addProperty("ccid", request.param("cid", ""));
        row.addProperty("uid", request.param("uid"));
        row.addProperty("comment", text);
        row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("from", request.param("from", "Android"));
        backend.table("share_comments").add(row);
        return Backend.Reply.text(cid);
    }

    /** The comments on a share (not the replies), newest first. */
    private static List<JsonObject> topComments(Backend backend, String sid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : backend.where("share_comments", "sid", sid)) {
            if (str(row, "ccid").isEmpty()) {
                found.add(commentView(backend, row));
            }
        }
        return newestFirst(found);
    }

    /** A comment with its author, its share's content and image, and its replies' count and latest. */
    private static JsonObject commentView(Backend backend, JsonObject comment) {
        JsonObject row = comment.deepCopy();
        JsonObject author = user(backend, str(comment, "uid"));
        row.addProperty("username", str(author, "username"));
        row.addProperty("nickname", str(author, "nickname"));
        row.addProperty("avatar", str(author, "avatar"));
        List<JsonObject> shares = backend.where("share_shares", "sid", str(comment, "sid"));
        if (!shares.isEmpty()) {
            row.addProperty("content", str(shares.get(0), "content"));
            row.addProperty("imageUrl", str(shares.get(0), "imageUrl"));
        }
        List<JsonObject> replies = newestFirst(backend.where("share_comments", "ccid", str(comment, "cid")));
        row.addProperty("reply_count", replies.size());
        if (!replies.isEmpty()) {
            JsonObject latest = replies.get(0).deepCopy();
            JsonObject replier = user(backend, str(latest, "uid"));
            latest.addProperty("username", str(replier, "username"));
            latest.addProperty("nickname", str(replier, "nickname"));
            row.add("reply_latest", latest);
        }
        return row;
    }

    /** type 0: a share's comments; type 1: the replies to comment cid. A JSON array. */
    private static Backend.Reply comments(Backend backend, Backend.Request request) {
        List<JsonObject> found;
        if ("1".equals(request.param("type"))) {
            found = new ArrayList<>();
            for (JsonObject row : backend.where("share_comments", "ccid", request.param("cid", ""))) {
                found.add(commentView(backend, row));
            }
            found = newestFirst(found);
        } else {
            found = topComments(backend, request.param("sid", ""));
        }
        return Backend.Reply.json(array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
    }

    /** The comments that mention the user (@username or @nickname). A JSON array. */
    private static Backend.Reply commentsAt(Backend backend, Backend.Request request) {
        JsonObject user = user(backend, request.param("uid", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : backend.table("share_comments")) {
            String text = str(row, "comment");
            if (!str(user, "uid").isEmpty() && (text.contains("@" + str(user, "username")) || text.contains("@" + str(user, "nickname")))) {
                found.add(commentView(backend, row));
            }
        }
        return Backend.Reply.json(array(Backend.page(newestFirst(found), request.intParam("start", 0), request.intParam("rows", 20))));
    }

    /** The comments that others wrote on the user's shares (replies included). */
    private static List<JsonObject> commentsOnSharesOf(Backend backend, String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : backend.table("share_comments")) {
            if (!uid.equals(str(comment, "uid")) && !backend.where("share_shares", "sid", str(comment, "sid"), "uid", uid).isEmpty()) {
                found.add(comment);
            }
        }
        return found;
    }

    /** The comments on the user's shares (MyCommentsActivity: "回复我的分享"), newest first. */
    private static Backend.Reply myComments(Backend backend, Backend.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : commentsOnSharesOf(backend, request.param("uid", ""))) {
            found.add(commentView(backend, row));
        }
        found = newestFirst(found);
        JsonObject reply = new JsonObject();
        reply.addProperty("numFound", found.size());
        reply.addProperty("serverTime", System.currentTimeMillis() / 1000);
        reply.add("comments", array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
        return Backend.Reply.json(reply);
    }

    // ---- notifications

    /** When each user last asked for notifications (seconds); what came later is news. */
    private static final Map<String, Long> LAST_NOTIFIED = new ConcurrentHashMap<>();

    /**
     * What is new for the user since the last ask: fans, shares and comments that mention the user,
     * private messages, and comments on the user's shares. Each kind: the latest one's author, and
     * how many.
     */
    private static Backend.Reply notifications(Backend backend, Backend.Request request) {
        JsonObject user = user(backend, request.param("uid", ""));
        String uid = str(user, "uid");
        if (uid.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        long since = LAST_NOTIFIED.getOrDefault(uid, 0L);
        LAST_NOTIFIED.put(uid, System.currentTimeMillis() / 1000);
        List<JsonObject> ats = new ArrayList<>();
        for (JsonObject share : backend.table("share_shares")) {
            if (mentions(str(share, "content"), user)) {
                ats.add(share);
            }
        }
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject comment : backend.table("share_comments")) {
            if (mentions(str(comment, "comment"), user)) {
                cats.add(comment);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("delay", 300000);
        reply.add("notify_fans", news(backend, backend.where("share_follows", "tuid", uid), since));
        reply.add("notify_ats", news(backend, ats, since));
        reply.add("notify_cats", news(backend, cats, since));
        reply.add("notify_pms", news(backend, backend.where("share_pms", "touid", uid), since));
        reply.add("notify_cmts", news(backend, commentsOnSharesOf(backend, uid), since));
        return Backend.Reply.json(reply);
    }

    private static boolean mentions(String text, JsonObject user) {
        return text.contains("@" + str(user, "username")) || (!str(user, "nickname").isEmpty() && text.contains("@" + str(user, "nickname")));
    }

    /** {username, total} of the rows added after since; the author is the uid field's user. */
    private static JsonObject news(Backend backend, List<JsonObject> rows, long since) {
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject row : rows) {
            if (Long.parseLong(str(row, "add_time").isEmpty() ? "0" : str(row, "add_time")) > since) {
                fresh.add(row);
            }
        }
        JsonObject kind = new JsonObject();
        kind.addProperty("username", fresh.isEmpty() ? "" : str(user(backend, str(newestFirst(fresh).get(0), "uid")), "nickname"));
        kind.addProperty("total", String.valueOf(fresh.size()));
        return kind;
    }

    // ---- users nearby, categories, images

    private static Backend.Reply nearbyUsers(Backend backend, Backend.Request request) {
        String coords = request.param("coords", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject location : backend.table("share_locations")) {
            JsonObject user = user(backend, str(location, "uid"));
            if (coords.isEmpty() || str(user, "uid").isEmpty()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("c_uid", str(user, "uid"));
            row.addProperty("c_username", str(user, "username"));
            row.addProperty("c_nickname", str(user, "nickname"));
            row.addProperty("c_avatar", str(user, "avatar"));
            List<JsonObject> shares = new ArrayList<>(backend.where("share_shares", "uid", str(user, "uid")));
            shares.sort(Comparator.comparingLong((JsonObject share) -> Long.parseLong(str(share, "add_time"))).reversed());
            row.addProperty("last_share", shares.isEmpty() ? "" : str(shares.get(0), "content"));
            row.addProperty("last_locate_dateline", str(location, "last_locate_dateline"));
            row.addProperty("distance", String.valueOf(Math.round(distance(coords, str(location, "coords")))));
            found.add(row);
        }
        found.sort(Comparator.comparingDouble(row -> Double.parseDouble(str(row, "distance"))));
        JsonObject reply = new JsonObject();
        reply.addProperty("numFound", String.valueOf(found.size()));
        reply.add("users", array(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 20))));
        return Backend.Reply.json(reply);
    }

    private static Backend.Reply categories(Backend backend) {
        JsonArray content = new JsonArray();
        for (JsonObject category : backend.table("share_categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(category, "name"));
            row.addProperty("count", String.valueOf(backend.where("share_shares", "classify", str(category, "name")).size()));
            content.add(row);
        }
        if (content.size() == 0) {
            return Backend.Reply.text("noresult");
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return Backend.Reply.json(reply);
    }

    /** A posted image, or a placeholder the colour of its share id. */
    private static Backend.Reply image(Backend.Request request) throws Exception {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String sid = name.replaceAll("[_.].*", "");
        byte[] posted = IMAGES.get(sid);
        if (posted != null) {
            return new Backend.Reply(200, "image/jpeg", posted);
        }
        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((sid.hashCode() % 360) / 360f, 0.5f, 0.9f)));
        g.fillRect(0, 0, 200, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Backend.Reply(200, "image/png", out.toByteArray());
    }

    // ---- helpers

    private static JsonObject user(Backend backend, String uid) {
        List<JsonObject> users = backend.where("usercenter_users", "uid", uid);
        return users.isEmpty() ? new JsonObject() : users.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(str(row, "add_time"))).reversed());
        return sorted;
    }

    /** Metres between two "lat,lng" points. */
    static double distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[0].trim()));
        double lat2 = Math.toRadians(Double.parseDouble(b[0].trim()));
        double dLng = Math.toRadians(Double.parseDouble(b[1].trim()) - Double.parseDouble(a[1].trim()));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return 6371000 * Math.acos(Math.max(-1, Math.min(1, cos)));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
