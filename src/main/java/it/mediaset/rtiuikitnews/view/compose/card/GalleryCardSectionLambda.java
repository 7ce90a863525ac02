/*
 * Captures the arguments of one of four composables so that Compose can call it again with a new
 * Composer and a changed-flags Integer. Kind 0 replays the carousel play logic, 1 the heading
 * text, 2 the heading items, and any other value the poll hub card. The three Object fields are
 * shared slots that hold a different type for each kind, and invoke() casts them back before
 * forwarding index and flags unchanged.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GalleryCardSectionLambda implements Function2 {
    // Selects which composable invoke() recomposes; the object fields hold its arguments.
    public final int kind;
    /**
     * Holds the gallery listener for kind 0, a Modifier for kinds 1 and 2, and a
     * PollHubCardViewModel for any other kind.
     */
    public final Object listener;
    public final int index;
    /**
     * Holds a LazyListState for kind 0, the title String for 1, a List for 2, and a Modifier
     * otherwise.
     */
    public final Object listState;
    /**
     * Holds a GalleryType for kind 0 and a HeadingLeafType for 1; for kind 2 and the poll hub it
     * holds a Function1 callback.
     */
    public final Object type;
    public final int flags;

    /**
     * Always kind 0; the typed parameters make sure the slots hold what the carousel branch casts
     * them to.
     */
    public GalleryCardSectionLambda(IGalleryCardInteractionListener listener, int index, LazyListState listState, GalleryType type, int flags) {
        this.kind = 0;
        this.listener = listener;
        this.index = index;
        this.listState = listState;
        this.type = type;
        this.flags = flags;
    }

    /**
     * The caller chooses the kind and must fill each slot with the type that kind's branch casts
     * it to; otherwise invoke() throws ClassCastException.
     */
    public GalleryCardSectionLambda(Object listener, Object listState, Object type, int index, int flags, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.listState = listState;
        this.type = type;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                IGalleryCardInteractionListener listener = (IGalleryCardInteractionListener) this.listener;
                LazyListState listState = (LazyListState) this.listState;
                GalleryType type = (GalleryType) this.type;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                return GalleryCardExtKt.recomposeCarouselPlayLogic(listener, index, listState, type, flags, composer, changed);
            case 1:
                Modifier modifier = (Modifier) this.listener;
                String title = (String) this.listState;
                HeadingLeafType type1 = (HeadingLeafType) this.type;
                Composer composer1 = (Composer) arg0;
                int changed1 = (Integer) arg1;
                return HeadingLeafExtKt.recomposeHeadingText(modifier, title, type1, index, flags, composer1, changed1);
            case 2:
                Modifier modifier2 = (Modifier) this.listener;
                List list = (List) this.listState;
                Function1 function1 = (Function1) this.type;
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                return HeadingLeafExtKt.recomposeHeadingItems(modifier2, list, function1, index, flags, composer2, changed2);
            default:
                PollHubCardViewModel viewModel = (PollHubCardViewModel) this.listener;
                Modifier modifier3 = (Modifier) this.listState;
                Function1 onSelect = (Function1) this.type;
                Composer composer3 = (Composer) arg0;
                int changed3 = (Integer) arg1;
                return PollHubCardExtKt.composeAgain(viewModel, modifier3, onSelect, index, flags, composer3, changed3);
        }
    }
}
