/*
 * Stand-in for the app's video API server (it cannot be reached here): a small HTTP server on
 * 127.0.0.1 that serves the two POST form endpoints from the catalog in stubs/data/catalog.json,
 * checking token, app id and category, and the thumbnails and video files the catalog lists.
 */
package videoapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class VideoApiServer {
    public static final Path CATALOG = Path.of("stubs/data/catalog.json");
    /** Size of each served video file: large enough that a download reports progress. */
    public static final int VIDEO_BYTES = 256 * 1024;

    private final JsonObject catalog;
    private final HttpServer server;

    public VideoApiServer(Path catalogFile) throws IOException {
        catalog = new Gson().fromJson(Files.readString(catalogFile), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/media/", this::media);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at (its BASE_URL setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private String mediaUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/media/" + name;
    }

    private void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        if (!"POST".equals(exchange.getRequestMethod())
                || !(endpoint.equals("trandingVideos") || endpoint.equals("categoryWiseVideo"))) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonArray videos = new JsonArray();
        boolean known = catalog.get("token").getAsString().equals(form.get("token"))
                && catalog.get("appId").getAsString().equals(form.get("app_Id"));
        boolean trending = endpoint.equals("trandingVideos");
        for (JsonElement element : catalog.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            boolean wanted = trending ? video.get("trending").getAsBoolean()
                    : video.get("category").getAsString().equals(form.get("category_Id"));
            if (known && wanted) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"videoId", "title", "views", "download", "liked"}) {
                    item.add(key, video.get(key));
                }
                item.addProperty("videoUrl", mediaUrl(video.get("video").getAsString()));
                item.addProperty("thumbUrl", mediaUrl(video.get("thumb").getAsString()));
                videos.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        // Status 0 for a wrong token or app id, or a category with no videos
        answer.addProperty("status", videos.size() > 0 ? 1 : 0);
        answer.add("videos", videos);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        for (JsonElement element : catalog.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (name.equals(video.get("thumb").getAsString())) {
                send(exchange, 200, "image/png", thumbnail(name.hashCode()));
                return;
            }
            if (name.equals(video.get("video").getAsString())) {
                byte[] bytes = new byte[VIDEO_BYTES];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (i * 31 + name.hashCode());
                }
                send(exchange, 200, "video/mp4", bytes);
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A plain 160x90 placeholder in one solid colour per file. */
    private static byte[] thumbnail(int seed) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
