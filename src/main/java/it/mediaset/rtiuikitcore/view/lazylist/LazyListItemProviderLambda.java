package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart block for one lazy list item; each constructor fixes kind, which picks the
 * target.
 */
public final class LazyListItemProviderLambda implements Function2 {
    public final LazyListItemProvider provider;
    public final int changed;
    public final int defaults;
    public final String key;
    public final LazyListItem item;
    public final Modifier modifier;
    public final int index;
    public final int kind;

    /**
     * Argument order is index, key, changed; the news constructor orders them index, changed, key.
     */
    public LazyListItemProviderLambda(LazyListItemProvider lazyListItemProvider, Modifier modifier, LazyListItem lazyListItem, int i, String str, int i2, int i3) {
        this.kind = 0;
        this.provider = lazyListItemProvider;
        this.modifier = modifier;
        this.item = lazyListItem;
        this.index = i;
        this.key = str;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LazyListItemProvider.renderLazyListItemView$lambda$1(this.provider, this.modifier, this.item, this.index, this.key, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The News target takes changed before key, unlike kind 0.
                return NewsLazyListItemProvider.renderCollectionView$lambda$2((NewsLazyListItemProvider) this.provider, this.modifier, this.item, this.index, this.changed, this.key, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind is always 1 here; the provider must be a NewsLazyListItemProvider or the cast in invoke
     * fails.
     */
    public LazyListItemProviderLambda(NewsLazyListItemProvider newsLazyListItemProvider, Modifier modifier, LazyListItem lazyListItem, int i, int i2, String str, int i3) {
        this.kind = 1;
        this.provider = newsLazyListItemProvider;
        this.modifier = modifier;
        this.item = lazyListItem;
        this.index = i;
        this.changed = i2;
        this.key = str;
        this.defaults = i3;
    }
}
