/*
 * Holds a possibly null activation policy string, given once at construction and never changed.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

public class VelnodexActivationPolicyHandler {

    public final String activationPolicy;

    public VelnodexActivationPolicyHandler(final @Nullable String policy) {
        activationPolicy = policy;
    }
}
