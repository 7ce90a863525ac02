/*
 * Packs three captured values and a kind into one four-argument callback, so one class serves two
 * composable lambdas. invoke passes the captured values first, then the scope, argument, composer
 * and changed flags the caller supplies, to the static method that the kind selects.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.view;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState;
import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CollapsibleContainerComposeLambda implements Function4 {
    public final int kind;
    public final Object firstArg;
    public final Object receiver;
    public final Object secondArg;

    public CollapsibleContainerComposeLambda(Object receiver, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object scope, Object argument, Object composer, Object changed) {
        // Kind 0 expects a CollapsibleContainerView and two State objects to have been captured.
        // Every other kind expects a List, an Integer and a Function1, and a mismatch fails with
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return CollapsibleContainerView.composeContentInBox$lambda$14((CollapsibleContainerView) this.receiver, (State) this.firstArg, (State) this.secondArg, (BoxScope) scope, (CollapsibleContainerState) argument, (Composer) composer, (Integer) changed);
            default:
                return CSectionCollectionTagsKt.collectionTagItemLambda$lambda$7((List) this.receiver, (Integer) this.firstArg, (Function1) this.secondArg, (LazyItemScope) scope, (Integer) argument, (Composer) composer, (Integer) changed);
        }
    }
}
