/*
 * Runs one of two actions for a media state on a player view. Variant 0 tracks a seekToStartTime
 * event and seeks to the request's start point, either a restart offset or a positive VOD start
 * position, both given in seconds. For live requests it also resets the retry state and reads the
 * first station title. Any other variant fills the channel rights into the view's sectionId
 * template and pushes the result, or an empty Optional, to seekSubject.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Action;

import it.mediaset.lab.player.kit.internal.ChannelCamera;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PlaybackStartAction implements Action {
    public final int variant;
    public final PlayerView playerView;
    public final MediaState mediaState;

    public PlaybackStartAction(PlayerView playerView, MediaState mediaState, int variant) {
        this.variant = variant;
        this.playerView = playerView;
        this.mediaState = mediaState;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        long j;
        switch (this.variant) {
            case 0: {
                PlayerView playerView = this.playerView;
                VideoPlayer videoPlayer = playerView.videoPlayer;
                MediaState mediaState = this.mediaState;
                // i acts as the seek flag and j as the target in milliseconds.
                boolean z = mediaState.request() instanceof RestartPlayRequest;
                int i = 1;
                if (z) {
                    // A restart request always seeks, to 0 when no offset is set; an offset of 90
                    // seconds, for example, becomes 90000 ms.
                    if (((RestartPlayRequest) mediaState.request()).restartOffset == null) {
                        j = 0;
                    } else {
                        j = TimeUnit.SECONDS.toMillis(((RestartPlayRequest) mediaState.request()).restartOffset.intValue());
                    }
                } else if (mediaState.request() instanceof VODPlayRequest && ((VODPlayRequest) mediaState.request()).startPosition2 != null) {
                    j = TimeUnit.SECONDS.toMillis(((VODPlayRequest) mediaState.request()).startPosition2.intValue());
                    // A VOD start position of 0 or less clears the seek flag, so playback starts
                    // wherever the player already is.
                    if (j <= 0) {
                        i = 0;
                    }
                } else {
                    // Other requests, and VOD requests without a start position, do not seek.
                    i = 0;
                    j = 0;
                }
                if (i != 0) {
                    // The event is tracked whenever a seek is wanted, even if the check below then
                    // skips the actual seek.
                    playerView.trackEvent(playerView.createEvent("seekToStartTime"), playerView.currentPlayerInfo());
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Comparing whole seconds skips the seek when the player is already in the
                    // target second: a current position of 12,400 ms and a target of 12,000 ms
                    // both give 12.
                    if (timeUnit.toSeconds(videoPlayer.corePlayer.currentPosition()) != timeUnit.toSeconds(j)) {
                        ExoPlayer exoPlayer = videoPlayer.corePlayer.player;
                        // If there is no ExoPlayer instance, the seek is dropped without any
                        // error.
                        if (exoPlayer != null) {
                            exoPlayer.seekTo(j);
                        }
                    }
                }
                // Live starts reset the retry count and its time. With live feed info, the
                // channel's camera (live id, first station title) is built; nothing takes it yet.
                if (mediaState.request() instanceof LivePlayRequest) {
                    playerView.retryCount = 0;
                    playerView.lastEventTime = 0L;
                    MediaState currentMedia = playerView.currentMedia;
                    // The feed info is read from the view's currentMedia rather than from this
                    // action's mediaState, and that request is cast to BaseLivePlayRequest.
                    if (currentMedia != null && ((BaseLivePlayRequest) currentMedia.request()).liveFeedInfo != null) {
                        JsonObject stations = ((BaseLivePlayRequest) playerView.currentMedia.request()).liveFeedInfo.stations();
                        // Title of the first station that has one
                        String str = "";
                        if (stations != null) {
                            for (Map.Entry<String, JsonElement> entry : stations.entrySet()) {
                                if (entry.getValue() != null) {
                                    JsonElement value = entry.getValue();
                                    // Entries that are not objects, and objects without a title,
                                    // are skipped. With no stations, or no station that has a
                                    // title, str stays empty.
                                    if (value instanceof JsonObject && value.getAsJsonObject().get("title") != null) {
                                        str = value.getAsJsonObject().get("title").getAsString();
                                        break;
                                    }
                                }
                            }
                        }
                        ChannelCamera.create(((LivePlayRequest) mediaState.request()).liveId, str);
                    }
                }
                return;
            }
            default: {
                PlayerView playerView = this.playerView;
                String sectionId = playerView.sectionId;
                RTILabPlaybackInfo playbackInfo = this.mediaState.request().playbackInfo;
                String sections;
                // Missing playback info, an empty sectionId or empty rights all give null, which
                // Optional.ofNullable turns into an empty value.
                if (playbackInfo != null) {
                    String rights = playbackInfo.channelsRights();
                    if (!TextUtils.isEmpty(sectionId) && !TextUtils.isEmpty(rights)) {
                        // For example, a sectionId of "news-{channelRight}" with rights "abc"
                        // becomes "news-abc"; every occurrence of the placeholder is replaced.
                        sections = sectionId.replace("{channelRight}", rights);
                    } else {
                        sections = null;
                    }
                } else {
                    sections = null;
                }
                playerView.seekSubject.onNext(Optional.ofNullable(sections));
                return;
            }
        }
    }
}
