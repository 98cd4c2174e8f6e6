package stubs.token;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OAuth token server that can't be had here: an HTTP server on this machine's loopback that
 * answers POST /nlp/oauth/token like an OAuth 2 token endpoint. It knows the client (basic auth value) and the
 * accounts a run gives it, and issues new random access and refresh tokens for the grants "password" and
 * "refresh_token" (a refresh token is good once); anything else gets an OAuth error object.
 */
public class TokenServer {

    public static final String TOKEN_PATH = "/nlp/oauth/token";

    private final HttpServer server;
    private final String clientAuth;
    private final long expiresIn;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /**
     * @param clientAuth the client's basic auth value (base64 of "id:secret") that requests must carry
     * @param expiresIn lifetime of the issued access tokens in seconds
     */
    public TokenServer(String clientAuth, long expiresIn) throws IOException {
        this.clientAuth = clientAuth;
        this.expiresIn = expiresIn;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(TOKEN_PATH, this::handle);
        server.start();
    }

    public void addAccount(String user, String password) {
        passwords.put(user, password);
    }

    /** The base address of this server (the token path goes after it). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String grant = form.get("grant_type");
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = error("invalid_request");
        } else if (!("Basic " + clientAuth).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            body = error("invalid_client");
        } else if ("password".equals(grant)) {
            String user = form.get("username");
            String password = user == null ? null : passwords.get(user);
            boolean ok = password != null && password.equals(form.get("password"));
            status = ok ? 200 : 400;
            body = ok ? issue(user) : error("invalid_grant");
        } else if ("refresh_token".equals(grant)) {
            String token = form.get("refresh_token");
            String user = token == null ? null : refreshTokens.remove(token);
            status = user != null ? 200 : 400;
            body = user != null ? issue(user) : error("invalid_grant");
        } else {
            status = 400;
            body = error("unsupported_grant_type");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String issue(String user) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user);
        return "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"bearer\",\"refresh_token\":\""
                + refresh + "\",\"expires_in\":" + expiresIn + "}";
    }

    private static String error(String code) {
        return "{\"error\":\"" + code + "\"}";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
