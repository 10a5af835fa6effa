package com.brabeza.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The program's session with the server named on the Settings account page (server[:port], path,
 * user, password). It connects when first asked, and again after a failure; filters go to it by
 * HTTPS: POST {path}/session (user and password) gives the session id, POST {path}/filter?session=id
 * keeps the filter. stubs/filter-server holds a stand-in for the server.
 */
public class AppSession {
    /** The port used when the server setting names none. */
    public static final int DEFAULT_PORT = 8765;

    private static final AppSession instance = new AppSession();
    /**
     * null means no session; submit sends nothing until isConnected has connected.
     */
    private Connection connection = null;

    /** An open session. */
    public static class Connection {
        private final String id;
        private final String base;

        Connection(String id, String base) {
            this.id = id;
            this.base = base;
        }

        public String getId() {
            return id;
        }
    }

    public static AppSession getInstance() {
        return instance;
    }

    public Connection getConnection() {
        return connection;
    }

    public boolean isConnected() {
        if (connection == null) {
            // Each call while disconnected tries again, so with an unreachable server every call
            // can wait out the connect timeout.
            connect();
        }
        return connection != null;
    }

    private void connect() {
        String server = PrefStore.getSetting("account.server").trim();
        // An empty server setting means no session is tried.
        if (server.length() == 0) {
            return;
        }
        // A server without a colon gets the default port: "host" becomes "host:8765".
        if (server.indexOf(':') < 0) {
            server += ":" + DEFAULT_PORT;
        }
        String path = PrefStore.getSetting("account.path").trim();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String base = "https://" + server + (path.length() == 0 || path.startsWith("/") ? path : "/" + path);
        try {
            // User and password each end with a newline in the body; the trimmed reply is the
            // session id.
            String id = post(base + "/session", PrefStore.getSetting("account.user") + "\n"
                    + PrefStore.getSetting("account.password") + "\n").trim();
            connection = new Connection(id, base);
        } catch (IOException e) {
            // no server there: the filter is not handed on
        }
    }

    /** Sends the request's filter; a failure closes the session, to be opened again on the next change. */
    public void submit(FilterRequest request) {
        if (connection == null) {
            return;
        }
        try {
            // The id is URL-encoded so it can travel in the query.
            post(connection.base + "/filter?session=" + URLEncoder.encode(request.getSessionId(), "UTF-8"),
                    request.getBody());
        } catch (IOException e) {
            // Dropping the connection makes the next isConnected connect again.
            connection = null;
            ErrorLog.warn(MessageUtil.getMessage("session.failed") + " " + e.getMessage());
        }
    }

    private static String post(String address, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        // 2 seconds to connect and 5 to read; a timeout arrives as an IOException.
        http.setConnectTimeout(2000);
        http.setReadTimeout(5000);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 becomes an IOException with the address, code and message.
        if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(address + ": " + http.getResponseCode() + " " + http.getResponseMessage());
        }
        try (InputStream in = http.getInputStream()) {
            // readAllBytes needs Java 9 or later.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
