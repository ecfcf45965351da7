/*
 * Each request runs through handle, which is synchronized with the other locked methods so
 * requests never interleave with them; it parses the raw query into a map, passes method, path,
 * query and body to route, and turns any RuntimeException into a 500 JSON error. route checks
 * paths in a fixed order: image and FAQ paths answer before failWith applies, while sticker,
 * graph, cloud and Twitter paths come after it but ahead of the app token check. Any access_token
 * that is given must be issued and not expired before login, refresh or any later path answers.
 * Collage lists go through page, which puts the latest added first and builds a next link from the
 * same query without page or access_token.
 */
package com.garviria.stubs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the collage server, which cannot be had here: a small HTTP server on 127.0.0.1
 * holding users, collages with their images, likes, echoes, follows and tags in memory, and
 * answering the app's API calls from what a run put into it. Tests and the start example run it
 * in-process.
 */
public class CollageServer {
    public static class User {
        public final String id, name, password;
        public final Set<String> following = new LinkedHashSet<>();
        /** The user's picture, served at profile_image_url. */
        public byte[] picture;

        User(String id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
        }
    }

    public static class Collage {
        public final String id, userId;
        public String caption, parentId, metadata;
        public byte[] image;
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<String> tags = new ArrayList<>();

        Collage(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Collage> collages = new LinkedHashMap<>();
    /** Tag groups: a group id and its tags, each {text, image_url}. */
    public final Map<String, List<Map<String, String>>> tagGroups = new HashMap<>();
    /** The Facebook account signed in on the graph: its token, {id, name}, friends, albums and posts. */
    public String facebookToken;
    public Map<String, Object> facebookUser = new HashMap<>();
    public final List<Map<String, Object>> facebookFriends = new ArrayList<>();
    public final List<Map<String, Object>> facebookAlbums = new ArrayList<>();
    /** Each album's photos, by album id: {id, source}. */
    public final Map<String, List<Map<String, Object>>> facebookAlbumPhotos = new HashMap<>();
    public final List<String> facebookPosts = new ArrayList<>();
    /** The Twitter account that the sign-in path gives: {token, screen_name}. */
    public Map<String, String> twitterAccount;
    /** Sticker bundle zips by bundle id; a bundle not here is packed from placeholder images. */
    public final Map<String, byte[]> stickerZips = new HashMap<>();
    /** The cloud album service: the user id of each sign-in code, and each user's albums {id, title, count}. */
    public final Map<String, String> cloudCodes = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> cloudAlbums = new HashMap<>();
    public int pageSize = 10;
    /** When set, every API call answers with this status. */
    public int failWith;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Set<String> expiredTokens = new LinkedHashSet<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private String base;
    private int lastCollageId;

    public static CollageServer start() throws IOException {
        CollageServer server = new CollageServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort();
        return server;
    }

    public String url() {
        return base;
    }

    /** Points the app's "api_endpoint" setting at this server. */
    public CollageServer useAsEndpoint(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("api_endpoint", base).commit();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User addUser(String id, String name, String password) {
        User user = new User(id, name, password);
        users.put(id, user);
        return user;
    }

    public synchronized Collage addCollage(String id, String userId, String caption, byte[] image) {
        Collage collage = new Collage(id, userId);
        collage.caption = caption;
        collage.image = image;
        collages.put(id, collage);
        return collage;
    }

    /** Gives the user a new access token, as a login would. */
    public synchronized String issueToken(String userId) {
        String token = "at-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    public synchronized void expire(String token) {
        expiredTokens.add(token);
    }

    public synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token) && !expiredTokens.contains(token);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), readAll(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            answer = new Answer(500, error(e.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(String method, String path, Map<String, String> q, byte[] body) {
        Matcher m;
        if ((m = match("/images/collages/([^/]+)/\\w+", path)) != null) {
            return new Answer(200, collages.get(m.group(1)).image, "image/jpeg");
        }
        if ((m = match("/images/users/([^/]+)", path)) != null) {
            User user = users.get(m.group(1));
            return user == null || user.picture == null ? new Answer(404, error("no picture")) : new Answer(200, user.picture, "image/jpeg");
        }
        if (path.equals("/faq")) {
            return new Answer(200, "<html><body><h1>FAQ</h1></body></html>".getBytes(StandardCharsets.UTF_8), "text/html");
        }
        if (failWith != 0) return new Answer(failWith, error("server error"));
        if ((m = match("/stickers/([^/]+)\\.zip", path)) != null) {
            byte[] zip = stickerZips.get(m.group(1));
            return new Answer(200, zip != null ? zip : stickerZip(m.group(1)), "application/zip");
        }
        if ((m = match("/stickers/([^/]+)/banner", path)) != null) return new Answer(200, png(0xFF3F51B5), "image/png");
        if (path.startsWith("/graph/")) return graph(method, path.substring(6), q, body);
        if (path.startsWith("/cloud/")) return cloud(path.substring(6), q);
        if (path.equals("/twitter/login")) {
            return twitterAccount == null ? new Answer(401, error("no account")) : json(twitterAccount);
        }
        String viewer = tokens.get(q.get("access_token"));
        if (q.get("access_token") != null && !isValidToken(q.get("access_token"))) {
            return new Answer(401, authError("token expired or unknown", expiredTokens.contains(q.get("access_token"))));
        }
        if (path.equals("/v1/login")) {
            User user = users.get(q.get("username"));
            if (user == null || !user.password.equals(q.get("password"))) {
                return new Answer(401, authError("Wrong user name or password", false));
            }
            Map<String, Object> grant = grant(user.id);
            grant.put("user", user(user));
            return json(grant);
        }
        if (path.equals("/oauth/token")) {
            String userId = refreshTokens.remove(q.get("refresh_token"));
            if (userId == null) return new Answer(400, error("bad refresh token"));
            return json(grant(userId));
        }
        if (path.equals("/v1/feed")) {
            return page(path, q, c -> c.parentId == null, viewer);
        }
        if (path.equals("/search")) {
            Map<?, ?> query = gson.fromJson(q.getOrDefault("query_json", "{}"), Map.class);
            Object wanted = query.containsKey("tag") ? query.get("tag") : query.get("query");
            return page(path, q, c -> c.tags.stream().anyMatch(t -> t.equalsIgnoreCase(String.valueOf(wanted))), viewer);
        }
        if (path.equals("/v1/suggestions")) {
            Set<String> found = new java.util.TreeSet<>();
            String start = q.getOrDefault("q", "").toLowerCase();
            for (Collage c : collages.values()) {
                for (String tag : c.tags) if (tag.toLowerCase().startsWith(start)) found.add(tag);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("suggestions", found);
            return json(result);
        }
        if (path.equals("/collages/tags")) {
            Map<String, Object> data = new HashMap<>();
            data.put("tags", tagGroups.getOrDefault(q.get("id"), new ArrayList<>()));
            return json(data);
        }
        if (viewer == null && path.startsWith("/v1/") && (path.equals("/v1/me") || path.equals("/v1/collages") || method.equals("POST"))) {
            return new Answer(401, authError("login required", false));
        }
        if (path.equals("/v1/me")) return json(user(users.get(viewer)));
        if (path.equals("/v1/collages") && method.equals("GET")) {
            return page(path, q, c -> c.userId.equals(viewer), viewer);
        }
        if (path.equals("/v1/collages")) {
            Map<?, ?> posted = gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            String id;
            do id = "c" + ++lastCollageId; while (collages.containsKey(id));
            Collage collage = addCollage(id, viewer, (String) posted.get("caption"),
                    Base64.getDecoder().decode((String) posted.get("image")));
            collage.parentId = (String) posted.get("echo_of");
            collage.metadata = new String(Base64.getDecoder().decode((String) posted.get("metadata")), StandardCharsets.UTF_8);
            return json(collage(collage, viewer));
        }
        if ((m = match("/v1/collages_for/([^/]+)", path)) != null) {
            String id = m.group(1);
            if (collages.containsKey(id)) return page(path, q, c -> id.equals(c.parentId), viewer);
            User user = users.get(id);
            if (user == null) return new Answer(404, error("no such id"));
            return page(path, q, c -> user.following.contains(c.userId), viewer);
        }
        if (path.equals("/v1/search/users")) {
            List<Object> found = new ArrayList<>();
            for (User u : users.values()) {
                if (u.name.toLowerCase().contains(q.getOrDefault("q", "").toLowerCase())) {
                    Map<String, Object> json = user(u);
                    json.put("is_following", viewer != null && users.get(viewer).following.contains(u.id));
                    found.add(json);
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("users", found);
            return json(result);
        }
        if ((m = match("/v1/users/([^/]+)", path)) != null) {
            User user = users.get(m.group(1));
            if (user == null) return new Answer(404, error("no such user"));
            Map<String, Object> json = user(user);
            json.put("is_following", viewer != null && users.get(viewer).following.contains(user.id));
            return json(json);
        }
        if ((m = match("/v1/users/([^/]+)/follow", path)) != null) {
            if (Boolean.parseBoolean(q.get("following"))) users.get(viewer).following.add(m.group(1));
            else users.get(viewer).following.remove(m.group(1));
            return json(user(users.get(m.group(1))));
        }
        if ((m = match("/v1/users/([^/]+)/users", path)) != null) {
            String id = m.group(1);
            List<Object> list = new ArrayList<>();
            for (User u : users.values()) {
                boolean listed = "followers".equals(q.get("type")) ? u.following.contains(id) : users.get(id).following.contains(u.id);
                if (listed) list.add(user(u));
            }
            int page = Integer.parseInt(q.getOrDefault("page", "0"));
            Map<String, Object> result = new HashMap<>();
            result.put("users", list.subList(Math.min(list.size(), page * pageSize), Math.min(list.size(), (page + 1) * pageSize)));
            result.put("has_more", (page + 1) * pageSize < list.size());
            return json(result);
        }
        if ((m = match("/v1/users/([^/]+)/(collages|likes|echoes)", path)) != null) {
            String id = m.group(1), kind = m.group(2);
            Predicate<Collage> filter = kind.equals("likes") ? c -> c.likes.contains(id)
                    : kind.equals("echoes") ? c -> c.userId.equals(id) && c.parentId != null
                    : c -> c.userId.equals(id);
            return page(path, q, filter, viewer);
        }
        if ((m = match("/v1/collages/([^/]+)/(caption|delete)", path)) != null) {
            Collage collage = collages.get(m.group(1));
            if (collage == null || !collage.userId.equals(viewer)) return new Answer(403, error("not your collage"));
            if (m.group(2).equals("delete")) {
                collages.remove(collage.id);
                return json(new HashMap<>());
            }
            collage.caption = q.get("caption");
            return new Answer(200, collage.caption.getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        if ((m = match("/v1/collages/([^/]+)/likes", path)) != null) {
            Collage collage = collages.get(m.group(1));
            if (Boolean.parseBoolean(q.get("liked"))) collage.likes.add(viewer); else collage.likes.remove(viewer);
            return json(collage(collage, viewer));
        }
        if ((m = match("/v1/collages/([^/]+)", path)) != null) {
            Collage collage = collages.get(m.group(1));
            return collage == null ? new Answer(404, error("no such collage")) : json(collage(collage, viewer));
        }
        return new Answer(404, error("no such path: " + path));
    }

    /** The cloud album service's paths. */
    private Answer cloud(String path, Map<String, String> q) {
        Map<String, Object> result = new HashMap<>();
        switch (path) {
            case "/account":
                result.put("status", cloudAlbums.containsKey(q.get("user")) ? 0 : 3);
                return json(result);
            case "/code":
                String user = cloudCodes.get(q.get("code"));
                if (user == null) return new Answer(404, error("unknown code"));
                result.put("user", user);
                return json(result);
            case "/albums": {
                List<Object> albums = new ArrayList<>(cloudAlbums.getOrDefault(q.get("user"), new ArrayList<>()));
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                if (q.containsKey("big_album_title")) {
                    Map<String, Object> all = new HashMap<>();
                    all.put("id", "all");
                    all.put("title", q.get("big_album_title"));
                    all.put("count", albums.stream().mapToInt(a -> ((Number) ((Map<?, ?>) a).get("count")).intValue()).sum());
                    albums.add(0, all);
                }
                result.put("list", albums.subList(Math.min(albums.size(), (page - 1) * pageSize), Math.min(albums.size(), page * pageSize)));
                result.put("has_next_page", page * pageSize < albums.size());
                return json(result);
            }
            default:
                return new Answer(404, error("no such cloud path: " + path));
        }
    }

    /** The Facebook graph's paths, answered for the signed-in account. */
    private Answer graph(String method, String path, Map<String, String> q, byte[] body) {
        if (path.equals("/login")) {
            return facebookToken == null ? new Answer(401, error("not signed in"))
                    : new Answer(200, facebookToken.getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        // Errors here carry only a message, while Facebook Graph API error objects also carry a
        // type and a numeric code.
        if (facebookToken == null || !facebookToken.equals(q.get("access_token"))) {
            return new Answer(400, error("invalid access token"));
        }
        Map<String, Object> result = new HashMap<>();
        switch (path) {
            case "/me":
                return json(facebookUser);
            case "/me/friends":
                result.put("data", facebookFriends);
                return json(result);
            case "/me/albums": {
                int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
                // The offset is honoured but the answer holds only data, unlike the Graph API,
                // whose list answers also include a paging object with cursors.
                result.put("data", facebookAlbums.subList(Math.min(offset, facebookAlbums.size()), Math.min(offset + 25, facebookAlbums.size())));
                return json(result);
            }
            case "/me/photos":
                // The method and body are ignored: only the caption is recorded and an id
                // returned, whereas a Graph API photo upload stores the image and also returns a
                // post_id.
                facebookPosts.add(q.get("caption"));
                result.put("id", "p" + facebookPosts.size());
                return json(result);
            default:
                Matcher m = match("/([^/]+)/photos", path);
                if (m == null || !facebookAlbumPhotos.containsKey(m.group(1))) return new Answer(404, error("no such graph path: " + path));
                result.put("data", facebookAlbumPhotos.get(m.group(1)));
                return json(result);
        }
    }

    /** A bundle of three stickers, each a plain square of its own colour, with thumbnails. */
    private static byte[] stickerZip(String bundleId) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                int[] colors = {0xFFE53935, 0xFF43A047, 0xFFFDD835};
                for (int i = 0; i < colors.length; i++) {
                    for (String name : new String[]{i + ".png", i + "_thumb.png"}) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(bundleId + "/" + name));
                        zip.write(png(colors[i]));
                        zip.closeEntry();
                    }
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 32 by 32 PNG of one colour, written by hand (no image library runs beside the app's). */
    private static byte[] png(int argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 32; y++) {
            raw.write(0);
            for (int x = 0; x < 32; x++) {
                raw.write(argb >> 16 & 0xFF);
                raw.write(argb >> 8 & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(32).putInt(32).put((byte) 8).put((byte) 2);
        chunk(out, "IHDR", header.put(new byte[3]).array());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream deflate = new java.util.zip.DeflaterOutputStream(data)) {
            deflate.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(out, "IDAT", data.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private Map<String, Object> grant(String userId) {
        String refresh = "rt-" + UUID.randomUUID();
        refreshTokens.put(refresh, userId);
        Map<String, Object> grant = new HashMap<>();
        grant.put("access_token", issueToken(userId));
        grant.put("refresh_token", refresh);
        grant.put("expires_in", 3600);
        return grant;
    }

    /** The collages that pass the filter, newest first, one page of them. */
    private Answer page(String path, Map<String, String> q, Predicate<Collage> filter, String viewer) {
        List<Collage> all = new ArrayList<>();
        for (Collage c : collages.values()) if (filter.test(c)) all.add(0, c);
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            data.add(collage(all.get(i), viewer));
        }
        Map<String, Object> paging = new HashMap<>();
        if (page * pageSize < all.size()) {
            StringBuilder next = new StringBuilder(base + path + "?page=" + (page + 1));
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (!e.getKey().equals("page") && !e.getKey().equals("access_token")) {
                    next.append('&').append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                }
            }
            paging.put("next", next.toString());
        }
        Map<String, Object> result = new HashMap<>();
        result.put("data", data);
        result.put("paging", paging);
        return json(result);
    }

    public Map<String, Object> user(User user) {
        Map<String, Object> json = new HashMap<>();
        json.put("id", user.id);
        json.put("display_name", user.name);
        json.put("profile_image_url", base + "/images/users/" + user.id);
        json.put("collages_count", collages.values().stream().filter(c -> c.userId.equals(user.id)).count());
        json.put("followers_count", users.values().stream().filter(u -> u.following.contains(user.id)).count());
        json.put("followings_count", user.following.size());
        return json;
    }

    private Map<String, Object> collage(Collage collage, String viewer) {
        Map<String, Object> json = new HashMap<>();
        json.put("id", collage.id);
        json.put("caption", collage.caption);
        if (users.containsKey(collage.userId)) json.put("user", user(users.get(collage.userId)));
        for (String size : new String[]{"thumbnail_url", "medium_image_url", "large_image_url", "original_image_url"}) {
            json.put(size, base + "/images/collages/" + collage.id + "/" + size.substring(0, size.indexOf('_')));
        }
        json.put("like_num", collage.likes.size());
        json.put("is_liked", viewer != null && collage.likes.contains(viewer));
        return json;
    }

    private Answer json(Object value) {
        return new Answer(200, gson.toJson(value));
    }

    private String error(String message) {
        return "{\"error\":{\"message\":" + gson.toJson(message) + "}}";
    }

    /** An answer that AuthException.fromJson reads. */
    private String authError(String message, boolean refresh) {
        return "{\"error\":{\"message\":" + gson.toJson(message) + ",\"refresh_access_token\":" + refresh + ",\"provider\":\"cb\"}}";
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static class Answer {
        final int status;
        final byte[] body;
        final String type;

        Answer(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), "application/json");
        }

        Answer(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }
}
