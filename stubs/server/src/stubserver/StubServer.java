// Replacement backend server for the app (JDK HttpServer on 127.0.0.1): HTTP plumbing, session cookie, form/multipart parsing, media, and accessors for tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String COOKIE = "SESSID";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer http;
    private final Api api;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        this.api = new Api("http://127.0.0.1:" + http.getAddress().getPort() + "/", read("seed.json"));
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return api.base;
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject user(int id) {
        synchronized (api) {
            return api.users.get(id).deepCopy();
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
}
