/*
 * Stand-in for the filter server that the viewer's Settings account page names. It accepts
 * a session and keeps, in memory, the filter that each request carries.
 * It answers HTTPS only, with a self-signed certificate for localhost that it makes once with the
 * JDK's keytool in the key store file (password "changeit"); the viewer trusts it when started with
 * -Djavax.net.ssl.trustStore=FILE -Djavax.net.ssl.trustStorePassword=changeit.
 *
 *   start:   java stubs/filter-server/FilterServer.java [port [keystore]]
 *            (port 8765 and keystore filter-server.p12 in the temporary folder by default)
 *   then:    Settings > account: server "localhost" (or localhost:PORT), any path, user and password
 *
 *   POST {path}/session               body "user\npassword\n"  -> the new session id
 *   POST {path}/filter?session=ID     body: the filter         -> "ok" (404 for an unknown session)
 *   GET  {path}/filter?session=ID                              -> the filter kept last
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FilterServer {
    private static final Map<String, String> filters = new ConcurrentHashMap<>();

    private static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File keys = new File(args.length > 1 ? args[1] : new File(System.getProperty("java.io.tmpdir"), "filter-server.p12").getPath());
        if (!keys.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "localhost",
                    "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "3650")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + keys);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", FilterServer::handle);
        server.start();
        System.out.println("filter stand-in listening on https://localhost:" + port + ", certificate in " + keys);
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
