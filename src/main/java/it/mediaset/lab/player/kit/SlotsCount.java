/*
 * AutoValue holder of ad slot counts (pre-roll, mid-roll and post-roll) plus the total of cue
 * points.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SlotsCount {

    public abstract int preRollCount();
    public abstract int midRollCount();
    public abstract int postRollCount();
    public abstract int totalCuePoints();

    public SlotsCount() {
    }

}
