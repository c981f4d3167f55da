package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the real-name certification and time servers the plug-in calls (/v1d0/...), on
 * 127.0.0.1 at a free port. Answers are computed from the request and the clock: an ID number
 * whose check digit or birth date is wrong is refused (400, {code, toast}); otherwise the player
 * is a minor until the eighteenth birthday. The play-time rules are the national ones (Friday to
 * Sunday, 20:00 to 21:00), encoded as the SDK's data files are (Base64).
 * The setting "plugin.api.base" = url() points the plug-in here.
 */
public final class CertificationServer implements AutoCloseable {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";
    private static final String RULES = "{\"time_start\":\"20:00\",\"time_end\":\"21:00\",\"cycle\":{\"day\":[],"
            + "\"weekday\":[{\"type\":\"friday\"},{\"type\":\"saturday\"},{\"type\":\"sunday\"}]}}";

    private final HttpServer server;
    private final Clock clock;

    public CertificationServer(Clock clock) throws IOException {
        this.clock = clock;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1d0/certification", this::certify);
        server.createContext("/v1d0/time", exchange -> answer(exchange, 200, "{\"time\":" + clock.millis() + "}"));
        server.createContext("/v1d0/healthy_time", exchange ->
                answer(exchange, 200, Base64.getEncoder().encodeToString(RULES.getBytes(StandardCharsets.UTF_8))));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void certify(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String name = form.getOrDefault("name", "");
        String id = form.getOrDefault("id", "").toUpperCase();
        LocalDate birthday = birthday(id);
        if (name.isEmpty() || birthday == null) {
            answer(exchange, 400, "{\"code\":\"400002\",\"toast\":\"身份信息校验失败，请检查姓名和身份证号\"}");
            return;
        }
        ZoneId zone = clock.getZone();
        boolean minor = LocalDate.now(clock).isBefore(birthday.plusYears(18));
        answer(exchange, 200, "{\"minor\":" + minor + ",\"birthday\":" + birthday.atStartOfDay(zone).toInstant().toEpochMilli() + "}");
    }

    /** The birth date of a well-formed ID number (digits, check digit, real date), else null. */
    static LocalDate birthday(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return null;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        if (CHECK_DIGITS.charAt(sum % 11) != id.charAt(17)) return null;
        try {
            return LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
