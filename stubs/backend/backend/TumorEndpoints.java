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
    }

    /** Login, register, passwords and third-party login pages. */
    static void registerAccounts(Backend backend) {
    }
}
