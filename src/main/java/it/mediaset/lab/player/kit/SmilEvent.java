/*
 * AutoValue event that pairs an error with the SMIL URL and name it concerns.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class SmilEvent {

    public abstract Throwable error();

    public abstract String smilUrl();

    public abstract String smilName();

    public SmilEvent() {
    }

}
