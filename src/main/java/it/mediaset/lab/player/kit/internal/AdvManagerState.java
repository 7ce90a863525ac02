/*
 * Immutable snapshot of midroll positions and a grace period end, built only through the two
 * factories. createEmpty sets a grace end of 0L rather than null, so callers get a number back.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class AdvManagerState {
    @Nullable
    public abstract List<Double> listMidrollPosition();

    @Nullable
    public abstract Long gracePeriodEnd();

    /**
     * gracePeriodEnd is not marked nullable here, but the implementation accepts and stores null.
     */
    public static AdvManagerState create(@Nullable List<Double> listMidrollPosition, Long gracePeriodEnd) {
        return new AutoValue_AdvManagerState(listMidrollPosition, gracePeriodEnd);
    }

    public static AdvManagerState createEmpty() {
        return new AutoValue_AdvManagerState(null, 0L);
    }
}
