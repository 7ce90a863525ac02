package com.veldevik.tgcom.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the caller's callback and the Throwable to the view model; classId 0 routes as an error,
 * others as a failure.
 */
public final class MainErrorHandler implements Function1 {
    public final int classId;
    public final Function1 function;

    public MainErrorHandler(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Both are resolveURL's error lambdas (doOnError and the subscribe error consumer, private
            // in MainViewModel): the resolve callback, when given, hears false.
            case 0:
                if (this.function != null) {
                    this.function.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (this.function != null) {
                    this.function.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
