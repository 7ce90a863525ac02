/*
 * Adapts a Function3 to NewsContentContainerViewModelFactory.composeModifier, casting its
 * arguments to Modifier, Composer and Integer and returning the result.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class NewsContentContainerFactoryCall implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 must be an Integer; null fails on unboxing.
        int iIntValue = ((Integer) obj3).intValue();
        return NewsContentContainerViewModelFactory.composeModifier((Modifier) obj, (Composer) obj2, iIntValue);
    }
}
