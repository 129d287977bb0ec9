/*
 * Stand-in endpoints of the global search part (host yaodian.example): the index search across
 * groups (Solr-style docs, keys "<prefix><field>_ik", a list's "_ikmult", filtered by the keyword), the relative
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

    /**
     * One group of the index search: its title, table, the field matched, the doc key prefix, and a
     * prefix that the rows' keys lose first.
     */
    private static final class Group {
        final String title;
        final String table;
        final String nameField;
        final String prefix;
        final String strip;

        Group(String title, String table, String nameField, String prefix, String strip) {
            this.title = title;
            this.table = table;
            this.nameField = nameField;
            this.prefix = prefix;
            this.strip = strip;
        }
    }

    /** Groups in the order the index search returns them. */
    static final List<Group> GROUPS = new ArrayList<>();

    /** Detail model name (get_detail_by_id's first parameter) to table. */
    static final Map<String, String> MODELS = new LinkedHashMap<>();

    static {
        GROUPS.add(new Group("疾病", "globalsearch_diseases", "hdf_jb_name", "", "hdf_"));
        GROUPS.add(new Group("中药药材", "globalsearch_herbs", "name", "zy_", ""));
        GROUPS.add(new Group("健康资讯", "globalsearch_news", "hc_name", "jkzx_", "hc_"));
        GROUPS.add(new Group("药品", "globalsearch_medicines", "m_name", "", ""));
        GROUPS.add(new Group("中药方剂", "globalsearch_formulas", "name", "fj_", ""));
        GROUPS.add(new Group("大夫", "globalsearch_doctors", "hdf_name", "df_", "hdf_"));
        GROUPS.add(new Group("急救", "globalsearch_firstaid", "name", "jijiu_", ""));
        GROUPS.add(new Group("病症", "globalsearch_symptoms", "zz_name", "zz_", "zz_"));
        GROUPS.add(new Group("养生食谱", "globalsearch_recipes", "title", "yssp_", ""));
        GROUPS.add(new Group("健康食谱", "globalsearch_foods", "name", "jksp_", ""));
        GROUPS.add(new Group("医院", "globalsearch_hospitals", "hdf_yy_name", "", "hdf_"));
        GROUPS.add(new Group("wiki", "globalsearch_wiki", "wiki_name_ik", "", ""));
        MODELS.put("yaoping", "globalsearch_medicines");
        MODELS.put("jijiu", "globalsearch_firstaid");
        MODELS.put("yaoji", "globalsearch_formulas");
        MODELS.put("yaocai", "globalsearch_herbs");
        MODELS.put("daifu", "globalsearch_doctors");
        MODELS.put("yangsheng", "globalsearch_recipes");
        MODELS.put("wiki", "globalsearch_wiki");
        MODELS.put("yiyuan", "globalsearch_hospitals");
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
        backend.onHost("yaodian.example", "/daifu/search", null, null, request -> list(backend, "globalsearch_doctors", "hdf_name", "hdf_keshi", request));
        backend.onHost("yaodian.example", "/diet/search", null, null, request -> list(backend, "globalsearch_recipes", "title", "type", request));
        backend.onHost("yaodian.example", "/health/search", null, null, request -> list(backend, "globalsearch_foods", "name", "type1", request));
        backend.onHost("yaodian.example", "/health/detail", null, null, request -> rows(backend.where("globalsearch_foods", "id", request.param("id", ""))));
        backend.onHost("yaodian.example", "/infor/search", null, null, request -> list(backend, "globalsearch_news", "hc_name", "type", request));
        backend.onHost("yaodian.example", "/jb/search", null, null, request -> list(backend, "globalsearch_diseases", "hdf_jb_name", "hdf_jb_lei2", request));
        backend.onHost("yaodian.example", "/df/by_disease", null, null, request -> doctorsByDisease(backend, request));
        backend.onHost("yaodian.example", "/yy/search", null, null, request -> list(backend, "globalsearch_hospitals", "hdf_yy_name", "hdf_yy_fendiqu", request));
        backend.onHost("yaodian.example", "/yy/doctors", null, null, request -> rows(Backend.page(backend.where("globalsearch_doctors", "hdf_yyid", request.param("yyid", "")),
                request.intParam("start", 0), request.intParam("rows", 10))));
        backend.onHost("yaodian.example", "/yy/ks_first", null, null, request -> firstDepartments(backend, request.param("yyid", "")));
        backend.onHost("yaodian.example", "/yy/ks_second", null, null, request -> rows(backend.where("globalsearch_departments",
                "hdf_yyid", request.param("yyid", ""), "hdf_ks_first", request.param("first", ""))));
        backend.onHost("yaodian.example", "/ks/search", null, null, request -> departmentKinds(backend, request.param("q", "")));
        backend.onHost("yaodian.example", "/ks/jb_kinds", null, null, request -> diseaseKinds(backend, request));
        backend.onHost("yaodian.example", "/ks/jb_list", null, null, request -> rows(backend.where("globalsearch_diseases", "hdf_jb_lei1", request.param("first", ""),
                "hdf_jb_lei2", request.param("second", ""), "hdf_jb_sublei", request.param("kind", ""))));
        backend.onHost("yaodian.example", "/df/by_ks", null, null, request -> byRegion(backend.where("globalsearch_doctors", "hdf_keshi", request.param("ks", "")),
                "dr", "hdf_diqu", "hdf_fendiqu", request));
        backend.onHost("yaodian.example", "/ks/by_region", null, null, request -> departmentsByRegion(backend, request));
        backend.onHost("yaodian.example", "/df/by_ksid", null, null, request -> rows(Backend.page(backend.where("globalsearch_doctors", "hdf_ksid", request.param("ksid", "")),
                request.intParam("start", 0), request.intParam("rows", 10))));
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
            String name = group.prefix + (key.startsWith(group.strip) ? key.substring(group.strip.length()) : key);
            // A list (a multi-valued field) is sent as its JSON text under "_ikmult".
            String suffix = key.endsWith("ypid") ? "_s" : field.getValue().isJsonArray() ? "_ikmult" : "_ik";
            doc.addProperty(name.endsWith("_ik") ? name : name + suffix, value);
        }
        return doc;
    }

    /** Names containing q across the groups, with the number of rows of each name (see {@link #counted}). */
    static Backend.Reply keywords(Backend backend, String q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Group group : GROUPS) {
            for (JsonObject row : backend.table(group.table)) {
                if (!q.isEmpty() && matches(row, group.nameField, q)) {
                    counts.merge(row.get(group.nameField).getAsString(), 1, Integer::sum);
                }
            }
        }
        return counted(counts);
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

    /** The doctors who treat the disease jb, by region (see {@link #byRegion}), as {dr, dq}. */
    static Backend.Reply doctorsByDisease(Backend backend, Backend.Request request) {
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonObject row : backend.table("globalsearch_doctors")) {
            if (row.has("hdf_jibing") && row.get("hdf_jibing").toString().contains("\"" + request.param("jb", "") + "\"")) {
                doctors.add(row);
            }
        }
        return byRegion(doctors, "dr", "hdf_diqu", "hdf_fendiqu", request);
    }

    /** The hospitals' departments of the name ks, with their hospital's name, region and phone, by region, as {ks, dq}. */
    static Backend.Reply departmentsByRegion(Backend backend, Backend.Request request) {
        List<JsonObject> departments = new ArrayList<>();
        for (JsonObject row : backend.where("globalsearch_departments", "hdf_ks_name", request.param("ks", ""))) {
            JsonObject hospital = backend.where("globalsearch_hospitals", "id", row.get("hdf_yyid").getAsString()).get(0);
            JsonObject department = row.deepCopy();
            department.add("hdf_ks_yy_name", hospital.get("hdf_yy_name"));
            department.add("hdf_ks_yy_diqu", hospital.get("hdf_yy_diqu"));
            department.add("hdf_index_fendiqu", hospital.get("hdf_yy_fendiqu"));
            department.add("hdf_ks_yy_dianhua", hospital.get("hdf_yy_dianhua"));
            departments.add(department);
        }
        return byRegion(departments, "ks", "hdf_ks_yy_diqu", "hdf_index_fendiqu", request);
    }

    /**
     * The rows in the province and city picked ("全国"/"全部" for all), paged, as {key, dq}: dq lists
     * the provinces (nationwide) or the picked province's cities; "noresult" stands for an empty list.
     * The city narrows the rows only at level "city": a new province is asked for with the last city.
     */
    static Backend.Reply byRegion(List<JsonObject> rows, String key, String provinceField, String cityField, Backend.Request request) {
        String province = request.param("province", "全国");
        String city = "city".equals(request.param("level")) ? request.param("city", "全部") : "全部";
        List<JsonObject> found = new ArrayList<>();
        List<String> regions = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean inProvince = province.equals("全国") || row.get(provinceField).getAsString().equals(province);
            String region = row.get(province.equals("全国") ? provinceField : cityField).getAsString();
            if (inProvince && !regions.contains(region)) {
                regions.add(region);
            }
            if (inProvince && (city.equals("全部") || row.get(cityField).getAsString().equals(city))) {
                found.add(row);
            }
        }
        List<JsonObject> page = Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10));
        JsonArray list = new JsonArray();
        page.forEach(list::add);
        JsonArray dq = new JsonArray();
        for (String region : regions) {
            JsonObject item = new JsonObject();
            item.addProperty("dq", region);
            dq.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add(key, page.isEmpty() ? new com.google.gson.JsonPrimitive("noresult") : list);
        reply.add("dq", regions.isEmpty() ? new com.google.gson.JsonPrimitive("noresult") : dq);
        return Backend.Reply.json(reply.toString());
    }

    /** Department kinds (first and second level) whose name contains q, as rows {id, hdf_ks0_name, hdf_ks0_lei}. */
    static Backend.Reply departmentKinds(Backend backend, String q) {
        List<JsonObject> kinds = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject row : backend.table("globalsearch_departments")) {
            String name = row.get("hdf_ks_name").getAsString();
            if (!q.isEmpty() && name.contains(q) && !seen.contains(name)) {
                seen.add(name);
                JsonObject kind = new JsonObject();
                kind.add("id", row.get("id"));
                kind.addProperty("hdf_ks0_name", name);
                kind.add("hdf_ks0_lei", row.get("hdf_ks_first"));
                kinds.add(kind);
            }
        }
        return rows(kinds);
    }

    /** The kinds (sub-classes) of the diseases a department treats, as [{n, s}] with s their count. */
    static Backend.Reply diseaseKinds(Backend backend, Backend.Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject row : backend.where("globalsearch_diseases", "hdf_jb_lei1", request.param("first", ""), "hdf_jb_lei2", request.param("second", ""))) {
            counts.merge(row.get("hdf_jb_sublei").getAsString(), 1, Integer::sum);
        }
        return counted(counts);
    }

    /** Names with their counts as [{n, s}], or "noresult" when there are none. */
    static Backend.Reply counted(Map<String, Integer> counts) {
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("n", entry.getKey());
            item.addProperty("s", String.valueOf(entry.getValue()));
            reply.add(item);
        }
        return counts.isEmpty() ? Backend.Reply.text("noresult") : Backend.Reply.json(reply.toString());
    }

    /** The first-level departments of a hospital, as [{n, s}] with s their number of departments. */
    static Backend.Reply firstDepartments(Backend backend, String hospital) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject row : backend.where("globalsearch_departments", "hdf_yyid", hospital)) {
            counts.merge(row.get("hdf_ks_first").getAsString(), 1, Integer::sum);
        }
        return counted(counts);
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
        row.addProperty("wangyou", request.param("wangyou", "网友"));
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
