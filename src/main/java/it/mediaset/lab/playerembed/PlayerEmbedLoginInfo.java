/*
 * Login details for the embed kit: create() wraps a possibly null uid in an immutable value.
 */
package it.mediaset.lab.playerembed;

import androidx.annotation.Nullable;

public abstract class PlayerEmbedLoginInfo {

    @Nullable
    public abstract String uid();

    public static PlayerEmbedLoginInfo create(@Nullable String uid) {
        return new AutoValue_PlayerEmbedLoginInfo(uid);
    }
}
