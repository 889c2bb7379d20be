/*
 * Stand-in for the maker's app-data (ad) server, for running and testing the app on this machine.
 * GET /splash?app_id=N and /exit?app_id=N answer splash_N.json and exit_N.json from the data folder,
 * with {server} replaced by this server's own address; any other GET answers the file at that path.
 * POST /token records app_id and device_token and answers "status".
 * Run: java stubs/appdata/AppDataServer.java PORT stubs/data
 */
package appdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppDataServer {
    /** Each token posted, as "app_id device_token". */
    public static final List<String> tokens = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/token")) {
                    Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    if (form.containsKey("app_id") && form.containsKey("device_token")) {
                        tokens.add(form.get("app_id") + " " + form.get("device_token"));
                        answer(exchange, 200, "text/plain", "status".getBytes());
                    } else {
                        answer(exchange, 400, "text/plain", "error".getBytes());
                    }
                    return;
                }
                String name = path.substring(1);
                if (path.equals("/splash") || path.equals("/exit")) {
                    name += "_" + form(exchange.getRequestURI().getRawQuery()).get("app_id") + ".json";
                }
                Path file = folder.resolve(name);
                if (!Files.isRegularFile(file)) {
                    answer(exchange, 404, "text/plain", "not found".getBytes());
                } else if (name.endsWith(".json")) {
                    String json = Files.readString(file).replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
                    answer(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                } else {
                    answer(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
                }
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("App-data stand-in serving " + args[1] + " on http://127.0.0.1:" + args[0]);
    }
}
