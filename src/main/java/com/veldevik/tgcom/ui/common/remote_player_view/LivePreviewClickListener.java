/*
 * Routes the live preview view's clicks to its callbacks: caseIndex 0 passes the current item's
 * card link to the continue-watch callback, and any other index calls the close callback.
 */
package com.veldevik.tgcom.ui.common.remote_player_view;

import android.view.View;

import it.mediaset.rtiuikitcore.model.graphql.IItem;
import it.mediaset.rtiuikitcore.model.graphql.other.Link;

public final class LivePreviewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final LivePreviewRemotePlayerView view;

    public LivePreviewClickListener(LivePreviewRemotePlayerView livePreviewRemotePlayerView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = livePreviewRemotePlayerView;
    }

    @Override
    public final void onClick(View view) {
        LivePreviewRemotePlayerView livePreviewRemotePlayerView = this.view;
        switch (this.caseIndex) {
            case 0:
                IItem item = livePreviewRemotePlayerView.getViewRequest().getItem();
                // The request item and its card link are read at click time, not at construction,
                // so the current item is used; a null item or null link returns without calling
                // anything.
                if (item != null) {
                    Link cardLink = item.getCardLink();
                    if (cardLink != null) {
                        livePreviewRemotePlayerView.getOnContinueWatchButtonClick().invoke(cardLink);
                        return;
                    }
                    return;
                }
                return;
            default:
                livePreviewRemotePlayerView.getOnCloseButtonClick().invoke();
                return;
        }
    }
}
