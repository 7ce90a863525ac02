/*
 * Function0 that holds only an int kind. On each invoke it returns the result of one no-argument
 * static call picked by that kind, from the utils, view and news card classes imported here.
 * Nothing is cached, so every invoke makes the call again, and whether repeated calls yield the
 * same object depends on the callee. Values 0 to 28 map to explicit cases, and every other value,
 * not only 29, falls to the default.
 */
package it.mediaset.rtiuikitcore.utils;

import it.mediaset.rtiuikitcore.utils.glide.URLModelLoader;
import it.mediaset.rtiuikitcore.view.common.ZoomableKt;
import it.mediaset.rtiuikitcore.view.common.imageloader.painter.DrawablePainterKt;
import it.mediaset.rtiuikitcore.view.concrete.other.CollapsibleView;
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemProvider;
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl;
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImplKt;
import it.mediaset.rtiuikitcore.view.recyclerview.InnerRecyclerView;
import it.mediaset.rtiuikitcore.view.recyclerview.PageAdapter;
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl;
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView;
import it.mediaset.rtiuikitnews.view.common.NewsComposableContainer;
import it.mediaset.rtiuikitnews.view.compose.card.BreakingNewsTableItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.HeadingLeafPodcastExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.NewsBoxExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.OpeningSmallExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.OpinionCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.ReadLaterBoxExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.TeamItemCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.TeamReportCardItemExtKt;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsSupplier implements Function0 {

    // selects which call this instance forwards to
    public final int kind;

    /**
     * No range check is made: any int is accepted, and an unknown value silently takes the default
     * branch instead of failing.
     */
    public ViewUtilsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 to 5 reach core helpers: colors, image loading headers, zoom limits, the
            // painter and the collapsible view.
            case 0: return ColorExtKt.defaultColorValue();
            case 1: return URLModelLoader.createHeaders();
            case 2: return ZoomableKt.defaultZoomMinScale();
            case 3: return ZoomableKt.defaultZoomMaxScale();
            case 4: return DrawablePainterKt.emptyPainter();
            case 5: return CollapsibleView.continueSettlingTag();
            // Kinds 6 to 14 reach the lazy list and recycler view classes. Renumbering any case
            // here breaks every creator that passes the old number, since nothing ties a number to
            // its call.
            case 6: return LazyListItemProvider.createFilteredViewModelProvider();
            case 7: return PageHostLazyListImpl.reloadErrorMessage();
            case 8: return PageHostLazyListImplKt.createScrollStateFlow();
            case 9: return InnerRecyclerView.gridLayoutManagerRequiredMessage();
            case 10: return PageAdapter.createLogMessage();
            case 11: return PageHostRecyclerViewImpl.reloadErrorMessage();
            case 12: return PageRecyclerView.createLocalInfoHelper();
            case 13: return PageRecyclerView.createUpdateTaskManagerHelper();
            case 14: return PageRecyclerView.createEventPropagationHelper();
            // Kinds 15 to 28 call into the news card classes, which pair default and empty
            // variants on adjacent numbers, such as 16 and 17.
            case 15: return NewsComposableContainer.noOpLoadMoreCallback();
            case 16: return BreakingNewsTableItemExtKt.breakingNewsTableItemDefault();
            case 17: return BreakingNewsTableItemExtKt.breakingNewsTableItemEmpty();
            case 18: return HeadingLeafPodcastExtKt.headingLeafPodcastDefault();
            case 19: return NewsBoxExtKt.newsBoxDefaultTitle();
            case 20: return NewsBoxExtKt.newsBoxDefaultSubtitle();
            case 21: return OpeningSmallExtKt.openingSmallDefault();
            case 22: return OpeningSmallExtKt.openingSmallEmpty();
            case 23: return OpinionCardExtKt.opinionCardDefault();
            case 24: return OpinionCardExtKt.opinionCardEmpty();
            case 25: return ReadLaterBoxExtKt.noOpCallbackFirst();
            case 26: return ReadLaterBoxExtKt.noOpCallbackSecond();
            case 27: return TeamItemCardExtKt.teamItemCardDefault();
            case 28: return TeamItemCardExtKt.teamItemCardEmpty();
            // Kind 29 lands here, and so do negatives and any value above 29.
            default: return TeamReportCardItemExtKt.teamReportCardItemDefault();
        }
    }
}
