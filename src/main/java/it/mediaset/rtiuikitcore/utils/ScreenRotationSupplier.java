/*
 * Function0 with three untyped slots whose types depend on kind. For kind 0 they are an
 * OrientationEventListener, a Context and a ContentObserver passed to disposeListeners. For any
 * other kind they are a Function2, a MutableState and any Object passed to rememberPreviousUpdate.
 * Both branches return Unit.
 */
package it.mediaset.rtiuikitcore.utils;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRotationSupplier implements Function0 {

    public final Object first;
    public final Object second;
    /**
     * Left uncast in the second branch, so any value, null included, is passed on as is.
     */
    public final Object third;
    // selects which call this instance forwards to
    public final int kind;

    public ScreenRotationSupplier(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: ScreenRotationExtsKt.disposeListeners((android.view.OrientationEventListener) first, (Context) second, (android.database.ContentObserver) third); return kotlin.Unit.INSTANCE;
            default: ComposeCommonExtKt.rememberPreviousUpdate((Function2) first, (MutableState) second, third); return kotlin.Unit.INSTANCE;
        }
    }
}
