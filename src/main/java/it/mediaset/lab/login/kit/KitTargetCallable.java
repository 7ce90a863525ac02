/*
 * Defers one of three actions chosen by kind, and target's expected type depends on that kind.
 * Kinds 0 and 1 expect an RTILabLoginKit and forward the flag to doRefreshUser or
 * doRetrieveIdToken. Any other value expects a VideoCorePlayer and switches its ad setting.
 */
package it.mediaset.lab.login.kit;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.core.player.VideoCorePlayer;

import java.util.concurrent.Callable;

public final class KitTargetCallable implements Callable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public KitTargetCallable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                return ((RTILabLoginKit) target).doRefreshUser(flag);
            case 1:
                return ((RTILabLoginKit) target).doRetrieveIdToken(flag);
            default:
                VideoCorePlayer player = (VideoCorePlayer) target;
                boolean current = player.adsEnabled;
                // Only rebuild the player (with or without ad insertion) when the value actually
                // changes.
                if (current != flag) {
                    // Stored before setupPlayer, so both setup and init read the new value.
                    player.adsEnabled = flag;
                    player.setupPlayer();
                    player.initPlayer();
                }
                // Returned whether or not the player was rebuilt, so the caller always gets a
                // Completable that completes at once.
                return CompletableEmpty.INSTANCE;
        }
    }
}
