/*
 * Derives a new PlayRequest from the stored one through toBuilder. Kind 0 swaps in the given
 * playback info. Any other kind sets contentId from the token state and startPosition to the
 * current time.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;

public final class PlayRequestStep implements Function {
    public final int kind;
    public final PlayRequest request;

    public PlayRequestStep(PlayRequest playRequest, int kind) {
        this.kind = kind;
        this.request = playRequest;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                RTILabPlaybackInfo rTILabPlaybackInfo = (RTILabPlaybackInfo) obj;
                PlayRequest.Builder builder = this.request.toBuilder();
                builder.playbackInfo = rTILabPlaybackInfo;
                return builder.build();
            default:
                TokenState tokenState = (TokenState) obj;
                PlayRequest.Builder builder2 = this.request.toBuilder();
                // When the token state has no token data, contentId becomes null; otherwise it
                // takes the beToken value.
                builder2.contentId = tokenState.tokenData() != null ? tokenState.tokenData().beToken() : null;
                // This is wall-clock milliseconds, so every call stamps a new value.
                builder2.startPosition = System.currentTimeMillis();
                return builder2.build();
        }
    }
}
