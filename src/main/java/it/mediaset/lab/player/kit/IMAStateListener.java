/*
 * Reacts to one of two event streams, chosen by the mode fixed at construction, and acts on the
 * shared IMAManager. Mode 0 takes overlay ad states and, for states with no overlay showing,
 * removes midroll info from the manager. Any other mode takes app foreground booleans and pauses
 * or resumes the manager's current AdsManager.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.internal.Util;

public final class IMAStateListener implements Consumer {
    public final int mode;
    public final IMAManager manager;

    public IMAStateListener(IMAManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                final OverlayAdState convivaState = (OverlayAdState) o;

                // Unless a pause ad is showing, drop the midroll info at the state's time
                if (convivaState.getKind() == OverlayAdState.Kind.NONE &&
                        convivaState.getType() != OverlayAdType.AD_PAUSE) {
                    // The midroll time is the state's width string parsed as a number and passed
                    // unchanged to removeMidrollInfo.
                    double time = Util.parseNumber(convivaState.getWidth());
                    manager.removeMidrollInfo(time);
                }
                break;
            default:
                final Boolean appState = (Boolean) o;

                // With no AdsManager set, the foreground value is dropped and nothing is paused or
                // resumed.
                if (manager.adsManager != null) {
                    // Resume or pause the ads following the app state.
                    if (appState) {
                        manager.adsManager.resume();

                    } else {
                        manager.adsManager.pause();
                    }
                }

                break;
        }
    }
}
