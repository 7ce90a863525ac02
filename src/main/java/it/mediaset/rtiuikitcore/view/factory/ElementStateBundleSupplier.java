package it.mediaset.rtiuikitcore.view.factory;

import it.mediaset.rtiuikitcore.view.ElementStateBundle;
import it.mediaset.rtiuikitcore.view.recyclerview.ElementStateBundleImpl;

import kotlin.jvm.functions.Function0;

/**
 * Deferred long write into a state bundle; value picks the factory or the recycler-view bundle.
 */
public final class ElementStateBundleSupplier implements Function0 {
    public final ElementStateBundle bundle;
    public final String key;
    public final int value;
    public final long longValue;

    public ElementStateBundleSupplier(String str, long j, ElementStateBundle elementStateBundle, int i) {
        this.value = i;
        this.key = str;
        this.longValue = j;
        this.bundle = elementStateBundle;
    }

    @Override
    public final Object invoke() {
        // Value 0 casts the bundle to ElementStateBundleFactoryImpl; any other value casts it to
        // ElementStateBundleImpl.
        switch (this.value) {
            case 0:
                return ElementStateBundleFactoryImpl.putLongMessage(this.key, this.longValue, (ElementStateBundleFactoryImpl) this.bundle);
            default:
                return ElementStateBundleImpl.putLongMessage(this.key, this.longValue, (ElementStateBundleImpl) this.bundle);
        }
    }
}
