package it.mediaset.lab.player.kit.internal;

import okhttp3.CookieJar;

/**
 * Interface for clean cookies from storage.
 */
public interface CleanerCookieJar extends CookieJar {
}
