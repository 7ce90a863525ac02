/*
 * AutoValue type with no properties; create returns a new instance.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class PlaybackEvent {

    static PlaybackEvent create() {
        return new AutoValue_PlaybackEvent();
    }

}
