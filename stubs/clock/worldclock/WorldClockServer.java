// Stand-in for the world clock API (worldclockapi.com, unreachable here): a local HTTP server on
// 127.0.0.1 that answers GET /api/json/utc/now with this moment in UTC, for the start and the
// tests. start() points the app's NetworkModule at it through the worldclock.url property.
package worldclock;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class WorldClockServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/json/utc/now", exchange -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            byte[] body = ("{\"currentDateTime\":\"" + format.format(new Date()) + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("worldclock.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
