/*
 * Runs on each global layout pass of the player view and hides its loading bar once the skin view
 * is showing. This keeps the two from staying visible together.
 */
package it.mediaset.lab.player.kit;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PlayerViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PlayerView playerView;

    public PlayerViewLayoutListener(final PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onGlobalLayout() {
        final View thumbnail = playerView.loadingBar,
                skin = playerView.skinView;

        // Hide the thumbnail only while both it and the skin view are visible.
        if (skin != null && skin.getVisibility() == View.VISIBLE && thumbnail != null && thumbnail.getVisibility() == View.VISIBLE) {
            // GONE also releases the bar's layout space, and nothing in this listener makes it
            // visible again.
            thumbnail.setVisibility(View.GONE);
        }
    }
}
