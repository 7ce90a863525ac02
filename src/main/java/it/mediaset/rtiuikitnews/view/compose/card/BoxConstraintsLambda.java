/*
 * Content callback for a BoxWithConstraints block. It keeps the captured aspect-ratio state,
 * size-change callback and padding, and on each call forwards them to
 * PodcastCardExtKt.boxWithConstraintsContent together with the scope, composer and int flags it
 * receives, returning that call's result.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BoxConstraintsLambda implements Function3 {
    public final State $aspectRatios$delegate;
    public final Function1 $onSizeChange;
    /**
     * Passed on as the raw long it was captured as; no conversion happens here.
     */
    public final long $padding;

    public BoxConstraintsLambda(MutableState aspectRatios, Function1 onSizeChange, long padding) {
        this.$aspectRatios$delegate = aspectRatios;
        this.$onSizeChange = onSizeChange;
        this.$padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        return PodcastCardExtKt.boxWithConstraintsContent(this.$aspectRatios$delegate, this.$onSizeChange, this.$padding, BoxWithConstraints, composer, intValue);
    }
}
