/*
 * AutoValue value type for one FreeWheel debug request; the generated subclass stores the four
 * strings and bases equality on all of them.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

/**
 * A FreeWheel ad request made in debug mode: the request URL, the ad server, the player profile
 * and the site section.
 */
@AutoValue
public abstract class FwDebugRequest {

    public abstract String getRequest();

    public abstract String getServerUrl();

    public abstract String getProfile();

    public abstract String getSiteSectionId();
}
