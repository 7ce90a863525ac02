/*
 * Holds the arguments of one of four composables so the chosen one can be called again with the
 * fresh Composer and flag int that Compose passes to invoke. The content field holds either a
 * Modifier or a Function0 depending on kind, and invoke casts it to match.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardComposableLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final int first;
    public final int second;

    /**
     * This constructor always selects kind 3, the comments header, whose branch reads content as a
     * Function0.
     */
    public CardComposableLambda(int first, int second, Function0 content) {
        this.kind = 3;
        this.first = first;
        this.content = content;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ItemHubCardExtKt.recomposeEmptySearch((Modifier) this.content, this.first, this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TeamReportCardItemExtKt.recomposeTeamReportItem((Modifier) this.content, this.first, this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LoadMoreKt.restartSideLoadMore((Modifier) this.content, this.first, this.second, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CommentsExtKt.headerRecomposed(this.first, (Function0) this.content, this.second, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The Modifier stored here is cast to Modifier only for kinds 0 to 2. A Modifier passed with
     * any other kind reaches the default branch, which casts it to Function0.
     */
    public CardComposableLambda(Modifier modifier, int first, int second, int kind) {
        this.kind = kind;
        this.content = modifier;
        this.first = first;
        this.second = second;
    }
}
