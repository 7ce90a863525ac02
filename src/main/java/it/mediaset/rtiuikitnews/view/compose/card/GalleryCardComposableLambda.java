/*
 * Captures the arguments of a gallery card Compose call so that recomposition can replay it with a
 * new Composer. Kind 0 treats the shared dataSource slot as a Flow and any other kind treats it as
 * a ColorSchema. Both branches call the overloaded GalleryCardExtKt.Compose.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class GalleryCardComposableLambda implements Function2 {
    // 0 recomposes with a flow as data source, otherwise with a color schema.
    public final int kind;
    public final GalleryCardViewModel viewModel;
    public final Modifier modifier;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * Holds a Flow for kind 0 and a ColorSchema otherwise; the caller must store the type that
     * matches the kind, or the cast in invoke() fails.
     */
    public final Object dataSource;
    public final Function1 onSelect;
    public final int count;

    public GalleryCardComposableLambda(
            GalleryCardViewModel viewModel,
            Modifier modifier,
            boolean flag1,
            boolean flag2,
            Object dataSource,
            Function1 onSelect,
            int count,
            int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.dataSource = dataSource;
        this.onSelect = onSelect;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Flow dataSource = (Flow) this.dataSource;
                // arg1 is not read. The stored count, with bit 0 forced on, goes through
                // updateChangedFlags; for example, count 6 becomes 7 before the call and 7 stays
                // 7.
                GalleryCardExtKt.Compose(viewModel, modifier, flag1, flag2, dataSource, onSelect, (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(count | 1));
                return Unit.INSTANCE;
            default:
                ColorSchema colorSchema = (ColorSchema) this.dataSource;
                GalleryCardExtKt.Compose(viewModel, modifier, flag1, flag2, colorSchema, onSelect, (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(count | 1));
                return Unit.INSTANCE;
        }
    }
}
