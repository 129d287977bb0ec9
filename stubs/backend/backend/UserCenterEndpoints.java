/*
 * Stand-in endpoints of the user centre (package usercenter): user_center.php (my info, people I
 * care for, follows, health profiles and surgeries, chat history and unread count), the region
 * list (share.php?mod=region on api.example), login and registration (phone.php on api.example and
 * app.example), and avatars under /usercenter/avatar/. Data come from data/usercenter_*.json and
 * what the app posts; lists answer "noresult" when nothing matches, as the app expects.
 * A login's password is the MD5 (lowercase hex of the UTF-8 bytes) of the password stored at
 * registering, the transform the app's StringUtil.encrypt applies before it logs in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class UserCenterEndpoints {

    /** Avatars uploaded by the app, by user id. */
    public static final Map<String, byte[]> AVATARS = new ConcurrentHashMap<>();

    private static final String[] INFO_FIELDS = {"username", "nickname", "gender", "avatar", "birthyear",
            "birthmonth", "birthday", "residecity", "residedist", "residecommunity", "user_center_signature"};
    private static final String[] PROFILE_FIELDS = {"uname", "sex", "birthday", "height", "body_weight",
            "waistline", "blood", "allergy", "disability", "medical_care", "exposure_history", "phone",
            "urgent_name", "urgent_phone"};

    private UserCenterEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/user_center.php", request -> userCenter(backend, request));
        backend.onHost("api.example", "/share.php", "mod", "region", request -> regions(backend, request));
        backend.onHost("api.example", "/phone.php", "mod", "login", request -> login(backend, request, false));
        backend.onHost("api.example", "/phone.php", "mod", "login_new", request -> login(backend, request, true));
        backend.onHost("app.example", "/phone.php", "mod", "reg_new", request -> registerUser(backend, request));
        backend.on("/usercenter/avatar/*", UserCenterEndpoints::avatar);
    }

    private static Backend.Reply userCenter(Backend backend, Backend.Request request) throws Exception {
        Map<String, String> p = new LinkedHashMap<>(request.params);
        String type = request.header("Content-Type");
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(request.body, type, p, files);
        }
        switch (p.getOrDefault("action", "")) {
            case "get_my_info":
                return myInfo(backend, p.get("user_id"));
            case "update_my_info":
                return updateMyInfo(backend, p);
            case "update_avatar":
                return updateAvatar(backend, request, p.get("user_id"), files.get("file"));
            case "get_care_list":
                return content(strip(backend.where("usercenter_care", "user_id", p.get("user_id")), "user_id"));
            case "add_care_list":
                return addCare(backend, p);
            case "update_care_list":
                return updateCare(backend, p);
            case "del_care":
                return flag(backend.table("usercenter_care").removeAll(backend.where("usercenter_care", "id", p.get("id"))));
            case "get_attention_list":
                return content(people(backend, backend.where("usercenter_attention", appPairs(p, "from_uid", p.get("from_uid")))));
            case "attention_list":
                return content(Backend.page(people(backend, backend.where("usercenter_attention",
                        appPairs(p, "from_uid", p.get("from_uid")))), p.get("start") == null ? 0 : intOf(p.get("start")),
                        p.get("rows") == null ? 10 : intOf(p.get("rows"))));
            case "is_attention":
                return flag(!backend.where("usercenter_attention", appPairs(p, "from_uid", p.get("from_uid"), "to_uid", p.get("to_uid"))).isEmpty());
            case "add_attention":
                return addAttention(backend, p);
            case "del_attention":
                return flag(backend.table("usercenter_attention").removeAll(
                        backend.where("usercenter_attention", appPairs(p, "from_uid", p.get("from_uid"), "to_uid", p.get("to_uid")))));
            case "chat_history":
                return content(Backend.page(people(backend, backend.where("usercenter_history", appPairs(p, "from_uid", p.get("from_uid")))),
                        intOf(p.get("start")), p.get("rows") == null ? 10 : intOf(p.get("rows"))));
            case "del_one_history":
                return flag(backend.table("usercenter_history").removeAll(backend.where("usercenter_history", "id", p.get("id"))));
            case "del_all_history":
                return flag(backend.table("usercenter_history").removeAll(
                        backend.where("usercenter_history", appPairs(p, "from_uid", p.get("from_uid")))));
            case "get_news_count":
                return Backend.Reply.text(String.valueOf(backend.where("usercenter_messages", "to_uid", p.get("user_id"),
                        "appid", p.get("appid")).size()));
            case "get_health_profile_list":
                return content(select(backend.where("usercenter_health", "uid", p.get("user_id")), "id", "relationship"));
            case "get_health_profile":
                return content(backend.where("usercenter_health", "id", p.get("profile_id")));
            case "add_health_profile":
                return addProfile(backend, p);
            case "update_health_profile":
                return updateProfile(backend, p);
            case "del_health_profile":
                return deleteProfile(backend, p.get("id"));
            case "get_surgery":
                return content(select(backend.where("usercenter_surgery", "profile_id", p.get("id")), "id", "type", "content"));
            case "add_surgery":
                return addSurgery(backend, p);
            case "update_surgery":
                return updateSurgery(backend, p);
            case "del_surgery":
                return flag(backend.table("usercenter_surgery").removeAll(backend.where("usercenter_surgery", "id", p.get("id"))));
            default:
                return Backend.Reply.notFound();
        }
    }

    // ---- my info

    private static Backend.Reply myInfo(Backend backend, String uid) {
        List<JsonObject> users = backend.where("usercenter_users", "uid", uid);
        return content(select(users, INFO_FIELDS));
    }

    private static Backend.Reply updateMyInfo(Backend backend, Map<String, String> p) {
        List<JsonObject> users = backend.where("usercenter_users", "uid", p.get("user_id"));
        if (users.isEmpty()) {
            return flag(false);
        }
        for (String field : INFO_FIELDS) {
            if (!"username".equals(field) && !"avatar".equals(field) && p.containsKey(field)) {
                users.get(0).addProperty(field, p.get(field));
            }
        }
        return flag(true);
    }

    private static Backend.Reply updateAvatar(Backend backend, Backend.Request request, String uid, byte[] file) {
        List<JsonObject> users = backend.where("usercenter_users", "uid", uid);
        if (users.isEmpty() || file == null || file.length == 0) {
            return flag(false);
        }
        AVATARS.put(uid, file);
        users.get(0).addProperty("avatar", "http://" + request.host + "/usercenter/avatar/" + uid + ".jpg");
        return flag(true);
    }

    /** An uploaded avatar, or a placeholder picture of a colour made from the name. */
    private static Backend.Reply avatar(Backend.Request request) throws Exception {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String uid = name.replaceAll("\\..*", "");
        byte[] uploaded = AVATARS.get(uid);
        if (uploaded != null) {
            return new Backend.Reply(200, "image/jpeg", uploaded);
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x406080 + (name.hashCode() & 0x3f3f3f)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Backend.Reply(200, "image/png", out.toByteArray());
    }

    // ---- people I care for (a person is known by the user and the relationship)

    private static Backend.Reply addCare(Backend backend, Map<String, String> p) {
        if (empty(p.get("user_id")) || empty(p.get("relationship")) || empty(p.get("name"))
                || !backend.where("usercenter_care", "user_id", p.get("user_id"), "relationship", p.get("relationship")).isEmpty()) {
            return flag(false);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(nextId(backend.table("usercenter_care"))));
        for (String field : new String[] {"user_id", "relationship", "name", "gender", "birthday", "blood"}) {
            row.addProperty(field, p.getOrDefault(field, ""));
        }
        backend.table("usercenter_care").add(row);
        return flag(true);
    }

    private static Backend.Reply updateCare(Backend backend, Map<String, String> p) {
        List<JsonObject> rows = backend.where("usercenter_care", "user_id", p.get("user_id"), "relationship", p.get("relationship"));
        if (rows.isEmpty() || empty(p.get("name"))) {
            return flag(false);
        }
        for (String field : new String[] {"name", "gender", "birthday", "blood"}) {
            rows.get(0).addProperty(field, p.getOrDefault(field, ""));
        }
        return flag(true);
    }

    // ---- follows and chat history

    private static Backend.Reply addAttention(Backend backend, Map<String, String> p) {
        String from = p.get("from_uid");
        String to = p.get("to_uid");
        if (empty(from) || empty(to) || from.equals(to) || backend.where("usercenter_users", "uid", to).isEmpty()
                || !backend.where("usercenter_attention", appPairs(p, "from_uid", from, "to_uid", to)).isEmpty()) {
            return flag(false);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(nextId(backend.table("usercenter_attention"))));
        row.addProperty("from_uid", from);
        row.addProperty("to_uid", to);
        row.addProperty("app", p.getOrDefault("app", ""));
        backend.table("usercenter_attention").add(row);
        return flag(true);
    }

    /** Rows (id, to_uid) with the other user's avatar and name, as the ChatHistorys bean reads them. */
    private static List<JsonObject> people(Backend backend, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(row, "id"));
            item.addProperty("to_uid", str(row, "to_uid"));
            List<JsonObject> users = backend.where("usercenter_users", "uid", str(row, "to_uid"));
            item.addProperty("avatar", users.isEmpty() ? "" : str(users.get(0), "avatar"));
            item.addProperty("username", users.isEmpty() ? "" : str(users.get(0), "nickname"));
            out.add(item);
        }
        return out;
    }

    // ---- health profiles (one per user and relationship) and their surgeries

    private static Backend.Reply addProfile(Backend backend, Map<String, String> p) {
        String uid = p.get("user_id");
        if (empty(uid) || empty(p.get("relationship"))) {
            return flag(false);
        }
        if (!backend.where("usercenter_health", "uid", uid, "relationship", p.get("relationship")).isEmpty()) {
            return Backend.Reply.text("0");
        }
        JsonObject row = new JsonObject();
        String id = String.valueOf(nextId(backend.table("usercenter_health")));
        row.addProperty("id", id);
        row.addProperty("uid", uid);
        row.addProperty("relationship", p.get("relationship"));
        fillProfile(row, p);
        backend.table("usercenter_health").add(row);
        return Backend.Reply.text(id);
    }

    private static Backend.Reply updateProfile(Backend backend, Map<String, String> p) {
        List<JsonObject> rows = backend.where("usercenter_health", "uid", p.get("user_id"), "relationship", p.get("relationship"));
        if (rows.isEmpty()) {
            return flag(false);
        }
        fillProfile(rows.get(0), p);
        return flag(true);
    }

    private static void fillProfile(JsonObject row, Map<String, String> p) {
        for (String field : PROFILE_FIELDS) {
            row.addProperty(field, p.getOrDefault(field, ""));
        }
        row.addProperty("city", p.getOrDefault("my_city", ""));
    }

    private static Backend.Reply deleteProfile(Backend backend, String id) {
        boolean removed = backend.table("usercenter_health").removeAll(backend.where("usercenter_health", "id", id));
        if (removed) {
            backend.table("usercenter_surgery").removeAll(backend.where("usercenter_surgery", "profile_id", id));
        }
        return flag(removed);
    }

    private static Backend.Reply addSurgery(Backend backend, Map<String, String> p) {
        if (backend.where("usercenter_health", "id", p.get("id")).isEmpty() || empty(p.get("content"))) {
            return flag(false);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(nextId(backend.table("usercenter_surgery"))));
        row.addProperty("profile_id", p.get("id"));
        row.addProperty("type", p.getOrDefault("type", "shoushu"));
        row.addProperty("content", p.get("content"));
        backend.table("usercenter_surgery").add(row);
        return flag(true);
    }

    private static Backend.Reply updateSurgery(Backend backend, Map<String, String> p) {
        List<JsonObject> rows = backend.where("usercenter_surgery", "id", p.get("id"));
        if (rows.isEmpty()) {
            return flag(false);
        }
        rows.get(0).addProperty("content", p.getOrDefault("content", ""));
        return flag(true);
    }

    // ---- regions: a bare JSON array, paged

    private static Backend.Reply regions(Backend backend, Backend.Request request) {
        String pid = request.param("pid", "0");
        List<JsonObject> rows = select(backend.where("usercenter_regions", "pid", pid), "id", "name");
        return Backend.Reply.json(Backend.page(rows, request.intParam("start", 0), request.intParam("rows", 50)));
    }

    // ---- login and registration

    static Backend.Reply login(Backend backend, Backend.Request request, boolean json) throws Exception {
        List<JsonObject> users = backend.where("usercenter_users", "username", request.param("username", ""));
        if (users.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject user = users.get(0);
        if (!md5(str(user, "password")).equals(request.param("password", ""))) {
            return Backend.Reply.text("-2");
        }
        if (!json) {
            return Backend.Reply.text(str(user, "uid"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", str(user, "uid"));
        reply.addProperty("unickname", str(user, "nickname"));
        reply.addProperty("uiconurl", str(user, "avatar"));
        return Backend.Reply.json(reply);
    }

    static Backend.Reply registerUser(Backend backend, Backend.Request request) {
        String username = request.param("username", "");
        String password = request.param("password", "");
        String email = request.param("email", "");
        if (!backend.where("usercenter_users", "username", username).isEmpty()) {
            return Backend.Reply.text("-1");
        }
        if (!backend.where("usercenter_users", "email", email).isEmpty()) {
            return Backend.Reply.text("-2");
        }
        if (!username.matches("[\\w\\u4e00-\\u9fa5]+")) {
            return Backend.Reply.text("-3");
        }
        if (password.isEmpty()) {
            return Backend.Reply.text("-4");
        }
        JsonObject row = new JsonObject();
        String uid = String.valueOf(Math.max(nextId(backend.table("usercenter_users"), "uid"), 1001));
        row.addProperty("uid", uid);
        row.addProperty("username", username);
        row.addProperty("password", password);
        row.addProperty("email", email);
        row.addProperty("nickname", username);
        row.addProperty("imie", request.param("imie", ""));
        for (String field : INFO_FIELDS) {
            if (!row.has(field)) {
                row.addProperty(field, "");
            }
        }
        backend.table("usercenter_users").add(row);
        return Backend.Reply.text(uid);
    }

    /** The password transform of the app's login: MD5 of the UTF-8 bytes, lowercase hex. */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---- helpers

    /** {"content": rows}, or "noresult" when there are none. */
    private static Backend.Reply content(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return Backend.Reply.text("noresult");
        }
        JsonObject reply = new JsonObject();
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        reply.add("content", array);
        return Backend.Reply.json(reply);
    }

    private static Backend.Reply flag(boolean ok) {
        return Backend.Reply.text(ok ? "1" : "0");
    }

    /** The pairs, plus the app when the request names one. */
    private static String[] appPairs(Map<String, String> p, String... pairs) {
        String app = p.get("app");
        if (empty(app) || "null".equals(app)) {
            return pairs;
        }
        String[] all = java.util.Arrays.copyOf(pairs, pairs.length + 2);
        all[pairs.length] = "app";
        all[pairs.length + 1] = app;
        return all;
    }

    private static List<JsonObject> select(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            for (String field : fields) {
                item.addProperty(field, str(row, field));
            }
            out.add(item);
        }
        return out;
    }

    private static List<JsonObject> strip(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.remove(field);
            out.add(copy);
        }
        return out;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long nextId(List<JsonObject> table) {
        return nextId(table, "id");
    }

    static long nextId(List<JsonObject> table, String field) {
        long max = 0;
        for (JsonObject row : table) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException e) {
                // not a number: ignored
            }
        }
        return max + 1;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Text fields and files of a multipart/form-data body. */
    static void multipart(byte[] body, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int pos = raw.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            int next = raw.indexOf(boundary, start);
            if (raw.startsWith("--", start) || next < 0) {
                break;
            }
            String part = raw.substring(start + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }
}
