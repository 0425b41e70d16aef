/*
 * Answers only four paths and sends 404 with no body for any other; each answer carries just the
 * one id or place string picked from the catalog, not a full page or response.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the web services the app calls: the YouTube results page, the Zing MP3 search API
 * and its cookie, and the Google Maps page. stubs/hosts points their names at this HTTPS server
 * on 127.0.0.1:443, whose certificate (stubs/local-tls.p12) the test JVM trusts. It answers from
 * stubs/catalog.tsv with the entry that best matches the query's words, in the forms the app reads.
 */
public class WebServer {
    public static HttpsServer server;

    /**
     * Starts the server once per JVM, with the key store that the JVM trusts.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", WebServer::handle);
        server.start();
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The results path reads search_query and every other path reads q; a missing parameter
        // gives an empty query, which scores zero for every line, so find returns null and the
        // answer holds no id.
        String query = param(exchange.getRequestURI().getRawQuery(), path.equals("/results") ? "search_query" : "q");
        String body;
        if (path.equals("/results")) {
            String id = find("video", query);
            body = "<html><script>var ytInitialData = '" + (id == null ? "" : "\\x22videoId\\x22:\\x22" + id + "\\x22") + "';</script></html>";
        } else if (path.equals("/api/v2/search/multi")) {
            String id = find("song", query);
            body = "{\"err\":0,\"msg\":\"Success\",\"data\":{" + (id == null ? "" : "\"songs\":[{\"encodeId\":\"" + id + "\"}]") + "}}";
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        } else if (path.equals("/maps")) {
            String place = find("place", query);
            body = "[[[" + (place == null ? "" : "null,null," + place) + "]]]";
        } else if (path.equals("/") && exchange.getRequestMethod().equals("PUT")) {
            exchange.getResponseHeaders().add("Set-Cookie", "zmp3_rqid=" + UUID.randomUUID() + "; Path=/");
            body = "";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String param(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /**
     * The value of the catalog entry of this kind that shares the most words with the query, or
     * null when none shares any.
     */
    public static String find(String kind, String query) throws IOException {
        String best = null;
        int bestScore = 0;
        for (String line : Files.readAllLines(Paths.get("stubs", "catalog.tsv"))) {
            String[] columns = line.split("\t");
            if (line.startsWith("#") || columns.length != 3 || !columns[0].equals(kind)) {
                continue;
            }
            int score = 0;
            for (String word : query.toLowerCase().split("\\s+")) {
                if (!word.isEmpty() && (" " + columns[1] + " ").contains(" " + word + " ")) {
                    score++;
                }
            }
            // Strict greater-than keeps the earliest catalog line when two lines tie.
            if (score > bestScore) {
                bestScore = score;
                best = columns[2];
            }
        }
        return best;
    }
}
