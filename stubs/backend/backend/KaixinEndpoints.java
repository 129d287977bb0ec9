/*
 * Stand-in endpoints of the Kaixin connect SDK's host, api.kaixin.example (a sign-in and sharing
 * service that can't be had), as the SDK stand-in (stubs/java com.lanterel.connect) calls them:
 * the authorize page, which issues a token for the request to a made-up account and sends the
 * browser back to the redirect URL with it in the fragment; the password login
 * (/oauth2/access_token), which issues a token for the account named in the request; the user
 * of a token (/users/me.json); and posting a record (/records/add.json), kept in the table
 * "sdk_kaixin_records". An unknown token or an incomplete request gets a JSON error reply.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class KaixinEndpoints {

    private static final String HOST = "api.kaixin.example";
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    private KaixinEndpoints() {
    }

    public static void register(Backend backend) {
        backend.onHost(HOST, "/oauth2/authorize", null, null, request -> {
            String redirect = request.param("redirect_uri");
            if (redirect == null || redirect.isEmpty()) {
                return error(400, "invalid_request", "redirect_uri is missing");
            }
            String target;
            if (!"token".equals(request.param("response_type")) || request.param("client_id", "").isEmpty()) {
                target = redirect + "?error=invalid_request";
            } else {
                JsonObject tokens = issue("开心用户" + (users.size() + 1), request.param("scope", ""));
                target = redirect + "#access_token=" + encode(tokens.get("access_token").getAsString())
                        + "&refresh_token=" + encode(tokens.get("refresh_token").getAsString())
                        + "&expires_in=" + tokens.get("expires_in").getAsString()
                        + "&scope=" + encode(request.param("scope", ""));
            }
            Backend.Reply reply = new Backend.Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", target);
            return reply;
        });
        backend.onHost(HOST, "/oauth2/access_token", null, null, request -> {
            if (!"password".equals(request.param("grant_type"))) {
                return error(400, "unsupported_grant_type", "只支持密码登录");
            }
            // Any non-empty password is accepted and never checked against the account, so every
            // username signs in. An OAuth 2.0 password grant, by contrast, has the server validate
            // the credentials before it issues a token.
            if (request.param("username", "").isEmpty() || request.param("password", "").isEmpty()
                    || request.param("client_id", "").isEmpty()) {
                return error(400, "invalid_request", "账号、密码或应用不全");
            }
            return Backend.Reply.json(issue(request.param("username"), request.param("scope", "")).toString());
        });
        backend.onHost(HOST, "/users/me.json", null, null, request -> {
            JsonObject user = users.get(request.param("access_token", ""));
            if (user == null) {
                return error(401, "invalid_token", "访问令牌无效");
            }
            JsonObject reply = new JsonObject();
            for (String field : request.param("fields", "uid,name,gender").split(",")) {
                if (user.has(field.trim())) {
                    reply.add(field.trim(), user.get(field.trim()));
                }
            }
            return Backend.Reply.json(reply.toString());
        });
        backend.onHost(HOST, "/records/add.json", null, null, request -> {
            Map<String, String> fields = new LinkedHashMap<>(request.params);
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = request.header("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                ChatEndpoints.parseMultipart(request.body, type, fields, files);
            }
            JsonObject user = users.get(fields.getOrDefault("access_token", ""));
            if (user == null) {
                return error(401, "invalid_token", "访问令牌无效");
            }
            if (fields.getOrDefault("content", "").isEmpty()) {
                return error(400, "invalid_request", "内容不能为空");
            }
            JsonObject record = new JsonObject();
            record.addProperty("rid", backend.table("sdk_kaixin_records").size() + 1);
            record.addProperty("uid", user.get("uid").getAsLong());
            record.addProperty("content", fields.get("content"));
            record.addProperty("picture_bytes", files.containsKey("filename") ? files.get("filename").length : 0);
            backend.table("sdk_kaixin_records").add(record);
            JsonObject reply = new JsonObject();
            reply.addProperty("rid", record.get("rid").getAsLong());
            return Backend.Reply.json(reply.toString());
        });
    }

    /** A new token, and its refresh token, for the account {@code name}. */
    private static JsonObject issue(String name, String scope) {
        JsonObject user = null;
        for (JsonObject known : users.values()) {
            if (known.get("name").getAsString().equals(name)) {
                user = known;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", 10000 + users.size() + 1);
            user.addProperty("name", name);
            user.addProperty("gender", 0);
        }
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", token);
        tokens.addProperty("refresh_token", UUID.randomUUID().toString());
        tokens.addProperty("expires_in", "86400");
        tokens.addProperty("scope", scope);
        return tokens;
    }

    private static Backend.Reply error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Backend.Reply(status, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
