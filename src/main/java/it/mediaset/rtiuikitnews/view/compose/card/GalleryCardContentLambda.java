/*
 * Replays one of two gallery card composables during recomposition: kind 0 is the full-screen
 * gallery and kind 1 the standard card. Both targets take the same arguments in the same order, so
 * one set of fields serves both. Only the constructors differ: each fixes its kind and takes the
 * values in its own parameter order. invoke() passes the stored values, the new Composer and two
 * changed-flag words recomputed from count and flags.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GalleryCardContentLambda implements Function2 {
    // Selects which gallery composable invoke() recomposes.
    public final int kind;
    public final Modifier modifier;
    public final LazyListState listState;
    public final GalleryType type;
    public final IGalleryCardInteractionListener listener;
    public final List items;
    public final int index;
    public final String label;
    public final String subtitle;
    public final long startValue;
    public final long endValue;
    public final Function1 onClick;
    public final CoroutineScope scope;
    public final int count;
    public final int flags;

    /**
     * Full-screen variant, always kind 0; its parameters arrive in the order the composable takes
     * them.
     */
    public GalleryCardContentLambda(
            Modifier modifier,
            LazyListState listState,
            GalleryType type,
            IGalleryCardInteractionListener listener,
            List items,
            int index,
            String label,
            String subtitle,
            long startValue,
            long endValue,
            Function1 onClick,
            CoroutineScope scope,
            int count,
            int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.listState = listState;
        this.type = type;
        this.listener = listener;
        this.items = items;
        this.index = index;
        this.label = label;
        this.subtitle = subtitle;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onClick = onClick;
        this.scope = scope;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Standard-card variant, always kind 1. Its parameter order differs from the first
     * constructor: type, listener and label come before items, and listState, index and subtitle
     * come near the end. Each value still lands in the same field, so invoke() passes them in one
     * order.
     */
    public GalleryCardContentLambda(Modifier modifier, GalleryType type, IGalleryCardInteractionListener listener, String label, List items, long startValue, long endValue, Function1 onClick, CoroutineScope scope, LazyListState listState, int index, String subtitle, int count, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.type = type;
        this.listener = listener;
        this.label = label;
        this.items = items;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onClick = onClick;
        this.scope = scope;
        this.listState = listState;
        this.index = index;
        this.subtitle = subtitle;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        switch (this.kind) {
            case 0:
                // Only count gets bit 0 set before updateChangedFlags; flags goes through
                // updateChangedFlags as it is, and arg1 is not read.
                return GalleryCardExtKt.recomposeFullScreen(modifier, listState, type, listener, items, index, label, subtitle, startValue, endValue, onClick, scope, composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), RecomposeScopeImplKt.updateChangedFlags(flags));
            default:
                return GalleryCardExtKt.recomposeStandardCard(modifier, listState, type, listener, items, index, label, subtitle, startValue, endValue, onClick, scope, composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), RecomposeScopeImplKt.updateChangedFlags(flags));
        }
    }
}
