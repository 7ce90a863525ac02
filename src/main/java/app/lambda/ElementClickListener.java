package app.lambda;

import android.view.View;

import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperCollectionComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperFactoryItemComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperGenericComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperSectionComposableElement;

/**
 * One click listener for four wrapper element types chosen by kind; any kind above 2 goes to the
 * section wrapper.
 */
public final /* synthetic */ class ElementClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ ElementClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls onViewInflated, not onViewClicked like the other kinds, although it
                // runs from onClick.
                ElementFactoryWrapperCollectionComposableElement.onViewInflated(view);
                return;
            case 1:
                ElementFactoryWrapperFactoryItemComposableElement.onViewClicked(view);
                return;
            case 2:
                ElementFactoryWrapperGenericComposableElement.onViewClicked(view);
                return;
            default:
                ElementFactoryWrapperSectionComposableElement.onViewClicked(view);
                return;
        }
    }
}
