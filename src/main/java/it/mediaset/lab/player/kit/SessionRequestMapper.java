/*
 * Turns the session request url into a started SSAI session factory. apply picks the url, adds the
 * VAST ad units, stores the result as the analytics url of new session properties and creates the
 * factory with a listener bound to the manager. A null factory becomes an error Single.
 */
package it.mediaset.lab.player.kit;

import android.net.Uri;
import android.text.TextUtils;

import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.SessionFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Kind 7: starts the SSAI session for the content from the session request url (the content url
 * when there is none); the manager's session listener receives the live session.
 */
final class SessionRequestMapper implements Function<String, SingleSource<SessionFactory>> {

    public final SSAISessionManager manager;
    public final String vastAdUnits;
    public final String contentUrl;
    public final int kind;

    SessionRequestMapper(SSAISessionManager manager, String vastAdUnits, String contentUrl, int kind) {
        this.manager = manager;
        this.vastAdUnits = vastAdUnits;
        this.contentUrl = contentUrl;
        this.kind = kind;
    }

    @Override
    public final SingleSource<SessionFactory> apply(String requestUrl) {
        Session.SessionProperties properties = new Session.SessionProperties();
        // A null or empty request url falls back to the content url captured at construction.
        Uri.Builder url = Uri.parse(TextUtils.isEmpty(requestUrl) ? contentUrl : requestUrl).buildUpon();
        // adUnits is appended after any existing query, and only when the ad units string is
        // non-empty.
        if (!TextUtils.isEmpty(vastAdUnits)) {
            url.appendQueryParameter("adUnits", vastAdUnits);
        }
        properties.analyticsUrl = url.build().toString();
        // Each call creates a new listener, bound to the same manager.
        SessionFactory factory = SessionFactory.create(new SSAISessionListener(manager), properties);
        // A null factory fails the Single with IllegalStateException instead of being passed to
        // Single.just, which rejects null.
        return factory != null ? Single.just(factory)
                : Single.error(new IllegalStateException("SSAI session could not be started"));
    }
}
