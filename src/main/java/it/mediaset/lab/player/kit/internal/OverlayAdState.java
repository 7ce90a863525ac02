/*
 * Immutable AutoValue snapshot of an overlay ad's display state, tagged with a Kind: LOADING, SHOW
 * or NONE. Each static factory fixes the Kind and fills only the values that state needs, passing
 * null for the rest. createEmpty gives a NONE state with nothing else set.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OverlayAdState {

    public enum Kind {
        LOADING,
        SHOW,
        NONE
    }

    public static OverlayAdState createNone(OverlayAdType type, String href, Integer trackingSeconds, boolean closeable) {
        // createNone is the only factory that passes the closeable flag, boxing it; every other
        // factory leaves it null.
        return new AutoValue_OverlayAdState(Kind.NONE, type, href, null, trackingSeconds, null, null, null, closeable);
    }

    public static OverlayAdState createLoading(OverlayAdType type, Integer elapsedSeconds) {
        // A loading state carries only its ad type and elapsed seconds.
        return new AutoValue_OverlayAdState(Kind.LOADING, type, null, null, elapsedSeconds, null, null, null, null);
    }

    public static OverlayAdState createEmpty() {
        // Also Kind.NONE, but unlike createNone it has no type, href or tracking value.
        return new AutoValue_OverlayAdState(Kind.NONE, null, null, null, null, null, null, null, null);
    }

    public abstract OverlayAdType getType();
    public abstract Boolean getEnabled();
    public abstract Integer getElapsedSeconds();
    public abstract Integer getRemainingSeconds();
    public abstract String getText();
    public abstract Kind getKind();
    public abstract String getSecondaryText();
    public abstract Integer getWidth();
    public abstract Integer getHeight();

    public static OverlayAdState createShow(OverlayAdType type, String href, String img, Integer tracking,
                                            Integer duration, Integer width, Integer height) {
        // Only SHOW states carry the image, duration and size values; the other factories pass
        // null for them.
        return new AutoValue_OverlayAdState(Kind.SHOW, type, href, img, tracking, duration, width, height, null);
    }
}
