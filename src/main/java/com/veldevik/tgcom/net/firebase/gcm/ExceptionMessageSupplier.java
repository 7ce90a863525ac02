/*
 * Lazily supplies a message for an exception as a Kotlin Function0, choosing its source by the
 * kind code fixed at construction.
 */
package com.veldevik.tgcom.net.firebase.gcm;

import it.mediaset.rtiuikitcore.repo.antitampering.AntitamperingRepository;
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn;

import kotlin.jvm.functions.Function0;

public final class ExceptionMessageSupplier implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionMessageSupplier(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 both read getMessage, but 0 can return null while 1 turns a null message
        // into an empty string. Kinds 2 and 3 defer to AntitamperingRepository, and any other
        // code, such as 4 or -1, falls through to PageLazyColumn.
        switch (kind) {
            case 0:
                return exception.getMessage();
            case 1: {
                String message = exception.getMessage();
                return message == null ? "" : message;
            }
            case 2:
                return AntitamperingRepository.errorMessage(exception);
            case 3:
                return AntitamperingRepository.errorDetails(exception);
            default:
                return PageLazyColumn.errorMessage(exception);
        }
    }
}
