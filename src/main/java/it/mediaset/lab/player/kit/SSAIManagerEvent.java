package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;

/**
 * One SSAI session callback: its event id, the current advert (creative id, ad id) if any, and
 * the last session error.
 */
@AutoValue
abstract class SSAIManagerEvent {

    public abstract String event();

    @Nullable
    public abstract Pair<String, String> adUrl();

    @Nullable
    public abstract Throwable error();
}
