/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server, with no
 * dependencies, that computes every answer of the app's API from a data file (videos.txt beside
 * this file shows its form) and serves the video and thumbnail files of the folder media/ beside
 * that file. It listens on 127.0.0.1 only.
 *
 *   java stubs/server/ApiServer.java [port] [data file]    (8080 and stubs/server/videos.txt by default)
 *
 *   GET /api?method=home
 *   GET /api?method=video_list&category_id=ID&page=N   ID: a category, a home section, or "all"
 *   GET /api?method=video_search&search=TEXT           maindata is null when no name matches
 *   GET /api?method=video_details&video_id=ID          with the other videos of its category
 *   GET /media/FILE
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    static final int PAGE_SIZE = 10;
    static final List<String> SECTIONS = Arrays.asList("status_of_the_day", "trending", "most_popular");

    /** Rows of the data file without their kind: id, name. */
    private final List<String[]> categories = new ArrayList<>();
    /** Rows of the data file without their kind: id, category id, name, file, thumbnail, sections. */
    private final List<String[]> videos = new ArrayList<>();
    private final File media;

    ApiServer(File data) throws IOException {
        media = new File(data.getAbsoluteFile().getParentFile(), "media");
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] row = line.split("\\|", -1);
            (row[0].equals("category") ? categories : videos).add(Arrays.copyOfRange(row, 1, row.length));
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/videos.txt"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static HttpServer start(int port, File data) throws IOException {
        ApiServer api = new ApiServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File file = new File(media, path.substring(path.lastIndexOf('/') + 1));
            if (path.equals("/media/" + file.getName()) && file.isFile()) {
                exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "video/mp4");
                exchange.sendResponseHeaders(200, file.length());
                Files.copy(file.toPath(), exchange.getResponseBody());
                return;
            }
            String json = null;
            if (path.equals("/api")) {
                try {
                    json = answer(query(exchange.getRequestURI().getRawQuery()),
                            "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/");
                } catch (RuntimeException e) {
                    json = null;
                }
            }
            byte[] body = (json != null ? json : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(json != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The JSON answer to an API request, or null for an unknown method or video. */
    String answer(Map<String, String> query, String mediaUrl) {
        String method = String.valueOf(query.get("method"));
        if (method.equals("home")) {
            StringBuilder json = new StringBuilder("{\"category\":[");
            for (String[] category : categories) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"category_id\":").append(quote(category[0]))
                        .append(",\"category_name\":").append(quote(category[1])).append('}');
            }
            json.append(']');
            for (String section : SECTIONS) {
                json.append(",\"").append(section).append("\":").append(list(videosOf(section), mediaUrl));
            }
            return json.append('}').toString();
        } else if (method.equals("video_list")) {
            List<String[]> all = videosOf(query.get("category_id"));
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
            return "{\"currentpage\":\"" + page + "\",\"totalpage\":" + Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)
                    + ",\"maindata\":" + list(all.subList(from, Math.min(from + PAGE_SIZE, all.size())), mediaUrl) + "}";
        } else if (method.equals("video_search")) {
            String text = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            List<String[]> found = new ArrayList<>();
            for (String[] video : videos) {
                if (video[2].toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(video);
                }
            }
            return "{\"maindata\":" + (found.isEmpty() ? "null" : list(found, mediaUrl)) + "}";
        } else if (method.equals("video_details")) {
            for (String[] video : videos) {
                if (video[0].equals(query.get("video_id"))) {
                    List<String[]> others = new ArrayList<>(videosOf(video[1]));
                    others.remove(video);
                    return "{\"video_link\":" + quote(mediaUrl + video[3]) + ",\"video_name\":" + quote(video[2])
                            + ",\"other_video\":" + list(others, mediaUrl) + "}";
                }
            }
        }
        return null;
    }

    /** The videos of a category id, of a home section, or every video for "all". */
    private List<String[]> videosOf(String id) {
        List<String[]> found = new ArrayList<>();
        for (String[] video : videos) {
            if ("all".equals(id) || video[1].equals(id) || Arrays.asList(video[5].split(",")).contains(id)) {
                found.add(video);
            }
        }
        return found;
    }

    private static String list(List<String[]> videos, String mediaUrl) {
        StringBuilder json = new StringBuilder("[");
        for (String[] video : videos) {
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"video_id\":").append(quote(video[0]))
                    .append(",\"video_name\":").append(quote(video[2]))
                    .append(",\"videothum\":").append(quote(mediaUrl + video[4])).append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            try {
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }
}
