/*
 * ApiStandIn: a small working stand-in for the app's backend API, which can't be had here, written
 * from the calls in api/services; JDK only. It keeps what each call sends and answers from that:
 *   POST {v2}notes|links|articles|submissions|link_posts  store a submission -> 201 Feed JSON
 *   GET  {v2}submissions/{id}?program=, PUT {v2}submissions/{id}/publication_state -> Feed JSON
 *   POST {v2}link_previews {url,program}: store a preview computed from the url; GET ?url= reads it
 *   POST {v1}uploads {fileNames}: one upload slot each, {"urls":[{url,publicUrl}]}
 *   PUT  {v1}uploads/{key} stores the file, which GET /files/{key}/{name} (the publicUrl) serves
 * with {v1} = /api/v1/, {v2} = /api/v2/; unknown ids and paths get 404, bad bodies 400.
 * The app's bodies are flat JSON objects, so fields are read with a pattern and kept as sent.
 * Start: java stubs/server/com/weldatra/stubs/ApiStandIn.java [port]  (default 8080, on 127.0.0.1)
 */
package com.weldatra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStandIn {
    private static final Pattern STRING = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"");
    private static final String[] FEED_FIELDS =
            {"type", "program", "title", "description", "content", "linkUrl", "links", "channelIds", "requiresAcknowledgement"};

    private final HttpServer server;
    // Submissions by id, each field kept as the raw JSON value that was sent.
    private final Map<String, Map<String, String>> submissions = new HashMap<>();
    private final Map<String, String> previews = new HashMap<>();
    private final Map<String, String> uploadNames = new HashMap<>();
    private final Map<String, Answer> files = new HashMap<>();
    private int lastId;

    private record Answer(int status, String type, byte[] body) {
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port);
    }

    private ApiStandIn(int port) throws IOException {
        // No executor: the calls are handled one at a time on the server's own thread.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080/", under which api/v1/ and api/v2/ are. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Answer answer;
        try {
            answer = route(exchange.getRequestMethod() + " " + uri.getRawPath(), query(uri.getRawQuery()),
                    exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Content-Type"));
        } catch (RuntimeException e) {
            answer = json(e instanceof NoSuchElementException ? 404 : 400, "{\"error\":" + quote("" + e.getMessage()) + "}");
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        exchange.getResponseBody().write(answer.body);
        exchange.close();
    }

    private Answer route(String call, Map<String, String> query, byte[] bytes, String contentType) {
        String body = new String(bytes, UTF_8);
        String id;
        switch (call) {
            case "POST /api/v2/notes": return store(quote("note"), body);
            case "POST /api/v2/links": return store(quote("link"), body);
            case "POST /api/v2/articles": return store(quote("article"), body);
            case "POST /api/v2/submissions":
            case "POST /api/v2/link_posts": return store(field(body, "type"), body);
            case "POST /api/v2/link_previews":
                String url = text(field(body, "url"));
                String stored = preview(url).replaceFirst("}$", ",\"program\":" + field(body, "program") + "}");
                previews.put(url, stored);
                return json(200, stored);
            case "GET /api/v2/link_previews":
                return json(200, previews.getOrDefault(query.get("url"), preview(query.get("url"))));
            case "POST /api/v1/uploads":
                StringBuilder urls = new StringBuilder();
                Matcher names = STRING.matcher(field(body, "fileNames"));
                while (names.find()) {
                    String name = text(names.group()).replaceFirst(".*/", "");
                    String key = "u" + uploadNames.size();
                    uploadNames.put(key, name.isEmpty() ? "file" : name);
                    urls.append(urls.length() > 0 ? "," : "").append(slot(key));
                }
                return json(200, "{\"urls\":[" + urls + "]}");
            default:
                break;
        }
        if ((id = match("GET /api/v2/submissions/([^/]+)", call)) != null) {
            Map<String, String> submission = submissions.get(id);
            if (submission == null || !text(submission.get("program")).equals(query.getOrDefault("program", ""))) {
                throw new NoSuchElementException("no submission " + id + " in this program");
            }
            return feed(200, id);
        }
        if ((id = match("PUT /api/v2/submissions/([^/]+)/publication_state", call)) != null) {
            stored(submissions, id).put("publicationState", field(body, "publicationState"));
            return feed(200, id);
        }
        if ((id = match("PUT /api/v1/uploads/([^/]+)", call)) != null) {
            stored(uploadNames, id);
            files.put(id, new Answer(200, contentType != null ? contentType : "application/octet-stream", bytes));
            return json(200, slot(id));
        }
        if ((id = match("GET /files/([^/]+)/[^/]+", call)) != null) {
            return stored(files, id);
        }
        throw new NoSuchElementException("no endpoint " + call);
    }

    private Answer store(String type, String body) {
        Map<String, String> submission = new HashMap<>();
        for (String name : FEED_FIELDS) {
            submission.put(name, field(body, name));
        }
        String state = field(body, "publicationState");
        // A submission sent without a publication state is published.
        submission.put("publicationState", text(state).isBlank() ? quote("published") : state);
        submission.put("type", type);
        String id = String.valueOf(++lastId);
        submissions.put(id, submission);
        return feed(201, id);
    }

    /** The Feed JSON of a submission: published items can be commented, items with text translated. */
    private Answer feed(int status, String id) {
        Map<String, String> submission = submissions.get(id);
        String state = text(submission.get("publicationState"));
        StringBuilder json = new StringBuilder("{\"id\":" + quote(id));
        for (String name : FEED_FIELDS) {
            json.append(",\"").append(name).append("\":").append(submission.get(name));
        }
        String words = text(submission.get("title")) + text(submission.get("description")) + text(submission.get("content"));
        String color = state.equals("published") ? "#4CAF50" : state.equals("draft") ? "#9E9E9E" : "#FF9800";
        return json(status, json + ",\"commentable\":" + state.equals("published") + ",\"translatable\":" + !words.isBlank()
                + ",\"attributes\":{\"publicationState\":" + quote(state) + ",\"borderColor\":\"" + color + "\"}}");
    }

    private String slot(String key) {
        String name = URLEncoder.encode(uploadNames.get(key), UTF_8).replace("+", "%20");
        return "{\"url\":" + quote(baseUrl() + "api/v1/uploads/" + key)
                + ",\"publicUrl\":" + quote(baseUrl() + "files/" + key + "/" + name) + "}";
    }

    /** A preview computed from the URL: its last path segment (else host) as title, an image URL for images. */
    private static String preview(String url) {
        URI uri = URI.create(url);
        if (uri.getHost() == null || !uri.getScheme().matches("https?")) {
            throw new IllegalArgumentException("not an http(s) URL: " + url);
        }
        String segment = uri.getPath().replaceFirst("/+$", "").replaceFirst(".*/", "");
        String type = URLConnection.guessContentTypeFromName(segment);
        type = type != null ? type : "text/html";
        return "{\"url\":" + quote(url) + ",\"title\":" + quote(segment.isEmpty() ? uri.getHost() : segment)
                + ",\"contentType\":" + quote(type) + ",\"imageUrl\":" + quote(type.startsWith("image/") ? url : "") + "}";
    }

    private static <V> V stored(Map<String, V> map, String key) {
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("nothing stored at " + key);
        }
        return map.get(key);
    }

    private static String match(String regex, String call) {
        Matcher matcher = Pattern.compile(regex).matcher(call);
        return matcher.matches() ? matcher.group(1) : null;
    }

    /** The raw value (string, flat array or literal) of a field of a flat JSON object, else "null". */
    private static String field(String body, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*(" + STRING + "|\\[[^\\]]*]|[^,}\\s]+)").matcher(body);
        return matcher.find() ? matcher.group(1) : "null";
    }

    /** The text of a raw JSON string, else "" (read for ids, states, URLs, names: \n etc. are not expected). */
    private static String text(String raw) {
        return !raw.startsWith("\"") ? "" : Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(raw.substring(1, raw.length() - 1))
                .replaceAll(m -> Matcher.quoteReplacement(m.group(1).length() > 1 ? "" + (char) Integer.parseInt(m.group(1).substring(1), 16) : m.group(1)));
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return out.append('"').toString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        return params;
    }

    private static Answer json(int status, String json) {
        return new Answer(status, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }
}
