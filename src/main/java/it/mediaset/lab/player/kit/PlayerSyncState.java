/*
 * AutoValue type holding three required strings: a source, a target and a label.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class PlayerSyncState {

    @NonNull
    public abstract String getSource();

    @NonNull
    public abstract String getTarget();

    @NonNull
    public abstract String getLabel();
}
