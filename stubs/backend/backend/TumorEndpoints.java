/*
 * Stand-in endpoints of the main (tumor) part: the news count that the start check compares with
 * the one kept from the last run (share.php?mod=query, numFound of the matching news) and the
 * identity profile that the first-run questions submit (stored, and answered with the number of
 * profiles kept); the hospitals and doctors of data/tumor_hospitals.json and tumor_doctors.json
 * (provinces and cities with counts, a city's hospitals, a search by name, the hospitals within a
 * range of the coordinates sent, a hospital's detail and its doctors); news articles' and health tests' pages
 * (data/tumor_data_news.json, tumor_data_articles.json) and the sign-in pages (see registerAccounts).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * Treatment plans, their drugs, scores and comments: a made-up tree of categories down to plans
     * with their drug lists (data/tumor_plans.json), the drugs (tumor_plan_drugs.json), and the
     * comments on plans and drugs (tumor_plan_comments.json, then those posted), scored from them.
     */
    static void registerPlans(Backend backend) {
        String[] levels = { "two", "three", "four", "five" };
        for (int i = 0; i < levels.length; i++) {
            int level = i + 2;
            backend.on("/tumor.php", "action", "get_tumor_program_" + levels[i], request -> planLevel(backend, request, level));
        }
        backend.on("/tumor.php", "action", "get_tumor_program_six_new", request -> {
            List<JsonObject> plans = plansUnder(backend, request, 6);
            if (plans.isEmpty()) {
                return Backend.Reply.text("noresult");
            }
            JsonObject plan = plans.get(0).deepCopy();
            JsonObject reply = new JsonObject();
            reply.add("med_list", plan.remove("med_list"));
            JsonArray content = new JsonArray();
            content.add(plan);
            reply.add("content", content);
            return Backend.Reply.json(reply.toString());
        });
        backend.on("/tumor.php", "action", "search_tumor_program", request -> {
            String name = request.param("name", "");
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject plan : backend.table("tumor_plans")) {
                if (!name.isEmpty() && (plan.get("index_17_plan").getAsString().contains(name)
                        || plan.get("index_17_medicine").getAsString().contains(name))) {
                    found.add(plan);
                }
            }
            return content(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
        });
        backend.on("/tumor.php", "action", "get_tumor_program_med_content",
                request -> content(backend.where("tumor_plan_drugs", "id", request.param("id", ""))));
        backend.on("/tumor.php", "action", "get_treatment_program_score", request -> {
            int count = 0;
            double sum = 0;
            for (JsonObject comment : backend.where("tumor_plan_comments", "flag_id", request.param("flag_id", ""),
                    "type", request.param("type", ""))) {
                count++;
                sum += commentScore(comment);
            }
            JsonObject score = new JsonObject();
            score.addProperty("total_num", String.valueOf(count));
            score.addProperty("avg_score", count == 0 ? "false" : String.format(java.util.Locale.ROOT, "%.1f", sum / count));
            return content(List.of(score));
        });
        backend.on("/tumor.php", "action", "get_treatment_program_evaluate", request -> {
            String user = request.param("user", "all");
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject comment : backend.where("tumor_plan_comments", "flag_id", request.param("flag_id", ""),
                    "type", request.param("type", ""))) {
                if ("all".equals(user) || user.equals(comment.get("user").getAsString())) {
                    found.add(0, comment);
                }
            }
            return content(Backend.page(found, request.intParam("start", 0), request.intParam("rows", 10)));
        });
        backend.on("/tumor.php", "action", "add_treatment_program_evaluate", request -> {
            String uid = request.param("user_id", "");
            List<JsonObject> users = backend.where("usercenter_users", "uid", uid);
            JsonObject comment = new JsonObject();
            for (String key : new String[] { "flag_id", "type", "user", "score1", "score2", "score3", "score4", "content" }) {
                comment.addProperty(key, request.param(key, ""));
            }
            comment.addProperty("user_id", uid);
            comment.addProperty("username", users.isEmpty() ? uid : users.get(0).get("nickname").getAsString());
            comment.addProperty("times", String.valueOf(System.currentTimeMillis() / 1000));
            List<JsonObject> comments = backend.table("tumor_plan_comments");
            comments.add(comment);
            return Backend.Reply.text(String.valueOf(comments.size()));
        });
    }

    /** The plans whose first {@code level - 1} categories are the request's cate_one, cate_two... */
    static List<JsonObject> plansUnder(Backend backend, Backend.Request request, int level) {
        String[] names = { "cate_one", "cate_two", "cate_three", "cate_four", "cate_five" };
        String[] pairs = new String[2 * (level - 1)];
        for (int i = 0; i < level - 1; i++) {
            pairs[2 * i] = names[i];
            pairs[2 * i + 1] = request.param(names[i], "");
        }
        return backend.where("tumor_plans", pairs);
    }

    /** The categories of one level under the requested ones, each with its number of plans. */
    static Backend.Reply planLevel(Backend backend, Backend.Request request, int level) {
        String field = new String[] { "cate_two", "cate_three", "cate_four", "cate_five" }[level - 2];
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject plan : plansUnder(backend, request, level)) {
            counts.merge(plan.get(field).getAsString(), 1, Integer::sum);
        }
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", entry.getKey());
            row.addProperty("count", String.valueOf(entry.getValue()));
            rows.add(row);
        }
        return content(rows);
    }

    /** {"content": rows}, or the plain "noresult" the clients read as empty. */
    static Backend.Reply content(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return Backend.Reply.text("noresult");
        }
        JsonArray content = new JsonArray();
        for (JsonObject row : rows) {
            content.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return Backend.Reply.json(reply.toString());
    }

    /** The mean of a comment's given scores (a patient gives three). */
    static double commentScore(JsonObject comment) {
        double sum = 0;
        int given = 0;
        for (String key : new String[] { "score1", "score2", "score3", "score4" }) {
            String value = comment.has(key) ? comment.get(key).getAsString() : "";
            if (!value.isEmpty()) {
                sum += Double.parseDouble(value);
                given++;
            }
        }
        return given == 0 ? 0 : sum / given;
    }

    /** Hospitals and doctors: provinces, cities, lists, search, details, around me. */
    static void registerHospitals(Backend backend) {
        backend.on("/tumor.php", "action", "tumor_province_list",
                request -> counts(backend.table("tumor_hospitals"), "hdf_ks_yy_diqu"));
        backend.on("/tumor.php", "action", "tumor_city_list", request -> counts(
                backend.where("tumor_hospitals", "hdf_ks_yy_diqu", request.param("name", "")), "hdf_ks_yy_fendiqu"));
        backend.on("/tumor.php", "action", "tumor_hospital_list_new", request -> content(request, backend.where(
                "tumor_hospitals", "hdf_ks_yy_diqu", request.param("cateOne", ""), "hdf_ks_yy_fendiqu", request.param("cateTwo", ""))));
        backend.on("/tumor.php", "action", "tumor_hospital_search_new", request -> {
            String name = request.param("name", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : backend.table("tumor_hospitals")) {
                for (String field : new String[] { "hdf_ks_yy_name", "hdf_ks_yy_dizhi", "hdf_ks_yy_tese" }) {
                    if (row.get(field).getAsString().contains(name)) {
                        found.add(row);
                        break;
                    }
                }
            }
            // No hospital by that name: the plain "0" that the search client turns into its no-result row.
            return found.isEmpty() ? Backend.Reply.text("0") : content(request, found);
        });
        backend.on("/tumor.php", "action", "tumor_hospital_around", request -> {
            double lat = Double.parseDouble(request.param("latitude"));
            double lng = Double.parseDouble(request.param("longitude"));
            double range = Double.parseDouble(request.param("range"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : backend.table("tumor_hospitals")) {
                String[] at = row.get("coords").getAsString().split(",");
                if (kilometres(lat, lng, Double.parseDouble(at[0]), Double.parseDouble(at[1])) <= range) {
                    found.add(row);
                }
            }
            return found.isEmpty() ? Backend.Reply.text("0") : content(request, found);
        });
        backend.on("/tumor.php", "action", "get_hospital_detail_new", request -> content(request,
                backend.where("tumor_hospitals", "hdf_ks_yyid", request.param("hospital_id", ""))));
        backend.on("/tumor.php", "action", "tumor_doctor_list", request -> content(request,
                backend.where("tumor_doctors", "hdf_id_yy", request.param("id", ""))));
    }

    /** {"content": [{name, count}]}: the rows grouped by one field, in the order they first come. */
    static Backend.Reply counts(List<JsonObject> rows, String field) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            counts.merge(row.get(field).getAsString(), 1, Integer::sum);
        }
        JsonArray content = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", count.getKey());
            item.addProperty("count", String.valueOf(count.getValue()));
            content.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return rows.isEmpty() ? Backend.Reply.text("noresult") : Backend.Reply.json(reply.toString());
    }

    /** {"content": [...]}: the page of rows that start and rows ask for (all when there is no start). */
    static Backend.Reply content(Backend.Request request, List<JsonObject> rows) {
        JsonArray content = new JsonArray();
        for (JsonObject row : Backend.page(rows, request.intParam("start", 0), request.intParam("rows", rows.size()))) {
            content.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return Backend.Reply.json(reply.toString());
    }

    /** The great-circle distance between two points, in kilometres. */
    static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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
        // A news item's article page (its file name is the item's index_18_html), from its title and text.
        backend.onHost("image.tumorapp.example", "/image/tumor_html/*", null, null, request -> {
            List<JsonObject> found = backend.where("tumor_data_news", "index_18_html", request.path.substring(request.path.lastIndexOf('/') + 1));
            return found.isEmpty() ? Backend.Reply.notFound() : article(found.get(0).get("index_18_title").getAsString(), found.get(0).get("text").getAsString());
        });
        // A health test's article, by the test's name (type).
        backend.onHost("phone.tumorapp.example", "/article.php", null, null, request -> {
            List<JsonObject> found = backend.where("tumor_data_articles", "type", request.param("type", ""));
            return found.isEmpty() ? Backend.Reply.notFound() : article(request.param("type"), found.get(0).get("text").getAsString());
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

    /** An article page: its title as a heading, then its text. */
    static Backend.Reply article(String title, String text) {
        return Backend.Reply.html(title, "<h1>" + title + "</h1><p>" + text + "</p>");
    }

    /**
     * Login, register, passwords and third-party login pages. Accounts are the user centre's
     * (usercenter_users): a login sends the MD5 of the password (tumor's StringUtil.encode, the
     * user centre's encrypt), register and password change send it plain. A password reset keeps
     * the mail it would send in tumor_password_mails; QQ and Weibo sign-ins are kept in
     * tumor_other_logins.
     */
    static void registerAccounts(Backend backend) {
        String host = "phone.tumorapp.example";
        backend.onHost(host, "/phone.php", "mod", "login", request -> UserCenterEndpoints.login(backend, request, false));
        backend.onHost(host, "/phone.php", "mod", "login_new", request -> UserCenterEndpoints.login(backend, request, true));
        backend.onHost(host, "/phone.php", "mod", "register", request -> {
            if (!request.param("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Backend.Reply.text("-6");
            }
            String uid = new String(UserCenterEndpoints.registerUser(backend, request).body, "UTF-8");
            return uid.startsWith("-") ? Backend.Reply.text(uid) : Backend.Reply.json("{\"uid\":\"" + uid + "\"}");
        });
        backend.onHost(host, "/phone.php", "mod", "repassword", request -> {
            List<JsonObject> users = backend.where("usercenter_users", "username", request.param("username", ""),
                    "email", request.param("email", ""));
            if (users.isEmpty()) {
                return Backend.Reply.text("-1");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("to", request.param("email"));
            mail.addProperty("title", request.param("title", ""));
            backend.table("tumor_password_mails").add(mail);
            return Backend.Reply.text("0");
        });
        backend.onHost(host, "/phone.php", "mod", "change_password", request -> {
            List<JsonObject> users = backend.where("usercenter_users", "username", request.param("username", ""));
            if (users.isEmpty()) {
                return Backend.Reply.text("-2");
            }
            if (!UserCenterEndpoints.str(users.get(0), "password").equals(request.param("oldpassword", ""))) {
                return Backend.Reply.text("-1");
            }
            users.get(0).addProperty("password", request.param("newpassword", ""));
            return Backend.Reply.text("0");
        });
        backend.onHost("phone.appvendor.example", "/source/module/otherlogin/qq/qq_to_login.php", null, null,
                request -> otherLogin(backend, request, "qq"));
        backend.onHost("phone.appvendor.example", "/weibo_login/index.php", null, null,
                request -> otherLogin(backend, request, "weibo"));
        // The news part's sign-in asks for the same pages on its own host and paths.
        for (String type : new String[] { "qq", "weibo" }) {
            backend.onHost("login.service.example", "/source/module/otherlogin/" + type + "/" + type + "_to_login.php", null, null,
                    request -> otherLogin(backend, request, type));
        }
    }

    /**
     * A QQ or Weibo sign-in page: without an account, a form asking for one; with one, the
     * redirect the app's WebView reads: http://0/?uid&name, or http://-2 when the account is blank.
     */
    static Backend.Reply otherLogin(Backend backend, Backend.Request request, String type) throws Exception {
        String account = request.param("account");
        if (account == null) {
            return Backend.Reply.html("登录", "<form method=\"get\"><input name=\"account\"/>"
                    + "<input type=\"hidden\" name=\"appid\" value=\"" + request.param("appid", "") + "\"/>"
                    + "<input type=\"submit\" value=\"登录\"/></form>");
        }
        String target = "http://-2";
        if (!account.trim().isEmpty()) {
            List<JsonObject> known = backend.where("tumor_other_logins", "type", type, "account", account);
            JsonObject user = known.isEmpty() ? new JsonObject() : known.get(0);
            if (known.isEmpty()) {
                user.addProperty("type", type);
                user.addProperty("account", account);
                user.addProperty("uid", String.valueOf(5000 + backend.table("tumor_other_logins").size() + 1));
                backend.table("tumor_other_logins").add(user);
            }
            target = "http://0/?" + user.get("uid").getAsString() + "&" + java.net.URLEncoder.encode(account, "UTF-8");
        }
        Backend.Reply reply = new Backend.Reply(302, "text/plain", new byte[0]);
        reply.headers.put("Location", target);
        return reply;
    }
}
