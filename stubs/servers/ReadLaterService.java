// Stand-in for the read-later REST service (remote config "readLater.url" = {{BASE}}/readlater/items;
// the app's calls are com.veldevik.tgcom.net.ReadLaterApi through repo/ReadLaterRepository.kt).
// One list per user, the user being the one of the "Authorization: Bearer <id token>" header:
//   GET    /readlater/items?pageSize=N&offset=O  -> {data:{items:[{image,title,id,serviceId,url,contentType,date}]},
//                                                  meta:{pagination:{page,pageSize,offset,total}}}, newest first;
//                                                  meta.pagination.offset is the offset of the next page (null at the end)
//   POST   /readlater/items?objectId=ID           -> adds ID (again: moves it to the top)
//   DELETE /readlater/items/ID                    -> removes ID (404 when not in the list)
//   POST   /readlater/users/{user}/items {id}     and DELETE /readlater/users/{user}/items/{id}: the same by path
// Item details (title, image, url, type) come from the content store when it holds the id.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ReadLaterService implements HttpHandler {
    private static final int DEFAULT_PAGE_SIZE = 20;

    private final ContentStore content;
    /** user -> (id -> time added), in the order added. */
    private final Map<String, LinkedHashMap<String, Instant>> lists = new ConcurrentHashMap<>();

    ReadLaterService(ContentStore content) {
        this.content = content;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String user = Http.user(exchange);
        if (user == null) {
            Http.json(exchange, 401, Http.error("missing bearer token"));
            return;
        }
        String body = Http.body(exchange);
        String[] path = Http.subPath(exchange).split("/");
        String method = exchange.getRequestMethod();
        String id;
        if (path.length >= 3 && path[0].equals("users") && path[2].equals("items")) {
            // the path names the user; it must be the token's user
            if (!path[1].equals(user)) {
                Http.json(exchange, 403, Http.error("token does not belong to user " + path[1]));
                return;
            }
            if ("POST".equals(method)) {
                JsonElement json = Http.parseJson(body);
                id = json != null && json.isJsonObject() && json.getAsJsonObject().has("id")
                        ? json.getAsJsonObject().get("id").getAsString() : null;
            } else {
                id = path.length >= 4 ? path[3] : null;
            }
        } else if (path.length >= 1 && path[0].equals("items")) {
            id = "POST".equals(method) ? Http.query(exchange).get("objectId") : (path.length >= 2 ? path[1] : null);
        } else {
            Http.json(exchange, 404, Http.error("no such read-later path"));
            return;
        }
        LinkedHashMap<String, Instant> list = lists.computeIfAbsent(user, u -> new LinkedHashMap<>());
        switch (method) {
            case "GET":
                Http.json(exchange, 200, page(list, Http.query(exchange)));
                break;
            case "POST":
                if (id == null || id.isBlank()) {
                    Http.json(exchange, 400, Http.error("missing object id"));
                    return;
                }
                synchronized (list) {
                    list.remove(id);
                    list.put(id, Instant.now());
                }
                Http.send(exchange, 204, "application/json", new byte[0]);
                break;
            case "DELETE":
                Instant removed;
                synchronized (list) {
                    removed = id == null ? null : list.remove(id);
                }
                if (removed == null) {
                    Http.json(exchange, 404, Http.error("not in the list: " + id));
                } else {
                    Http.send(exchange, 204, "application/json", new byte[0]);
                }
                break;
            default:
                StandInServers.notAllowed(exchange);
        }
    }

    private JsonObject page(LinkedHashMap<String, Instant> list, Map<String, String> query) {
        List<Map.Entry<String, Instant>> entries;
        synchronized (list) {
            entries = new ArrayList<>(list.entrySet());
        }
        java.util.Collections.reverse(entries);
        int pageSize = parse(query.get("pageSize"), DEFAULT_PAGE_SIZE);
        if (pageSize <= 0) {
            pageSize = DEFAULT_PAGE_SIZE;
        }
        int offset = Math.max(0, parse(query.get("offset"), 0));
        int end = Math.min(entries.size(), offset + pageSize);
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            items.add(item(entries.get(i).getKey(), entries.get(i).getValue()));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", offset / pageSize + 1);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("offset", end < entries.size() ? String.valueOf(end) : null);
        pagination.addProperty("total", entries.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return answer;
    }

    private JsonObject item(String id, Instant added) {
        JsonObject stored = content.find(id);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("serviceId", id);
        item.addProperty("title", stored == null ? null : ContentStore.string(stored, "title"));
        item.addProperty("image", stored == null ? null : image(stored));
        item.addProperty("url", stored == null ? null : ContentStore.string(stored, "url"));
        item.addProperty("contentType", stored == null ? null
                : ContentStore.string(stored, "type").toLowerCase(Locale.ROOT));
        item.addProperty("date", added.toString());
        return item;
    }

    /** The item's card picture: the url of its first card image, else its "image". */
    private static String image(JsonObject stored) {
        JsonElement images = stored.get("cardImages");
        if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0
                && images.getAsJsonArray().get(0).isJsonObject()) {
            return ContentStore.string(images.getAsJsonArray().get(0).getAsJsonObject(), "url");
        }
        return stored.has("image") ? ContentStore.string(stored, "image") : null;
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null || value.isBlank() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
