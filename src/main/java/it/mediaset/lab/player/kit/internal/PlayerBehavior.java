/*
 * Holds only the Behavior annotation, which has no members and exists only in source.
 */
package it.mediaset.lab.player.kit.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PlayerBehavior {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Behavior {
    }
}
