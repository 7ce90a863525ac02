/*
 * Immutable AutoValue type: the generated subclass holds these four strings and supplies the
 * constructor, equals, hashCode and toString.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

/**
 * An ad request made in debug mode: the request URL, the ad server, the player profile and the
 * site section, published for inspection.
 */
@AutoValue
public abstract class AdvDebugRequest {

    public abstract String getRequest();

    public abstract String getServerUrl();

    public abstract String getProfile();

    public abstract String getSiteSectionId();
}
