/*
 * Stand-in endpoints of the main (tumor) part: the news count that the start check compares with
 * the one kept from the last run (share.php?mod=query, numFound of the matching news) and the
 * identity profile that the first-run questions submit (stored, and answered with the number of
 * profiles kept); the hospitals and doctors of data/tumor_hospitals.json and tumor_doctors.json
 * (provinces and cities with counts, a city's hospitals, a search by name, the hospitals within a
 * range of the coordinates sent, a hospital's detail and its doctors).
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
    }

    /**
     * A QQ or Weibo sign-in page: without an account, a form asking for one; with one, the
     * redirect the app's WebView reads: http://0/?uid&name, or http://-2 when the account is blank.
     */
    static Backend.Reply otherLogin(Backend backend, Backend.Request request, String type) throws Exception {
        String account = request.param("account");
        if (account == null) {
            String form = "<html><body><form method=\"get\"><input name=\"account\"/>"
                    + "<input type=\"hidden\" name=\"appid\" value=\"" + request.param("appid", "") + "\"/>"
                    + "<input type=\"submit\" value=\"登录\"/></form></body></html>";
            return new Backend.Reply(200, "text/html; charset=utf-8", form.getBytes("UTF-8"));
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
