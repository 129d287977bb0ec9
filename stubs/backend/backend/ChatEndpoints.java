/*
 * Stand-in endpoints of the app's chat server (plugin.chat's MessageService) and of the coordinate
 * correction service (LatLngCorrector). Messages are kept per pair of users in the table
 * chat_messages (seeded from data/chat_messages.json); a fetch answers with what others sent to
 * the user and not yet fetched. Uploaded pictures and recordings are kept in memory and served
 * back under /chat/file/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class ChatEndpoints {

    /** Files posted with messages, by name (e.g. "12.jpg"), and their content types. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String> TYPES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private ChatEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/chat.php", request -> chat(backend, request));
        backend.on("/chat/file/*", ChatEndpoints::file);
        backend.on("/chat/avatar/*", ChatEndpoints::avatar);
        backend.on("/interface/map/correct", ChatEndpoints::correct);
    }

    private static Backend.Reply chat(Backend backend, Backend.Request request) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request.body, type, fields, files);
        }
        String action = fields.getOrDefault("action", "");
        switch (action) {
            case "post_message":
            case "post_img":
            case "post_voice":
                return post(backend, request, action, fields, files.get("file"));
            case "get_message":
                return fetch(backend, fields);
            case "get_loop_config":
                return loopConfig(backend, fields.get("app"));
            default:
                return Backend.Reply.text("0");
        }
    }

    /** Stores a message; answers with it as JSON, or "0" when a field it needs is missing. */
    private static Backend.Reply post(Backend backend, Backend.Request request, String action,
            Map<String, String> fields, byte[] file) {
        String from = fields.get("from_uid");
        String to = fields.get("to_uid");
        String text = fields.get("message");
        boolean needsFile = !"post_message".equals(action);
        if (empty(from) || empty(to) || (needsFile ? file == null || file.length == 0 : empty(text))) {
            return Backend.Reply.text("0");
        }
        List<JsonObject> table = backend.table("chat_messages");
        String id = String.valueOf(nextId(table));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("from_uid", from);
        row.addProperty("to_uid", to);
        if (!empty(fields.get("app"))) {
            row.addProperty("app", fields.get("app"));
        }
        row.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        String base = "http://" + request.host + "/chat/file/";
        if ("post_message".equals(action)) {
            row.addProperty("message", text);
        } else if ("post_img".equals(action)) {
            keep(id + ".jpg", file, "image/jpeg");
            row.addProperty("message_img", base + id + "_small.jpg");
            row.addProperty("img_url", base + id + ".jpg");
        } else {
            keep(id + ".amr", file, "audio/amr");
            row.addProperty("voice", base + id + ".amr");
        }
        addUser(backend, request, row, "from", from);
        addUser(backend, request, row, "to", to);
        row.addProperty("delivered", false);
        table.add(row);
        return Backend.Reply.json(withoutState(row));
    }

    /** The undelivered messages to to_uid (of the app, when one is given), oldest first; marks them delivered. */
    private static synchronized Backend.Reply fetch(Backend backend, Map<String, String> fields) {
        String to = fields.get("to_uid");
        String app = fields.get("app");
        JsonArray found = new JsonArray();
        if (!empty(to)) {
            for (JsonObject row : backend.where("chat_messages", "to_uid", to, "delivered", "false")) {
                if (empty(app) || app.equals(string(row, "app"))) {
                    row.addProperty("delivered", true);
                    found.add(withoutState(row));
                }
            }
        }
        return Backend.Reply.json(found);
    }

    /** "pollMs,timeoutMs" for the app, else the default row's. */
    private static Backend.Reply loopConfig(Backend backend, String app) {
        List<JsonObject> rows = backend.where("chat_config", "app", empty(app) ? "default" : app);
        if (rows.isEmpty()) {
            rows = backend.where("chat_config", "app", "default");
        }
        JsonObject row = rows.get(0);
        return Backend.Reply.text(string(row, "poll") + "," + string(row, "timeout"));
    }

    /** A posted file; "N_small.jpg" is the thumbnail of "N.jpg" (the same bytes here). */
    private static Backend.Reply file(Backend.Request request) {
        String name = request.path.substring("/chat/file/".length()).replace("_small.", ".");
        byte[] bytes = FILES.get(name);
        return bytes == null ? Backend.Reply.notFound() : new Backend.Reply(200, TYPES.get(name), bytes);
    }

    /** A placeholder avatar: a solid square whose colour follows the user id. */
    private static Backend.Reply avatar(Backend.Request request) throws Exception {
        String uid = request.path.substring("/chat/avatar/".length()).replaceAll("\\..*$", "");
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((uid.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Backend.Reply(200, "image/png", out.toByteArray());
    }

    /**
     * Coordinate correction: longitude and latitude come as sqrt(x^2 + 188x + 1888); answers the
     * point shifted from GPS (WGS-84) to the Chinese map datum (GCJ-02), {status:0, result:{lat,lng}},
     * or {status:1} for values that don't decode.
     */
    private static Backend.Reply correct(Backend.Request request) {
        JsonObject reply = new JsonObject();
        try {
            double lng = decode(Double.parseDouble(request.param("longitude")));
            double lat = decode(Double.parseDouble(request.param("latitude")));
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                throw new NumberFormatException("NaN");
            }
            double[] shifted = wgsToGcj(lat, lng);
            JsonObject result = new JsonObject();
            result.addProperty("lat", shifted[0]);
            result.addProperty("lng", shifted[1]);
            reply.addProperty("status", 0);
            reply.add("result", result);
        } catch (RuntimeException e) {
            reply.addProperty("status", 1);
        }
        return Backend.Reply.json(reply);
    }

    private static double decode(double value) {
        // value^2 = (x + 94)^2 - 6948
        return Math.sqrt(value * value + 6948) - 94;
    }

    /** The usual WGS-84 to GCJ-02 shift; points outside China stay as they are. */
    static double[] wgsToGcj(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[] {lat, lng};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {lat + dLat, lng + dLng};
    }

    private static void addUser(Backend backend, Backend.Request request, JsonObject row, String side, String uid) {
        List<JsonObject> users = backend.where("chat_users", "uid", uid);
        String name = users.isEmpty() ? uid : string(users.get(0), "name");
        row.addProperty(side + "_name", name);
        row.addProperty(side + "_img", "http://" + request.host + "/chat/avatar/" + uid + ".png");
    }

    private static synchronized long nextId(List<JsonObject> table) {
        long max = NEXT_ID.get();
        for (JsonObject row : table) {
            max = Math.max(max, Long.parseLong(string(row, "id")));
        }
        NEXT_ID.set(max + 1);
        return max + 1;
    }

    private static void keep(String name, byte[] bytes, String type) {
        FILES.put(name, bytes);
        TYPES.put(name, type);
    }

    private static JsonObject withoutState(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("delivered");
        return copy;
    }

    private static String string(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int pos = raw.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int next = raw.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = raw.substring(start + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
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
