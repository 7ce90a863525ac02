/*
 * Turns a pair of local continue-watch data and a flag into the completable that stores a
 * position. When the flag is true, it only updates the local record, passing false. Otherwise it
 * first runs a ContinueWatchSave with the bound info's image, title, this position and the info's
 * full position, then updates the local record, passing true.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableDefer;

import it.mediaset.lab.sdk.internal.LocalContinueWatchData;

public final class LocalResumeFunction implements Function {
    public final ContinueWatchManager manager;
    public final ContinueWatchManager.ContinueWatchInfo info;
    public final int position;

    public LocalResumeFunction(ContinueWatchManager continueWatchManager, ContinueWatchManager.ContinueWatchInfo continueWatchInfo, int position) {
        this.manager = continueWatchManager;
        this.info = continueWatchInfo;
        this.position = position;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        ContinueWatchManager continueWatchManager = this.manager;
        LocalContinueWatchData localContinueWatchData = (LocalContinueWatchData) pair.first;
        // The pair comes from LocalContinueWatchPairFunction in ContinueWatchOperator2. The
        // boolean passed to updateLocalContinueWatch is always the opposite of this flag.
        if (((Boolean) pair.second).booleanValue()) {
            return continueWatchManager.updateLocalContinueWatch(localContinueWatchData, false);
        }
        ContinueWatchManager.ContinueWatchInfo continueWatchInfo = this.info;
        return new CompletableDefer(new ContinueWatchSave(continueWatchManager, continueWatchInfo.getImageUrl(), continueWatchInfo.getTitle(), this.position, continueWatchInfo.getPosition().intValue())).andThen(continueWatchManager.updateLocalContinueWatch(localContinueWatchData, true));
    }
}
