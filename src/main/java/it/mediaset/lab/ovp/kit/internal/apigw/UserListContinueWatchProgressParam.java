/*
 * Immutable body for setting continue-watch progress. create passes contentId, position and
 * streamDuration to AutoValue_UserListContinueWatchProgressParam, which rejects a null in any of
 * them.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UserListContinueWatchProgressParam {
    public abstract String contentId();

    public abstract String position();

    public abstract String streamDuration();

    public static UserListContinueWatchProgressParam create(String contentId, String position, String streamDuration) {
        return new AutoValue_UserListContinueWatchProgressParam(contentId, position, streamDuration);
    }
}
