/*
 * Defers one of two static calls on the captured exception, so the call runs only when invoke is
 * called. Kind 0 uses IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$2$1.
 */
package it.mediaset.rtiuikitnews.viewmodel.extensions;

import kotlin.jvm.functions.Function0;

public final class ExceptionFunction0 implements Function0 {
    // Selects which description runs on invoke.
    public final int kind;
    public final Exception exception;

    public ExceptionFunction0(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // Every value other than 0, including negative ones, goes to
        // IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$4$1.
        switch (this.kind) {
            case 0:
                return IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$2$1.describeFailure(this.exception);
            default:
                return IMilestoneAndLiveUpdatesProviderExtKt$registerLiveUpdatesUpdate$4$1.describeFailure(this.exception);
        }
    }
}
