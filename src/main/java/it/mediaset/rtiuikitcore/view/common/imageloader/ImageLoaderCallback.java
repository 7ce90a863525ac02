/*
 * Turns three one-argument handlers into a single Function1. The constructor fixes a kind, and
 * invoke passes the stored callback, the MutableState and the cast argument to the matching
 * handler. Kind 0 takes a Boolean and yields Unit. Kind 1 takes a TeamItem, and any other kind
 * takes a String; each returns what its handler returns.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader;

import androidx.compose.runtime.MutableState;

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem;
import it.mediaset.rtiuikitnews.view.compose.card.TeamSliderCollectionExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.SearchExtKt;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects the handler that receives the callback, state and argument.
public final class ImageLoaderCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public ImageLoaderCallback(int kind, MutableState mutableState, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast unchecked, so a value of the wrong type throws ClassCastException.
        // A null in kind 0 fails when it is unboxed.
        switch (this.kind) {
            case 0:
                ImageLoaderKt.onDensityResolved(this.callback, this.state, ((Boolean) value).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                return TeamSliderCollectionExtKt.onTeamSelected(this.callback, this.state, (TeamItem) value);
            default:
                return SearchExtKt.onSearchQueryChanged(this.callback, this.state, (String) value);
        }
    }
}
