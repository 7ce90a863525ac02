package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

import io.reactivex.Single;

/**
 * OVP authentication handler.
 */
public interface OVPAuthHandler {

    /**
     * @param oldState Old state or null if the handler didn't generate one yet.
     * @return State
     */
    Single<TokenState> tokenState(@Nullable TokenState oldState);
}
