/*
 * Lazily builds a log message for a failed page load. It passes the prefix "loadPageData error "
 * and the held resource's message to InteropHelpers.concatWithValue and returns the result.
 */
package com.veldevik.tgcom.ui.generic;

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers;

import com.veldevik.tgcom.utils.ErrorResource;
import com.veldevik.tgcom.utils.Resource;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageProvider implements Function0 {
    public final int kind;
    public final Resource resource;

    public ErrorMessageProvider(Resource resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String message;
        switch (this.kind) {
            case 0:
                // Both kinds read the same field. The cast requires the resource to be an
                // ErrorResource and throws ClassCastException for any other Resource.
                message = ((ErrorResource) this.resource).message;
                break;
            default:
                message = ((ErrorResource) this.resource).message;
                break;
        }
        return InteropHelpers.concatWithValue("loadPageData error ", message);
    }
}
