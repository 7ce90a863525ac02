/*
 * Runs one of a few fixed player view actions chosen by a selector: starting playback, or moving
 * the view to state 1 or state 3.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Action;

public final class ViewActionRunner implements Action {
    public final int selector;
    public final PlayerView view;

    public ViewActionRunner(PlayerView view, int param2) {
        selector = param2;
        this.view = view;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        PlayerView playerView = this.view;
        switch (selector) {
            case 0:
                playerView.videoPlayer.setPlayWhenReady(true);
                return;
            // Selectors 1 and 2 both set state 1 with no extra data.
            case 1:
                playerView.setState(1, null);
                return;
            case 2:
                playerView.setState(1, null);
                return;
            default:
                // Any selector above 2 sets state 3.
                playerView.setState(3, null);
                return;
        }
    }
}
