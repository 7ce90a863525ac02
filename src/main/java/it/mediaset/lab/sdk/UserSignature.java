/*
 * Holds a user uid, a signature and its timestamp, all strings; create passes them in this order
 * to AutoValue_UserSignature.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

/**
 * Signature of the user's profile and its time (the earlier SDK form of model.UserSignature).
 */
public abstract class UserSignature {

    public static UserSignature create(String userUid, String signature, String signatureTimestamp) {
        return new AutoValue_UserSignature(userUid, signature, signatureTimestamp);
    }

    public abstract String userUid();

    public abstract String signature();

    public abstract String signatureTimestamp();

}
