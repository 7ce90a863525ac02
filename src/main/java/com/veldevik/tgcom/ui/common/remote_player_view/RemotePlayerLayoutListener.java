package com.veldevik.tgcom.ui.common.remote_player_view;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKt$children$1;
import androidx.core.view.ViewGroupKt$iterator$1;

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

    public RemotePlayerLayoutListener(TGComRemotePlayerView tGComRemotePlayerView, PlayerView playerView, int i) {
        this.caseIndex = i;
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
                int i = LivePreviewRemotePlayerView.stable2;
                // Any failure, including a wrong cast inside the try, is caught and turned into a
                // discarded Result, so a layout callback never throws.
                try {
                    Result.Companion companion = Result.Companion;
                    // The container copies the player's visibility first, so hiding the player
                    // also hides this view.
                    livePreviewRemotePlayerView.setVisibility(playerView.getVisibility());
                    // Find the first skin view among the player's children
                    Iterator iterator = new ViewGroupKt$children$1(playerView).iterator();
                    Object obj;
                    // Walks the children in order and stops at the first RTILabPlayerSkinView; obj
                    // is null if no child matches.
                    do {
                        ViewGroupKt$iterator$1 childIterator = (ViewGroupKt$iterator$1) iterator;
                        if (!childIterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = childIterator.next();
                    } while (!((View) obj instanceof RTILabPlayerSkinView));
                    RTILabPlayerSkinView rTILabPlayerSkinView = (RTILabPlayerSkinView) obj;
                    Unit unit = null;
                    if (rTILabPlayerSkinView != null) {
                        // Visibility 0 is VISIBLE and 8 is GONE, so a hidden skin takes up no
                        // layout space. With no skin child nothing is changed.
                        rTILabPlayerSkinView.setVisibility(livePreviewRemotePlayerView.get_isSkinVisible() ? 0 : 8);
                        unit = Unit.INSTANCE;
                    }
                    Result.constructor_impl(unit);
                    break;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    Result.constructor_impl(ResultKt.createFailure(th));
                    break;
                }
            default:
                RemotePlayerView remotePlayerView = (RemotePlayerView) tGComRemotePlayerView;
                int i2 = RemotePlayerView.stable3;
                try {
                    Result.Companion companion3 = Result.Companion;
                    // The container copies the player's visibility first, so hiding the player
                    // also hides this view.
                    remotePlayerView.setVisibility(playerView.getVisibility());
                    // Find the first skin view among the player's children
                    Iterator iterator2 = new ViewGroupKt$children$1(playerView).iterator();
                    Object obj2;
                    // Walks the children in order and stops at the first RTILabPlayerSkinView;
                    // obj2 is null if no child matches.
                    do {
                        ViewGroupKt$iterator$1 childIterator2 = (ViewGroupKt$iterator$1) iterator2;
                        if (!childIterator2.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = childIterator2.next();
                    } while (!((View) obj2 instanceof RTILabPlayerSkinView));
                    RTILabPlayerSkinView rTILabPlayerSkinView2 = (RTILabPlayerSkinView) obj2;
                    Unit unit2 = null;
                    if (rTILabPlayerSkinView2 != null) {
                        // Visibility 0 is VISIBLE and 8 is GONE. With no skin child nothing is
                        // changed.
                        rTILabPlayerSkinView2.setVisibility(remotePlayerView.get_isSkinVisible() ? 0 : 8);
                        unit2 = Unit.INSTANCE;
                    }
                    Result.constructor_impl(unit2);
                    break;
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    Result.constructor_impl(ResultKt.createFailure(th2));
                    break;
                }
        }
    }
}
