package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the player-mod service, on 127.0.0.1 at a free port. Everything is computed from the
 * request: a game has two categories, "&lt;game&gt;-c1" and "&lt;game&gt;-c2"; a category has two
 * mods, "&lt;category&gt;-m1" and "&lt;category&gt;-m2"; a mod's file is a zip made from its id,
 * whose entries lie under "%package_name/", served whole (chunked, with no Content-Length) or by a
 * Range. Any other file is a 404.
 * {@link #start()} points the plug-in's setting "playermod.server" at it.
 */
public final class PlayerModServer implements AutoCloseable {
    private static final Pattern MOD_ID = Pattern.compile("((.+)-c[12])-m[12]");
    private final HttpServer server;

    private PlayerModServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/playermod/", this::handle);
        server.start();
    }

    public static PlayerModServer start() throws IOException {
        PlayerModServer server = new PlayerModServer();
        System.setProperty("playermod.server", server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The zip that the server serves for a mod id. */
    public static byte[] zipOf(String modId) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(entry("%package_name/mods/" + modId + "/"));
            zip.putNextEntry(entry("%package_name/mods/" + modId + "/mod.json"));
            zip.write(("{\"id\":\"" + modId + "\"}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(entry("%package_name/mods/" + modId + "/readme.txt"));
            zip.write(("player mod " + modId + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** An entry with a fixed time, so that the same id always makes the same bytes. */
    private static ZipEntry entry(String name) {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(1700000000000L);
        return entry;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/playermod/categories")) {
                String game = query.getOrDefault("game_id", "");
                send(exchange, 200, json("[" + category(game + "-c1") + "," + category(game + "-c2") + "]"));
            } else if (path.equals("/playermod/mods")) {
                String category = query.getOrDefault("category_id", "");
                send(exchange, 200, json("[" + mod(exchange, category + "-m1") + "," + mod(exchange, category + "-m2") + "]"));
            } else if (path.startsWith("/playermod/files/") && path.endsWith(".zip")
                    && MOD_ID.matcher(path.substring(17, path.length() - 4)).matches()) {
                sendFile(exchange, zipOf(path.substring(17, path.length() - 4)));
            } else {
                send(exchange, 404, json("{\"error\":\"not found\"}"));
            }
        } finally {
            exchange.close();
        }
    }

    private static String category(String id) {
        return "{\"id\":\"" + id + "\",\"name\":\"分类 " + id + "\"}";
    }

    private String mod(HttpExchange exchange, String id) throws IOException {
        Matcher m = MOD_ID.matcher(id);
        String game = m.matches() ? m.group(2) : "";
        byte[] zip = zipOf(id);
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "{\"id\":\"" + id + "\",\"name\":\"模组 " + id + "\",\"category_id\":\"" + id.substring(0, id.length() - 3)
                + "\",\"category_name\":\"分类 " + id.substring(0, id.length() - 3) + "\",\"game_version\":\"" + game
                + "-1.0\",\"url\":\"http://" + host + "/playermod/files/" + id + ".zip\",\"size\":" + zip.length
                + ",\"description\":\"a mod made for " + game + "\",\"md5\":\"" + md5(zip)
                + "\",\"time\":{\"create\":" + (1700000000000L + Math.abs(id.hashCode())) + "}}";
    }

    private static void sendFile(HttpExchange exchange, byte[] file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only one "bytes=from-to" or "bytes=from-" range is read. A suffix range such as
        // "bytes=-500", or a list of ranges, does not match and gets the whole file with 200,
        // where HTTP would allow a 206 for them.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int from = Integer.parseInt(m.group(1));
        // The last byte position is inclusive and is cut to the file's end.
        int to = m.group(2).isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(m.group(2)), file.length - 1);
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
            send(exchange, 416, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(file, from, part, 0, part.length);
        send(exchange, 206, part);
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
