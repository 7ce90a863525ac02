/*
 * Runs one session-manager action chosen by kind and returns the empty completable instance. Kind
 * 0 ends the current session and stops casting. Kind 1 starts listening for session changes and
 * reports the state of any session already running, and any other kind stops listening.
 * castContext must already be set, so these tasks belong after initialization completes.
 */
package it.mediaset.lab.player.kit.internal.cast;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.concurrent.Callable;

public final class CastSessionTask implements Callable {

    public final int kind;
    public final CastManager manager;

    public CastSessionTask(CastManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                manager.castContext.getSessionManager().endCurrentSession(true);
                break;
            case 1:
                manager.castContext.getSessionManager().addSessionManagerListener(manager.sessionListener, CastSession.class);
                // A session the manager already holds is preferred over the current one. Only a
                // connected session attaches progress and reports connected with its device name;
                // otherwise the state is idle.
                if (manager.castSession == null) {
                    manager.castSession = manager.castContext.getSessionManager().getCurrentCastSession();
                }
                String deviceName = "";
                if ( manager.castSession != null && manager.castSession.isConnected()) {
                    manager.attachProgressListener();
                    if ( manager.castSession != null) {
                        CastDevice device =  manager.castSession.getCastDevice();
                        if (device != null) {
                            deviceName = device.getFriendlyName();
                        }
                    }
                    manager.updateSessionState(CastManager.STATE_CONNECTED, deviceName);
                } else
                    manager.updateSessionState(CastManager.STATE_IDLE, null);
                break;
            default:
                manager.castContext.getSessionManager().removeSessionManagerListener(manager.sessionListener, CastSession.class);
                break;
        }
        return CompletableEmpty.INSTANCE;
    }
}
