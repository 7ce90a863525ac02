/*
 * Creates a LocalContinueWatchData from the info, position and completed flag captured at
 * construction and returns it paired with the Boolean it receives.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.LocalContinueWatchData;

/**
 * Builds the local continue-watch entry for an info and pairs it with the manager's request flag,
 * in the form LocalResumeFunction takes (true: update the local entry only).
 */
public final class LocalContinueWatchPairFunction implements Function {
    public final ContinueWatchManager.ContinueWatchInfo info;
    public final int position;
    public final boolean completed;

    public LocalContinueWatchPairFunction(ContinueWatchManager.ContinueWatchInfo info, int position, boolean completed) {
        this.info = info;
        this.position = position;
        this.completed = completed;
    }

    /**
     * The entry is built anew on each call; getPosition() must not be null, because intValue()
     * unboxes it.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Same fields as the remote save: feed id, guid, position and the info's duration.
        LocalContinueWatchData data = LocalContinueWatchData.builder()
                .setFeedId(info.getImageUrl())
                .setGuid(info.getTitle())
                .setPosition(position)
                .setDuration(info.getPosition().intValue())
                .setCompleted(completed)
                .build();
        // The input must be a Boolean, or the cast throws. The pair is android.util.Pair, with the
        // data first and the flag second.
        return new Pair(data, (Boolean) obj);
    }
}
