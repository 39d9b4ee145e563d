// Stand-in for the list server at http://lists.example/, written from what the app sends and
// reads. It keeps the lists in memory and listens on a free loopback port; start() points the
// JVM's http.proxyHost and http.proxyPort at it, so the app's URLs reach it unchanged.
package listserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ListServer implements HttpHandler {
    private final Map<String, JSONArray> lists = new HashMap<>();
    private final Map<String, Long> timestamps = new HashMap<>();

    /** Starts the server and returns it; the app's http requests go to it from then on. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new ListServer());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
        return server;
    }

    /** Starts the server, then the MicroEmulator window with the arguments given. */
    public static void main(String[] args) throws Exception {
        start();
        org.microemu.app.Main.main(args);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(1);
        boolean post = exchange.getRequestMethod().equals("POST");
        JSONObject reply = new JSONObject();
        if (id.isEmpty()) {
            reply.put("name", newId());
        } else {
            if (post) {
                JSONArray list = new JSONArray(form(exchange.getRequestBody()).get("list"));
                for (int i = 0; i < list.length(); ++i) {
                    if (!list.getJSONObject(i).has("id")) {
                        list.getJSONObject(i).put("id", newId());
                    }
                }
                lists.put(id, list);
                timestamps.put(id, Math.max(System.currentTimeMillis(), timestamps.getOrDefault(id, 0L) + 1));
            }
            reply.put("list", lists.getOrDefault(id, new JSONArray()).toString());
            reply.put("timestamp", timestamps.getOrDefault(id, 0L));
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;) {
            bytes.write(b);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
