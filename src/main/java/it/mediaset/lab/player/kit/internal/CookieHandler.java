/*
 * Keeps cookies in memory in insertion order, keyed by a string built from each cookie's identity.
 * Adding a cookie whose key already exists replaces the stored one in its old position. Every
 * method locks the instance, and reading goes through a snapshot, so callers may remove cookies
 * while iterating.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookie cache: one cookie per name, domain and path (a newer one replaces the older),
 * lost when the process ends.
 */
public class CookieHandler implements CookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    private static String keyOf(Cookie cookie) {
        // The key joins the name, domain, path, secure flag and host-only flag with '|'. For
        // example, name "sid", domain "host", path "/", secure and not host-only gives
        // "sid|host|/|true|false", so the same name on another path is stored separately.
        return cookie.name() + '|' + cookie.domain() + '|' + cookie.path() + '|' + cookie.secure() + '|' + cookie.hostOnly();
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(keyOf(cookie), cookie);
        }
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        // Iterates a copy, so the jar can drop expired cookies while reading.
        return new ArrayList<>(cookies.values()).iterator();
    }

    public synchronized void remove(Cookie cookie) {
        cookies.remove(keyOf(cookie));
    }
}
