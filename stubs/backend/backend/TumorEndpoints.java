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

    /** Treatment plans, their drugs, scores and comments. */
    static void registerPlans(Backend backend) {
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

    /** Login, register, passwords and third-party login pages. */
    static void registerAccounts(Backend backend) {
    }
}
