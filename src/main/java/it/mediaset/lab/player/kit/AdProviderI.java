/*
 * Gives ad providers a default overlay state: a single empty OverlayAdState, then completion.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Observable;

import it.mediaset.lab.player.kit.internal.OverlayAdState;

interface AdProviderI {
    default Observable observeOverlayState() {
        return Observable.just(OverlayAdState.createEmpty());
    }
}
