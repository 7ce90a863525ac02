/*
 * When an overlay animation ends, attaches the overlay ad view for the held OverlayAdState, if one
 * was given, and then asks the ExoPlayer view to lay out again. The start, cancel and repeat
 * callbacks do nothing.
 */
package it.mediaset.lab.player.kit;

import android.animation.Animator;

import it.mediaset.lab.player.kit.internal.OverlayAdState;

class OverlayAnimatorListener implements Animator.AnimatorListener {

    private final PlayerView playerView;

    private final OverlayAdState overlayState;

    public OverlayAnimatorListener(PlayerView playerView, OverlayAdState overlayState) {
        this.playerView = playerView;
        this.overlayState = overlayState;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null state skips the attach, but the relayout below still runs.
        if (overlayState != null) {
            playerView.addOverlayAdView(overlayState);
        }

        // Runs after the attach so that the newly added child is measured and placed.
        playerView.exoPlayerView.requestLayout();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
