// Stand-in for the app's content server, the side menu's pages and the Facebook Graph / Instagram oEmbed answers (none can be reached here):
// a small JDK HttpServer on 127.0.0.1 serving the JSON files under content-server/ on the class path.
package com.daltavel.inkstone.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Routes (paths relative to {@link #baseUrl()}, which is the app's API endpoint and the Facebook and
 * Instagram base URL):
 * <ul>
 * <li>content/page?type=issue&amp;id=latest | id=date&amp;option[date]=yyyy-MM-dd: issues/{date}.json followed by
 * the archives.json and next_issue.json nodes; latest is the first issue in archives.json.</li>
 * <li>content/node?type=node&amp;id={nid}: nodes/{nid}.json.</li>
 * <li>content/html?type=node&amp;id={page}&amp;option[html]=1: html/{page}.json.</li>
 * <li>newsletter/subscribe?email=…: {"result": "success"}.</li>
 * <li>?id={url} (Facebook Graph share count): social/facebook.json[url], else zero shares.</li>
 * <li>oembed?url={url}&amp;maxwidth=…: social/instagram.json[url].</li>
 * <li>pages/{name} (the side menu's settings, terms and privacy pages): pages/{name}.html, as HTML.</li>
 * </ul>
 * What it doesn't hold is answered {"errors": [{"code", "message"}]}: with status 200 on the content routes (the
 * app reads errors from the body of a successful answer), 404 elsewhere.
 */
public final class ContentServer {
    private static final String DATA = "/content-server/";

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> subscribers = Collections.synchronizedList(new ArrayList<String>());
    private volatile String publishedUpTo;
    private volatile String nextReleaseTime;

    public ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Path and raw query of each request received, in order, e.g. "/content/node?type=node&amp;id=2001&amp;…". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public List<String> subscribers() {
        return new ArrayList<>(subscribers);
    }

    /** Serves the issues up to {@code date} (yyyy-MM-dd) only, as if the later ones were not out yet; null serves all. */
    public ContentServer publishedUpTo(String date) {
        publishedUpTo = date;
        return this;
    }

    /** Serves {@code time} (e.g. "2026-12-17T06:00:00Z") as the next issue's only release time; null serves next_issue.json's. */
    public ContentServer nextReleaseAt(String time) {
        nextReleaseTime = time;
        return this;
    }

    /** Serves until the process ends; prints the base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new ContentServer().start().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(rawQuery == null ? path : path + "?" + rawQuery);
        Map<String, String> query = parse(rawQuery);
        String body;
        int status = 200;
        switch (path) {
            case "/content/page":
                String date = "latest".equals(query.get("id")) ? latestDate() : query.get("option[date]");
                body = "issue".equals(query.get("type")) && date != null ? page(date) : null;
                break;
            case "/content/node":
                body = data("nodes/" + query.get("id") + ".json");
                break;
            case "/content/html":
                body = data("html/" + query.get("id") + ".json");
                break;
            case "/newsletter/subscribe":
                String email = query.get("email");
                body = email != null && email.contains("@") ? "{\"result\": \"success\"}" : null;
                if (body != null) subscribers.add(email);
                break;
            case "/":
                body = facebook(query.get("id"));
                break;
            case "/oembed":
                body = entry("social/instagram.json", query.get("url"));
                status = body == null ? 404 : 200;
                break;
            default:
                body = path.startsWith("/pages/") ? data("pages/" + path.substring(7) + ".html") : null;
                status = body == null ? 404 : 200;
        }
        if (body == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "not_found");
            error.addProperty("message", "Nothing at " + path + " for " + query);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            body = answer.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (status == 200 && path.startsWith("/pages/") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String latestDate() {
        return archives().getAsJsonArray("issues").get(0).getAsJsonObject().get("stid").getAsString();
    }

    /** archives.json without the issues that are not out yet. */
    private JsonObject archives() {
        JsonObject archives = new JsonParser().parse(data("archives.json")).getAsJsonObject();
        String upTo = publishedUpTo;
        JsonArray out = new JsonArray();
        for (JsonElement issue : archives.getAsJsonArray("issues")) {
            if (upTo == null || issue.getAsJsonObject().get("stid").getAsString().compareTo(upTo) <= 0) out.add(issue);
        }
        archives.add("issues", out);
        return archives;
    }

    private String page(String date) {
        String upTo = publishedUpTo;
        String issue = upTo != null && date.compareTo(upTo) > 0 ? null : data("issues/" + date + ".json");
        if (issue == null) return null;
        JsonArray nodes = new JsonParser().parse(issue).getAsJsonArray();
        nodes.add(archives());
        nodes.add(nextIssue());
        return nodes.toString();
    }

    private JsonObject nextIssue() {
        JsonObject next = new JsonParser().parse(data("next_issue.json")).getAsJsonObject();
        String time = nextReleaseTime;
        if (time != null) {
            JsonObject release = new JsonObject();
            release.addProperty("release_time", time);
            JsonArray releases = new JsonArray();
            releases.add(release);
            next.add("next_issue", releases);
        }
        return next;
    }

    private String facebook(String url) {
        if (url == null) return null;
        String known = entry("social/facebook.json", url);
        if (known != null) return known;
        JsonObject answer = new JsonObject();
        answer.addProperty("id", url);
        JsonObject share = new JsonObject();
        share.addProperty("share_count", 0);
        share.addProperty("comment_count", 0);
        answer.add("share", share);
        return answer.toString();
    }

    private String entry(String file, String key) {
        JsonElement found = key == null ? null : new JsonParser().parse(data(file)).getAsJsonObject().get(key);
        return found == null ? null : found.toString();
    }

    /** The data file's text, or null when there is none (names with '/' or '..' in them find nothing). */
    private String data(String name) {
        String file = name.substring(name.indexOf('/') + 1);
        if (file.contains("/") || file.contains("..")) return null;
        InputStream in = ContentServer.class.getResourceAsStream(DATA + name);
        if (in == null) return null;
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
        return query;
    }
}
