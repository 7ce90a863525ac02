/*
 * A Callable that, when called, reads the PlayerView's current ad-info provider, activity, content
 * id and media id, then returns a Maybe. That Maybe takes the first media info the view emits and
 * flattens it through a PlayerSourceFunction carrying those values and the pre-roll flag.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.maybe.MaybeFlatten;

import java.util.concurrent.Callable;

public final class AdvInfoCallable implements Callable {
    public final PlayerView playerView;
    public final boolean preRollEnabled;

    public AdvInfoCallable(PlayerView playerView, boolean preRollEnabled) {
        this.playerView = playerView;
        this.preRollEnabled = preRollEnabled;
    }

    @Override
    public final Object call() {
        // The view is read when call() runs, not at construction, so the result reflects the
        // view's state at subscription; currentMedia must be non-null. Calling getClass on the
        // provider and the Maybe throws NullPointerException early if either is null.
        PlayerView view = this.playerView;
        AdvAdditionalInfoProvider provider = view.advInfoProvider;
        Activity activity = view.activity;
        String contentId = view.contentId;
        String mediaId = view.currentMedia.mediaId();
        Observable mediaInfo = view.mediaInfoSubject;
        provider.getClass();
        Maybe firstMediaInfo = mediaInfo.firstElement();
        PlayerSourceFunction sourceFunction = new PlayerSourceFunction(provider, activity, contentId, mediaId, this.preRollEnabled);
        firstMediaInfo.getClass();
        return new MaybeFlatten(firstMediaInfo, sourceFunction);
    }
}
