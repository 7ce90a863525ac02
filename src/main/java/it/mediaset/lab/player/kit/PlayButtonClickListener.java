/*
 * Click handler for a play button laid over a player view: a click removes the button from the
 * view, then loads the stored request with reason CLIENT_PLAY, subscribing with a no-op success
 * action and PlayerViewHandler2 mode 7 for errors.
 */
package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final ImageButton button;
    public final PlayRequest request;
    public final PlayerView playerView;

    public PlayButtonClickListener(PlayerView playerView, ImageButton button, PlayRequest request) {
        this.playerView = playerView;
        this.button = button;
        this.request = request;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onClick(View v) {
        playerView.removeView(button);
        playerView
                .loadRequest(request, PlayRequestChangeEvent.Reason.CLIENT_PLAY)
                .subscribe(new PlayerViewNoOpAction(), new PlayerViewHandler2(playerView, 7));
    }
}
