/*
 * Maps live-stream data into parts of a play request, chosen by variant. Variant 0 turns a
 * now/next result into LiveFeedInfo. Any other variant attaches a LiveFeedInfo to the request's
 * builder and builds a live request, after first checking, for restart requests, that the current
 * program allows a restart of the requested stream.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.internal.NowNextResult;
import it.mediaset.lab.sdk.internal.Util;

public final class LivePlayMapper implements Function {
    public final int variant;
    public final BaseLivePlayRequest request;

    public LivePlayMapper(BaseLivePlayRequest baseLivePlayRequest, int variant) {
        this.variant = variant;
        this.request = baseLivePlayRequest;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        switch (this.variant) {
            case 0:
                // Variant 0 builds feed info from a now/next result and sets the request's liveId
                // as its call sign.
                return PlayerKitUtil.buildLiveFeedInfo((NowNextResult) obj).toBuilder().setCallSign(this.request.liveId).build();
            default:
                LiveFeedInfo liveFeedInfo = (LiveFeedInfo) obj;
                BaseLivePlayRequest baseLivePlayRequest = this.request;
                // A restart request needs a current program with restart allowed, a recording
                // start time, a non-empty restart URL, and a program whose guid matches
                // restartStreamId ignoring case. Failing any of these throws
                // RestartNotAllowedException, which the stream receives as an error.
                if (baseLivePlayRequest instanceof RestartPlayRequest) {
                    String str = ((RestartPlayRequest) baseLivePlayRequest).restartStreamId;
                    if (!(liveFeedInfo.currentProgram() != null && Util.isTrue(liveFeedInfo.currentProgram().restartAllowed()) && liveFeedInfo.currentProgram().recordingStartTime() != null && !TextUtils.isEmpty(liveFeedInfo.currentProgram().restartUrl()) && liveFeedInfo.currentProgram().program() != null && liveFeedInfo.currentProgram().program().guid.equalsIgnoreCase(str))) {
                        throw new RestartNotAllowedException();
                    }
                }
                BaseLivePlayRequest.Builder builder = baseLivePlayRequest.toBuilder();
                builder.liveFeedInfo = liveFeedInfo;
                return builder.buildLive();
        }
    }
}
