package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's backend, whose servers can't be had here: the HTTP API (api.example: form posts
 * answered with JSON in the BaseResponse envelope), the upload host (upload.example/upload), the static
 * media and config hosts (*.static.example, app.dev.example/resources/...) and the socket.io push server
 * (socket.example). State lives in memory. stubs/hosts maps those names onto 127.0.0.1 (HTTP) and
 * 127.0.0.2 (socket.io); the JVM reads it through -Djdk.net.hosts.file.
 *
 * Started by the tests and the launcher ({@link #start()}), or alone: java backend.Backend.
 */
public final class Backend {

    /** One API path's work: reads the request, changes the state, returns the reply object. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request: path, form fields (query, url-encoded or multipart) and uploaded files. */
    public static final class Request {
        public final String path;
        public final Map<String, String> form = new HashMap<>();
        /** Uploaded files by part name, in the order they were sent; a repeated name gets its place added ("images1" ...). */
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return form.get(name);
        }

        public int getInt(String name, int fallback) {
            String v = form.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        public Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** The addresses stubs/hosts gives the API and socket names (127.0.0.1 and 127.0.0.2 there). */
    public static final String HTTP_HOST = address("api.example", "127.0.0.1");
    public static final String SOCKET_HOST = address("socket.example", "127.0.0.2");
    public static final int PORT = 80;

    private static Backend instance;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Users by id; each user is the JSON object the API hands out, with password and mobile. */
    public final Map<Long, JSONObject> users = new ConcurrentHashMap<>();
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Stored uploads by file name, served again under /files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Gifts each user holds: gift id to count (the daily login gift adds to it). */
    public final Map<Long, Map<Integer, Integer>> gifts = new ConcurrentHashMap<>();
    /**
     * Dynamics (square posts) by id, in publishing order: each a JSONObject of DynamicInfoView's fields
     * (id, userId, content, createTime, fileType, dynamicFileList, topicId, themeId, likeNum, commentsNum,
     * voteNum ...) plus the server's own "likers" and "voters" (user ids). The feeds list them (SquareApi).
     */
    public final Map<String, JSONObject> dynamics = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Comments by dynamic id, oldest first: each mongoId, dynamicId, userId, content, createTime, and
     * "reply" {content, createTime} once the publisher answered it (DynamicApi).
     */
    public final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();
    /** Show votes given, oldest first: voterId, ownerId (the dynamic's author), dynamicId, count, time. */
    public final List<JSONObject> votes = new CopyOnWriteArrayList<>();
    /** Who follows whom: follower id to the ids followed. */
    public final Map<Long, java.util.Set<Long>> follows = new ConcurrentHashMap<>();
    /** Topics by id (TopicBean's fields: topicId, name, picPath ...), and the show themes (DynamicThemeResponse's). */
    public final Map<Integer, JSONObject> topics = new ConcurrentHashMap<>();
    public final List<JSONObject> showThemes = new CopyOnWriteArrayList<>();
    /**
     * The newer app version /system/client/upgrade offers (UpgradeResponse's desc, r: 1 optional, 2 forced,
     * and url: the apk, e.g. a file put in {@link #files}), or null for none: a test sets it.
     */
    public volatile JSONObject upgrade;
    /** Every request seen, path and form, newest last: what the app sent. */
    public final List<Request> log = new CopyOnWriteArrayList<>();
    public final AtomicLong ids = new AtomicLong(100000);

    private HttpServer http;
    private SocketIOServer socket;
    /** Connected socket clients by user id. */
    public final Map<Long, SocketIOClient> online = new ConcurrentHashMap<>();

    private Backend() {
        UserApi.register(this);
        LogApi.register(this);
        SquareApi.register(this);
        MainApi.register(this);
        ProfileApi.register(this);
        ChatApi.register(this);
        GiftApi.register(this);
        PayApi.register(this);
        DynamicApi.register(this);
        PokerApi.register(this);
        SettingApi.register(this);
        ScenarioApi.register(this);
    }

    private static String address(String name, String fallback) {
        try {
            return InetAddress.getByName(name).getHostAddress();
        } catch (UnknownHostException e) {
            return fallback;
        }
    }

    public static synchronized Backend start() {
        if (instance == null) {
            Backend b = new Backend();
            try {
                b.startHttp();
                b.startSocket();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not listen on port " + PORT, e);
            }
            instance = b;
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in: HTTP on " + HTTP_HOST + ":" + PORT + ", socket.io on " + SOCKET_HOST + ":" + PORT);
    }

    /** Sets the route of a path; returns the one it replaces (tests put it back). */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    // ---------------------------------------------------------------- replies and state helpers

    public static JSONObject ok() {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("status", 0);
        o.put("toastMsg", "");
        return o;
    }

    public static JSONObject fail(int status, String toastMsg) {
        JSONObject o = ok();
        o.put("status", status);
        o.put("toastMsg", toastMsg);
        return o;
    }

    /** The user the request's token belongs to, or null. */
    public JSONObject caller(Request request) {
        String token = request.get("token");
        Long uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public String newToken(long uid) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(uid);
        tokens.put(token, uid);
        return token;
    }

    /** Stores an upload and returns the URL under which the static host serves it. */
    public String store(String host, Upload upload) {
        String name = ids.incrementAndGet() + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return "http://" + host + "/files/" + name;
    }

    /** Sends an event to a user's socket, if connected. */
    public boolean push(long uid, String event, Object data) {
        SocketIOClient client = online.get(uid);
        if (client == null) {
            return false;
        }
        client.sendEvent(event, data);
        return true;
    }

    // ---------------------------------------------------------------- HTTP

    private void startHttp() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HTTP_HOST, PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = files.get(path.substring("/files/".length()));
                reply(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            if (path.startsWith("/html/") && !path.contains("..")) {
                // the legal pages the app shows in web views (stubs/server/pages)
                File f = new File("stubs/server/pages", path);
                reply(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0], "text/html;charset=utf-8");
                return;
            }
            if (path.startsWith("/resources/props/")) {
                File f = new File("src/main/assets/props", new File(path).getName());
                reply(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0], "text/plain");
                return;
            }
            Object result = handle(parse(ex, path));
            if (result == null) {
                reply(ex, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (result instanceof String) {
                // a web page the app shows (e.g. the pay page, PayApi)
                reply(ex, 200, ((String) result).getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            reply(ex, 200, JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** Runs a request through its route, as an HTTP call would; null for an unknown path. */
    public Object handle(Request request) throws Exception {
        log.add(request);
        Route route = routes.get(request.path);
        return route == null ? null : route.handle(request);
    }

    private static void reply(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        Request r = new Request(path);
        decodeForm(ex.getRequestURI().getRawQuery(), r.form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(r.files.containsKey(name) ? name + r.files.size() : name, new Upload(fileName, content));
            } else if (name != null) {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- socket.io

    private void startSocket() {
        Configuration config = new Configuration();
        config.setHostname(SOCKET_HOST);
        config.setPort(PORT);
        config.getSocketConfig().setReuseAddress(true);
        // only a user with a valid token may connect
        config.setAuthorizationListener(data -> tokens.containsKey(String.valueOf(data.getSingleUrlParam("token"))));
        socket = new SocketIOServer(config);
        socket.addConnectListener(client -> {
            long uid = tokens.get(client.getHandshakeData().getSingleUrlParam("token"));
            online.put(uid, client);
            ChatApi.deliverPending(this, uid);
        });
        socket.addDisconnectListener(client -> online.values().remove(client));
        socket.start();
    }
}
