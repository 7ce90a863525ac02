/*
 * Serves two unrelated three-argument callbacks through one set of loosely typed fields whose real
 * types depend on mode. Mode 0 decorates a text field from a label, interaction source, mutable
 * state, tag and state, and receives the inner content, Composer and int at call time. Mode 1
 * builds a player view request from a label, poll card view model, playable item, page host and
 * tag, and receives a player holder, item and request cause at call time.
 */
package it.mediaset.rtiuikitnews.view.compose.container;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.model.graphql.IItem;
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem;
import it.mediaset.rtiuikitcore.view.host.PageHost;
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollCardViewModelFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Three-argument lambda; the constructor used picks the text field decoration or the player view request.
public final class PollCardLambda implements Function3 {
    public final int mode;
    public final String label;
    /**
     * Holds a MutableInteractionSource in mode 0 and a PollCardViewModel in mode 1. The playable
     * and host fields change type the same way, so each branch casts all three.
     */
    public final Object source;
    public final Object playable;
    public final Object host;
    public final String tag;

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        switch (mode) {
            case 0:
                // p2 is unboxed to int, so the caller must pass a non-null Integer.
                return CommentsExtKt.decorateTextField(label, (MutableInteractionSource) source, (MutableState) playable, tag, (State)host, (Function2)p0, (Composer)p1, (int)p2);

            default:
                return PollCardViewModelFactory.createPlayerViewRequest(label, (PollCardViewModel) source, (IPlayableItem)playable, (PageHost)host, tag, (PlayerHolder)p0, (IItem)p1, (PlayerViewRequestCause)p2);
        }
    }

    /**
     * Mode 1. Its first parameter is a PageHost, which keeps this overload apart from the mode 0
     * one that starts with a String.
     */
    public PollCardLambda(final PageHost host, final PollCardViewModel source, final IPlayableItem playable, final String label, final String tag) {
        this.mode = 1;
        this.label = label;
        this.source = source;
        this.playable = playable;
        this.host = host;
        this.tag = tag;
    }

    public PollCardLambda(final String label, final MutableInteractionSource source, final MutableState playable, final String tag, final State host) {
        this.mode = 0;
        this.label = label;
        this.source = source;
        this.playable = playable;
        this.tag = tag;
        this.host = host;
    }
}
