/*
 * Click and action callback for many card helpers. Each instance wraps one no-argument function,
 * and invoke passes it to the helper selected by kind and returns that helper's result. The
 * helper, not this class, decides when and whether $action runs, and the kind number is the only
 * thing tying an instance to its helper.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import kotlin.jvm.functions.Function0;

/**
 * Wraps $action for one of 30 helpers chosen by kind, where 0 to 28 are explicit and anything
 * else goes to the default.
 */
public final class NoArgCardLambda implements Function0 {
    // Selects the function the call is forwarded to.
    public final int kind;
    /**
     * Handed on unchanged to every branch; this class never calls it itself.
     */
    public final Function0 $action;

    public NoArgCardLambda(Function0 $action, int kind) {
        this.kind = kind;
        this.$action = $action;
    }

    /**
     * Takes no arguments, so the whole behaviour is fixed at construction by $action and kind.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds are grouped by card: 0 and 1 for the breaking news table item, 2 to 6 for the
            // gallery card, 9 to 11 for the news box and 13 to 15 for the special opening card.
            // Neighbouring pairs serve the opinion, podcast, team item and team report cards.
            case 0:
                return BreakingNewsTableItemExtKt.invokeAction(this.$action);
            case 1:
                return BreakingNewsTableItemExtKt.invokeSecondAction(this.$action);
            case 2:
                return GalleryCardExtKt.invokeAccordionToggle(this.$action);
            case 3:
                return GalleryCardExtKt.invokeFullscreenAction(this.$action);
            case 4:
                return GalleryCardExtKt.invokeCloseAction(this.$action);
            case 5:
                return GalleryCardExtKt.invokeAccordionClick(this.$action);
            case 6:
                return GalleryCardExtKt.invokeSlideshowToggle(this.$action);
            case 7:
                return HeadingLeafExtKt.invokeAction(this.$action);
            case 8:
                return ItemHubCardExtKt.invokeReadLaterClicked(this.$action);
            case 9:
                return NewsBoxExtKt.invokeAction(this.$action);
            case 10:
                return NewsBoxExtKt.invokeSecondAction(this.$action);
            case 11:
                return NewsBoxExtKt.invokeThirdAction(this.$action);
            case 12:
                return OpeningSmallExtKt.invokeAction(this.$action);
            case 13:
                return OpeningSpecialExtKt.invokeAction(this.$action);
            case 14:
                return OpeningSpecialExtKt.invokeSecondAction(this.$action);
            case 15:
                return OpeningSpecialExtKt.invokeThirdAction(this.$action);
            case 16:
                return OpeningStandardExtKt.invokeClickAction(this.$action);
            case 17:
                return OpinionCardExtKt.invokeAction(this.$action);
            case 18:
                return OpinionCardExtKt.invokeSecondAction(this.$action);
            case 19:
                return PlayerSideCardExtKt.invokeFunction(this.$action);
            case 20:
                return PodcastCardExtKt.invokeAction(this.$action);
            case 21:
                return PodcastCardExtKt.invokeSecondAction(this.$action);
            case 22:
                return PollCardExtKt.invokeAction(this.$action);
            case 23:
                return ReadLaterBoxExtKt.invokeFunction(this.$action);
            case 24:
                return SliderItemBoxExtKt.invokeCallback(this.$action);
            case 25:
                return TeamItemCardExtKt.invokeAction(this.$action);
            case 26:
                return TeamItemCardExtKt.invokeSecondAction(this.$action);
            case 27:
                return TeamReportCardItemExtKt.invokeAction(this.$action);
            case 28:
                return TeamReportCardItemExtKt.invokeSecondAction(this.$action);
            // Every kind not listed, such as 29, 30 or -1, runs the video highlight click, so an
            // out-of-range value is routed here instead of failing.
            default:
                return VideoHighlightItemExtKt.runOnClick(this.$action);
        }
    }
}
