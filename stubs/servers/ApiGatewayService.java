// Stand-in for the video platform's API gateway (OVP kit config "apiGatewayBaseUrl" = {{BASE}}/apigw/;
// the app's calls are the Retrofit services in it/mediaset/lab/ovp/kit/internal/apigw/*). Every
// answer is the gateway envelope {service,time,tid,isOk,error:{code,message,title,description},response}.
//   POST idm/account/login/v2.0   {appName,client_id,gt,deviceName,id,include} -> response {sid,beToken,caToken,
//                                  account:{id,name,maxPersonas,personas:[...]},duration,adminBeToken}
//   POST idm/anonymous/login/v2.0 {appName,client_id}                         -> the same for an anonymous session
//   POST idm/persona/login/v2.0?sid {caToken,id}                                -> a new session on persona id
//   GET  idm/persona/list/v2.0?sid, GET/POST/PUT/DELETE idm/persona/v2.0?sid   -> {personas:[...]} / {persona:{...}}
//   POST playback/check/v2.0?sid (Authorization: Bearer beToken) {streamType,contentId,...}
//                                  -> {mediaSelector:{...,url: the media's SMIL},adGroup,trackingMediaRequest,useCache,needsReload}
//   POST playback/getStorageInfo/v2.0 (Authorization)                         -> {storage:[]}
//   GET/POST/DELETE userlist/{listName}/v2.0 (Authorization)                   -> {entries:[{id,contentId,rating,ts}]}
// Sessions, personas and user lists are kept from what the calls give. A login needs client_id and
// gt (the login provider's token) or id; the other calls need a known beToken (401 otherwise).
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dispatches on the path under the gateway. The two logins and persona login run first, and every
 * other call needs an unexpired beToken in Authorization, with or without "Bearer ". A login finds
 * or makes an in-memory account keyed by id, or by a SHA-256 prefix of gt (of client_id for
 * anonymous ones), so the same gt returns to the same personas and lists. Each login adds a fresh
 * one-hour session that is never removed, and persona login needs the sid and caToken of one
 * account. User lists are kept per account, persona and list name.
 */
final class ApiGatewayService implements HttpHandler {
    private static final long SESSION_MILLIS = 3_600_000L;
    private static final int MAX_PERSONAS = 5;

    private static final class Account {
        final String id;
        final String name;
        final boolean anonymous;
        final Map<String, JsonObject> personas = new LinkedHashMap<>();

        Account(String id, String name, boolean anonymous) {
            this.id = id;
            this.name = name;
            this.anonymous = anonymous;
        }
    }

    private static final class Session {
        final String sid = UUID.randomUUID().toString();
        final String beToken = "be." + UUID.randomUUID();
        final String caToken = "ca." + UUID.randomUUID();
        final Account account;
        final String personaId;
        final long expires = System.currentTimeMillis() + SESSION_MILLIS;

        Session(Account account, String personaId) {
            this.account = account;
            this.personaId = personaId;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** beToken -> session, and caToken -> session. */
    private final Map<String, Session> byBeToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byCaToken = new ConcurrentHashMap<>();
    /** account/persona + list name -> content id -> entry. */
    private final Map<String, LinkedHashMap<String, JsonObject>> userLists = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.subPath(exchange);
        String method = exchange.getRequestMethod();
        String body = Http.body(exchange);
        JsonElement parsed = Http.parseJson(body);
        JsonObject json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        Map<String, String> q = Http.query(exchange);
        switch (path) {
            case "idm/account/login/v2.0":
            case "idm/anonymous/login/v2.0": {
                if (!"POST".equals(method)) {
                    StandInServers.notAllowed(exchange);
                    return;
                }
                boolean anonymous = path.startsWith("idm/anonymous");
                if (blank(json, "client_id") || (!anonymous && blank(json, "gt") && blank(json, "id"))) {
                    fail(exchange, 400, "FE_0001", "missing client_id, gt or id");
                    return;
                }
                String accountId = anonymous ? "anon-" + sha(string(json, "client_id"))
                        : !blank(json, "id") ? string(json, "id") : sha(string(json, "gt"));
                Account account = accounts.computeIfAbsent(accountId, id -> newAccount(id, anonymous));
                ok(exchange, path, login(account, null));
                return;
            }
            case "idm/persona/login/v2.0": {
                Session current = sessionBySid(q.get("sid"));
                Session byCa = byCaToken.get(string(json, "caToken"));
                if (current == null || byCa == null || byCa.account != current.account) {
                    fail(exchange, 401, "FE_0401", "unknown session");
                    return;
                }
                String personaId = string(json, "id");
                if (!current.account.personas.containsKey(personaId)) {
                    fail(exchange, 404, "FE_0404", "no such persona: " + personaId);
                    return;
                }
                ok(exchange, path, login(current.account, personaId));
                return;
            }
            default:
                break;
        }
        Session session = session(exchange);
        if (session == null) {
            fail(exchange, 401, "FE_0401", "missing or expired token");
            return;
        }
        Account account = session.account;
        if (path.equals("idm/persona/list/v2.0")) {
            JsonObject response = new JsonObject();
            response.add("personas", personas(account));
            ok(exchange, path, response);
        } else if (path.equals("idm/persona/v2.0")) {
            persona(exchange, path, method, account, json, q);
        } else if (path.equals("playback/check/v2.0")) {
            if (blank(json, "contentId") && blank(json, "channelCode")) {
                fail(exchange, 400, "FE_0001", "missing contentId or channelCode");
                return;
            }
            JsonObject selector = new JsonObject();
            selector.addProperty("auth", session.beToken);
            selector.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/smil/"
                    + (blank(json, "contentId") ? string(json, "channelCode") : string(json, "contentId")));
            selector.addProperty("formats", "MPEG-DASH,MPEG4,M3U");
            selector.addProperty("balance", "true");
            selector.addProperty("auto", "true");
            selector.addProperty("tracking", "true");
            JsonObject response = new JsonObject();
            response.add("mediaSelector", selector);
            response.addProperty("adGroup", account.anonymous ? "anonymous" : "registered");
            response.addProperty("trackingMediaRequest", "");
            response.addProperty("useCache", false);
            response.addProperty("needsReload", false);
            ok(exchange, path, response);
        } else if (path.equals("playback/getStorageInfo/v2.0")) {
            JsonObject response = new JsonObject();
            response.add("storage", new JsonArray());
            ok(exchange, path, response);
        } else if (path.startsWith("userlist/") && path.endsWith("/v2.0")) {
            String listName = path.substring("userlist/".length(), path.length() - "/v2.0".length());
            userList(exchange, path, method, session, listName, json, q);
        } else {
            fail(exchange, 404, "FE_0404", "no such gateway call: " + path);
        }
    }

    private Account newAccount(String id, boolean anonymous) {
        Account account = new Account(id, anonymous ? "anonymous" : "user " + id, anonymous);
        JsonObject persona = new JsonObject();
        persona.addProperty("id", id + "-p0");
        persona.addProperty("shortId", "p0");
        persona.addProperty("name", account.name);
        persona.addProperty("isAdmin", true);
        persona.addProperty("type", "adult");
        persona.addProperty("preferredLanguage", "it");
        persona.add("maxParentalRatings", new JsonArray());
        persona.add("personaSettings", new JsonObject());
        account.personas.put(id + "-p0", persona);
        return account;
    }

    private JsonObject login(Account account, String personaId) {
        Session session = new Session(account, personaId);
        byBeToken.put(session.beToken, session);
        byCaToken.put(session.caToken, session);
        JsonObject accountJson = new JsonObject();
        accountJson.addProperty("id", account.id);
        accountJson.addProperty("name", account.name);
        accountJson.addProperty("maxPersonas", MAX_PERSONAS);
        accountJson.add("personas", personas(account));
        JsonObject settings = new JsonObject();
        settings.addProperty("pin_enabled", "false");
        accountJson.add("accountSettings", settings);
        JsonObject response = new JsonObject();
        response.addProperty("sid", session.sid);
        response.addProperty("beToken", session.beToken);
        response.addProperty("caToken", session.caToken);
        response.add("account", accountJson);
        response.addProperty("duration", SESSION_MILLIS);
        response.addProperty("adminBeToken", session.beToken);
        return response;
    }

    private void persona(HttpExchange exchange, String path, String method, Account account,
                         JsonObject json, Map<String, String> q) throws IOException {
        String id = "GET".equals(method) ? q.get("id") : string(json, "id");
        JsonObject persona;
        synchronized (account) {
            switch (method) {
                case "POST":
                    if (account.personas.size() >= MAX_PERSONAS) {
                        fail(exchange, 409, "FE_0409", "too many personas");
                        return;
                    }
                    persona = new JsonObject();
                    id = account.id + "-p" + account.personas.size() + "-" + UUID.randomUUID().toString().substring(0, 8);
                    persona.addProperty("id", id);
                    persona.addProperty("shortId", id.substring(id.lastIndexOf('-') + 1));
                    persona.addProperty("isAdmin", false);
                    persona.add("maxParentalRatings", new JsonArray());
                    copy(json, persona);
                    account.personas.put(id, persona);
                    break;
                case "PUT":
                    persona = account.personas.get(id);
                    if (persona != null) {
                        copy(json, persona);
                    }
                    break;
                case "DELETE":
                    persona = account.personas.get(id);
                    if (persona != null && persona.get("isAdmin").getAsBoolean()) {
                        fail(exchange, 409, "FE_0409", "the admin persona cannot be deleted");
                        return;
                    }
                    account.personas.remove(id);
                    break;
                default:
                    persona = account.personas.get(id);
            }
        }
        if (persona == null) {
            fail(exchange, 404, "FE_0404", "no such persona: " + id);
            return;
        }
        JsonObject response = new JsonObject();
        response.add("persona", persona);
        ok(exchange, path, response);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (String key : new String[]{"name", "avatar", "type", "preferredLanguage", "personaSettings"}) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key));
            }
        }
    }

    private void userList(HttpExchange exchange, String path, String method, Session session, String listName,
                          JsonObject json, Map<String, String> q) throws IOException {
        String owner = session.account.id + "/" + (session.personaId == null ? "" : session.personaId) + "/" + listName;
        LinkedHashMap<String, JsonObject> list = userLists.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        synchronized (list) {
            switch (method) {
                case "POST": {
                    String contentId = string(json, "contentId");
                    if (contentId == null || contentId.isBlank()) {
                        fail(exchange, 400, "FE_0001", "missing contentId");
                        return;
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", contentId);
                    entry.addProperty("contentId", contentId);
                    entry.addProperty("rating", string(json, "rating"));
                    entry.addProperty("ts", Instant.now().toEpochMilli());
                    list.remove(contentId);
                    list.put(contentId, entry);
                    break;
                }
                case "DELETE":
                    if (list.remove(q.getOrDefault("id", "")) == null) {
                        fail(exchange, 404, "FE_0404", "not in the list: " + q.get("id"));
                        return;
                    }
                    break;
                case "GET":
                    break;
                default:
                    StandInServers.notAllowed(exchange);
                    return;
            }
            JsonArray entries = new JsonArray();
            list.values().forEach(entries::add);
            JsonObject response = new JsonObject();
            response.addProperty("listName", listName);
            response.add("entries", entries);
            ok(exchange, path, response);
        }
    }

    private Session session(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        String token = header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
        Session session = byBeToken.get(token);
        return session == null || session.expires < System.currentTimeMillis() ? null : session;
    }

    private Session sessionBySid(String sid) {
        if (sid == null) {
            return null;
        }
        return byBeToken.values().stream().filter(s -> s.sid.equals(sid)
                && s.expires >= System.currentTimeMillis()).findFirst().orElse(null);
    }

    private static JsonArray personas(Account account) {
        JsonArray out = new JsonArray();
        synchronized (account) {
            account.personas.values().forEach(out::add);
        }
        return out;
    }

    private static JsonObject envelope(String service, boolean ok) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("service", service);
        envelope.addProperty("time", Instant.now().toString());
        envelope.addProperty("tid", UUID.randomUUID().toString());
        envelope.addProperty("isOk", ok);
        return envelope;
    }

    private static void ok(HttpExchange exchange, String service, JsonObject response) throws IOException {
        JsonObject envelope = envelope(service, true);
        envelope.add("response", response);
        Http.json(exchange, 200, envelope);
    }

    private static void fail(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject envelope = envelope(Http.subPath(exchange), false);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("title", "error");
        error.addProperty("description", message);
        envelope.add("error", error);
        Http.json(exchange, status, envelope);
    }

    private static boolean blank(JsonObject json, String key) {
        String value = string(json, key);
        return value == null || value.isBlank();
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String sha(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
