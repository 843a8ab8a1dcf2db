// Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the paths of ConstanUrl under /smallProgram/ in the app's envelope
// {"code":1000,"data":...,"message":...}, with its state in memory, seeded from seed.json beside it.
// The app reaches it unchanged through the JVM proxy settings (see useAsProxy and the README).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {

    public static final String BASE = "/smallProgram/";
    /** The host the app's debug build names; requests to it reach this server through the proxy settings. */
    public static final String APP_HOST = "http://dev.backend.example";

    /** One endpoint: gets the call, returns the "data" of the answer or throws ApiError. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with a code other than 1000. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: its parameters (JSON body, form, multipart fields and query merged) and the signed-in user. */
    public static class Call {
        public final String path;
        public final JsonObject params = new JsonObject();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        Call(String path) {
            this.path = path;
        }

        public String param(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public JsonObject requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(-2016, "请先登录");
            }
            return user;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private PrintStream log = System.out;
    private File logFile;

    /** The seed data of this instance; public so a test can change what it starts from (e.g. appVersion). */
    public final JsonObject seed;
    /** users by userId; each is the JSON the app reads as UserInfo. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** issued tokens to userId. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** SMS codes by mobile. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** orders of every business type (2 confide, 3 consultation), in the order they were made. */
    final List<JsonObject> orders = new ArrayList<>();
    /** messages to users, written when something happens to them (see message()). */
    final List<JsonObject> messages = new ArrayList<>();
    /** "followerUserId>focusedUserId" pairs. */
    final Set<String> follows = new HashSet<>();
    /** counsellors' evaluations, newest last: consultantUserId, anonymous, user{name}, createTimeStr, evaluate, evaluateValue. */
    final List<JsonObject> evaluations = new ArrayList<>();
    /** files uploaded (avatars), served under files/<name>. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** questions of the Q&A area (modular 1 hot, 2 fast), seeded from "questions" by Qa; searched by Home. */
    final List<JsonObject> questions = new ArrayList<>();
    private int nextUserId = 10001;

    public BackendStandIn() {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        Accounts.register(this);
        Follows.register(this);
        Home.register(this);
        Qa.register(this);
        Confide.register(this);
        Consultation.register(this);
        Person.register(this);
        Messages.register(this);
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Runs another area's endpoint for the given call, to join areas' data; JSON null when there is none. */
    JsonElement invoke(String path, Call call) throws ApiError {
        Endpoint endpoint = endpoints.get(path);
        Object data = endpoint == null ? null : endpoint.handle(call);
        return data instanceof String ? JsonParser.parseString((String) data) : gson.toJsonTree(data);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one); the log (which is also the SMS) goes to logFile. */
    public BackendStandIn start(int port, File logFile) throws IOException {
        if (logFile != null) {
            logFile.getParentFile().mkdirs();
            this.logFile = logFile;
            log = new PrintStream(new FileOutputStream(logFile, true), true, "UTF-8");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        log("backend stand-in listening on 127.0.0.1:" + port());
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public File logFile() {
        return logFile;
    }

    /** Points the JVM's HTTP proxy at this server, so the app's requests to its own host arrive here. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
        if (logFile != null) {
            log.close();
        }
    }

    public synchronized void log(String line) {
        log.println(line);
    }

    // ---- users ----

    synchronized JsonObject newUser() {
        String id = String.valueOf(nextUserId++);
        JsonObject u = new JsonObject();
        u.addProperty("id", Integer.parseInt(id));
        u.addProperty("userId", id);
        u.addProperty("nickName", "用户" + id);
        u.addProperty("username", "用户" + id);
        u.addProperty("headImage", "");
        u.addProperty("sexType", "0");
        u.addProperty("mobile", "");
        u.addProperty("platFormType", "1");
        u.addProperty("platFormUid", "");
        u.addProperty("unionid", "");
        u.addProperty("fansCount", 0);
        u.addProperty("followCount", 0);
        users.put(id, u);
        return u;
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsString());
        JsonObject answer = user.deepCopy();
        answer.addProperty("userToken", token);
        return gson.toJson(answer);
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** The seeded counsellor with this userId, or null. */
    JsonObject consultant(String userId) {
        for (JsonElement c : seed.getAsJsonArray("consultants")) {
            if (c.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of a list as the app reads it: {"list":[...],"offset":next,"end":1 when no more}; offset is the index to start at. */
    JsonObject page(List<?> all, String offset, int size) {
        int from = offset == null || offset.isEmpty() ? 0 : Integer.parseInt(offset);
        int to = Math.min(all.size(), from + size);
        JsonObject page = new JsonObject();
        page.add("list", gson.toJsonTree(from < to ? all.subList(from, to) : new ArrayList<>()));
        page.addProperty("offset", to);
        page.addProperty("end", to >= all.size() ? 1 : 0);
        return page;
    }

    /** Writes a message to a user: kind is "system", "order", "question" or "comment"; fields as the app's message entities read them. */
    synchronized JsonObject message(String userId, String kind, JsonObject fields) {
        JsonObject m = fields.deepCopy();
        m.addProperty("id", messages.size() + 1);
        m.addProperty("userId", userId);
        m.addProperty("kind", kind);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("read", false);
        messages.add(m);
        return m;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith(BASE + "files/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] file = files.getOrDefault(name, ("update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
                log(path.substring(BASE.length()) + " -> 200, " + file.length + " bytes");
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            String name = path.startsWith(BASE) ? path.substring(BASE.length()) : path.substring(1);
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                log(name + " -> 404");
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(name);
            readParams(ex, uri, call);
            JsonObject envelope = new JsonObject();
            try {
                String token = ex.getRequestHeaders().getFirst("userToken");
                if (token == null || token.isEmpty()) {
                    token = call.param("userToken");
                }
                if (token != null && !token.isEmpty()) {
                    String userId = tokens.get(token);
                    if (userId == null) {
                        throw new ApiError(-2016, "登录已失效，请重新登录");
                    }
                    call.user = users.get(userId);
                }
                Object data;
                synchronized (this) {
                    data = endpoint.handle(call);
                }
                envelope.addProperty("code", 1000);
                envelope.add("data", data instanceof String ? JsonParser.parseString((String) data) : gson.toJsonTree(data));
                envelope.addProperty("message", "成功");
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            }
            log(name + " " + call.params + " -> " + envelope);
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void readParams(HttpExchange ex, URI uri, Call call) throws IOException {
        if (uri.getRawQuery() != null) {
            readForm(uri.getRawQuery(), call.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Multipart.read(body, type, call);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            if (!text.trim().isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    call.params.add(e.getKey(), e.getValue());
                }
            }
        } else if (!text.isEmpty()) {
            readForm(text, call.params);
        }
    }

    private static void readForm(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (into.has(key)) {
                JsonElement old = into.get(key);
                JsonArray list = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) {
                    list.add(old);
                }
                list.add(value);
                into.add(key, list);
            } else {
                into.addProperty(key, value);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone: port as the first argument (default 8090), log to standard output. */
    public static void main(String[] args) throws Exception {
        BackendStandIn backend = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, null);
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port());
    }
}
