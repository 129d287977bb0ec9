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
    }

    /** Medicines and the drug database, reference tools, news, health food, subscriptions, code check. */
    static void registerData(Backend backend) {
    }

    /** Login, register, passwords and third-party login pages. */
    static void registerAccounts(Backend backend) {
    }
}
