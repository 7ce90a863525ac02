package com.veldevik.tgcom.ui.common.remote_player_view;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKt;

import it.mediaset.lab.player.kit.PlayerView;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;

import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Keeps a remote player view in step with the wrapped PlayerView after each layout pass. caseIndex
 * 0 expects a LivePreviewRemotePlayerView and any other value expects a RemotePlayerView; a cast
 * fails if the wrong kind is given.
 */
public final class RemotePlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseIndex;
    public final TGComRemotePlayerView remotePlayerView;
    public final PlayerView playerView;

    public RemotePlayerLayoutListener(TGComRemotePlayerView tGComRemotePlayerView, PlayerView playerView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.remotePlayerView = tGComRemotePlayerView;
        this.playerView = playerView;
    }

    @Override
    public final void onGlobalLayout() {
        TGComRemotePlayerView tGComRemotePlayerView = this.remotePlayerView;
        PlayerView playerView = this.playerView;
        switch (this.caseIndex) {
            case 0:
                LivePreviewRemotePlayerView livePreviewRemotePlayerView = (LivePreviewRemotePlayerView) tGComRemotePlayerView;
                // Any failure, including a wrong cast inside the try, is caught and dropped, so a
                // layout callback never throws.
                try {
                    // The container copies the player's visibility first, so hiding the player
                    // also hides this view.
                    livePreviewRemotePlayerView.setVisibility(playerView.getVisibility());
                    // Find the first skin view among the player's children
                    Iterator iterator = ViewGroupKt.getChildren(playerView).iterator();
                    Object child;
                    // Walks the children in order and stops at the first RTILabPlayerSkinView; child
                    // is null if no child matches.
                    do {
                        if (!iterator.hasNext()) {
                            child = null;
                            break;
                        }
                        child = iterator.next();
                    } while (!(child instanceof RTILabPlayerSkinView));
                    RTILabPlayerSkinView skinView = (RTILabPlayerSkinView) child;
                    Unit unit = null;
                    if (skinView != null) {
                        // A hidden skin is GONE, so it takes up no layout space. With no skin child
                        // nothing is changed.
                        skinView.setVisibility(livePreviewRemotePlayerView.get_isSkinVisible() ? View.VISIBLE : View.GONE);
                        unit = Unit.INSTANCE;
                    }
                    break;
                } catch (Throwable th) {
                    break;
                }
            default:
                RemotePlayerView remotePlayerView = (RemotePlayerView) tGComRemotePlayerView;
                try {
                    // The container copies the player's visibility first, so hiding the player
                    // also hides this view.
                    remotePlayerView.setVisibility(playerView.getVisibility());
                    // Find the first skin view among the player's children
                    Iterator iterator = ViewGroupKt.getChildren(playerView).iterator();
                    Object child;
                    // Walks the children in order and stops at the first RTILabPlayerSkinView;
                    // child is null if no child matches.
                    do {
                        if (!iterator.hasNext()) {
                            child = null;
                            break;
                        }
                        child = iterator.next();
                    } while (!(child instanceof RTILabPlayerSkinView));
                    RTILabPlayerSkinView skinView = (RTILabPlayerSkinView) child;
                    Unit unit2 = null;
                    if (skinView != null) {
                        // With no skin child nothing is changed.
                        skinView.setVisibility(remotePlayerView.get_isSkinVisible() ? View.VISIBLE : View.GONE);
                        unit2 = Unit.INSTANCE;
                    }
                    break;
                } catch (Throwable th2) {
                    break;
                }
        }
    }
}
