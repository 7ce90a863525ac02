package it.mediaset.rtiuikitcore.view.factory;

import it.mediaset.rtiuikitcore.view.ElementStateBundle;
import it.mediaset.rtiuikitcore.view.recyclerview.ElementStateBundleImpl;

import kotlin.jvm.functions.Function0;

/**
 * Deferred long write into a state bundle; kind picks the factory or the recycler-view bundle.
 */
public final class ElementStateBundleSupplier implements Function0 {
    public final ElementStateBundle bundle;
    public final String key;
    public final int kind;
    public final long longValue;

    public ElementStateBundleSupplier(String key, long longValue, ElementStateBundle elementStateBundle, int kind) {
        this.kind = kind;
        this.key = key;
        this.longValue = longValue;
        this.bundle = elementStateBundle;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts the bundle to ElementStateBundleFactoryImpl; any other kind casts it to
        // ElementStateBundleImpl.
        switch (this.kind) {
            case 0:
                return ElementStateBundleFactoryImpl.putLongMessage(this.key, this.longValue, (ElementStateBundleFactoryImpl) this.bundle);
            default:
                return ElementStateBundleImpl.putLongMessage(this.key, this.longValue, (ElementStateBundleImpl) this.bundle);
        }
    }
}
