/*
 * Holds two ints, a target and a selector. On invoke() it forwards them to one of two static
 * calls: selector 0 builds padding values from a Density, and any other value calls
 * ReaderRunnable.b on an Http2Connection.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class PageHostDeferredAction implements Function0 {
    public final int firstValue;
    public final int secondValue;
    // Chooses which action invoke() runs
    public final int selector;
    public final Object target;

    /**
     * The parameter order differs from the field order. Both cases pass firstValue before
     * secondValue.
     */
    public PageHostDeferredAction(int firstValue, int secondValue, int id, Object target) {
        this.selector = id;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Density density = (Density) this.target;
                return PageLazyColumnKt.createPaddingValues(density, this.firstValue, this.secondValue);
            default:
                Http2Connection connection = (Http2Connection) this.target;
                return Http2Connection.ReaderRunnable.b(connection, this.firstValue, this.secondValue);
        }
    }
}
