// Stand-in for the push registration service (MDG; remote config "pushNotification" {appId, baseUrl:
// {{BASE}}}; the app's calls are in net/firebase/pushnotification/NotificationHandler.kt):
//   GET /MDG/mdg/main/authorization/add?uid&name&model&os&os_ver&code&token&appid -> registers the token
//   GET /MDG/mdg/main/authorization/del?...&code&token&appid                        -> removes it
//   GET /MDG/mdg/main/authorization/list?appid                                     -> the stored registrations
// 2xx means done. A registration needs token, appid and code; add needs uid too. The md5 "code" is
// stored as given: its salt is the app's own value, not known here.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushRegistrationService implements HttpHandler {
    private static final String PREFIX = "mdg/main/authorization/";

    /** appid + token -> the registration's parameters. */
    private final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        String path = Http.subPath(exchange);
        if (!path.startsWith(PREFIX)) {
            Http.json(exchange, 404, Http.error("no such MDG path: " + path));
            return;
        }
        String operation = path.substring(PREFIX.length());
        Map<String, String> q = Http.query(exchange);
        String appId = q.get("appid");
        if (operation.equals("list")) {
            JsonArray list = new JsonArray();
            registrations.values().stream()
                    .filter(r -> appId == null || appId.equals(r.get("appid")))
                    .forEach(r -> list.add(Http.GSON.toJsonTree(r)));
            Http.json(exchange, 200, list);
            return;
        }
        String token = q.get("token");
        if (blank(token) || blank(appId) || blank(q.get("code"))
                || (operation.equals("add") && blank(q.get("uid")))) {
            Http.json(exchange, 400, Http.error("missing token, appid, code or uid"));
            return;
        }
        String key = appId + "\n" + token;
        JsonObject answer = new JsonObject();
        switch (operation) {
            case "add":
                registrations.put(key, q);
                answer.addProperty("result", "OK");
                Http.json(exchange, 200, answer);
                break;
            case "del":
                if (registrations.remove(key) == null) {
                    Http.json(exchange, 404, Http.error("token not registered"));
                } else {
                    answer.addProperty("result", "OK");
                    Http.json(exchange, 200, answer);
                }
                break;
            default:
                Http.json(exchange, 404, Http.error("no such MDG operation: " + operation));
        }
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }
}
