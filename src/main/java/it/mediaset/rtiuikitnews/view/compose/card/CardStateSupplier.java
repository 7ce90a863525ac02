/*
 * Reads a current value on demand from a captured source. The source is treated as a
 * LazyListState, a State or a MatchReportCardItemViewModel according to kind.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel;

import kotlin.jvm.functions.Function0;

public final class CardStateSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public CardStateSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The int index is boxed to Integer because invoke returns Object.
                return ((LazyListState) this.source).getFirstVisibleItemIndex();
            case 1:
                return ((State) this.source).getValue();
            default:
                return TeamReportCardItemExtKt.teamReportState((MatchReportCardItemViewModel) this.source);
        }
    }
}
