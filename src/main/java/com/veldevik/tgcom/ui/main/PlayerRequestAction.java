/*
 * Produces player-request log messages on demand for a captured PlayerViewRequest, with classId
 * picking the text. Ids 0 and 1 defer to PlayerManager's describe helpers, and the other ids embed
 * the request's string form.
 */
package com.veldevik.tgcom.ui.main;

import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest;

import kotlin.jvm.functions.Function0;

public final class PlayerRequestAction implements Function0 {
    public final int classId;
    public final PlayerViewRequest request;

    public PlayerRequestAction(PlayerViewRequest playerViewRequest, int classId) {
        this.classId = classId;
        this.request = playerViewRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PlayerManager.describeRequest(this.request);
            case 1:
                return PlayerManager.describeRequestSource(this.request);
            case 2:
                return "received player request: " + this.request;
            case 3:
                return "cannot handle player request for viewRequest " + this.request;
            default:
                // Every id from 4 upward, and any negative id, gives the live-preview
                // continue-watch check message.
                return "livePreview request continueWatch check for: " + this.request;
        }
    }
}
