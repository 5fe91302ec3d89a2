// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// The one router: route table, path matching, the session check, request parsing and replies.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router implements HttpHandler {
    static final String PREFIX = "/api/mobile/";

    enum Auth { PUBLIC, SESSION, BEARER }

    interface Handler {
        Reply handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final String pattern;
        final Pattern regex;
        final List<String> names = new ArrayList<>();
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            String p = pattern.startsWith("SM/") ? "los/{nmlsId}/social-media/" + pattern.substring(3)
                    : pattern.startsWith("L/") ? "los/{nmlsId}/" + pattern.substring(2) : pattern;
            this.pattern = p.startsWith("/") ? p : PREFIX + p;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(this.pattern);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(this.pattern.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(this.pattern.substring(last)));
            this.regex = Pattern.compile(re.toString());
        }
    }

    final BackendState state;
    private final List<Route> routes = new ArrayList<>();
    /** "METHOD /path" of every request received, in order. */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    Router(BackendState state) {
        this.state = state;
    }

    void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, Auth.SESSION, h));
    }

    void add(String method, String pattern, Auth auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath());
        Reply reply;
        try {
            synchronized (state) {
                reply = dispatch(ex);
            }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "InternalError", String.valueOf(e));
        }
        send(ex, reply);
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.regex.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            Call c = new Call(this, ex, r.pattern);
            for (int i = 0; i < r.names.size(); i++) c.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            if (state.minimumMobileVersion != null && r.auth != Auth.BEARER
                    && olderThan(ex.getRequestHeaders().getFirst("MOBILE-VERSION"), state.minimumMobileVersion)) {
                return Reply.error(r.auth == Auth.PUBLIC ? 400 : 401, "MobileVersionRejected", "This version of the app is no longer supported");
            }
            if (r.auth == Auth.SESSION) {
                c.user = sessionUser(ex);
                if (c.user == null) return Reply.error(401, "Unauthorized", "Not logged in or session expired");
                String nmls = c.params.get("nmlsId");
                if (nmls != null && !nmls.equals(c.nmlsId())) return Reply.error(403, "Forbidden", "No access to NMLS ID " + nmls);
                c.acct = state.account(c.nmlsId());
            } else if (r.auth == Auth.BEARER) {
                String a = ex.getRequestHeaders().getFirst("Authorization");
                if (a == null || !a.startsWith("Bearer ") || a.length() <= 7) return Reply.error(401, "Unauthorized", "Missing bearer token");
            }
            return r.handler.handle(c);
        }
        return pathKnown ? Reply.error(405, "MethodNotAllowed", method + " not allowed on " + path)
                : Reply.error(404, "NotFound", "No route for " + method + " " + path);
    }

    /** Whether "ANDROID:SOCIAL:1.26.1:202311301" names a version older than minimum ("1.27.0"); one that can't be read is. */
    static boolean olderThan(String header, String minimum) {
        String[] parts = header == null ? new String[0] : header.split(":");
        if (parts.length < 3 || !parts[2].matches("\\d+(\\.\\d+)*")) return true;
        String[] version = parts[2].split("\\."), least = minimum.split("\\.");
        for (int i = 0; i < Math.max(version.length, least.length); i++) {
            int a = i < version.length ? Integer.parseInt(version[i]) : 0;
            int b = i < least.length ? Integer.parseInt(least[i]) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    /** The user of the SESSION cookie; each stored Set-Cookie value comes back as its own Cookie header. */
    JsonObject sessionUser(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList());
        for (String h : headers) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(BackendServer.SESSION_COOKIE + "=")) {
                    String username = state.sessions.get(p.substring(BackendServer.SESSION_COOKIE.length() + 1));
                    if (username != null) return state.user(username);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        if (r.contentType != null) ex.getResponseHeaders().set("Content-Type", r.contentType);
        byte[] body = r.body == null ? new byte[0] : r.body;
        ex.sendResponseHeaders(r.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** An early exit carrying the reply (not found, validation error, ...). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        Fail(int status, String errorCode, String message) {
            super(message, null, false, false);
            this.reply = Reply.error(status, errorCode, message);
        }

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static Fail notFound(String what) {
        return new Fail(404, "NotFound", what + " not found");
    }

    /** A Validation error as the app's Error model reads it: errorDetails[0] = {name, description}. */
    static Fail invalid(String field, String description) {
        JsonObject e = J.obj("errorCode", "Validation", "exceptionClass", "ValidationException",
                "message", field + ": " + description,
                "errorDetails", J.arr(List.of(J.obj("name", field, "value", null, "description", description, "errorCode", "Invalid"))));
        return new Fail(new Reply(400, e));
    }

    static final class Reply {
        int status;
        byte[] body;
        String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement json) {
            this.status = status;
            if (json != null) {
                this.body = J.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
                this.contentType = "application/json; charset=UTF-8";
            }
        }

        static Reply json(JsonElement json) {
            return new Reply(200, json);
        }

        static Reply ok() {
            return new Reply(200, null);
        }

        static Reply bytes(byte[] data, String type) {
            Reply r = new Reply(200, null);
            r.body = data;
            r.contentType = type;
            return r;
        }

        static Reply html(int status, String html) {
            Reply r = bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
            r.status = status;
            return r;
        }

        static Reply error(int status, String errorCode, String message) {
            return new Reply(status, J.obj("errorCode", errorCode, "exceptionClass", errorCode + "Exception",
                    "message", message, "errorDetails", new JsonArray()));
        }

        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** One request: path parameters, query, body, the session's user and account. */
    static final class Call {
        final Router router;
        final HttpExchange ex;
        final String route;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject user;
        BackendState.Account acct;
        private byte[] body;

        Call(Router router, HttpExchange ex, String route) {
            this.router = router;
            this.ex = ex;
            this.route = route;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        BackendState state() {
            return router.state;
        }

        String p(String name) {
            return params.get(name);
        }

        long pl(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "BadRequest", name + " must be a number");
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** Repeated (?id=1&id=2) or comma separated values. */
        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, Collections.emptyList())) {
                for (String x : v.split(",")) if (!x.isBlank()) out.add(x.trim());
            }
            return out;
        }

        int qi(String name, int def) {
            String v = q(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "BadRequest", name + " must be a number");
            }
        }

        Boolean qb(String name) {
            String v = q(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : Boolean.valueOf(v);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        byte[] raw() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return body;
        }

        String text() throws IOException {
            return new String(raw(), StandardCharsets.UTF_8);
        }

        JsonElement json() throws IOException {
            String t = text();
            if (t.isBlank()) throw new Fail(400, "BadRequest", "A JSON body is required");
            try {
                return J.parse(t);
            } catch (RuntimeException e) {
                throw new Fail(400, "BadRequest", "Malformed JSON: " + e.getMessage());
            }
        }

        JsonObject obj() throws IOException {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "BadRequest", "A JSON object is required");
            return e.getAsJsonObject();
        }

        JsonArray array() throws IOException {
            JsonElement e = json();
            if (!e.isJsonArray()) throw new Fail(400, "BadRequest", "A JSON array is required");
            return e.getAsJsonArray();
        }

        String nmlsId() {
            return J.s(user.getAsJsonObject("userData").getAsJsonObject("organization"), "nmlsId");
        }

        JsonObject userData() {
            return user.getAsJsonObject("userData");
        }

        String fullName() {
            return J.s(userData(), "firstName") + " " + J.s(userData(), "lastName");
        }

        /** Base URL this request came in on, e.g. http://127.0.0.1:8089 (for redirects). */
        String origin() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        /** Parts of a multipart/form-data body. */
        List<Part> parts() throws IOException {
            String type = header("Content-Type");
            if (type == null || !type.toLowerCase().startsWith("multipart/")) throw new Fail(400, "BadRequest", "A multipart body is required");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) throw new Fail(400, "BadRequest", "Multipart boundary missing");
            return Part.parse(raw(), m.group(1));
        }
    }

    /** A multipart part: its form name, file name, content type and bytes. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        static List<Part> parse(byte[] body, String boundary) {
            List<Part> parts = new ArrayList<>();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                Part p = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                        if (n.find()) p.name = n.group(1);
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        if (f.find()) p.filename = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        p.contentType = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the next delimiter
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(body, headerEnd + 4, Math.max(0, dataEnd - headerEnd - 4));
                p.data = out.toByteArray();
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** A page of items (?page=0-based&size=) with the total in x-meta-total-elements, as the app reads it. */
    static Reply page(Call c, List<? extends JsonElement> all, int defaultSize) {
        int page = Math.max(0, c.qi("page", 0));
        int size = c.qi("size", defaultSize);
        if (size <= 0) size = defaultSize;
        int from = (int) Math.min((long) page * size, all.size());
        int to = Math.min(from + size, all.size());
        return Reply.json(J.arr(all.subList(from, to))).header("x-meta-total-elements", String.valueOf(all.size()));
    }

    /** The whole list, with its size in x-meta-total-elements. */
    static Reply list(List<? extends JsonElement> all) {
        return Reply.json(J.arr(all)).header("x-meta-total-elements", String.valueOf(all.size()));
    }
}
