/*
 * ApiStandIn: a small working stand-in for the app's backend API, which can't be had here. It is
 * written from the calls the app makes (api/services, api/base) and uses the JDK only
 * (com.sun.net.httpserver). It keeps what each call sends in memory and answers from that:
 *
 *   POST {v2}notes | links | articles   store a note / link / article        -> 201 Feed JSON
 *   POST {v2}submissions                store content of the type in the body -> 201 Feed JSON
 *   POST {v2}link_posts                 store a post made of "links" (needs at least one) -> 201
 *   GET  {v2}submissions/{id}?program=  read a stored submission back         -> 200 Feed JSON
 *   PUT  {v2}submissions/{id}/publication_state  {"publicationState": s}      -> 200 Feed JSON
 *   POST {v2}link_previews {"url","program"}  compute a preview and store it  -> 200 preview
 *   GET  {v2}link_previews?url=         the stored preview, or one computed   -> 200 preview
 *   POST {v1}uploads {"fileNames":[..]} one upload slot per name, in order    -> 200 {"urls":[..]}
 *   PUT  {v1}uploads/{key}              store the bytes of a handed-out slot  -> 200
 *   GET  /files/{key}/{name}            serve the uploaded bytes (the slot's public URL)
 *
 * with {v1} = /api/v1/ and {v2} = /api/v2/. Feed JSON: id, type, program, title, description,
 * content, links, channelIds, commentable (published items), translatable (items with text),
 * requiresAcknowledgement, attributes {publicationState, borderColor (from the state)}. A
 * submission without a publicationState is "published". A preview has url, title (the uploaded
 * file's name, else the URL's last path segment, else its host), contentType, and imageUrl (the url
 * itself when it is an image, else ""). Failures are the real ones: 400 for a body that is not a
 * JSON object or lacks a required field, 404 for an unknown id / slot / file or a submission of
 * another program, 405 for a wrong method. Answers carry "Cache-Control: no-store".
 *
 * Start it with: java stubs/server/com/weldatra/stubs/ApiStandIn.java [port]   (default 8080,
 * bound to 127.0.0.1). Tests: ApiStandIn s = ApiStandIn.start(0); s.baseUrl(); ...; s.stop();
 */

package com.weldatra.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStandIn {
    private static final Pattern SUBMISSION = Pattern.compile("^/api/v2/submissions/([^/]+)$");
    private static final Pattern PUBLICATION_STATE = Pattern.compile("^/api/v2/submissions/([^/]+)/publication_state$");
    private static final Pattern UPLOAD = Pattern.compile("^/api/v1/uploads/([^/]+)$");
    private static final Pattern FILE = Pattern.compile("^/files/([^/]+)/([^/]+)$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger nextSubmissionId = new AtomicInteger(1);
    private final AtomicInteger nextUploadKey = new AtomicInteger(1);
    private final Map<String, Map<String, Object>> submissions = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> previews = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandIn standIn = start(port);
        System.out.println("API stand-in listening on " + standIn.baseUrl()
                + " (v1: " + standIn.baseUrl() + "api/v1/, v2: " + standIn.baseUrl() + "api/v2/)");
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port);
    }

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080/"; the app's API paths are baseUrl() + "api/v1/" and + "api/v2/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every call received so far, in order. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The stored submission as the Feed JSON that GET submissions/{id} answers, or null. */
    public synchronized String submissionJson(String id) {
        Map<String, Object> submission = submissions.get(id);
        return submission == null ? null : Json.write(feed(submission));
    }

    /** One call as it was received: raw path and query, session header, content type and body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String sessionId;
        public final String contentType;
        public final byte[] body;

        Call(String method, String path, String query, String sessionId, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.sessionId = sessionId;
            this.contentType = contentType;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "");
        }
    }

    private static final class Upload {
        final String name;
        final String program;
        String contentType;
        byte[] bytes;

        Upload(String name, String program) {
            this.name = name;
            this.program = program;
        }
    }

    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(int status, Object value) {
            return new Answer(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;
        final String allow;

        HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, String allow) {
            super(message);
            this.status = status;
            this.allow = allow;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Headers headers = exchange.getRequestHeaders();
            Call call = new Call(method, uri.getRawPath(), uri.getRawQuery(), headers.getFirst("X-Session-Id"),
                    headers.getFirst("Content-Type"), body);
            Answer answer;
            synchronized (this) {
                calls.add(call);
                try {
                    answer = route(call, origin(exchange));
                } catch (RuntimeException e) {
                    HttpError httpError = e instanceof HttpError ? (HttpError) e : new HttpError(500, String.valueOf(e));
                    if (httpError.allow != null) {
                        exchange.getResponseHeaders().set("Allow", httpError.allow);
                    }
                    Map<String, Object> error = new LinkedHashMap<>();
                    error.put("error", httpError.getMessage());
                    answer = Answer.json(httpError.status, error);
                }
            }
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            if (answer.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** "http://host:port/" as the caller reached this server. */
    private String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && !host.isEmpty() ? "http://" + host + "/" : baseUrl();
    }

    private Answer route(Call call, String origin) {
        String path = call.path;
        Matcher m;
        switch (path) {
            case "/api/v2/notes":
                requireMethod(call, "POST");
                return createSubmission(call, "note", false);
            case "/api/v2/links":
                requireMethod(call, "POST");
                return createSubmission(call, "link", false);
            case "/api/v2/articles":
                requireMethod(call, "POST");
                return createSubmission(call, "article", false);
            case "/api/v2/submissions":
                requireMethod(call, "POST");
                return createSubmission(call, null, false);
            case "/api/v2/link_posts":
                requireMethod(call, "POST");
                return createSubmission(call, null, true);
            case "/api/v2/link_previews":
                requireMethod(call, "GET", "POST");
                return linkPreview(call);
            case "/api/v1/uploads":
                requireMethod(call, "POST");
                return createUploadSlots(call, origin);
            default:
                break;
        }
        if ((m = SUBMISSION.matcher(path)).matches()) {
            requireMethod(call, "GET");
            return readSubmission(decode(m.group(1)), query(call.query).get("program"));
        }
        if ((m = PUBLICATION_STATE.matcher(path)).matches()) {
            requireMethod(call, "PUT");
            return updatePublicationState(decode(m.group(1)), call);
        }
        if ((m = UPLOAD.matcher(path)).matches()) {
            requireMethod(call, "PUT");
            return storeUpload(m.group(1), call, origin);
        }
        if ((m = FILE.matcher(path)).matches()) {
            requireMethod(call, "GET");
            Upload upload = uploads.get(m.group(1));
            if (upload == null || upload.bytes == null || !upload.name.equals(decode(m.group(2)))) {
                throw new HttpError(404, "no file at " + path);
            }
            return new Answer(200, upload.contentType, upload.bytes);
        }
        throw new HttpError(404, "no endpoint " + path);
    }

    private static void requireMethod(Call call, String... allowed) {
        for (String method : allowed) {
            if (method.equals(call.method)) {
                return;
            }
        }
        throw new HttpError(405, call.method + " not allowed on " + call.path, String.join(", ", allowed));
    }

    // ---- submissions ------------------------------------------------------------------------

    private Answer createSubmission(Call call, String endpointType, boolean linkPost) {
        Map<String, Object> in = jsonObject(call.body);
        List<String> links = stringList(in, "links");
        if (linkPost && links.isEmpty()) {
            throw new HttpError(400, "a link post needs at least one link");
        }
        String state = string(in, "publicationState");
        Map<String, Object> submission = new LinkedHashMap<>();
        submission.put("id", String.valueOf(nextSubmissionId.getAndIncrement()));
        submission.put("type", endpointType != null ? endpointType : string(in, "type"));
        submission.put("program", nullToEmpty(string(in, "program")));
        submission.put("title", string(in, "title"));
        submission.put("description", string(in, "description"));
        submission.put("content", string(in, "content"));
        submission.put("links", links);
        submission.put("channelIds", stringList(in, "channelIds"));
        submission.put("requiresAcknowledgement", Boolean.TRUE.equals(in.get("requiresAcknowledgement")));
        submission.put("publicationState", isBlank(state) ? "published" : state);
        submissions.put((String) submission.get("id"), submission);
        return Answer.json(201, feed(submission));
    }

    private Answer readSubmission(String id, String program) {
        Map<String, Object> submission = submissions.get(id);
        if (submission == null || !submission.get("program").equals(nullToEmpty(program))) {
            throw new HttpError(404, "no submission " + id + " in program " + nullToEmpty(program));
        }
        return Answer.json(200, feed(submission));
    }

    private Answer updatePublicationState(String id, Call call) {
        Map<String, Object> in = jsonObject(call.body);
        String state = string(in, "publicationState");
        if (isBlank(state)) {
            throw new HttpError(400, "publicationState is required");
        }
        Map<String, Object> submission = submissions.get(id);
        if (submission == null) {
            throw new HttpError(404, "no submission " + id);
        }
        submission.put("publicationState", state);
        return Answer.json(200, feed(submission));
    }

    /** The Feed JSON of a stored submission. */
    private static Map<String, Object> feed(Map<String, Object> submission) {
        String state = (String) submission.get("publicationState");
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("publicationState", state);
        attributes.put("borderColor", borderColor(state));
        Map<String, Object> feed = new LinkedHashMap<>();
        for (String key : new String[]{"id", "type", "program", "title", "description", "content", "links", "channelIds"}) {
            feed.put(key, submission.get(key));
        }
        feed.put("commentable", "published".equals(state));
        feed.put("translatable", !isBlank((String) submission.get("title"))
                || !isBlank((String) submission.get("description")) || !isBlank((String) submission.get("content")));
        feed.put("requiresAcknowledgement", submission.get("requiresAcknowledgement"));
        feed.put("attributes", attributes);
        return feed;
    }

    private static String borderColor(String state) {
        switch (state) {
            case "published":
                return "#4CAF50";
            case "draft":
                return "#9E9E9E";
            default:
                return "#FF9800";
        }
    }

    // ---- uploads ----------------------------------------------------------------------------

    private Answer createUploadSlots(Call call, String origin) {
        Map<String, Object> in = jsonObject(call.body);
        List<String> names = stringList(in, "fileNames");
        if (names.isEmpty()) {
            throw new HttpError(400, "fileNames must name at least one file");
        }
        List<Object> urls = new ArrayList<>();
        for (String requested : names) {
            String name = requested.substring(requested.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "file";
            }
            String key = "u" + nextUploadKey.getAndIncrement();
            uploads.put(key, new Upload(name, nullToEmpty(string(in, "program"))));
            urls.add(slot(origin, key, name));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("urls", urls);
        return Answer.json(200, out);
    }

    private static Map<String, Object> slot(String origin, String key, String name) {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("url", origin + "api/v1/uploads/" + key);
        slot.put("publicUrl", origin + "files/" + key + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return slot;
    }

    private Answer storeUpload(String key, Call call, String origin) {
        Upload upload = uploads.get(key);
        if (upload == null) {
            throw new HttpError(404, "no upload slot " + key);
        }
        upload.bytes = call.body;
        upload.contentType = isBlank(call.contentType) ? "application/octet-stream" : call.contentType;
        Map<String, Object> out = slot(origin, key, upload.name);
        out.put("size", call.body.length);
        out.put("contentType", upload.contentType);
        return Answer.json(200, out);
    }

    // ---- link previews ----------------------------------------------------------------------

    private Answer linkPreview(Call call) {
        if ("GET".equals(call.method)) {
            String url = query(call.query).get("url");
            Map<String, Object> stored = url == null ? null : previews.get(url);
            return Answer.json(200, stored != null ? stored : preview(url));
        }
        Map<String, Object> in = jsonObject(call.body);
        Map<String, Object> preview = preview(string(in, "url"));
        Map<String, Object> stored = new LinkedHashMap<>(preview);
        stored.put("program", nullToEmpty(string(in, "program")));
        previews.put((String) preview.get("url"), stored);
        return Answer.json(200, stored);
    }

    /** A preview computed from the URL, and from the stored file when the URL is one of ours. */
    private Map<String, Object> preview(String url) {
        if (isBlank(url)) {
            throw new HttpError(400, "url is required");
        }
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new HttpError(400, "not a URL: " + url);
        }
        if (uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            throw new HttpError(400, "not an http(s) URL: " + url);
        }
        String title;
        String contentType;
        Matcher file = uri.getRawPath() == null ? null : FILE.matcher(uri.getRawPath());
        if (file != null && file.matches() && uri.getPort() == port()
                && ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()))) {
            Upload upload = uploads.get(file.group(1));
            if (upload == null || upload.bytes == null) {
                throw new HttpError(404, "nothing uploaded at " + url);
            }
            title = upload.name;
            contentType = upload.contentType;
        } else {
            String path = uri.getPath() == null ? "" : uri.getPath();
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String segment = path.substring(path.lastIndexOf('/') + 1);
            title = segment.isEmpty() ? uri.getHost() : segment;
            String guessed = URLConnection.guessContentTypeFromName(segment);
            contentType = guessed != null ? guessed : "text/html";
        }
        Map<String, Object> preview = new LinkedHashMap<>();
        preview.put("url", url);
        preview.put("title", title);
        preview.put("contentType", contentType);
        preview.put("imageUrl", contentType.startsWith("image/") ? url : "");
        return preview;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Map<String, Object> jsonObject(byte[] body) {
        Object value;
        try {
            value = Json.parse(new String(body, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "bad JSON: " + e.getMessage());
        }
        if (!(value instanceof Map)) {
            throw new HttpError(400, "the body must be a JSON object");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) value;
        return map;
    }

    private static String string(Map<String, Object> in, String field) {
        Object value = in.get(field);
        if (value != null && !(value instanceof String)) {
            throw new HttpError(400, field + " must be a string");
        }
        return (String) value;
    }

    private static List<String> stringList(Map<String, Object> in, String field) {
        Object value = in.get(field);
        if (value == null) {
            return new ArrayList<>();
        }
        if (!(value instanceof List)) {
            throw new HttpError(400, field + " must be an array of strings");
        }
        List<String> strings = new ArrayList<>();
        for (Object item : (List<?>) value) {
            if (!(item instanceof String)) {
                throw new HttpError(400, field + " must be an array of strings");
            }
            strings.add((String) item);
        }
        return strings;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decodeQuery(key), decodeQuery(value));
        }
        return params;
    }

    private static String decodeQuery(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "bad query encoding: " + text);
        }
    }

    /** A path segment: %XX decoded, "+" kept. */
    private static String decode(String segment) {
        return decodeQuery(segment.replace("+", "%2B"));
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Just enough JSON: objects (LinkedHashMap), arrays (List), strings, numbers, booleans, null. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.skipSpace();
            if (json.pos != text.length()) {
                throw json.error("unexpected text after the value");
            }
            return value;
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + " at " + pos);
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            char c = text.charAt(pos);
            switch (c) {
                case '{':
                    return object();
                case '[':
                    return array();
                case '"':
                    return string();
                case 't':
                    return literal("true", Boolean.TRUE);
                case 'f':
                    return literal("false", Boolean.FALSE);
                case 'n':
                    return literal("null", null);
                default:
                    if (c == '-' || (c >= '0' && c <= '9')) {
                        return number();
                    }
                    throw error("unexpected '" + c + "'");
            }
        }

        private Object literal(String word, Object value) {
            if (!text.startsWith(word, pos)) {
                throw error("expected " + word);
            }
            pos += word.length();
            return value;
        }

        private Object number() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            try {
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                throw error("bad number " + number);
            }
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == '}') {
                pos++;
                return map;
            }
            while (true) {
                skipSpace();
                if (pos >= text.length() || text.charAt(pos) != '"') {
                    throw error("expected a key");
                }
                String key = string();
                skipSpace();
                expect(':');
                map.put(key, value());
                skipSpace();
                if (pos < text.length() && text.charAt(pos) == ',') {
                    pos++;
                    continue;
                }
                expect('}');
                return map;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            pos++;
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == ']') {
                pos++;
                return list;
            }
            while (true) {
                list.add(value());
                skipSpace();
                if (pos < text.length() && text.charAt(pos) == ',') {
                    pos++;
                    continue;
                }
                expect(']');
                return list;
            }
        }

        private void expect(char c) {
            if (pos >= text.length() || text.charAt(pos) != c) {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private String string() {
            pos++;
            StringBuilder out = new StringBuilder();
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                if (pos >= text.length()) {
                    break;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u':
                        if (pos + 4 > text.length()) {
                            throw error("bad \\u escape");
                        }
                        try {
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad \\u escape");
                        }
                        pos += 4;
                        break;
                    default: out.append(e); break;
                }
            }
            throw error("unterminated string");
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof String) {
                quote((String) value, out);
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    quote(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else {
                quote(value.toString(), out);
            }
        }

        private static void quote(String text, StringBuilder out) {
            out.append('"');
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }
    }
}
