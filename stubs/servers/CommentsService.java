// Stand-in for the comments REST service (remote config "comments": basePath {{BASE}}/comments and
// the operation paths get, getChildren, add, insertLike, removeLike, getLikesForUser; the app's calls
// are com.veldevik.tgcom.net.CommentsApi through net/CommentsDataSource.kt, models in vo/comments).
// One thread per (projectId, contentType, idContent); ids are increasing numbers as text; dates are
// "yyyy-MM-dd HH:mm:ss". Paging of get/getChildren: type PRE takes the messages older than idMessage,
// POST the newer ones; orderDirection FIRST lists newest first, LAST oldest first; pageSize of them.
//   GET  get?projectId&contentType&idContent          -> {contents:[{idContent,numMessages,messages}]} (first 5 top-level, newest first)
//   GET  get?...&pageSize&idMessage&orderDirection&type -> {messages:[...]} (top-level messages)
//   GET  getChildren?...&idParent&...                  -> {messages:[...]} (replies to idParent)
//   POST add (form: projectId,contentType,idContent,idParent,url,nome,commento; Authorization) -> {messageCenterResponse:{idMessage}}
//   POST insertLike / removeLike (form: projectId,contentType,idContent,idMessage; Authorization) -> {response:"OK"|"KO"}
//   GET  getLikesForUser?projectId&contentType&idContent (Authorization) -> {result:{commenti:[idMessage...]}}
// Both answers of get carry "contents" and "messages", so either model reads them.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Keeps each thread in memory under projectId/contentType/idContent, creating it on first sight
 * even for a read. get and getChildren answer anyone, while add and the like calls need a user
 * from Http.user. Ids count up from 1001, and every ordering is by id. numMessages counts every
 * message of the thread, replies included, and hasChildren is the number of direct replies. A like
 * is one set entry per user, so a repeated insertLike, a removeLike without a like, or an unknown
 * idMessage all answer KO rather than an error.
 */
final class CommentsService implements HttpHandler {
    private static final int FIRST_PAGE = 5;

    private static final class Message {
        final long id;
        final String parent;
        final String user;
        final String name;
        final String text;
        final String url;
        final Date date = new Date();
        final Set<String> likes = ConcurrentHashMap.newKeySet();

        Message(long id, String parent, String user, String name, String text, String url) {
            this.id = id;
            this.parent = parent;
            this.user = user;
            this.name = name;
            this.text = text;
            this.url = url;
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    /** thread key -> messages of the thread, in the order added. */
    private final Map<String, List<Message>> threads = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = Http.body(exchange);
        Map<String, String> p = Http.params(exchange, body);
        String operation = Http.subPath(exchange);
        String idContent = p.get("idContent");
        if (idContent == null || idContent.isBlank()) {
            Http.json(exchange, 400, Http.error("missing idContent"));
            return;
        }
        String key = p.getOrDefault("projectId", "") + "/" + p.getOrDefault("contentType", "") + "/" + idContent;
        List<Message> thread = threads.computeIfAbsent(key, k -> new ArrayList<>());
        String method = exchange.getRequestMethod();
        switch (operation) {
            case "get":
                if (!"GET".equals(method)) {
                    StandInServers.notAllowed(exchange);
                } else if (p.containsKey("pageSize")) {
                    Http.json(exchange, 200, messagesAnswer(idContent, thread, null, p));
                } else {
                    Http.json(exchange, 200, firstPage(idContent, thread));
                }
                return;
            case "getChildren":
                if (!"GET".equals(method)) {
                    StandInServers.notAllowed(exchange);
                } else if (p.get("idParent") == null) {
                    Http.json(exchange, 400, Http.error("missing idParent"));
                } else {
                    Http.json(exchange, 200, messagesAnswer(idContent, thread, p.get("idParent"), p));
                }
                return;
            default:
                break;
        }
        String user = Http.user(exchange);
        if (user == null) {
            Http.json(exchange, 401, Http.error("missing authorization"));
            return;
        }
        switch (operation) {
            case "add": {
                String text = p.get("commento");
                if (!"POST".equals(method)) {
                    StandInServers.notAllowed(exchange);
                    return;
                }
                if (text == null || text.isBlank()) {
                    Http.json(exchange, 400, Http.error("missing commento"));
                    return;
                }
                String parent = p.get("idParent");
                if (parent != null && (parent.isBlank() || parent.equals("null"))) {
                    parent = null;
                }
                if (parent != null && find(thread, parent) == null) {
                    Http.json(exchange, 404, Http.error("no such parent message: " + parent));
                    return;
                }
                Message message = new Message(ids.incrementAndGet(), parent, user,
                        p.getOrDefault("nome", user), text, p.get("url"));
                synchronized (thread) {
                    thread.add(message);
                }
                JsonObject inner = new JsonObject();
                inner.addProperty("idMessage", String.valueOf(message.id));
                JsonObject answer = new JsonObject();
                answer.add("messageCenterResponse", inner);
                Http.json(exchange, 200, answer);
                return;
            }
            case "insertLike":
            case "removeLike": {
                if (!"POST".equals(method)) {
                    StandInServers.notAllowed(exchange);
                    return;
                }
                Message message = find(thread, p.get("idMessage"));
                boolean changed = message != null && (operation.equals("insertLike")
                        ? message.likes.add(user) : message.likes.remove(user));
                JsonObject answer = new JsonObject();
                answer.addProperty("response", changed ? "OK" : "KO");
                Http.json(exchange, 200, answer);
                return;
            }
            case "getLikesForUser": {
                JsonArray liked = new JsonArray();
                synchronized (thread) {
                    thread.stream().filter(m -> m.likes.contains(user)).forEach(m -> liked.add(String.valueOf(m.id)));
                }
                JsonObject result = new JsonObject();
                result.add("commenti", liked);
                JsonObject answer = new JsonObject();
                answer.add("result", result);
                Http.json(exchange, 200, answer);
                return;
            }
            default:
                Http.json(exchange, 404, Http.error("no such comments operation: " + operation));
        }
    }

    private static Message find(List<Message> thread, String id) {
        if (id == null) {
            return null;
        }
        synchronized (thread) {
            return thread.stream().filter(m -> String.valueOf(m.id).equals(id)).findFirst().orElse(null);
        }
    }

    private JsonObject firstPage(String idContent, List<Message> thread) {
        List<Message> top;
        int total;
        synchronized (thread) {
            total = thread.size();
            top = thread.stream().filter(m -> m.parent == null)
                    .sorted(Comparator.comparingLong((Message m) -> m.id).reversed())
                    .limit(FIRST_PAGE).collect(Collectors.toList());
        }
        JsonObject contents = new JsonObject();
        contents.addProperty("idContent", idContent);
        contents.addProperty("numMessages", String.valueOf(total));
        JsonArray messages = toJson(top, thread);
        contents.add("messages", messages);
        JsonArray list = new JsonArray();
        list.add(contents);
        JsonObject answer = new JsonObject();
        answer.add("contents", list);
        answer.add("messages", messages);
        return answer;
    }

    private JsonObject messagesAnswer(String idContent, List<Message> thread, String parent, Map<String, String> p) {
        long cursor = parseLong(p.get("idMessage"), 0);
        boolean older = "PRE".equalsIgnoreCase(p.get("type"));
        boolean newestFirst = !"LAST".equalsIgnoreCase(p.get("orderDirection"));
        int pageSize = (int) Math.max(1, parseLong(p.get("pageSize"), FIRST_PAGE));
        Comparator<Message> order = Comparator.comparingLong(m -> m.id);
        List<Message> page;
        synchronized (thread) {
            page = thread.stream()
                    .filter(m -> parent == null ? m.parent == null : parent.equals(m.parent))
                    .filter(m -> cursor <= 0 || (older ? m.id < cursor : m.id > cursor))
                    .sorted(newestFirst ? order.reversed() : order)
                    .limit(pageSize).collect(Collectors.toList());
        }
        JsonArray messages = toJson(page, thread);
        JsonObject contents = new JsonObject();
        contents.addProperty("idContent", idContent);
        contents.addProperty("numMessages", String.valueOf(thread.size()));
        contents.add("messages", messages);
        JsonArray list = new JsonArray();
        list.add(contents);
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        answer.add("contents", list);
        return answer;
    }

    private static JsonArray toJson(List<Message> page, List<Message> thread) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray out = new JsonArray();
        for (Message m : page) {
            long children;
            synchronized (thread) {
                children = thread.stream().filter(c -> String.valueOf(m.id).equals(c.parent)).count();
            }
            JsonObject json = new JsonObject();
            json.addProperty("idMessage", String.valueOf(m.id));
            json.addProperty("nome", m.name);
            json.addProperty("data", format.format(m.date));
            json.addProperty("hasChildren", children);
            json.addProperty("counterLike", m.likes.size());
            json.addProperty("commento", m.text);
            out.add(json);
        }
        return out;
    }

    private static long parseLong(String value, long fallback) {
        try {
            return value == null || value.isBlank() ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
