/*
 * Defers one of two static describeUpdate calls on a captured LiveUpdate. Kind 0 uses
 * IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$2$1, any other kind uses the
 * $4$1 variant, and each invoke makes the call again.
 */
package it.mediaset.rtiuikitnews.viewmodel.extensions;

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;

import kotlin.jvm.functions.Function0;

public final class LiveUpdateFunction0 implements Function0 {
    // Selects which description runs on invoke.
    public final int kind;
    /**
     * Stored as given with no null check, so a null update reaches the chosen method unchanged.
     */
    public final LiveUpdate liveUpdate;

    public LiveUpdateFunction0(LiveUpdate liveUpdate, int kind) {
        this.kind = kind;
        this.liveUpdate = liveUpdate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$2$1.describeUpdate(this.liveUpdate);
            default:
                return IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$4$1.describeUpdate(this.liveUpdate);
        }
    }
}
