// Replacement backend server for the app (JDK HttpServer on 127.0.0.1, Gson): endpoints, cookie session, form/multipart parsing, media, accessors for tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final String COOKIE = "SESSID";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private Api api;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        this.api = new Api("http://127.0.0.1:" + http.getAddress().getPort() + "/", read("seed.json"));
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Drops every change the calls made: the state is seeded again from seed.json. */
    public synchronized void reset() throws IOException {
        api = new Api(baseUrl(), read("seed.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return api.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public JsonObject user(int id) {
        synchronized (api) {
            JsonObject u = api.users.get(id);
            return u == null ? null : u.deepCopy();
        }
    }

    public JsonObject post(int id) {
        synchronized (api) {
            JsonObject p = api.posts.get(id);
            return p == null ? null : p.deepCopy();
        }
    }

    public List<JsonObject> trackedActions() {
        synchronized (api) {
            return new ArrayList<>(api.tracked);
        }
    }

    public List<JsonObject> uploadedPhotos() {
        synchronized (api) {
            return new ArrayList<>(api.photos);
        }
    }

    public Map<String, JsonObject> devices() {
        synchronized (api) {
            return new LinkedHashMap<>(api.devices);
        }
    }

    /** Changes the seed data the server answers from until the next reset (config flags, tab display bit). */
    public void seed(java.util.function.Consumer<JsonObject> change) {
        synchronized (api) {
            change.accept(api.seed);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(1));
            } else {
                media(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Api.Req r = new Api.Req(path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r.params);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) r.sid = kv[1];
            }
        }
        Object result;
        byte[] json = null;
        synchronized (api) {
            result = api.handle(r);
            if (result instanceof JsonElement) json = Api.GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        }
        if (r.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.setCookie + "; Path=/; HttpOnly"
                    + (r.setCookie.isEmpty() ? "; Max-Age=0" : ""));
        }
        if (json != null) {
            send(ex, 200, "application/json; charset=utf-8", json);
        } else {
            send(ex, (Integer) result, null, new byte[0]);
        }
    }

    private void media(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        byte[] upload;
        synchronized (api) {
            upload = api.upload(path);
        }
        if (upload != null) {
            data = upload;
            type = "image/jpeg";
        } else if (path.endsWith(".mp4")) {
            data = read("video.mp4");
            type = "video/mp4";
        } else if (path.endsWith(".srt")) {
            data = read("captions.srt");
            type = "application/x-subrip";
        } else if (path.endsWith(".pdf")) {
            data = read("document.pdf");
            type = "application/pdf";
        } else if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            data = read("image.png");
            type = "image/png";
        } else if (path.endsWith(".html")) {
            data = ("<!DOCTYPE html><html><body><h1>" + path.substring(path.lastIndexOf('/') + 1)
                    + "</h1><p>Placeholder page.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.endsWith(".ics")) {
            data = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nEND:VCALENDAR\r\n".getBytes(StandardCharsets.UTF_8);
            type = "text/calendar";
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            int n = data.length;
            int from = m.group(1).isEmpty() ? Math.max(0, n - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
            int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Integer.parseInt(m.group(2)));
            if (from >= n || from > to) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + n);
                send(ex, 416, null, new byte[0]);
                return;
            }
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + n);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(data, from, part, 0, part.length);
            send(ex, 206, type, part);
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String form, Map<String, List<String>> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || split < 0) continue;
            Matcher m = PART_NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.computeIfAbsent(m.group(1), k -> new ArrayList<>())
                    .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static byte[] read(String resource) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("Missing resource " + resource);
            return in.readAllBytes();
        }
    }

    // Endpoint logic: state held in memory from seed.json, changed by the calls, each reply in the shape its caller parses.
    static final class Api {
        static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        private static final JsonNull NUL = JsonNull.INSTANCE;
        private static final String EXPIRED = "Your session has ended. Please log in again.";
        private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
        private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US).withZone(ZoneOffset.UTC);
        private static final Set<String> OPEN = Set.of("api/mobile/states", "api/mobile/schools", "api/splash", "api/splash_subjects",
                "api/login", "api/login/guest", "api/process_login", "api/process_token_login", "api/process_guest_login",
                "api/mobile/logout", "api/mobile/get_session_update");
        private static final Set<String> LIST_ERRORS = Set.of("api/get_wall_posts", "api/get_single_post",
                "api/get_single_post_by_counter", "api/pin_post", "api/upload_profile_picture");
        private static final Set<String> VOID = Set.of("api/delete_wall_post", "api/like_wall_post", "api/unlike_wall_post", "api/loadAnnouncement");
        private static final Set<String> NOT_COPIED = Set.of("children", "tutors", "price", "members", "confirm", "payment");

        static final class Req {
            final String path;
            final Map<String, List<String>> params = new HashMap<>();
            String sid;
            String setCookie;

            Req(String path) {
                this.path = path;
            }

            String s(String k) {
                List<String> v = params.get(k);
                return v == null || v.isEmpty() ? null : v.get(0);
            }

            String str(String k) {
                String v = s(k);
                return v == null ? "" : v.trim();
            }

            int i(String k) {
                try {
                    return (int) Double.parseDouble(str(k));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            boolean has(String k) {
                return params.containsKey(k);
            }
        }

        private record Sess(int uid, boolean hand) {
        }

        private record Node(JsonObject src, int subject, int top, int section, JsonArray tutors, int depth, int parent) {
        }

        final String base;
        private final JsonObject seed;
        final Map<Integer, JsonObject> users = new LinkedHashMap<>();
        final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
        private final Map<Integer, JsonObject> states = new LinkedHashMap<>(), schools = new LinkedHashMap<>(),
                insts = new LinkedHashMap<>(), subjects = new LinkedHashMap<>(), profs = new HashMap<>(), tutors = new HashMap<>();
        private final Map<Integer, Node> nodes = new HashMap<>();
        private final Map<String, Sess> sessions = new HashMap<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        private final Map<String, byte[]> uploads = new HashMap<>();
        final List<JsonObject> tracked = new ArrayList<>();
        final List<JsonObject> photos = new ArrayList<>();
        private int nextUser, nextPost, nextUpload;

        Api(String base, byte[] seedJson) {
            this.base = base;
            seed = JsonParser.parseString(new String(seedJson, StandardCharsets.UTF_8)).getAsJsonObject();
            index(states, "states", "id");
            index(schools, "schools", "id");
            index(insts, "institutions", "i");
            index(subjects, "subjects", "id");
            index(profs, "professors", "id");
            index(tutors, "tutors", "id");
            index(users, "users", "id");
            index(posts, "posts", "id");
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("trees").entrySet()) {
                for (JsonElement f : e.getValue().getAsJsonArray()) walk(f.getAsJsonObject(), Integer.parseInt(e.getKey()), 0, 0, null, 1, 0);
            }
            nextUser = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            nextPost = posts.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        }

        private void index(Map<Integer, JsonObject> into, String key, String id) {
            for (JsonElement e : seed.getAsJsonArray(key)) into.put(e.getAsJsonObject().get(id).getAsInt(), e.getAsJsonObject());
        }

        private void walk(JsonObject n, int subject, int top, int section, JsonArray tutorIds, int depth, int parent) {
            int id = n(n, "id");
            if (n.has("tutors")) {
                section = id;
                tutorIds = n.getAsJsonArray("tutors");
            }
            nodes.put(id, new Node(n, subject, top == 0 ? id : top, section, tutorIds, depth, parent));
            for (JsonElement c : arr(n, "children")) walk(c.getAsJsonObject(), subject, top == 0 ? id : top, section, tutorIds, depth + 1, id);
        }

        byte[] upload(String path) {
            return uploads.get(path);
        }

        Object handle(Req r) {
            String key = r.path;
            String[] args = {};
            for (String prefix : List.of("api/mobile/schools/", "api/get_single_post_by_counter/", "api/get_single_post/")) {
                if (key.startsWith(prefix)) {
                    args = key.substring(prefix.length()).split("/");
                    key = prefix.substring(0, prefix.length() - 1);
                    break;
                }
            }
            Sess s = r.sid == null ? null : sessions.get(r.sid);
            JsonObject u = s == null ? null : users.get(s.uid());
            if (u == null && !OPEN.contains(key) && !(key.equals("api/get_video") && r.has("isAN"))) return denied(key);
            switch (key) {
                case "api/mobile/states": {
                    JsonArray list = new JsonArray();
                    for (JsonObject st : states.values()) list.add(o("id", n(st, "id"), "name", s(st, "name")));
                    return ok(list);
                }
                case "api/mobile/schools": return ok(schoolsOf(Integer.parseInt(args[0])));
                case "api/splash": return splash(r.i("isHighSchool"));
                case "api/splash_subjects": return splashSubjects(insts.get(r.i("institutionID")));
                case "api/login": return login(r, u);
                case "api/login/guest": return guest(r, u);
                case "api/process_login": return processLogin(r);
                case "api/process_token_login": {
                    JsonObject found = find(x -> arr(x, "codes").contains(new JsonPrimitive(r.str("token"))));
                    return found == null ? errMap("Login failed", "Your sign-in could not be completed. Please try again.") : start(r, found, false);
                }
                case "api/process_guest_login": return guestLogin(r);
                case "api/mobile/logout":
                    if (r.sid != null) sessions.remove(r.sid);
                    r.setCookie = "";
                    return 200;
                case "api/mobile/get_session_update": return u == null ? errMap("access_denied", EXPIRED) : ok(s.hand() ? handSession(u) : gsonSession(u));
                case "api/mobile/authorize_device":
                    devices.put(r.str("uuid"), o("platform", r.s("platform"), "uuid", r.s("uuid"), "token", r.s("token"), "user", n(u, "id")));
                    return done();
                case "api/mobile/deauthorize_device":
                    devices.remove(r.str("uuid"));
                    return done();
                case "api/process_cancellation": {
                    JsonObject m = obj(u, "member");
                    m.addProperty("level", "None");
                    m.addProperty("level_id", 0);
                    m.remove("until");
                    m.remove("next_date");
                    m.remove("next_amount");
                    return done();
                }
                case "api/update_user_subject": return switchSubject(u, r.i("subject_id"));
                case "api/mobile/get_checkin_data": return checkIn(u);
                case "api/get_professors_review_schedule": return schedule(r.i("subjectID"));
                case "api/apply_coupon_code": return coupon(u, r.str("couponCode"));
                case "api/upload_profile_picture": return profilePicture(u, r.str("groupboardImage"));
                case "api/get_avatar_images": {
                    JsonArray list = new JsonArray();
                    for (JsonElement a : arr(seed, "avatars")) list.add(o("imageUrl", a, "image_url", a));
                    return ok(o("avatars", list));
                }
                case "api/mobile/update_notifications_value":
                    u.addProperty("notif", r.i("value"));
                    return ok(o("notifications_value", r.i("value")));
                case "api/mobile/get_folder_tree":
                case "api/get_folder_tree":
                    // a subject the server no longer has (as update_user_subject answers)
                    if (!subjects.containsKey(r.i("subjectID"))) return errMap("Heads Up!", "This subject is not available.");
                    return ok(key.equals("api/get_folder_tree") ? anTree(u, r.i("subjectID")) : seTree(u, r.i("subjectID")));
                case "api/record_document_view":
                    viewed(u, r.i("resourceID"));
                    return done();
                case "api/get_videos_tutors": return videosTutors(u, r.i("videoID"), r.i("sectionID"));
                case "api/set_default_videos_tutor": return setTutor(u, "tutors", r.i("sectionID"), r.i("videoTutorID"));
                case "api/set_folder_tutor": return setTutor(u, "folderTutors", r.i("folderID"), r.i("tutorID"));
                case "api/get_video_tutor_bio_video": {
                    int t = r.i("videoTutorID");
                    String url = base + "media/bio_" + t + ".mp4";
                    return tutors.containsKey(t) ? ok(o("videoUrl", url, "video_url", url)) : errMap("Heads Up!", "This tutor has no bio video.");
                }
                case "api/set_resume_video":
                    obj(u, "resume").add(String.valueOf(r.i("subjectID")), o("videoID", r.i("videoID"), "videoPosition", r.i("timePosition")));
                    return done();
                case "api/disable_resume_video":
                    obj(u, "resume").remove(String.valueOf(r.i("subjectID")));
                    return done();
                case "api/check_permission": return permission(u, nodes.get(r.i("resourceID")));
                case "api/get_document": return document(u, nodes.get(r.i("documentID")));
                case "api/get_video":
                    return r.has("isAN") ? ok(o("SRC", base + "media/help_" + (r.i("isAN") == 1 ? "an" : "app") + ".mp4")) : seVideo(u, nodes.get(r.i("videoID")));
                case "api/get_available_tokens": return ok(o("userAvailableTokens", n(u, "tokens")));
                case "api/loadAnnouncement": {
                    Node c = nodes.get(r.i("announcement"));
                    if (c == null) return 404;
                    if (!spend(u, c)) return 403;
                    viewed(u, n(c.src(), "id"));
                    return 200;
                }
                case "api/get_wall_posts": return wall(u, r.i("subjectID"), r.i("chunkIndex"), r.str("searchQuery"), r.i("filter"));
                case "api/get_single_post": return single(u, posts.get(Integer.parseInt(args[0])));
                case "api/get_single_post_by_counter": {
                    int sid = Integer.parseInt(args[0]), counter = Integer.parseInt(args[1]);
                    return single(u, posts.values().stream().filter(p -> live(p) && n(p, "subject") == sid && n(p, "counter") == counter).findFirst().orElse(null));
                }
                case "api/pin_post": return pin(u, posts.get(r.i("postID")), r.i("isPin") == 1);
                case "api/delete_wall_post": {
                    JsonObject p = posts.get(r.i("postID"));
                    if (p == null || !live(p)) return 404;
                    if (n(p, "user") != n(u, "id") && !teacher(u)) return 403;
                    p.addProperty("deleted", true);
                    return 200;
                }
                case "api/like_wall_post":
                case "api/unlike_wall_post": {
                    JsonObject p = posts.get(r.i("postID"));
                    if (p == null || !live(p)) return 404;
                    JsonArray likes = addTo(p, "likes");
                    likes.remove(new JsonPrimitive(n(u, "id")));
                    if (key.equals("api/like_wall_post")) likes.add(n(u, "id"));
                    return 200;
                }
                case "api/make_wall_post": return makePost(u, r);
                case "api/get_monthly_leaderboard":
                case "api/get_alltime_leaderboard":
                    // the device's local time, as "yyyy.MM.dd.HH.mm.ss" in ASCII digits
                    if (!r.str("timestamp").matches("\\d{4}(\\.\\d{2}){5}")) return errMap("timestamp", "The timestamp must read yyyy.MM.dd.HH.mm.ss.");
                    return board(u, r.i("subject_id"), r.i("page"), key.equals("api/get_monthly_leaderboard") ? 0 : 1);
                case "api/process_ui_actions":
                    for (int i = 0; r.has("actions[" + i + "][action]"); i++) {
                        String a = "actions[" + i + "]";
                        tracked.add(o("user", n(u, "id"), "action", r.s(a + "[action]"), "timestamp", r.s(a + "[timestamp]"),
                                "payload", o("url", r.s(a + "[payload][url]"), "video_id", r.s(a + "[payload][video_id]"),
                                        "time_position", r.s(a + "[payload][time_position]"))));
                    }
                    return done();
                case "api/upload_photo": {
                    JsonArray out = new JsonArray();
                    for (String img : r.params.getOrDefault("photos[]", List.of())) {
                        String url = store(img);
                        if (url == null) continue;
                        int id = photos.size() + 1;
                        out.add(o("id", id, "url", url));
                        photos.add(o("id", id, "topic_id", r.i("topic_id"), "user", n(u, "id"), "url", url));
                    }
                    return ok(out);
                }
                default: return 404;
            }
        }

        private Object denied(String key) {
            if (VOID.contains(key)) return 403;
            if (LIST_ERRORS.contains(key)) return errList("Access denied", EXPIRED);
            if (key.equals("api/apply_coupon_code")) return errMap("message", EXPIRED);
            if (Set.of("api/check_permission", "api/get_document", "api/get_video").contains(key)) return o("data", NUL, "errors", o("payment", EXPIRED));
            return errMap("access_denied", EXPIRED);
        }

        // ---- logins and sessions

        private JsonObject start(Req r, JsonObject u, boolean hand) {
            if (r.sid != null) sessions.remove(r.sid);
            r.setCookie = UUID.randomUUID().toString().replace("-", "");
            sessions.put(r.setCookie, new Sess(n(u, "id"), hand));
            return ok(hand ? handSession(u) : gsonSession(u));
        }

        private JsonObject newUser(String kind, String first, String last, String email, int school, int inst, int subject) {
            JsonObject u = o("id", nextUser, "kind", kind, "first", first, "last", last, "email", email, "school", school, "inst", inst, "subject", subject, "tokens", 0);
            users.put(nextUser++, u);
            return u;
        }

        private JsonObject login(Req r, JsonObject cur) {
            if (r.has("token")) {
                JsonObject fb = seed.getAsJsonObject("facebook").getAsJsonObject(r.str("token"));
                if (fb == null) return handErr("Facebook", "We could not verify your Facebook login. Please try again.");
                JsonObject u = find(x -> s(fb, "uid").equals(s(x, "fb")));
                if (u == null && !r.has("subjectID")) return ok(registration(s(fb, "uid")));
                if (u == null) {
                    int school = r.i("schoolID") > 0 ? r.i("schoolID") : n(seed, "facebookSchool");
                    u = newUser("student", s(fb, "first"), s(fb, "last"), s(fb, "email"), school, n(schools.get(school), "i"), r.i("subjectID"));
                    u.addProperty("fb", s(fb, "uid"));
                } else if (r.i("subjectID") > 0) {
                    u.addProperty("subject", r.i("subjectID"));
                }
                return start(r, u, true);
            }
            if ("e".equals(r.s("m"))) {
                if (r.has("password_repeat")) return register(r, cur);
                JsonObject u = find(x -> r.str("email").equalsIgnoreCase(s(x, "email")));
                if (u == null || !r.str("password").equals(s(u, "password"))) return handErr("Login failed", "The email or password you entered is incorrect.");
                return start(r, u, true);
            }
            if ("p".equals(r.s("m"))) return usLogin(r);
            return handErr("Heads Up!", "Please try again!");
        }

        private JsonObject registration(String uid) {
            JsonObject sch = new JsonObject(), college = new JsonObject(), high = new JsonObject();
            for (JsonObject in : insts.values()) if (n(in, "level") == 0) sch.add(String.valueOf(n(in, "i")), schoolShort(in));
            for (JsonObject sub : subjects.values()) {
                if ("an".equals(s(sub, "app")) || n(sub, "parent") > 0) continue;
                (n(sub, "is_highschool") == 1 ? high : college).add(String.valueOf(n(sub, "id")), o("id", n(sub, "id"), "name", s(sub, "name")));
            }
            return o("register", o("token", "reg-" + uid), "schools", sch, "subjects", o("college", college, "highschool", high));
        }

        private JsonObject register(Req r, JsonObject cur) {
            String email = r.str("email"), password = r.str("password"), name = r.str("full_name");
            if (name.isEmpty() || !email.contains("@") || password.isEmpty()) return handErr("Register", "Please fill in your name, email and password.");
            if (!password.equals(r.str("password_repeat"))) return handErr("Register", "The passwords you typed do not match.");
            if (find(x -> email.equalsIgnoreCase(s(x, "email"))) != null) return handErr("Register", "An account with this email already exists.");
            JsonObject u = cur != null && guest(cur) ? cur : newUser("student", null, null, null, n(seed, "usSchool"), 0, 0);
            int split = name.lastIndexOf(' ');
            u.addProperty("kind", "student");
            u.addProperty("first", split > 0 ? name.substring(0, split) : name);
            u.addProperty("last", split > 0 ? name.substring(split + 1) : "");
            u.addProperty("email", email);
            u.addProperty("password", password);
            if (r.i("schoolID") > 0) u.addProperty("school", r.i("schoolID"));
            if (r.i("subjectID") > 0) u.addProperty("subject", r.i("subjectID"));
            if (r.i("institutionID") > 0) u.addProperty("inst", r.i("institutionID"));
            if (r.i("professorID") > 0) u.addProperty("prof", r.i("professorID"));
            return start(r, u, true);
        }

        private JsonObject usLogin(Req r) {
            JsonObject in = insts.get(r.i("institutionID")), sub = subjects.get(r.i("subjectID"));
            if (in == null || sub == null) return handErr("Heads Up!", "Please choose your school and subject again.");
            String first = r.str("firstName"), last = r.str("lastName"), email = r.str("email");
            if (first.isEmpty() || last.isEmpty()) return handErr("L010", "Please enter your first and last name.");
            boolean high = n(in, "level") == 1, codeNeeded = "c".equals(s(in, "lt")) && n(sub, "has_green_dot") != 1;
            if (!(high && "c".equals(s(in, "lt")))) {
                if (!email.contains("@")) return handErr("L032", "Please enter your email address.");
                if (!high && !email.toLowerCase(Locale.US).endsWith(".edu")) return handErr("L031", "Please use your college email address.");
            }
            if (codeNeeded && r.has("code") && !r.str("code").equalsIgnoreCase(s(in, "code"))) return handErr("L020", "The access code you entered is not valid.");
            boolean asGuest = codeNeeded && !r.has("code");
            JsonObject u = asGuest ? null : find(x -> n(x, "inst") == n(in, "i") && !guest(x) && (email.isEmpty()
                    ? first.equalsIgnoreCase(s(x, "first")) && last.equalsIgnoreCase(s(x, "last")) : email.equalsIgnoreCase(s(x, "email"))));
            if (u == null) u = newUser(asGuest ? "guest" : "student", first, last, email.isEmpty() ? null : email, r.i("schoolID"), n(in, "i"), n(sub, "id"));
            u.addProperty("subject", n(sub, "id"));
            if (r.i("professorID") > 0) u.addProperty("prof", r.i("professorID"));
            return start(r, u, true);
        }

        private JsonObject guest(Req r, JsonObject cur) {
            JsonObject sub = subjects.get(r.i("subjectID"));
            if (sub == null) return handErr("Heads Up!", "This subject is not available.");
            JsonObject u = cur != null && guest(cur) ? cur : newUser("guest", "Guest", "", null, r.i("schoolID"), r.i("institutionID"), n(sub, "id"));
            u.addProperty("school", r.i("schoolID"));
            u.addProperty("subject", n(sub, "id"));
            if (r.i("institutionID") > 0) u.addProperty("inst", r.i("institutionID"));
            return start(r, u, true);
        }

        private JsonObject processLogin(Req r) {
            int school = r.i("schoolID");
            JsonObject u = find(x -> n(x, "school") == school && r.str("username").equalsIgnoreCase(s(x, "username")));
            // The New York form (userType sent): a student gives id and birthday, a teacher employee id and last name.
            boolean matches = u != null && (!r.has("userType") ? r.str("password").equals(s(u, "password"))
                    : "student".equals(r.str("userType")) ? u.has("birthday") && r.i("birthday") == n(u, "birthday")
                    : r.str("password").equalsIgnoreCase(s(u, "last")));
            return matches ? start(r, u, false) : errMap("Login failed", "The username or password you entered is incorrect.");
        }

        private JsonObject guestLogin(Req r) {
            JsonObject sc = schools.get(r.i("schoolID"));
            if (sc == null || (n(sc, "m") != 1 && !"NY".equals(s(sc, "s")))) return errMap("Guest login", "Guest access is not available for this school.");
            List<Integer> subs = ints(sc, "subjects");
            String first = r.str("firstName");
            JsonObject u = newUser("guest", first.isEmpty() ? "Guest" : first, r.str("lastName"), r.s("emailAddress"), n(sc, "id"), 0, subs.isEmpty() ? 0 : subs.get(0));
            u.addProperty("guestType", r.str("userType"));
            return start(r, u, false);
        }

        private JsonObject handSession(JsonObject u) {
            JsonObject subs = new JsonObject();
            for (int sid : userSubjects(u)) subs.add(String.valueOf(sid), subject(sid, inst(u), n(u, "subject"), true));
            return o("userInfo", userInfo(u), "membershipInfo", membership(u), "friendCode", friendCode(u), "subjects", subs, "config", config(),
                    "isGuest", guest(u), "canUploadPicture", !guest(u), "notificationOptions", notifications(u, true), "slt", "slt-" + n(u, "id"));
        }

        private JsonObject gsonSession(JsonObject u) {
            JsonObject in = inst(u), cfg = config();
            JsonArray subs = new JsonArray();
            for (int sid : userSubjects(u)) subs.add(subject(sid, in, n(u, "subject"), false));
            return o("isGuest", guest(u), "userInfo", userInfo(u), "userAbilities", o("canGiveKarmaPoints", teacher(u), "adminAccess", false),
                    "schoolDisplayName", schoolName(u), "schoolCity", place(u, "c"), "schoolState", place(u, "s"),
                    "tabDisplayBit", seed.getAsJsonObject("tabDisplayBit").deepCopy(),
                    "slt", "slt-" + n(u, "id"), "canUploadPicture", !guest(u), "membershipInfo", membership(u), "subjects", subs, "config", cfg,
                    "notificationOptions", notifications(u, false), "us", in != null && n(in, "us") == 1, "lt", in == null ? "" : s(in, "lt"),
                    "downloadLimit", n(cfg, "downloadLimit"));
        }

        private JsonObject userInfo(JsonObject u) {
            int id = n(u, "id"), sid = n(u, "subject");
            String fb = s(u, "fb"), code = place(u, "s");
            String stateName = states.values().stream().filter(st -> s(st, "code").equals(code)).map(st -> s(st, "name")).findFirst().orElse(code);
            return o("useraccount_id", id, "id", id, "first_name", s(u, "first"), "last_name", s(u, "last"), "email", s(u, "email"),
                    "facebook_uid", fb, "facebook_uid_mobile", fb == null ? null : Long.valueOf(fb), "clever_username", s(u, "clever"),
                    "student_first_name", s(u, "first"), "student_last_name", s(u, "last"), "student_name", s(u, "first") + " " + s(u, "last"),
                    "birthday", s(u, "birthday"), "school_id", n(u, "school"), "school_name", schoolName(u), "subject_id", sid,
                    "subject_name", subjects.containsKey(sid) ? s(subjects.get(sid), "name") : "", "institution_id", n(u, "inst"),
                    "state", code, "state_name", stateName, "stateName", stateName, "teacher_area_id", n(u, "ta"), "teacherAreaId", n(u, "ta"),
                    "permissions", permissions(u), "is_active", 1, "karma_points", karma(u, sid)[1], "profile_pic", pic(u));
        }

        private JsonObject membership(JsonObject u) {
            JsonObject m = u.has("member") ? u.getAsJsonObject("member") : new JsonObject();
            String level = s(m, "level") == null ? "None" : s(m, "level"), until = s(m, "until");
            return o("available_tokens", n(u, "tokens"), "subscription_level", level, "subcription_level", level,
                    "subscription_level_id", n(m, "level_id"), "subcription_level_id", n(m, "level_id"), "subscription_until", until, "subcription_until", until,
                    "last_transaction_date", s(m, "last_date"), "last_transaction_amount", s(m, "last_amount"),
                    "next_transaction_date", s(m, "next_date"), "next_transaction_amount", s(m, "next_amount"), "friendCode", friendCode(u));
        }

        private static JsonObject friendCode(JsonObject u) {
            return o("code", "FRIEND" + n(u, "id"), "message", "Sign up with my friend code FRIEND" + n(u, "id") + " and we both get a free token.", "label", "Your friend code");
        }

        private JsonObject config() {
            return seed.getAsJsonObject("config").deepCopy();
        }

        private JsonElement notifications(JsonObject u, boolean keyed) {
            JsonObject byBit = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(seed, "notificationOptions")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("value", (n(u, "notif") & n(x, "bit")) != 0);
                byBit.add(String.valueOf(n(x, "bit")), x);
                list.add(x);
            }
            return keyed ? byBit : list;
        }

        // ---- schools and subjects

        private JsonArray schoolsOf(int state) {
            JsonArray list = new JsonArray();
            for (JsonObject sc : schools.values()) {
                if (n(sc, "state") != state) continue;
                list.add(o("id", n(sc, "id"), "i", n(sc, "i"), "n", s(sc, "n"), "c", s(sc, "c"), "s", s(sc, "s"), "did", s(sc, "did"),
                        "o", n(sc, "o"), "m", n(sc, "m"), "ht", n(sc, "ht"), "hs", n(sc, "hs"), "r", n(sc, "r")));
            }
            return list;
        }

        private static JsonObject schoolShort(JsonObject in) {
            return o("i", n(in, "i"), "n", s(in, "n"), "c", s(in, "c"), "s", s(in, "s"), "us", n(in, "us"), "lt", s(in, "lt"));
        }

        private JsonObject splash(int high) {
            JsonObject sch = new JsonObject(), subs = new JsonObject();
            for (JsonObject in : insts.values()) if (n(in, "level") == high) sch.add(String.valueOf(n(in, "i")), schoolShort(in));
            for (JsonObject sub : subjects.values()) {
                if (!"an".equals(s(sub, "app")) && n(sub, "parent") == 0 && n(sub, "is_highschool") == high) {
                    subs.add(String.valueOf(n(sub, "id")), subject(n(sub, "id"), null, 0, true));
                }
            }
            return ok(o("schools", sch, "subjects", subs));
        }

        private JsonObject splashSubjects(JsonObject in) {
            if (in == null) return o("data", NUL, "errors", NUL);
            JsonObject su = new JsonObject();
            for (String k : in.getAsJsonObject("subjects").keySet()) {
                JsonObject sub = subjects.get(Integer.parseInt(k)), p = new JsonObject();
                // the login screens look professors up by spinner position, so "p" is keyed 0..n-1, and left out when there are none
                for (int pid : professorsFor(in, n(sub, "id"))) p.add(String.valueOf(p.size()), o("f", s(profs.get(pid), "first_name"), "l", s(profs.get(pid), "last_name"), "i", pid));
                su.add(k, o("id", n(sub, "id"), "name", s(sub, "name"), "code", s(sub, "code"), "is_highschool", n(sub, "is_highschool"),
                        "has_green_dot", n(sub, "has_green_dot"), "p", p.size() == 0 ? null : p));
            }
            return o("data", o("default", in.has("default") ? n(in, "default") : null, "su", su), "errors", new JsonObject());
        }

        private List<Integer> professorsFor(JsonObject in, int sid) {
            JsonObject bySubject = in == null ? null : in.getAsJsonObject("subjects");
            return bySubject != null && bySubject.has(String.valueOf(sid)) ? ints(bySubject, String.valueOf(sid)) : ints(subjects.get(sid), "professors");
        }

        private JsonObject subject(int sid, JsonObject in, int current, boolean keyed) {
            JsonObject sub = subjects.get(sid), p = new JsonObject(), profsKeyed = new JsonObject(), kidsKeyed = new JsonObject();
            JsonArray profList = new JsonArray(), kidList = new JsonArray();
            for (int pid : professorsFor(in, sid)) {
                JsonObject pr = profs.get(pid);
                profsKeyed.add(String.valueOf(pid), pr);
                profList.add(pr);
                p.add(String.valueOf(pid), o("f", s(pr, "first_name"), "l", s(pr, "last_name"), "i", pid));
            }
            for (int c : ints(sub, "children")) {
                JsonObject kid = subject(c, in, current, false);
                kidsKeyed.add(String.valueOf(c), kid);
                kidList.add(kid);
            }
            return o("id", sid, "name", s(sub, "name"), "is_highschool", n(sub, "is_highschool"), "has_green_dot", n(sub, "has_green_dot"),
                    "is_openstax", n(sub, "is_openstax"), "is_default", sid == current, "code", s(sub, "code"), "ox_alias", s(sub, "ox_alias"),
                    "professors", keyed ? profsKeyed : profList, "p", keyed ? null : p, "children", keyed ? kidsKeyed : kidList,
                    "parentSubjectId", n(sub, "parent"));
        }

        private List<Integer> userSubjects(JsonObject u) {
            JsonObject in = inst(u);
            List<Integer> ids = new ArrayList<>();
            if (in != null) {
                for (String k : in.getAsJsonObject("subjects").keySet()) ids.add(Integer.parseInt(k));
            } else {
                ids.addAll(ints(school(u), "subjects"));
            }
            JsonObject cur = subjects.get(n(u, "subject"));
            int top = n(cur, "parent") > 0 ? n(cur, "parent") : n(u, "subject");
            if (cur != null && !ids.contains(top)) ids.add(top);
            ids.removeIf(id -> !subjects.containsKey(id) || (!teacher(u) && s(subjects.get(id), "name").contains("Teacher Area")));
            return ids;
        }

        private JsonObject switchSubject(JsonObject u, int sid) {
            if (!subjects.containsKey(sid)) return errMap("Heads Up!", "This subject is not available.");
            u.addProperty("subject", sid);
            String name = s(subjects.get(sid), "name");
            JsonArray recent = new JsonArray();
            recent.add(name);
            for (JsonElement e : arr(u, "recent")) if (!e.getAsString().equals(name) && recent.size() < 5) recent.add(e);
            u.add("recent", recent);
            return ok(subject(sid, inst(u), sid, false));
        }

        // ---- folder trees, videos, tutors, permissions

        private JsonObject anTree(JsonObject u, int sid) {
            JsonArray subs = new JsonArray();
            for (int id : userSubjects(u)) {
                JsonObject sub = subjects.get(id);
                subs.add(o("id", id, "parent_id", n(sub, "parent"), "name", s(sub, "name"), "alias_name", s(sub, "name"),
                        "subject_type", sub.has("type") ? s(sub, "type") : n(sub, "is_highschool") == 1 ? "high_school" : "college", "subject_bit", 0, "url", abs(s(sub, "url"))));
            }
            JsonObject ramp = seed.getAsJsonObject("onRamp"), bits = seed.getAsJsonObject("tabDisplayBit").deepCopy();
            bits.add("showOnRampHeader", ramp.get("enabled"));
            bits.add("onRampBanner", o("label", s(ramp, "label"), "url", abs(s(ramp, "url")), "enabled", ramp.get("enabled")));
            bits.addProperty("onRampHeaderLabel", s(ramp, "label"));
            return o("canAccessTA", teacher(u), "tabDisplayBit", bits,
                    "resume_video_data", resume(u, sid), "folders", tree(u, sid, true), "subjects", subs, "state_location", place(u, "s"), "config", config());
        }

        private JsonObject seTree(JsonObject u, int sid) {
            JsonObject book = seed.getAsJsonObject("textbooks").getAsJsonObject(String.valueOf(sid));
            JsonObject textbooks = o("payload", book == null ? "" : GSON.toJson(o("title", s(book, "title"), "items", book.get("items"))),
                    "urlPrefix", base + "textbook/" + sid, "backgroundColor", book == null ? "0B5A8A" : s(book, "backgroundColor"),
                    "textColor", book == null ? "FFFFFF" : s(book, "textColor"), "hide_banners", false);
            JsonObject tutorsByFolder = new JsonObject(), selected = u.getAsJsonObject("folderTutors");
            for (JsonElement f : arr(seed.getAsJsonObject("trees"), String.valueOf(sid))) {
                JsonObject folder = f.getAsJsonObject();
                if (!folder.has("tutors")) continue;
                JsonArray list = new JsonArray();
                for (int t : ints(folder, "tutors")) {
                    JsonObject tu = tutors.get(t);
                    String img = base + "media/tutor_" + t + ".png";
                    list.add(o("folder_id", n(folder, "id"), "tutor_id", t, "first_name", s(tu, "first"), "last_name", s(tu, "last"),
                            "thumbnail_url_1", img, "thumbnail_url_2", img, "biography", s(tu, "bio"), "rank", n(tu, "depth"),
                            "is_selected", n(selected, s(folder, "id")) == t ? 1 : 0));
                }
                tutorsByFolder.add(s(folder, "id"), list);
            }
            JsonArray all = new JsonArray(), withVideos = new JsonArray();
            for (int id : userSubjects(u)) {
                JsonObject sub = subject(id, inst(u), n(u, "subject"), false);
                all.add(sub);
                if (seed.getAsJsonObject("trees").has(String.valueOf(id))) withVideos.add(sub);
            }
            return o("folders", tree(u, sid, false), "textbooks", textbooks, "folderTutors", tutorsByFolder, "subjects", all,
                    "studyedge_subjects", withVideos, "resume_video_data", resume(u, sid), "config", config());
        }

        private JsonArray tree(JsonObject u, int sid, boolean an) {
            JsonArray out = new JsonArray();
            int sort = 0;
            for (JsonElement f : arr(seed.getAsJsonObject("trees"), String.valueOf(sid))) out.add(node(u, f.getAsJsonObject(), an, sort++));
            return out;
        }

        private JsonObject node(JsonObject u, JsonObject src, boolean an, int sort) {
            Node ctx = nodes.get(n(src, "id"));
            JsonObject n = new JsonObject();
            for (Map.Entry<String, JsonElement> e : src.entrySet()) {
                if (NOT_COPIED.contains(e.getKey())) continue;
                JsonElement v = e.getValue();
                n.add(e.getKey(), v.isJsonPrimitive() && v.getAsString().startsWith("media/") ? new JsonPrimitive(base + v.getAsString()) : v);
            }
            JsonObject defaults = o("subject_id", ctx.subject(), "school_id", n(u, "school"), "state_id", 0, "sort_id", sort, "parent_folder_id", ctx.parent(),
                    "hierarchy_level", ctx.depth(), "enabled", 1, "is_active", 1, "is_video_section_only", 0, "weblink_skip_modal", 0,
                    "restricted", n(src, "restricted"), "access_permissions", n(src, "price"), "standards_covered_text", "",
                    "tree_last_modified", "2024-08-01 00:00:00", "testyourself_section_folder_id", src.has("tutors") ? n(src, "id") : null);
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) if (!n.has(e.getKey())) n.add(e.getKey(), e.getValue());
            JsonArray kids = new JsonArray(), videoTutors = new JsonArray();
            int i = 0;
            for (JsonElement c : arr(src, "children")) kids.add(node(u, c.getAsJsonObject(), an, i++));
            if (an) {
                for (int t : ints(src, "tutors")) {
                    JsonObject tu = tutors.get(t);
                    String img = base + "media/tutor_" + t + ".png";
                    videoTutors.add(o("section_id", n(src, "id"), "videotutor_id", t, "tutor_depth", n(tu, "depth"), "user_image", img,
                            "user_image_hover", img, "bio_pre", s(tu, "first") + " " + s(tu, "last"), "bio", s(tu, "bio"),
                            "is_default", n(u.getAsJsonObject("tutors"), s(src, "id")) == t ? 1 : 0, "first_name", s(tu, "first"), "last_name", s(tu, "last")));
                }
            }
            n.add("children", kids);
            n.add("video_tutors", videoTutors);
            return n;
        }

        private static JsonObject resume(JsonObject u, int sid) {
            JsonObject all = u.getAsJsonObject("resume");
            return all == null ? null : all.getAsJsonObject(String.valueOf(sid));
        }

        private String video(int id, int tutor, String ext) {
            return base + "media/video_" + id + (tutor > 0 ? "_" + tutor : "") + ext;
        }

        private JsonObject videosTutors(JsonObject u, int vid, int sectionId) {
            Node c = nodes.get(vid);
            if (c == null || n(c.src(), "resource_type_id") != 4) return errMap("Heads Up!", "This video is not available.");
            if (n(c.src(), "restricted") == 1) return errMap("Not available", "This video is not available yet.");
            int section = sectionId > 0 ? sectionId : c.section();
            int def = n(u.getAsJsonObject("tutors"), String.valueOf(section));
            List<Integer> versions = new ArrayList<>();
            if (c.tutors() != null) for (JsonElement t : c.tutors()) versions.add(t.getAsInt());
            if (versions.isEmpty()) versions.add(0);
            JsonArray videos = new JsonArray();
            for (int t : versions) {
                JsonObject tu = tutors.get(t);
                videos.add(o("videoData", o("videoID", vid, "videoSource", video(vid, t, ".mp4"), "videoImage", base + "media/thumb_" + vid + ".png",
                                "videoName", s(c.src(), "display_name"), "standards_covered_text", "", "videotutor_id", t > 0 ? t : null,
                                "tutor_names", tu == null ? null : s(tu, "first") + " " + s(tu, "last")),
                        "videoURL", video(vid, t, ".mp4"), "subtitles", List.of(o("file", video(vid, t, ".srt"), "label", "English", "language", "en")),
                        "additional_videos", new JsonArray()));
            }
            return ok(o("default_videotutor_id", def > 0 ? def : null, "resume_video_data", resume(u, c.subject()), "videos", videos));
        }

        private JsonObject setTutor(JsonObject u, String key, int where, int tutor) {
            if (!tutors.containsKey(tutor) || where <= 0) return errMap("Heads Up!", "This tutor is not available.");
            obj(u, key).addProperty(String.valueOf(where), tutor);
            return ok(null);
        }

        private boolean allowed(JsonObject u, Node c) {
            return member(u) || (n(c.src(), "price") == 0 && n(c.src(), "members") == 0) || arr(u, "unlocked").contains(c.src().get("id"));
        }

        private boolean spend(JsonObject u, Node c) {
            if (allowed(u, c)) return true;
            int price = n(c.src(), "price");
            if (guest(u) || n(c.src(), "members") == 1 || n(u, "tokens") < price) return false;
            u.addProperty("tokens", n(u, "tokens") - price);
            addTo(u, "unlocked").add(c.src().get("id"));
            return true;
        }

        private JsonObject popup(JsonObject u, Node c) {
            int price = n(c.src(), "price"), tokens = n(u, "tokens");
            boolean membersOnly = n(c.src(), "members") == 1;
            if (guest(u)) return popup("Members only", "<p>Log in to open this.</p>", "login", "Log in", "close", "Not now");
            if (membersOnly) return popup("Members only", "<p>This is for members. Get a membership to open it.</p>", "buynow", "Get membership", "close", "Not now");
            if (c.src().has("confirm")) return popup("Confirm", "<p>Opening this uses " + price + " token(s).</p>", "continue", "Open", "confirm", s(c.src(), "confirm"), "close", "Cancel");
            if (tokens < price) {
                return popup("Not enough tokens", "<p>This needs " + price + " token(s). You have " + tokens + ".</p>", "buynow", "Buy tokens", "close", "Not now");
            }
            return popup("Use tokens", "<p>Opening this uses " + price + " token(s). You have " + tokens + ".</p>",
                    "continue", "Use token", "remember", "Don't ask me again", "close", "Cancel");
        }

        private static JsonObject popup(String title, String message, String... buttons) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < buttons.length; i += 2) list.add(o("action", buttons[i], "label", buttons[i + 1]));
            return o("popup", o("title", title, "message", message, "button", list));
        }

        private JsonObject permission(JsonObject u, Node c) {
            if (c == null) return o("data", NUL, "errors", o("payment", "This item is not available."));
            if (c.src().has("payment")) return o("data", o("permission", 0), "errors", o("payment", s(c.src(), "payment")));
            return allowed(u, c) ? ok(o("permission", 1)) : o("data", o("permission", 0), "errors", popup(u, c));
        }

        private JsonObject document(JsonObject u, Node c) {
            if (c == null) return o("data", NUL, "errors", o("payment", "This document is not available."));
            if (!spend(u, c)) return o("data", NUL, "errors", popup(u, c));
            viewed(u, n(c.src(), "id"));
            String url = s(c.src(), "url") != null ? base + s(c.src(), "url") : base + "media/document_" + n(c.src(), "id") + ".pdf";
            return ok(o("source", url, "SRC", url, "url", url));
        }

        private JsonObject seVideo(JsonObject u, Node c) {
            if (c == null || n(c.src(), "resource_type_id") != 4) return o("data", NUL, "errors", o("payment", "This video is not available."));
            if (!spend(u, c)) return o("data", NUL, "errors", popup(u, c));
            int tutor = n(u.getAsJsonObject("folderTutors"), String.valueOf(c.top()));
            if (tutor == 0 && c.tutors() != null) tutor = c.tutors().get(0).getAsInt();
            JsonObject resume = resume(u, c.subject());
            return ok(o("SRC", video(n(c.src(), "id"), tutor, ".mp4"), "resume_video_data", resume != null ? resume : o("videoID", 0, "videoPosition", 0),
                    "videoTracks", new JsonArray()));
        }

        private static void viewed(JsonObject u, int id) {
            if (!arr(u, "viewed").contains(new JsonPrimitive(id))) addTo(u, "viewed").add(id);
        }

        // ---- wall and leaderboard

        private static boolean live(JsonObject p) {
            return !p.has("deleted");
        }

        private List<JsonObject> replies(JsonObject p) {
            return posts.values().stream().filter(x -> live(x) && n(x, "reply") == n(p, "id")).sorted(Comparator.comparingInt(x -> n(x, "ts"))).toList();
        }

        private JsonObject wall(JsonObject u, int sid, int chunk, String query, int filter) {
            String q = query.toLowerCase(Locale.US);
            List<JsonObject> list = posts.values().stream()
                    .filter(p -> live(p) && n(p, "subject") == sid && n(p, "reply") == 0 && s(p, "text").toLowerCase(Locale.US).contains(q)
                            && (filter != 1 || replies(p).isEmpty()))
                    .sorted(Comparator.comparingInt((JsonObject p) -> -n(p, "sticky")).thenComparingInt(p -> -n(p, "ts"))).toList();
            JsonArray page = new JsonArray();
            for (JsonObject p : list.subList(Math.min(chunk * 5, list.size()), Math.min(chunk * 5 + 5, list.size()))) page.add(post(p, u, true));
            return wallData(u, page);
        }

        private JsonObject single(JsonObject u, JsonObject p) {
            if (p != null && n(p, "reply") > 0) p = posts.get(n(p, "reply"));
            JsonArray list = new JsonArray();
            if (p != null && live(p)) list.add(post(p, u, true));
            return wallData(u, list);
        }

        private JsonObject wallData(JsonObject u, JsonArray list) {
            JsonObject w = seed.getAsJsonObject("wall");
            boolean t = teacher(u);
            JsonObject user = o("canGiveKarma", t, "userIsTeacherOrBetter", t, "userIsExecutive", false, "userIsTeacher", t, "userIsStudyExpert", false,
                    "userIsGuest", guest(u), "userCanOverrideTags", t, "canPinPost", t, "userProfilePic", pic(u), "userProfilePicThumb", pic(u),
                    "useraccount_id", n(u, "id"), "school_id", n(u, "school"));
            JsonObject options = o("isWallDisabled", false, "wallHoursText", s(w, "hoursText"), "wallClosedText", s(w, "closedText"),
                    "time_zone_short", s(w, "tz"), "wallTimesToday", o("open_time", s(w, "open"), "close_time", s(w, "close"),
                            "reopen_time", s(w, "open"), "reopen_time_full", "Tomorrow at " + s(w, "open"), "reopen_timestamp", 0));
            return ok(o("posts", list, "user", user, "options", options));
        }

        private JsonObject post(JsonObject p, JsonObject viewer, boolean top) {
            JsonObject a = users.get(n(p, "user"));
            int ts = n(p, "ts");
            boolean t = teacher(a), own = n(a, "id") == n(viewer, "id"), mod = teacher(viewer), inThread = own;
            String img = abs(s(p, "image")), doc = abs(s(p, "document"));
            String when = TS.format(Instant.ofEpochSecond(ts)), last = s(a, "last") == null ? "" : s(a, "last");
            JsonArray likes = new JsonArray(), kids = new JsonArray();
            for (int id : ints(p, "likes")) {
                JsonObject l = users.get(id);
                likes.add(o("useraccount_id", id, "useraccountId", id, "user_first_name", s(l, "first"), "userFirstName", s(l, "first"),
                        "first_name", s(l, "first"), "user_last_name", s(l, "last"), "userLastName", s(l, "last"), "last_name", s(l, "last"),
                        "profile_pic", pic(l), "profilePicture", pic(l), "user_profile_pic", pic(l), "permissions", permissions(l)));
            }
            if (top) {
                for (JsonObject r : replies(p)) {
                    kids.add(post(r, viewer, false));
                    inThread |= n(r, "user") == n(viewer, "id");
                }
            }
            int[] k = karma(a, n(p, "subject"));
            return o("id", n(p, "id"), "useraccount_id", n(a, "id"), "user_id", n(a, "id"), "subject_id", n(p, "subject"), "counter", n(p, "counter"),
                    "is_hidden", 0, "is_active", 1, "is_starred", 0, "is_parent_post", top ? 1 : 0, "reply_to_post_id", top ? null : n(p, "reply"),
                    "parent_post_hidden", 0, "user_first_name", s(a, "first"), "user_last_name", last,
                    "user_last_name_initial", last.isEmpty() ? "" : last.charAt(0) + ".", "user_profile_pic", pic(a), "user_profile_pic_thumb", pic(a),
                    "newCommentUserProfilePic", pic(viewer), "school_id", n(a, "school"), "school_name", schoolName(a), "district_name", "",
                    "state", place(a, "s"), "city", place(a, "c"), "comment_text", s(p, "text"), "image_url", img, "havePostImage", img != null,
                    "postHasImage", img != null, "havePostDocument", doc != null, "postHasDocument", doc != null,
                    "document_url", doc, "documentURL", doc, "documentName", s(p, "documentName"), "document_name", s(p, "documentName"),
                    "postDocumentTitle", s(p, "documentName"), "postDocumentName", s(p, "documentName"), "is_sticky", n(p, "sticky"),
                    "ts_created", when, "ts_created_original", when, "ts_modified", when, "post_timestamp", ts,
                    "createdDate", SHOWN.format(Instant.ofEpochSecond(ts)), "likes", likes, "noOfLikes", likes.size(), "tags", new JsonArray(),
                    "user_roles", new JsonArray(), "child_posts", kids, "monthly_karma", k[0], "formatted_monthly_karma", String.valueOf(k[0]),
                    "lifetime_karma", k[1], "poster_permissions", permissions(a), "lpp", 0, "posterIsTeacher", t, "posterIsTeacherOrBetter", t ? 1 : 0,
                    "posterHasTeacherBanner", t, "posterIsExecutive", false, "posterIsStudyExpert", false, "posterIsRibbon", false,
                    "posterIsGuide", false, "posterIsAdmin", false, "posterHasExecutiveBanner", false, "posterHasExpertBanner", false,
                    "posterHasGuideBanner", false, "showKarmaPoints", true, "canAddKarmaPoints", mod, "isUserModerator", mod,
                    "userCanDeleteThisComment", own || mod, "userOwnsPost", own, "userOwnsComment", own, "userIsExecutive", false,
                    "userIsStudyExpert", false, "userIsInTheThread", inThread ? 1 : 0, "is_not_hidden", true, "is_deleted", false,
                    "canUserLikeThis", !guest(viewer), "likeTextAttributeHTML", "");
        }

        private JsonObject pin(JsonObject u, JsonObject p, boolean pin) {
            if (p == null || !live(p)) return errList("Heads Up!", "This post no longer exists.");
            if (!teacher(u)) return errList("Heads Up!", "Only teachers can pin posts.");
            if (pin && posts.values().stream().anyMatch(x -> x != p && live(x) && n(x, "subject") == n(p, "subject") && n(x, "sticky") != 0)) {
                return errList("Heads Up!", "No more than 1 post can be pinned. Unpin the pinned post first.");
            }
            p.addProperty("sticky", pin ? 1 : 0);
            return ok(null);
        }

        private JsonObject makePost(JsonObject u, Req r) {
            if (guest(u)) return errMap("Posting failed", "Guests can't post on the wall. Log in to take part.");
            String text = r.str("commentText"), image = r.str("groupboardImage");
            int sid = r.i("subjectID"), reply = r.i("replyToPostID");
            if (text.isEmpty() && image.isEmpty()) return errMap("Posting failed", "Please write something before posting.");
            if (reply > 0 && (posts.get(reply) == null || !live(posts.get(reply)))) return errMap("Posting failed", "That post no longer exists.");
            String img = image.isEmpty() ? null : store(image);
            int counter = posts.values().stream().filter(x -> n(x, "subject") == sid).mapToInt(x -> n(x, "counter")).max().orElse(0) + 1;
            JsonObject p = o("id", nextPost, "subject", sid, "counter", counter, "user", n(u, "id"), "ts", (int) (System.currentTimeMillis() / 1000),
                    "text", text, "image", img, "reply", reply > 0 ? reply : null, "professor", r.has("professorID") ? r.i("professorID") : null);
            posts.put(nextPost++, p);
            return ok(o("newPostID", n(p, "id"), "postData", List.of(post(p, u, reply == 0))));
        }

        private JsonObject board(JsonObject u, int sid, int page, int which) {
            List<JsonObject> rows = users.values().stream().filter(x -> karma(x, sid)[which] > 0)
                    .sorted(Comparator.comparingInt((JsonObject x) -> -karma(x, sid)[which]).thenComparingInt(x -> n(x, "id"))).toList();
            int from = Math.min((Math.max(1, page) - 1) * 10, rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject x : rows.subList(from, Math.min(from + 10, rows.size()))) {
                int[] k = karma(x, sid);
                list.add(o("id", n(x, "id"), "user_first_name", s(x, "first"), "user_last_name", s(x, "last"), "user_facebook_uid", s(x, "fb"),
                        "profile_pic", pic(x), "school_name", schoolName(x), "karma", k[which], "city", place(x, "c"), "state", place(x, "s"),
                        "district_name", "", "karma_lifetime", k[1], "total_rows", rows.size()));
            }
            return ok(o("startRank", from + 1, "leaderboard", list, "karma_points", karma(u, sid)[which], "user_rank", rows.indexOf(u) + 1,
                    "hideOwnPoints", guest(u)));
        }

        // ---- account

        private JsonObject checkIn(JsonObject u) {
            JsonObject m = u.getAsJsonObject("member");
            String text = member(u) ? s(m, "level") + " member" + (s(m, "until") != null ? " until " + s(m, "until") : "") : "No active membership";
            JsonArray recent = arr(u, "recent").size() > 0 ? arr(u, "recent") : new JsonArray();
            if (recent.size() == 0 && subjects.containsKey(n(u, "subject"))) recent.add(s(subjects.get(n(u, "subject")), "name"));
            JsonObject checkin = seed.getAsJsonObject("checkin");
            return ok(o("dynamic_image", o("url", abs(s(checkin, "image"))),
                    "membership", o("text", text, "params", o("color", member(u) ? "#2E7D32" : "#9E9E9E")),
                    "recent_courses", recent, "showCouponBox", checkin.get("showCouponBox")));
        }

        private JsonObject schedule(int sid) {
            JsonArray list = arr(seed.getAsJsonObject("schedules"), String.valueOf(sid));
            if (list.size() == 0) return o("data", o("schedules", NUL), "errors", NUL);
            JsonObject out = new JsonObject();
            for (JsonElement e : list) {
                JsonObject sc = e.getAsJsonObject(), data = new JsonObject();
                for (Map.Entry<String, JsonElement> cat : sc.getAsJsonObject("events").entrySet()) {
                    JsonObject byId = new JsonObject();
                    for (JsonElement ev : cat.getValue().getAsJsonArray()) byId.add(s(ev.getAsJsonObject(), "id"), ev);
                    data.add(cat.getKey(), byId);
                }
                String link = abs(s(sc, "webcal_link"));
                out.add(String.valueOf(out.size()), o("webcal_url", link, "webcal_link", link, "professor_id", s(sc, "professor_id"),
                        "professor_name", s(sc, "professor_name"), "semester_id", n(sc, "semester_id"), "data", data));
            }
            return o("data", o("schedules", out), "errors", new JsonObject());
        }

        private JsonObject coupon(JsonObject u, String code) {
            if (code.isEmpty()) return errMap("message", "Please enter a code.");
            JsonObject c = null;
            for (JsonElement e : arr(seed, "coupons")) if (code.equalsIgnoreCase(s(e.getAsJsonObject(), "code"))) c = e.getAsJsonObject();
            if (c == null) return errMap("message", "This code is not valid.");
            if (arr(u, "coupons").contains(c.get("code"))) return errMap("message", "You have already used this code.");
            addTo(u, "coupons").add(c.get("code"));
            u.addProperty("tokens", n(u, "tokens") + n(c, "tokens"));
            return ok(o("liveCode", true, "message", s(c, "message")));
        }

        private JsonObject profilePicture(JsonObject u, String image) {
            if (guest(u)) return errList("Heads Up!", "Guests can't change their picture.");
            String url = image.startsWith("data:") ? store(image)
                    : image.startsWith("http") ? base + URLDecoder.decode(URI.create(image).getRawPath().substring(1), StandardCharsets.UTF_8) : null;
            if (url == null) return errList("Heads Up!", "We couldn't read that picture. Please try another one.");
            u.addProperty("pic", url);
            return ok(o("newProfilePic", url, "new_profile_pic", url));
        }

        private String store(String dataUri) {
            int comma = dataUri.indexOf(',');
            if (!dataUri.startsWith("data:") || comma < 0) return null;
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(dataUri.substring(comma + 1));
                String name = "uploads/" + (++nextUpload) + ".jpg";
                uploads.put("/" + name, bytes);
                return base + name;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        // ---- user facts

        private JsonObject school(JsonObject u) {
            return schools.getOrDefault(n(u, "school"), new JsonObject());
        }

        private JsonObject inst(JsonObject u) {
            return insts.get(n(u, "inst"));
        }

        private String schoolName(JsonObject u) {
            return place(u, "n");
        }

        private String place(JsonObject u, String key) {
            return inst(u) != null ? s(inst(u), key) : s(school(u), key);
        }

        private String abs(String path) {
            return path == null || path.startsWith("http") ? path : base + path;
        }

        private String pic(JsonObject u) {
            return s(u, "pic") != null ? s(u, "pic") : base + "media/profile_" + n(u, "id") + ".png";
        }

        private static boolean guest(JsonObject u) {
            return "guest".equals(s(u, "kind"));
        }

        private static boolean teacher(JsonObject u) {
            return "teacher".equals(s(u, "kind"));
        }

        private static boolean member(JsonObject u) {
            return n(u.getAsJsonObject("member"), "level_id") > 0;
        }

        private static int permissions(JsonObject u) {
            return teacher(u) ? 3 : guest(u) ? 0 : 1;
        }

        private static int[] karma(JsonObject u, int sid) {
            JsonArray k = arr(u.getAsJsonObject("karma"), String.valueOf(sid));
            return k.size() < 2 ? new int[2] : new int[]{k.get(0).getAsInt(), k.get(1).getAsInt()};
        }

        private JsonObject find(Predicate<JsonObject> test) {
            return users.values().stream().filter(test).findFirst().orElse(null);
        }

        // ---- JSON helpers

        static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
            return o;
        }

        private static JsonElement el(Object v) {
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof Number) return new JsonPrimitive((Number) v);
            if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
            if (v instanceof Collection) {
                JsonArray a = new JsonArray();
                for (Object x : (Collection<?>) v) a.add(el(x));
                return a;
            }
            return new JsonPrimitive(v.toString());
        }

        private static JsonObject ok(Object data) {
            return o("data", data == null ? NUL : data, "errors", NUL);
        }

        private static JsonObject done() {
            return ok(o("success", true));
        }

        private static JsonObject errMap(String key, String message) {
            return o("data", NUL, "errors", o(key, message));
        }

        private static JsonObject handErr(String id, String message) {
            return o("data", NUL, "errors", o("user", o("id", id, "msg", message)));
        }

        private static JsonObject errList(String title, String message) {
            return o("data", NUL, "errors", List.of(o("type", "error", "desc", message, "mobile_title", title, "mobile_alert", message)));
        }

        private static String s(JsonObject o, String k) {
            JsonElement e = o == null ? null : o.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        private static int n(JsonObject o, String k) {
            JsonElement e = o == null || k == null ? null : o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }

        private static JsonObject obj(JsonObject o, String k) {
            if (!o.has(k)) o.add(k, new JsonObject());
            return o.getAsJsonObject(k);
        }

        private static JsonArray arr(JsonObject o, String k) {
            return o == null || !o.has(k) ? new JsonArray() : o.getAsJsonArray(k);
        }

        private static JsonArray addTo(JsonObject o, String k) {
            if (!o.has(k)) o.add(k, new JsonArray());
            return o.getAsJsonArray(k);
        }

        private static List<Integer> ints(JsonObject o, String k) {
            List<Integer> out = new ArrayList<>();
            if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
            return out;
        }
    }
}
