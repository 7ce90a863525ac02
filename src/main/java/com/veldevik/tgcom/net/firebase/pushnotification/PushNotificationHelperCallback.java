/*
 * A Kotlin Function1 that takes a Boolean result, completes the helper's pendingRequest with null
 * and then hands the result to an optional callback, returning Unit. Both kind branches perform
 * the same steps.
 */
package com.veldevik.tgcom.net.firebase.pushnotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushNotificationHelperCallback implements Function1 {
    public final RTIPushNotificationHelper helper;
    public final Function1 callback;
    public final int kind;

    public PushNotificationHelperCallback(RTIPushNotificationHelper helper, Function1 callback, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = this.callback;
        RTIPushNotificationHelper helper = this.helper;
        // A non-Boolean argument throws ClassCastException here, before anything completes. A null
        // argument is passed unchanged to the callback.
        Boolean result = (Boolean) obj;

        switch (this.kind) {
            case 0:
                // pendingRequest is completed before the callback runs. Any Throwable from
                // complete is swallowed, so the callback always receives the result.
                try {
                    helper.pendingRequest.complete(null);
                } catch (Throwable th) {
                    // failures are ignored, the callback is invoked anyway
                }

                if (callback != null) {
                    callback.invoke(result);
                }

                break;

            default:
                try {
                    helper.pendingRequest.complete(null);
                } catch (Throwable th2) {
                    // failures are ignored, the callback is invoked anyway
                }

                if (callback != null) {
                    callback.invoke(result);
                }

                break;
        }

        return Unit.INSTANCE;
    }
}
