/*
 * Stand-in for the app's own backend (every *.example host the code names, which can't be had).
 * One small HTTP server on the JDK's com.sun.net.httpserver, on 127.0.0.1 ports 80 and 8080 (another
 * loopback address with -Dbackend.address, beside a hosts file that maps the names there), that
 * answers the endpoints the jobs call from the made-up data in stubs/backend/data/ and from what
 * the jobs post. Each part registers its endpoints in a class of its own (see start()).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class Backend {

    /** One request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final Map<String, List<String>> headers;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            String host = exchange.getRequestHeaders().getFirst("Host");
            this.host = host == null ? "" : host.replaceAll(":\\d+$", "");
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            this.headers = exchange.getRequestHeaders();
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    /** A reply: status, content type and bytes. */
    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(Object value) {
            String text = value instanceof String ? (String) value : GSON.toJson(value);
            return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String title, String body) {
            String page = "<html><head><meta charset=\"utf-8\"/><title>" + title + "</title></head><body>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String host;
        final String path;
        final String param;
        final String value;
        final Handler handler;

        Route(String host, String path, String param, String value, Handler handler) {
            this.host = host;
            this.path = path;
            this.param = param;
            this.value = value;
            this.handler = handler;
        }

        boolean matches(Request request) {
            if (host != null && !host.equals(request.host)) {
                return false;
            }
            if (path.endsWith("*") ? !request.path.startsWith(path.substring(0, path.length() - 1))
                    : !path.equals(request.path)) {
                return false;
            }
            return param == null || value.equals(request.params.get(param));
        }
    }

    public static final Gson GSON = new Gson();
    public static final File DATA = new File(System.getProperty("backend.data", "stubs/backend/data"));
    private static Backend instance;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();

    /** Starts the stand-in once per class loader and returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            Backend backend = new Backend();
            // Each part's endpoints.
            VideoEndpoints.register(backend);
            ChatEndpoints.register(backend);
            UserCenterEndpoints.register(backend);
            AnalysisEndpoints.register(backend);
            RouteEndpoints.register(backend);
            GlobalSearchEndpoints.register(backend);
            KaixinEndpoints.register(backend);
            ShareEndpoints.register(backend);
            TumorEndpoints.register(backend);
            backend.listen(80);
            backend.listen(8080);
            instance = backend;
        }
        return instance;
    }

    private void listen(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("backend.address", "127.0.0.1"), port), 50);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-" + port);
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            servers.add(server);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on port " + port, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            requests.add(request);
            reply = Reply.notFound();
            for (Route route : routes) {
                if (route.matches(request)) {
                    reply = route.handler.handle(request);
                    // A route that doesn't know the request (404) leaves it to the routes after it.
                    if (reply.status != 404) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Routes requests for a path (a trailing * matches a prefix) on any host. */
    public Backend on(String path, Handler handler) {
        routes.add(new Route(null, path, null, null, handler));
        return this;
    }

    /** Routes requests for a path whose parameter {@code param} equals {@code value}. */
    public Backend on(String path, String param, String value, Handler handler) {
        routes.add(new Route(null, path, param, value, handler));
        return this;
    }

    /** Routes requests for a path on one host only. */
    public Backend onHost(String host, String path, String param, String value, Handler handler) {
        routes.add(new Route(host, path, param, value, handler));
        return this;
    }

    /** The rows of a table: loaded from data/NAME.json (an array of objects) on first use, then kept. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> {
            List<JsonObject> rows = new CopyOnWriteArrayList<>();
            File file = new File(DATA, key + ".json");
            if (file.exists()) {
                JsonArray array = readJson(file).getAsJsonArray();
                for (JsonElement row : array) {
                    rows.add(row.getAsJsonObject());
                }
            }
            return rows;
        });
    }

    /** The rows of a table whose fields equal the given values (pairs of name, value). */
    public List<JsonObject> where(String table, String... pairs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean all = true;
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                JsonElement field = row.get(pairs[i]);
                if (field == null || field.isJsonNull() || !field.getAsString().equals(pairs[i + 1])) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(row);
            }
        }
        return found;
    }

    /** A page of rows: {@code count} rows from {@code start}. */
    public static <T> List<T> page(List<T> rows, int start, int count) {
        if (start >= rows.size() || count <= 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(rows.subList(Math.max(0, start), Math.min(rows.size(), start + count)));
    }

    /** Requests received so far, for tests that check what the app sent. */
    public List<Request> requests() {
        return requests;
    }

    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    public static JsonElement readJson(File file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(key, value);
            }
        }
    }
}
