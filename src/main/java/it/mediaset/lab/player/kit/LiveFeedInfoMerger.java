/*
 * Merges live feed information: the single-argument form stamps the call sign from the live
 * request id, and the two-argument form chooses between a locally held feed and a freshly fetched
 * one for restart playback.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class LiveFeedInfoMerger implements Function, BiFunction {
    public final MediaInfo mediaInfo;

    public LiveFeedInfoMerger(LiveFeedInfoProvider provider, MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public LiveFeedInfoMerger(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final Object apply(Object o) {
        // Assumes mediaInfo.request is a BaseLivePlayRequest; the result is a new feed built from
        // the old one.
        return ((LiveFeedInfo)o).toBuilder().setCallSign(((BaseLivePlayRequest)this.mediaInfo.request).liveId).build();
    }

    @Override
    public final Object apply(Object o, Object o2) {
        LiveFeedInfo localLiveFeedInfo = (LiveFeedInfo)o;
        LiveFeedInfo remoteLiveFeedInfo = (LiveFeedInfo)o2;

        LiveProgram localCurrentProgram = localLiveFeedInfo.currentProgram();
        LiveProgram remoteCurrentProgram = remoteLiveFeedInfo.currentProgram();

        // Only restart requests with a current program on both sides are merged; otherwise the
        // remote feed wins, as it also does when both programs share a guid.
        if (!(this.mediaInfo.request instanceof RestartPlayRequest) ||
                localCurrentProgram == null || localCurrentProgram.program() == null ||
                remoteCurrentProgram == null || remoteCurrentProgram.program() == null) {
            return remoteLiveFeedInfo;
        }

        if (!localCurrentProgram.program().guid.equalsIgnoreCase(remoteCurrentProgram.program().guid)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ITALIAN);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar instance = Calendar.getInstance();
            try {
                instance.setTime(simpleDateFormat.parse(remoteLiveFeedInfo.time()));
            } catch (Exception ignored) {}

            // When the program has changed, the local feed keeps its program but gets an end
            // restart time equal to the remote feed time minus the local recording start; for
            // example, 1,000,000 ms parsed minus a start of 400,000 gives 600,000. If parsing
            // fails, the calendar keeps the current time.
            long recordingStartTime = instance.getTimeInMillis() - Util.toLong(localCurrentProgram.recordingStartTime());
            return localLiveFeedInfo.toBuilder().setEndRestartTime(recordingStartTime).build();
        }
        return remoteLiveFeedInfo;
    }
}
