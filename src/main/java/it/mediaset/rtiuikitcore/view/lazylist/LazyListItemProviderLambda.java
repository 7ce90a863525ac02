/*
 * Captures the arguments of a lazy-list item render so it can run later as a two-argument callback
 * that takes a composer and flags. The overload used sets the kind: the LazyListItemProvider
 * overload gives kind 0 and the NewsLazyListItemProvider overload gives kind 1. All other fields
 * are stored the same way by both.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider;

import kotlin.jvm.functions.Function2;

public final class LazyListItemProviderLambda implements Function2 {
    public final LazyListItemProvider provider;
    public final int changed;
    public final int defaults;
    public final String key;
    public final LazyListItem item;
    public final Modifier modifier;
    public final int index;
    public final int kind;

    public LazyListItemProviderLambda(LazyListItemProvider lazyListItemProvider, Modifier modifier, LazyListItem lazyListItem, int index, String key, int changed, int defaults) {
        this.kind = 0;
        this.provider = lazyListItemProvider;
        this.modifier = modifier;
        this.item = lazyListItem;
        this.index = index;
        this.key = key;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Both branches unbox changedFlags with intValue, so a null flags argument throws
        // NullPointerException before any render runs.
        switch (this.kind) {
            case 0:
                return LazyListItemProvider.renderLazyListItemView$lambda$1(this.provider, this.modifier, this.item, this.index, this.key, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                // Kind 1 casts provider back to NewsLazyListItemProvider, which only the kind 1
                // constructor stores. It passes changed before key, matching that constructor's
                // parameter order.
                return NewsLazyListItemProvider.renderCollectionView$lambda$2((NewsLazyListItemProvider) this.provider, this.modifier, this.item, this.index, this.changed, this.key, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    /**
     * key and changed are swapped relative to the kind 0 constructor, so callers must keep the two
     * int arguments in this order.
     */
    public LazyListItemProviderLambda(NewsLazyListItemProvider newsLazyListItemProvider, Modifier modifier, LazyListItem lazyListItem, int index, int changed, String key, int defaults) {
        this.kind = 1;
        this.provider = newsLazyListItemProvider;
        this.modifier = modifier;
        this.item = lazyListItem;
        this.index = index;
        this.changed = changed;
        this.key = key;
        this.defaults = defaults;
    }
}
