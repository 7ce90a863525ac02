package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitnews.view.compose.card.PodcastPlayEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PodcastPlayEventFactoryCall implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a PodcastPlayEvent or the cast throws ClassCastException; no other
        // state is captured.
        // The inactive card's play-event callback does nothing.
        PodcastPlayEvent event = (PodcastPlayEvent) obj;
        return Unit.INSTANCE;
    }
}
