/*
 * AutoValue type pairing a required type string with an optional SMIL element that may be null.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.smil.SmilElement;

@AutoValue
abstract class PlayerSyncEvent {

    @NonNull
    public abstract String getType();

    @Nullable
    public abstract SmilElement getElement();
}
