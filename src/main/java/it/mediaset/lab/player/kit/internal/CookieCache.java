package it.mediaset.lab.player.kit.internal;

import okhttp3.Cookie;

/**
 * Iterable cache of cookies.
 */
public interface CookieCache extends Iterable<Cookie> {
}
