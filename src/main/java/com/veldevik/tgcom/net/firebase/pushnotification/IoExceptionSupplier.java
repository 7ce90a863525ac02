/*
 * Lazily supplies a message for an IOException as a Kotlin Function0. Kind 0 returns
 * String.valueOf of the message, so a null message becomes "null". Any other kind defers to
 * AntitamperingRepository.
 */
package com.veldevik.tgcom.net.firebase.pushnotification;

import it.mediaset.rtiuikitcore.repo.antitampering.AntitamperingRepository;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class IoExceptionSupplier implements Function0 {
    public final int kind;
    public final IOException exception;

    public IoExceptionSupplier(IOException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return String.valueOf(exception.getMessage());
            default:
                return AntitamperingRepository.ioErrorMessage(exception);
        }
    }
}
