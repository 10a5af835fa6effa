/*
 * Stand-in for the filter server that the viewer's Settings account page names (the real one
 * cannot be had). It accepts a session and keeps, in memory, the filter that each request carries.
 *
 *   start:   java stubs/filter-server/FilterServer.java [port]      (port 8765 by default)
 *   then:    Settings > account: server "localhost" (or localhost:PORT), any path, user and password
 *
 *   POST {path}/session               body "user\npassword\n"  -> the new session id
 *   POST {path}/filter?session=ID     body: the filter         -> "ok" (404 for an unknown session)
 *   GET  {path}/filter?session=ID                              -> the filter kept last
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FilterServer {
    private static final Map<String, String> filters = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", FilterServer::handle);
        server.start();
        System.out.println("filter stand-in listening on localhost:" + port);
    }

    private static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        String query = x.getRequestURI().getQuery();
        String session = query != null && query.startsWith("session=") ? query.substring(8) : "";
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = x.getRequestMethod().equals("POST");
        if (post && path.endsWith("/session")) {
            String id = UUID.randomUUID().toString();
            filters.put(id, "");
            System.out.println("session " + id + " for " + body.split("\n", 2)[0]);
            reply(x, 200, id);
        } else if (path.endsWith("/filter") && filters.containsKey(session)) {
            if (post) {
                filters.put(session, body);
                System.out.println("filter of " + session + ":\n" + body);
            }
            reply(x, 200, post ? "ok" : filters.get(session));
        } else {
            reply(x, 404, "unknown session or path");
        }
    }

    private static void reply(HttpExchange x, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }
}
