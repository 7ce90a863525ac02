/*
 * Recompose callback shared by many cards, headers and widgets whose only captured value is the
 * $changed flag. Each invoke casts its two arguments to the composer and an int, then calls the
 * recompose function picked by kind with the stored flag, the composer and that int, returning
 * whatever that function returns. The kind number is the only link between the code that creates
 * an instance and the function that runs, so the numbering must stay in step with the callers.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt;
import it.mediaset.rtiuikitnews.view.compose.common.widget.CHorizontalIndicatorListKt;
import it.mediaset.rtiuikitnews.view.compose.common.widget.CTeamGridCardKt;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;

import kotlin.jvm.functions.Function2;

/**
 * Single recompose callback for many cards, holding only $changed; kind picks the target, from 0
 * to 28.
 */
public final class CardComposeLambda implements Function2 {
    // Selects the function the call is forwarded to.
    public final int kind;
    /**
     * Captured once at construction and handed unchanged to the chosen function on every call.
     */
    public final int $changed;

    public CardComposeLambda(int changed, int kind) {
        this.kind = kind;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed straight to int, so a null there throws a
        // NullPointerException before any dispatch happens.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            // Kinds 0 to 18 go to card helpers in this package. Several cards take two or three
            // consecutive kinds for their recompose, recomposeSecond and recomposeThird variants.
            case 0:
                return BreakingNewsExtKt.recompose(this.$changed, composer, intValue);
            case 1:
                return BreakingNewsTableItemExtKt.recompose(this.$changed, composer, intValue);
            case 2:
                return DisclaimerItemCardExtKt.recompose(this.$changed, composer, intValue);
            case 3:
                return EditorialSliderItemExtKt.recompose(this.$changed, composer, intValue);
            case 4:
                return ItemHubCardExtKt.recompose(this.$changed, composer, intValue);
            case 5:
                return NewsBoxExtKt.recompose(this.$changed, composer, intValue);
            case 6:
                return NewsBoxExtKt.recomposeSecond(this.$changed, composer, intValue);
            case 7:
                return OpeningSmallExtKt.recompose(this.$changed, composer, intValue);
            case 8:
                return OpinionCardExtKt.recompose(this.$changed, composer, intValue);
            case 9:
                return OpinionCardExtKt.recomposeSecond(this.$changed, composer, intValue);
            case 10:
                return PubbliredazionaleCardExtKt.recompose(this.$changed, composer, intValue);
            case 11:
                return PubbliredazionaleCardExtKt.recomposeSecond(this.$changed, composer, intValue);
            case 12:
                return PubbliredazionaleCardExtKt.recomposeThird(this.$changed, composer, intValue);
            case 13:
                return QuoteCardExtKt.recompose(this.$changed, composer, intValue);
            case 14:
                return ReadLaterBoxExtKt.recompose(this.$changed, composer, intValue);
            case 15:
                return TeamItemCardExtKt.recompose(this.$changed, composer, intValue);
            case 16:
                return TeamReportCardItemExtKt.recompose(this.$changed, composer, intValue);
            case 17:
                return TeamSliderCollectionExtKt.recompose(this.$changed, composer, intValue);
            case 18:
                return VideoHighlightItemExtKt.recompose(this.$changed, composer, intValue);
            // Kinds 19 to 25 cover seven successive recompose variants of the sport special
            // header.
            case 19:
                return CHeaderSportSpecialKt.recompose(this.$changed, composer, intValue);
            case 20:
                return CHeaderSportSpecialKt.recomposeSecond(this.$changed, composer, intValue);
            case 21:
                return CHeaderSportSpecialKt.recomposeThird(this.$changed, composer, intValue);
            case 22:
                return CHeaderSportSpecialKt.recomposeFourth(this.$changed, composer, intValue);
            case 23:
                return CHeaderSportSpecialKt.recomposeFifth(this.$changed, composer, intValue);
            case 24:
                return CHeaderSportSpecialKt.recomposeSixth(this.$changed, composer, intValue);
            case 25:
                return CHeaderSportSpecialKt.recomposeSeventh(this.$changed, composer, intValue);
            // Kinds 26 and 27 are the shared horizontal indicator list and team grid widgets, and
            // kind 28 is the first comments recompose.
            case 26:
                return CHorizontalIndicatorListKt.recompose(this.$changed, composer, intValue);
            case 27:
                return CTeamGridCardKt.recompose(this.$changed, composer, intValue);
            case 28:
                return CommentsExtKt.recompose(this.$changed, composer, intValue);
            // Any kind not matched above, such as 29 or a negative number, runs the second
            // comments recompose. An out-of-range kind therefore does not fail but silently picks
            // this target.
            default:
                return CommentsExtKt.recomposeSecond(this.$changed, composer, intValue);
        }
    }
}
