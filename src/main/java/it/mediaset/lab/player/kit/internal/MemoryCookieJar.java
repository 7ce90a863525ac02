/*
 * OkHttp cookie jar over a shared CookieHandler. Every cookie in a response is stored whatever its
 * URL, and each request gets the stored cookies that match it. Expired cookies are purged only
 * during that lookup.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the player kit's HTTP client: cookies received are kept in the given in-memory
 * cache and sent back on the requests they match, until they expire.
 */
public class MemoryCookieJar implements CleanerCookieJar {

    private final CookieHandler cache;

    public MemoryCookieJar(CookieHandler cache) {
        this.cache = cache;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        // Expiry is checked against the wall clock at lookup time: a cookie whose expiresAt equals
        // now is still sent, while one a millisecond older is dropped from the cache and skipped.
        long now = System.currentTimeMillis();
        for (Cookie cookie : cache) {
            if (cookie.expiresAt() < now) {
                cache.remove(cookie);
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
