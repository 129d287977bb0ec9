/*
 * Stand-in endpoints of the main (tumor) part: the news count that the start check compares with
 * the one kept from the last run (share.php?mod=query, numFound of the matching news) and the
 * identity profile that the first-run questions submit (stored, and answered with the number of
 * profiles kept).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public final class TumorEndpoints {

    private TumorEndpoints() {
    }

    public static void register(Backend backend) {
        backend.on("/share.php", "mod", "query", request -> {
            String cate = request.param("tumor_cate", "全部");
            String type = request.param("type", "");
            int found = 0;
            for (JsonObject row : backend.table("tumor_news")) {
                boolean cateMatches = "全部".equals(cate) || cate.equals(row.get("tumor_cate").getAsString());
                boolean typeMatches = type.isEmpty() || type.equals(row.get("type").getAsString());
                if (cateMatches && typeMatches) {
                    found++;
                }
            }
            List<JsonObject> page = Backend.page(backend.table("tumor_news"), request.intParam("start", 0),
                    request.intParam("rows", 10));
            JsonArray docs = new JsonArray();
            for (JsonObject row : page) {
                docs.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("numFound", String.valueOf(found));
            reply.add("docs", docs);
            return Backend.Reply.json(reply.toString());
        });
        backend.on("/tumor.php", "action", "user_identify", request -> {
            JsonObject profile = new JsonObject();
            for (String key : new String[] { "imie", "user", "cate", "titles", "range", "department", "tumors" }) {
                if (request.param(key) != null) {
                    profile.addProperty(key, request.param(key));
                }
            }
            List<JsonObject> profiles = backend.table("tumor_profiles");
            profiles.add(profile);
            return Backend.Reply.text(String.valueOf(profiles.size()));
        });
        registerPlans(backend);
        registerHospitals(backend);
        registerData(backend);
        registerAccounts(backend);
    }

    /** Treatment plans, their drugs, scores and comments. */
    static void registerPlans(Backend backend) {
    }

    /** Hospitals and doctors: provinces, cities, lists, search, details, around me. */
    static void registerHospitals(Backend backend) {
    }

    /** Medicines and the drug database, reference tools, news, health food, subscriptions, code check. */
    static void registerData(Backend backend) {
        // Medicines: categories with counts, a category's drugs and a name search, paged by start/rows.
        backend.on("/tumor.php", "action", "tumor_medicine_one_cate", request -> {
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject row : backend.table("tumor_data_medicines")) {
                counts.merge(row.get("index_21_type").getAsString(), 1, Integer::sum);
            }
            List<JsonObject> rows = new java.util.ArrayList<>();
            counts.forEach((name, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("name", name);
                row.addProperty("count", String.valueOf(count));
                rows.add(row);
            });
            return dataRows(rows);
        });
        backend.on("/tumor.php", "action", "tumor_medicine_list", request -> dataRows(Backend.page(
                backend.where("tumor_data_medicines", "index_21_type", request.param("name", "")),
                request.intParam("start", 0), request.intParam("rows", 10))));
        backend.on("/tumor.php", "action", "tumor_medicine_search", request -> {
            String name = request.param("name", "");
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject row : backend.table("tumor_data_medicines")) {
                if (!name.isEmpty() && (row.get("index_21_cname").getAsString().contains(name)
                        || row.get("index_21_ename").getAsString().toLowerCase().contains(name.toLowerCase()))) {
                    found.add(row);
                }
            }
            return dataRows(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
        });
        // The local drug database: the highest version and the changes after the client's version.
        backend.on("/user_center.php", "action", "check_db_update", request -> {
            List<JsonObject> changes = dataChangesAfter(backend, request.param("version", ""));
            int highest = 0;
            for (JsonObject row : backend.table("tumor_data_medicine_updates")) {
                highest = Math.max(highest, row.get("version").getAsInt());
            }
            JsonObject version = new JsonObject();
            version.addProperty("highest_version", String.valueOf(highest));
            version.addProperty("update_count", String.valueOf(changes.size()));
            return dataRows(java.util.Collections.singletonList(version));
        });
        backend.on("/user_center.php", "action", "get_db_update", request -> dataRows(Backend.page(
                dataChangesAfter(backend, request.param("version", "")), request.intParam("start", 0),
                request.intParam("rows", 10))));
        // TNM staging: the tumours, a tumour's sheets, a sheet's options ({code, data}) and the stage of a choice.
        backend.on("/tumor.php", "action", "tnm_list", request -> dataCode(backend.table("tumor_data_tnm"), "name"));
        backend.on("/tumor.php", "action", "tnm_primary", request -> {
            JsonObject tumor = dataTnm(backend, request);
            return tumor == null ? dataCode(List.of(), "name") : dataCode(Backend.GSON.fromJson(tumor.get("sheets"),
                    new com.google.gson.reflect.TypeToken<List<JsonObject>>() { }.getType()), "name");
        });
        backend.on("/tumor.php", "action", "tnm_sheet", request -> {
            JsonObject tumor = dataTnm(backend, request);
            for (com.google.gson.JsonElement sheet : tumor == null ? new JsonArray() : tumor.getAsJsonArray("sheets")) {
                if (sheet.getAsJsonObject().get("name").getAsString().equals(request.param("index_22_sheetname"))) {
                    return dataCode(Backend.GSON.fromJson(sheet.getAsJsonObject().get("options"),
                            new com.google.gson.reflect.TypeToken<List<JsonObject>>() { }.getType()));
                }
            }
            return dataCode(List.of());
        });
        backend.on("/tumor.php", "action", "tnm_result", request -> {
            String[][] params = { { "原发肿瘤", "index_22_yuanfazhongliu" }, { "区域淋巴结", "index_22_linbajiezhuanyi" },
                    { "远处转移", "index_22_yuanchuzhuanyi" }, { "有丝分裂率", "index_22_yousifenlie" },
                    { "组织病理学分级", "index_22_zuzhibingli" }, { "位置", "index_22_weizhi" } };
            JsonObject tumor = dataTnm(backend, request);
            for (com.google.gson.JsonElement element : tumor == null ? new JsonArray() : tumor.getAsJsonArray("stages")) {
                JsonObject stage = element.getAsJsonObject();
                boolean all = true;
                for (String[] param : params) {
                    if (stage.has(param[0]) && !stage.get(param[0]).getAsString().equals(request.param(param[1]))) {
                        all = false;
                    }
                }
                if (all) {
                    JsonObject row = new JsonObject();
                    row.add("index_22_stage", stage.get("index_22_stage"));
                    return dataCode(List.of(row));
                }
            }
            return dataCode(List.of());
        });
        // Evidence levels: the list (paged) and one item's text.
        backend.on("/tumor.php", "action", "tumor_nalysis_list", request -> dataRows(Backend.page(
                backend.table("tumor_data_evidence"), request.intParam("start", 0), request.intParam("rows", 10))));
        backend.on("/tumor.php", "action", "tumor_nalysis_detail", request -> dataRows(
                backend.where("tumor_data_evidence", "id", request.param("id", ""))));
        // Medical news: the list and a title search, paged.
        backend.on("/tumor.php", "action", "get_tumor_news", request -> dataRows(Backend.page(
                backend.table("tumor_data_news"), request.intParam("start", 0), request.intParam("rows", 10))));
        backend.on("/tumor.php", "action", "tumor_news_search", request -> {
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject row : backend.table("tumor_data_news")) {
                if (row.get("index_18_title").getAsString().contains(request.param("name", ""))) {
                    found.add(row);
                }
            }
            return dataRows(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
        });
        // Health foods: the list and a name search, paged.
        backend.on("/tumor.php", "action", "health_food_list", request -> dataRows(Backend.page(
                backend.table("tumor_data_health_foods"), request.intParam("start", 0), request.intParam("rows", 10))));
        backend.on("/tumor.php", "action", "health_food_search", request -> {
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject row : backend.table("tumor_data_health_foods")) {
                if (row.get("st_12_name").getAsString().contains(request.param("name", ""))) {
                    found.add(row);
                }
            }
            return dataRows(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
        });
        // Subscriptions: the categories, a user's choices ("null" when none), adding and removing one ("0" done, "-1" refused).
        backend.on("/tumor.php", "action", "info_list", request -> dataRows(backend.table("tumor_data_info")));
        backend.on("/tumor.php", "action", "user_info_list", request -> {
            List<JsonObject> chosen = backend.where("tumor_data_user_info", "uid", request.param("uid", ""));
            return chosen.isEmpty() ? Backend.Reply.text("null") : dataRows(chosen);
        });
        backend.on("/tumor.php", "action", "add_user_info", request -> {
            List<JsonObject> category = backend.where("tumor_data_info", "id", request.param("pre_id", ""));
            String uid = request.param("uid", "");
            if (uid.isEmpty() || category.isEmpty()
                    || !backend.where("tumor_data_user_info", "uid", uid, "pre_id", request.param("pre_id")).isEmpty()) {
                return Backend.Reply.text("-1");
            }
            int id = 0;
            for (JsonObject row : backend.table("tumor_data_user_info")) {
                id = Math.max(id, row.get("id").getAsInt());
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id + 1));
            row.addProperty("uid", uid);
            row.addProperty("pre_id", request.param("pre_id"));
            row.add("name", category.get(0).get("name"));
            backend.table("tumor_data_user_info").add(row);
            return Backend.Reply.text("0");
        });
        backend.on("/tumor.php", "action", "del_user_info", request -> Backend.Reply.text(backend.table("tumor_data_user_info")
                .removeAll(backend.where("tumor_data_user_info", "id", request.param("id", ""))) ? "0" : "-1"));
        // The activation-code check stays in force: this stand-in knows no code and refuses every one.
        backend.on("/tumor.php", "action", "checksum", request -> Backend.Reply.text("noresult"));
    }

    /** The drug database's changes newer than a version (an empty version has none yet). */

    /** The TNM tumour that the request names. */
    static JsonObject dataTnm(Backend backend, Backend.Request request) {
        List<JsonObject> found = backend.where("tumor_data_tnm", "name", request.param("index_22_tumorname", ""));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Rows as the TNM calls read them: {"code": "1", "data": [...]}, or code -1 when there are none; only the given keys when some are named. */
    static Backend.Reply dataCode(List<JsonObject> rows, String... keys) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", rows.isEmpty() ? "-1" : "1");
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject kept = keys.length == 0 ? row : new JsonObject();
            for (String key : keys) {
                kept.add(key, row.get(key));
            }
            data.add(kept);
        }
        reply.add("data", data);
        return Backend.Reply.json(reply.toString());
    }
    static List<JsonObject> dataChangesAfter(Backend backend, String version) {
        int since = version.isEmpty() ? 0 : Integer.parseInt(version);
        List<JsonObject> changes = new java.util.ArrayList<>();
        for (JsonObject row : backend.table("tumor_data_medicine_updates")) {
            if (row.get("version").getAsInt() > since) {
                changes.add(row);
            }
        }
        return changes;
    }

    /** Rows as the main part's clients read them: {"content": [...]}, or "noresult" when there are none. */
    static Backend.Reply dataRows(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return Backend.Reply.text("noresult");
        }
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject reply = new JsonObject();
        reply.add("content", array);
        return Backend.Reply.json(reply.toString());
    }

    /** Login, register, passwords and third-party login pages. */
    static void registerAccounts(Backend backend) {
    }
}
