/*
 * Handles one seek event on a player view in two roles. As a Consumer of the subscription's
 * Disposable, it tracks a restart_seek action when subscribed, unless the seek comes from the seek
 * bar and is not its START. As a Function, it maps an availability flag to a completable: when
 * true it defers a MultiTaskCallable for this seek, otherwise it waits for the first matching CTA
 * event and ends quietly on error.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import it.mediaset.lab.player.kit.internal.skin.SeekEvent;

public final class SeekRestartHandler implements Function, Consumer {
    public final PlayerView playerView;
    public final SeekEvent seekEvent;

    public SeekRestartHandler(PlayerView playerView, SeekEvent seekEvent) {
        this.playerView = playerView;
        this.seekEvent = seekEvent;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        SeekEvent seekEvent = this.seekEvent;
        // Seek-bar seeks are therefore tracked once, at START, while seeks from any other source
        // are tracked every time.
        if (seekEvent.source() == SeekEvent.Source.SEEK_BAR && !seekEvent.kind().equals(SeekEvent.Kind.START)) {
            return;
        }
        this.playerView.trackAction("restart_seek");
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        boolean available = (Boolean) obj;
        PlayerView playerView = this.playerView;
        if (available) {
            return new CompletableDefer(new MultiTaskCallable(3, playerView, this.seekEvent));
        }
        // firstOrError fails if ctaSubject completes before a matching event. The onErrorComplete
        // wrapper below turns that, and any error from the success handler, into completion.
        Single single = playerView.ctaSubject.filter(new PlayerEventFilter(8)).firstOrError();
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, new PlayerViewHandler2(playerView, 28));
        CompletableFromSingle completable = new CompletableFromSingle<>(success);
        return new CompletableOnErrorComplete(completable, Functions.alwaysTrue());
    }
}
