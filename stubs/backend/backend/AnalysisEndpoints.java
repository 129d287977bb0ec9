/*
 * Stand-in endpoints of the push, statistics, feedback and update server of package analysis
 * (QueryUtil): pull/server.php (push messages and their counts), pull/analysis.php (feedback,
 * events, collected info), pull/version.php, pull/splash.php, pull/rule.php, the recommended app
 * list (phone.php?mod=recommend_app), and the files they name under /pull/files/ and
 * /pull/images/. Data come from data/analysis_*.json; what the app posts is kept in the tables
 * analysis_devices, analysis_events, analysis_collected and analysis_feedback.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

public final class AnalysisEndpoints {

    private AnalysisEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/pull/server.php", "type", "post_msg", request -> postMsg(backend, request));
        backend.on("/pull/server.php", "type", "add_num", request -> addNum(backend, request));
        backend.on("/pull/server.php", "type", "check_and_post_msg", request -> {
            postMsg(backend, request);
            return checkMsg(backend, request);
        });
        backend.on("/pull/server.php", "type", "check_msg", request -> checkMsg(backend, request));
        backend.on("/pull/analysis.php", "action", "get_feedback", request -> getFeedback(backend, request));
        backend.on("/pull/analysis.php", "action", "send_feedback", request -> sendFeedback(backend, request));
        backend.on("/pull/analysis.php", "action", "post_event_msg", request -> store(backend, request, "analysis_events", "event_info"));
        backend.on("/pull/analysis.php", "action", "get_collected_info", request -> store(backend, request, "analysis_collected", "collected_info"));
        backend.on("/pull/version.php", "type", "check", request -> version(backend, request));
        backend.on("/pull/splash.php", request -> splash(backend, request));
        backend.on("/pull/rule.php", request -> rules(backend, request));
        backend.on("/phone.php", "mod", "recommend_app", request -> recommendApps(backend, request));
        backend.on("/pull/files/*", request -> file(backend, request));
        backend.on("/pull/images/*", AnalysisEndpoints::image);
    }

    /** Keeps the device info sent with a message query ("1"). */
    private static Backend.Reply postMsg(Backend backend, Backend.Request request) {
        String info = request.param("device_info");
        if (info == null || !info.startsWith("{")) {
            return Backend.Reply.text("-1");
        }
        JsonObject device = JsonParser.parseString(info).getAsJsonObject();
        device.addProperty("type", request.param("type"));
        backend.table("analysis_devices").add(device);
        return Backend.Reply.text("1");
    }

    /** The app's first message after msg_id, "0" when there is none, "-1" without an app. */
    private static Backend.Reply checkMsg(Backend backend, Backend.Request request) {
        String appId = request.param("app_id");
        if (appId == null || appId.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        long after = request.intParam("msg_id", 0);
        JsonObject next = null;
        for (JsonObject row : backend.where("analysis_push_messages", "app_id", appId)) {
            long id = row.get("msg_id").getAsLong();
            if (id > after && (next == null || id < next.get("msg_id").getAsLong())) {
                next = row;
            }
        }
        if (next == null) {
            return Backend.Reply.text("0");
        }
        JsonObject msg = new JsonObject();
        for (String field : new String[] {"msg_id", "msg_title", "msg_content", "msg_url", "moudle"}) {
            msg.add(field, next.get(field));
        }
        return Backend.Reply.json(msg.toString());
    }

    /** Counts a received, viewed or opened message (sub_type recv_num, view_num, url_num). */
    private static Backend.Reply addNum(Backend backend, Backend.Request request) {
        String subType = request.param("sub_type", "");
        List<JsonObject> rows = backend.where("analysis_push_messages",
                "app_id", request.param("app_id", ""), "msg_id", request.param("msg_id", ""));
        if (rows.isEmpty() || !subType.matches("recv_num|view_num|url_num")) {
            return Backend.Reply.text("-1");
        }
        JsonObject row = rows.get(0);
        synchronized (row) {
            row.addProperty(subType, (row.has(subType) ? row.get(subType).getAsInt() : 0) + 1);
        }
        return Backend.Reply.text("1");
    }

    /** Keeps one posted JSON value (an event, the collected info) in a table ("1"). */
    private static Backend.Reply store(Backend backend, Backend.Request request, String table, String field) {
        String value = request.param(field);
        if (value == null || value.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonElement parsed = JsonParser.parseString(value);
        if (!parsed.isJsonObject()) {
            return Backend.Reply.text("-1");
        }
        backend.table(table).add(parsed.getAsJsonObject());
        return Backend.Reply.text("1");
    }

    /**
     * A new feedback (msgType "newFeedback", which opens a thread of its own) or a reply in one of
     * the device's threads: kept with the id and time given here.
     */
    private static Backend.Reply sendFeedback(Backend backend, Backend.Request request) {
        JsonObject reply = new JsonObject();
        String value = request.param("msg");
        JsonObject msg = value == null || !value.startsWith("{") ? null : JsonParser.parseString(value).getAsJsonObject();
        String type = msg == null ? "" : text(msg, "msgType");
        String content = msg == null ? "" : text(msg, "msgContent");
        String device = msg == null ? "" : text(msg, "deviceUid");
        List<JsonObject> feedback = backend.table("analysis_feedback");
        synchronized (feedback) {
            long feedbackId = msg == null || !msg.has("feedbackId") ? 0 : msg.get("feedbackId").getAsLong();
            boolean known = !backend.where("analysis_feedback", "feedbackId", String.valueOf(feedbackId),
                    "deviceUid", device).isEmpty();
            if (content.isEmpty() || device.isEmpty()
                    || !(type.equals("newFeedback") || type.equals("userReply") && known)) {
                reply.addProperty("result", "fail");
                return Backend.Reply.json(reply);
            }
            long msgId = 1000;
            for (JsonObject row : feedback) {
                msgId = Math.max(msgId, row.get("msgId").getAsLong() + 1);
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject row = new JsonObject();
            row.addProperty("feedbackId", type.equals("newFeedback") ? msgId : feedbackId);
            row.addProperty("msgId", msgId);
            row.addProperty("msgType", type);
            row.addProperty("msgContent", content);
            row.addProperty("timestamp", now);
            row.addProperty("deviceUid", device);
            if (msg.has("userInfo") && msg.get("userInfo").isJsonObject()) {
                row.add("userInfo", msg.get("userInfo"));
            }
            if (msg.has("deviceInfo") && msg.get("deviceInfo").isJsonObject()) {
                row.add("app_id", msg.getAsJsonObject("deviceInfo").get("app_id"));
            }
            feedback.add(row);
            reply.addProperty("msg_id", msgId);
            reply.addProperty("result", "success");
            reply.addProperty("timestamp", now);
        }
        return Backend.Reply.json(reply);
    }

    /** The developer's replies to the device's threads that it has not fetched yet. */
    private static Backend.Reply getFeedback(Backend backend, Backend.Request request) {
        String device = request.param("device_uid", "");
        String type = request.param("msg_type", "devReply");
        JsonArray msgs = new JsonArray();
        List<JsonObject> feedback = backend.table("analysis_feedback");
        synchronized (feedback) {
            for (JsonObject row : backend.where("analysis_feedback", "deviceUid", device, "msgType", type)) {
                if (row.has("fetched") && row.get("fetched").getAsBoolean()) {
                    continue;
                }
                row.addProperty("fetched", true);
                JsonObject msg = new JsonObject();
                for (String field : new String[] {"feedbackId", "msgId", "msgType", "msgContent", "timestamp"}) {
                    msg.add(field, row.get(field));
                }
                msgs.add(msg);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("msgs", msgs);
        return Backend.Reply.json(reply);
    }

    /**
     * The address of the app's newest version when it is newer than the version asked with;
     * "0" when it is not, "-1" for an app or system the server has no versions of.
     */
    private static Backend.Reply version(Backend backend, Backend.Request request) {
        List<JsonObject> rows = backend.where("analysis_versions",
                "app_id", request.param("app_id", ""), "os", request.param("os", ""));
        if (rows.isEmpty()) {
            return Backend.Reply.text("-1");
        }
        JsonObject newest = rows.get(0);
        for (JsonObject row : rows) {
            if (compareVersions(text(row, "version"), text(newest, "version")) > 0) {
                newest = row;
            }
        }
        String asked = request.param("version", "");
        if (compareVersions(text(newest, "version"), asked) <= 0) {
            return Backend.Reply.text("0");
        }
        return Backend.Reply.text(text(newest, "url"));
    }

    /** Compares dotted version names number by number ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The app's splash images with their times (seconds), "0" when it has none. */
    private static Backend.Reply splash(Backend backend, Backend.Request request) {
        JsonArray images = new JsonArray();
        for (JsonObject row : backend.where("analysis_splash", "app_id", request.param("app_id", ""))) {
            JsonObject image = row.deepCopy();
            image.remove("app_id");
            images.add(image);
        }
        return Backend.Reply.text(images.size() == 0 ? "0" : images.toString());
    }

    /** The rules for the app on its channel (or on every channel, "*"). */
    private static Backend.Reply rules(Backend backend, Backend.Request request) {
        String channel = request.param("channel_name", "");
        JsonObject list = new JsonObject();
        for (JsonObject row : backend.where("analysis_rules", "app_id", request.param("app_id", ""))) {
            String rowChannel = text(row, "channel_name");
            if (rowChannel.equals("*") || rowChannel.equals(channel)) {
                list.add(text(row, "key"), row.get("value"));
            }
        }
        return Backend.Reply.json(list.size() == 0 ? "{\"rule_list\":[]}" : "{\"rule_list\":" + list + "}");
    }

    /** A page (start, rows) of the recommended apps, "-2" when the page is empty. */
    private static Backend.Reply recommendApps(Backend backend, Backend.Request request) {
        if (!"get_list".equals(request.param("type"))) {
            return Backend.Reply.text("-1");
        }
        List<JsonObject> apps = new ArrayList<>(backend.table("analysis_recommend_apps"));
        apps.sort(Comparator.comparingInt(row -> row.get("order").getAsInt()));
        List<JsonObject> page = Backend.page(apps, request.intParam("start", 0), request.intParam("rows", 10));
        if (page.isEmpty()) {
            return Backend.Reply.text("-2");
        }
        JsonArray content = new JsonArray();
        for (JsonObject row : page) {
            JsonObject app = new JsonObject();
            for (String field : new String[] {"app_img", "app_name", "app_des", "app_url"}) {
                app.add(field, row.get(field));
            }
            content.add(app);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("response_num", apps.size());
        reply.add("content", content);
        return Backend.Reply.json(reply);
    }

    /** A file a version names (an APK): made-up bytes of the size the data give. */
    private static Backend.Reply file(Backend backend, Backend.Request request) {
        for (JsonObject row : backend.table("analysis_versions")) {
            if (text(row, "url").endsWith(request.path)) {
                byte[] body = new byte[row.get("size").getAsInt()];
                for (int i = 0; i < body.length; i++) {
                    body[i] = (byte) (i * 31 + 7);
                }
                Backend.Reply reply = new Backend.Reply(200, "application/vnd.android.package-archive", body);
                return reply;
            }
        }
        return Backend.Reply.notFound();
    }

    /** A placeholder image: one colour made from the name. */
    private static Backend.Reply image(Backend.Request request) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Math.abs(request.path.hashCode()) % 0xFFFFFF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Backend.Reply(200, "image/png", out.toByteArray());
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
