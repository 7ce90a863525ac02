// Stand-in helper (not a vendor class): shared request/answer code of the stand-in servers in
// stubs/servers (query and form parsing, JSON answers, the user behind a Bearer token).
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The query string of the request as a map (the last value wins). */
    static Map<String, String> query(HttpExchange exchange) {
        return parsePairs(exchange.getRequestURI().getRawQuery());
    }

    /** Query and, for form posts, the form fields, in one map. */
    static Map<String, String> params(HttpExchange exchange, String body) {
        Map<String, String> all = query(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            all.putAll(parsePairs(body));
        }
        return all;
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The path below the context the handler is registered on, without leading/trailing slashes. */
    static String subPath(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String context = exchange.getHttpContext().getPath();
        String rest = path.length() > context.length() ? path.substring(context.length()) : "";
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        return rest;
    }

    static JsonElement parseJson(String body) {
        return body == null || body.isBlank() ? null : JsonParser.parseString(body);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (bytes.length == 0) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static void json(HttpExchange exchange, int status, Object value) throws IOException {
        String text = value instanceof String ? (String) value : GSON.toJson(value);
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void text(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    /**
     * The user a request speaks for: the "uid" or "sub" claim of the JWT in the Authorization header
     * (the app sends the login kit's id token, with or without "Bearer "); for a token that is no
     * JWT, the token itself. Null when there is no token.
     */
    static String user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isBlank()) {
            return null;
        }
        String token = header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        if (token.isEmpty() || token.equals("null")) {
            return null;
        }
        String[] parts = token.split("\\.", -1); // an unsigned JWT ends in "."
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
                for (String claim : new String[]{"uid", "UID", "sub"}) {
                    if (claims.has(claim) && !claims.get(claim).isJsonNull()) {
                        return claims.get(claim).getAsString();
                    }
                }
            } catch (RuntimeException notAJwt) {
                // fall through: the token itself names the user
            }
        }
        return token;
    }
}
