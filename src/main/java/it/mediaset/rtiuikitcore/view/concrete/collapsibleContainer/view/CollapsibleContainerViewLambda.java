/*
 * Defers a computation over two captured Compose State objects until invoke is called. The kind
 * fixed at construction picks which static function receives both states, in the order they were
 * stored, and invoke returns that function's result unchanged.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.view;

import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SliderItemNewsCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.section.VideoHighLightNewsSectionViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class CollapsibleContainerViewLambda implements Function0 {
    public final int kind;
    public final State firstState;
    public final State secondState;

    public CollapsibleContainerViewLambda(State state, State state2, int kind) {
        this.kind = kind;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 each map to one function. Any value outside that range, such as 5 or -1,
        // falls to the default and reaches deriveFromStates on the video highlight section
        // factory.
        switch (this.kind) {
            case 0:
                return CollapsibleContainerView.composeContentInBox$lambda$10(this.firstState, this.secondState);
            case 1:
                return SliderItemNewsCollectionViewModelFactory.computeFromStates(this.firstState, this.secondState);
            case 2:
                return SliderItemNewsCollectionViewModelFactory.evaluateStates(this.firstState, this.secondState);
            case 3:
                return SliderItemNewsCollectionViewModelFactory.resolveStates(this.firstState, this.secondState);
            case 4:
                return SliderItemNewsCollectionViewModelFactory.combineStates(this.firstState, this.secondState);
            default:
                return VideoHighLightNewsSectionViewModelFactory.deriveFromStates(this.firstState, this.secondState);
        }
    }
}
