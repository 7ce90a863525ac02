/*
 * Wraps one of two argument-driven lookups behind a Function0: invoke forwards the captured
 * ItemViewFactoryArguments to a factory method and returns its result unchanged, so the caller
 * gets whatever type that method answers.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;

import kotlin.jvm.functions.Function0;

/* variant 0 calls the breaking news table item factory, any other value the comments container factory */
public final class BreakingNewsCommentsFactoryCall implements Function0 {
    public final int variant;
    public final ItemViewFactoryArguments arguments;

    public BreakingNewsCommentsFactoryCall(ItemViewFactoryArguments itemViewFactoryArguments, int variant) {
        this.variant = variant;
        this.arguments = itemViewFactoryArguments;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 picks the parent-collection check; 1, negatives and every other value reach the
        // comments input text.
        switch (this.variant) {
            case 0:
                return BreakingNewsTableItemCardViewModelFactory.checkParentCollection(this.arguments);
            default:
                return CommentsContainerViewModelFactory.commentsInputWidgetText(this.arguments);
        }
    }
}
