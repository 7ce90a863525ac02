package com.veldevik.tgcom.ui.common.remote_player_view;

import it.mediaset.rtiuikitcore.model.graphql.IItem;
import it.mediaset.rtiuikitcore.model.graphql.other.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Gives the live preview view two button actions as no-argument functions: caseIndex 0 runs the
 * close callback and any other index runs continue-watch. The numbering is the reverse of
 * LivePreviewClickListener, where 0 means continue-watch.
 */
public final class LivePreviewActionLambda implements Function0 {
    public final int caseIndex;
    public final LivePreviewRemotePlayerView view;

    public LivePreviewActionLambda(LivePreviewRemotePlayerView livePreviewRemotePlayerView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = livePreviewRemotePlayerView;
    }

    @Override
    public final Object invoke() {
        LivePreviewRemotePlayerView livePreviewRemotePlayerView = this.view;
        switch (this.caseIndex) {
            case 0:
                livePreviewRemotePlayerView.getOnCloseButtonClick().invoke();
                return Unit.INSTANCE;
            default:
                IItem item = livePreviewRemotePlayerView.getViewRequest().getItem();
                // Continue-watch needs both an item and its card link; if either is null nothing
                // is called and Unit is still returned.
                if (item != null) {
                    Link cardLink = item.getCardLink();
                    if (cardLink != null) {
                        livePreviewRemotePlayerView.getOnContinueWatchButtonClick().invoke(cardLink);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
