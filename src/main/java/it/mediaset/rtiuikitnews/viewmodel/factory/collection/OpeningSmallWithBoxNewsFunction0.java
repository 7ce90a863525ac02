/*
 * A stateless no-argument function whose invoke returns the result of
 * OpeningSmallWithBoxNewsCollectionViewModelFactory$getFlattenComposableContentListFlow$2.createDefault,
 * calling it anew each time.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import kotlin.jvm.functions.Function0;

public final class OpeningSmallWithBoxNewsFunction0 implements Function0 {
    public OpeningSmallWithBoxNewsFunction0() {
    }

    @Override
    public final Object invoke() {
        return OpeningSmallWithBoxNewsCollectionViewModelFactory$getFlattenComposableContentListFlow$2.createDefault();
    }
}
