/*
 * Stand-in endpoints of the global search part (host yaodian.example): the index search across
 * groups (Solr-style docs, keys "<prefix><field>_ik", filtered by the keyword), the relative
 * keywords, each kind's list (filtered by q or type, paged with start/rows, "noresult" when empty),
 * the details by model and id ({code:"101", data}), the medicine comments (stored from the post,
 * listed back) and placeholder images. Data: stubs/backend/data/globalsearch_*.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class GlobalSearchEndpoints {

    /** One group of the index search: its title, table, the field matched, and the doc key prefix. */
    private static final class Group {
        final String title;
        final String table;
        final String nameField;
        final String prefix;

        Group(String title, String table, String nameField, String prefix) {
            this.title = title;
            this.table = table;
            this.nameField = nameField;
            this.prefix = prefix;
        }
    }

    /** Groups in the order the index search returns them. */
    static final List<Group> GROUPS = new ArrayList<>();

    /** Detail model name (get_detail_by_id's first parameter) to table. */
    static final Map<String, String> MODELS = new LinkedHashMap<>();

    static {
        GROUPS.add(new Group("中药药材", "globalsearch_herbs", "name", "zy_"));
        GROUPS.add(new Group("药品", "globalsearch_medicines", "m_name", ""));
        GROUPS.add(new Group("中药方剂", "globalsearch_formulas", "name", "fj_"));
        GROUPS.add(new Group("急救", "globalsearch_firstaid", "name", "jijiu_"));
        GROUPS.add(new Group("病症", "globalsearch_symptoms", "zz_name", ""));
        MODELS.put("yaoping", "globalsearch_medicines");
        MODELS.put("jijiu", "globalsearch_firstaid");
        MODELS.put("yaoji", "globalsearch_formulas");
        MODELS.put("yaocai", "globalsearch_herbs");
    }

    private GlobalSearchEndpoints() {
    }

    public static void register(Backend backend) {
        backend.onHost("yaodian.example", "/search/index", null, null, request -> index(backend, request.param("q", "")));
        backend.onHost("yaodian.example", "/search/keywords", null, null, request -> keywords(backend, request.param("q", "")));
        backend.onHost("yaodian.example", "/detail", null, null, request -> detail(backend, request));
        backend.onHost("yaodian.example", "/yaodian/search", null, null, request -> list(backend, "globalsearch_medicines", "m_name", "m_usagetype_1", request));
        backend.onHost("yaodian.example", "/jijiu/search", null, null, request -> list(backend, "globalsearch_firstaid", "name", "type1", request));
        backend.onHost("yaodian.example", "/agentia/search", null, null, request -> list(backend, "globalsearch_formulas", "name", "type", request));
        backend.onHost("yaodian.example", "/crudedrugs/search", null, null, request -> list(backend, "globalsearch_herbs", "name", "type", request));
        backend.onHost("yaodian.example", "/symptom/search", null, null, request -> list(backend, "globalsearch_symptoms", "zz_name", "zz_bw1", request));
        backend.onHost("yaodian.example", "/symptom/detail", null, null, request -> rows(backend.where("globalsearch_symptoms", "id", request.param("id", ""))));
        backend.onHost("yaodian.example", "/comment/list", null, null, request -> rows(backend.where("globalsearch_comments", "id", request.param("id", ""))));
        backend.onHost("yaodian.example", "/comment/post", null, null, request -> comment(backend, request));
        backend.onHost("yaodian.example", "/img/*", null, null, GlobalSearchEndpoints::image);
    }

    private static boolean matches(JsonObject row, String field, String q) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsString().contains(q);
    }

    /** The groups whose rows' names contain q, each as {groupValue, doclist:{docs}}; code "2" when none. */
    static Backend.Reply index(Backend backend, String q) {
        JsonArray groups = new JsonArray();
        for (Group group : GROUPS) {
            JsonArray docs = new JsonArray();
            for (JsonObject row : backend.table(group.table)) {
                if (!q.isEmpty() && matches(row, group.nameField, q)) {
                    docs.add(doc(group, row));
                }
            }
            if (docs.size() > 0) {
                JsonObject doclist = new JsonObject();
                doclist.add("docs", docs);
                JsonObject entry = new JsonObject();
                entry.addProperty("groupValue", group.title);
                entry.addProperty("doclist", doclist.toString());
                groups.add(entry);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", groups.size() == 0 ? "2" : "1");
        reply.addProperty("msg", "");
        reply.addProperty("data", groups.size() == 0 ? "" : groups.toString());
        return Backend.Reply.json(reply.toString());
    }

    private static JsonObject doc(Group group, JsonObject row) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", group.table + "_" + row.get("id").getAsString());
        doc.addProperty("searchid_s", row.get("id").getAsString());
        doc.addProperty("bigcat_s", group.title);
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            String key = field.getKey();
            if (key.equals("id")) {
                continue;
            }
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString();
            doc.addProperty(group.prefix + key + (key.endsWith("ypid") ? "_s" : "_ik"), value);
        }
        return doc;
    }

    /** Names containing q across the groups, as [{n, s}] with s the number of rows of that name. */
    static Backend.Reply keywords(Backend backend, String q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Group group : GROUPS) {
            for (JsonObject row : backend.table(group.table)) {
                if (!q.isEmpty() && matches(row, group.nameField, q)) {
                    counts.merge(row.get(group.nameField).getAsString(), 1, Integer::sum);
                }
            }
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("n", entry.getKey());
            item.addProperty("s", String.valueOf(entry.getValue()));
            reply.add(item);
        }
        return Backend.Reply.json(reply.toString());
    }

    /** {code:"101", data:row} for the model's row of that id; code "0" when there is none. */
    static Backend.Reply detail(Backend backend, Backend.Request request) {
        String table = MODELS.get(request.param("model", ""));
        List<JsonObject> found = table == null ? new ArrayList<>() : backend.where(table, "id", request.param("id", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", found.isEmpty() ? "0" : "101");
        if (!found.isEmpty()) {
            reply.add("data", found.get(0));
        }
        return Backend.Reply.json(reply.toString());
    }

    /** Rows whose name contains q (when given) and whose category equals type (when given), paged. */
    static Backend.Reply list(Backend backend, String table, String nameField, String typeField, Backend.Request request) {
        String q = request.param("q", "");
        String type = request.param("type", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : backend.table(table)) {
            if ((q.isEmpty() || matches(row, nameField, q)) && (type.isEmpty() || matches(row, typeField, type))) {
                found.add(row);
            }
        }
        return rows(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
    }

    /** A JSON array of the rows, or the text "noresult" when there are none. */
    static Backend.Reply rows(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return Backend.Reply.text("noresult");
        }
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return Backend.Reply.json(array.toString());
    }

    /** Stores a medicine comment under its id; "1" when the id and the content are there. */
    static Backend.Reply comment(Backend backend, Backend.Request request) {
        String id = request.param("id", "");
        String content = request.param("neirong", "");
        if (id.isEmpty() || content.isEmpty()) {
            return Backend.Reply.text("0");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("wangyuou", request.param("wangyou", "网友"));
        row.addProperty("time", "时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        row.addProperty("gongxiao", request.param("gongxiao", "0") + "分");
        row.addProperty("jiage", request.param("jiage", ""));
        row.addProperty("jibing", request.param("jibing", ""));
        row.addProperty("yaodian", request.param("yaodian", ""));
        row.addProperty("diqu", request.param("diqu", ""));
        row.addProperty("neirong", content);
        backend.table("globalsearch_comments").add(0, row);
        return Backend.Reply.text("1");
    }

    /** A small PNG, its colour made from the file name. */
    static Backend.Reply image(Backend.Request request) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((request.path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Backend.Reply(200, "image/png", out.toByteArray());
    }
}
