/*
 * Defers building a fallback element. The captured source, ViewFactoryArguments and ViewProvider
 * are passed in that order to a FactoryExtsKt builder: createFallbackElementForFlow on kind 0 and
 * createFallbackElementForDraw on any other kind.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import it.mediaset.rtiuikitcore.view_provider.ViewProvider;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments;

import kotlin.jvm.functions.Function0;

public final class FactoryViewSupplier implements Function0 {
    public final ViewFactoryArguments arguments;
    /**
     * Kept as Object and forwarded without a cast, so this class imposes no type on it.
     */
    public final Object source;
    public final ViewProvider provider;
    // Selects which lambda body invoke() runs.
    public final int id;

    public FactoryViewSupplier(Object source, ViewFactoryArguments arguments, ViewProvider provider, int kind) {
        this.id = kind;
        this.source = source;
        this.arguments = arguments;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (id) {
            case 0:
                return FactoryExtsKt.createFallbackElementForFlow$lambda$20(source, arguments, provider);
            default:
                return FactoryExtsKt.createFallbackElementForDraw$lambda$31(source, arguments, provider);
        }
    }
}
