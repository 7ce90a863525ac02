package app.lambda;

import android.view.View;

/**
 * One click listener for four wrapper element types chosen by kind; any kind above 2 is the
 * section wrapper's.
 */
public final /* synthetic */ class ElementClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ ElementClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each kind is the empty click listener that one wrapper's inflate() sets to make its view
        // clickable: kind 0 ElementFactoryWrapperCollectionComposableElement, 1 ...FactoryItem...,
        // 2 ...Generic..., any other kind ...Section...; none of them does anything on click.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
