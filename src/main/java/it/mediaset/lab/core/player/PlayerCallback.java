/*
 * Lets one object serve a VideoCorePlayer in several callback roles: an RxJava Consumer whose
 * behaviour depends on mode, a MediaDrm provider, a Completable source and a DRM session manager
 * provider. As a Consumer it applies a chosen audio or subtitle language to the player's
 * DefaultTrackSelector, shows or hides the subtitle view, or publishes the current position and
 * duration. As a MediaDrm provider it reports creation failures on the player's error subject and
 * returns an inert drm. The held object is cast on each use, so its type must match the role being
 * used.
 */
package it.mediaset.lab.core.player;

import android.util.Pair;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Consumer;

import it.mediaset.lab.core.player.internal.CorePlayerException;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.sdk.Optional;

import java.util.ArrayList;
import java.util.UUID;

public final class PlayerCallback
        implements Consumer, ExoMediaDrm.Provider, CompletableOnSubscribe, DrmSessionManagerProvider {

    // selects which callback accept() performs
    public final int mode;
    /**
     * Cast to VideoCorePlayer in every role except get, where it is cast to
     * DefaultDrmSessionManager; a mismatched type fails with ClassCastException only when that
     * role is used.
     */
    public final Object player;

    /**
     * The name and enabled arguments are not stored; mode 4 sends accept to its default branch.
     */
    public PlayerCallback(VideoCorePlayer player, String name, boolean enabled) {
        this.mode = 4;
        this.player = player;
    }

    public PlayerCallback(Object player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0:
                Optional option = (Optional) value;
                VideoCorePlayer videoPlayer = (VideoCorePlayer) player;
                // An empty Optional yields null, which leaves the audio preference unchanged.
                String language = (String) option.orElse(null);

                //aggiorna il selettore delle tracce
                if (language != null) {
                    DefaultTrackSelector trackSelector = videoPlayer.trackSelector;

                    DefaultTrackSelector.Parameters params = trackSelector.getParameters();

                    DefaultTrackSelector.Parameters.Builder builder = params.buildUpon();
                    // Only the preferred audio language changes; buildUpon carries every other
                    // selector parameter over.
                    builder.setPreferredAudioLanguages(language);

                    trackSelector.setParameters(builder.build());
                }
                return;
            case 2:
                Optional textOption = (Optional) value;
                VideoCorePlayer videoPlayer2 = (VideoCorePlayer) player;
                String textLanguage = (String) textOption.orElse(null);
                DefaultTrackSelector selector = videoPlayer2.trackSelector;
                // Only with ads enabled does a null language or the localized no-subtitles label
                // switch subtitles off; without ads the value, null included, is passed to
                // setPreferredTextLanguage as it is.
                if (videoPlayer2.adsEnabled) {
                    if (textLanguage == null || textLanguage.equalsIgnoreCase(videoPlayer2.context.getString(it.obvara.tgcom.R.string.no_subtitles))) {
                        DefaultTrackSelector.Parameters currentParams = selector.getParameters();
                        DefaultTrackSelector.Parameters.Builder builder = currentParams.buildUpon();
                        // Overrides are cleared and text tracks flagged default or forced are
                        // ignored, so those flags alone do not select a subtitle track once the
                        // preferred language is null.
                        builder.clearOverrides();
                        builder.setPreferredTextLanguage(null);
                        builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT | C.SELECTION_FLAG_FORCED);
                        selector.setParameters(builder.build());
                    } else {
                        DefaultTrackSelector.Parameters params = selector.getParameters();
                        DefaultTrackSelector.Parameters.Builder builder = params.buildUpon();
                        builder.setPreferredTextLanguage(textLanguage);

                        selector.setParameters(builder.build());
                    }
                } else {
                    DefaultTrackSelector.Parameters params = selector.getParameters();
                    DefaultTrackSelector.Parameters.Builder builder = params.buildUpon();
                    builder.setPreferredTextLanguage(textLanguage);

                    selector.setParameters(builder.build());
                }
                return;
            case 3:
                VideoCorePlayer videoCorePlayer = (VideoCorePlayer) player;
                boolean visible = (boolean) value;
                if (videoCorePlayer.playerView.getSubtitleView() != null) {
                    // Hidden subtitles are INVISIBLE, so they keep their layout space.
                    videoCorePlayer.playerView.getSubtitleView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
                return;
            // Any other mode, including 1 and the 4 set by the three-argument constructor, emits
            // the pair of current position and duration on eventSubject; a missing player gives a
            // duration of 0.
            default:
                VideoCorePlayer videoCorePlayer2 = (VideoCorePlayer) player;
                Boolean durationPos = (Boolean) value;

                Pair pair = new Pair<>(videoCorePlayer2.currentPosition(), videoCorePlayer2.player != null ? videoCorePlayer2.player.getDuration() : 0L);
                videoCorePlayer2.eventSubject.onNext(pair);
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        VideoCorePlayer videoCorePlayer = (VideoCorePlayer) player;
        videoCorePlayer.playerState.onNext(PlayerStateEvent.create(5, videoCorePlayer.playWhenReady));
        // the media item is never built here, so subscribing always ends in a NullPointerException
        new ArrayList<>();
        new MediaItem.Builder();
        throw null;
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        VideoCorePlayer videoCorePlayer = (VideoCorePlayer) player;
        UnsupportedDrmException unsupportedDrmException;

        // Every failure to create the platform drm ends up as an UnsupportedDrmException, so both
        // catch paths report the same type.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            // FrameworkMediaDrm already wraps the platform's UnsupportedSchemeException.
            unsupportedDrmException = e;
        } catch (Exception e2) {
            unsupportedDrmException = new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e2);
        }
        // The error is marked fatal, stamped with the current playback position and published on
        // the player's error subject.
        CorePlayerException exception = CorePlayerException.create(unsupportedDrmException, videoCorePlayer.currentPosition(), true);
        videoCorePlayer.error.onNext(exception);
        // Returning a DummyExoMediaDrm instead of throwing hands the caller a usable ExoMediaDrm
        // object and leaves the failure to subscribers of error.
        return new DummyExoMediaDrm();
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // Returns the held object as the session manager for every media item; the mediaItem
        // argument is not consulted.
        return ((DefaultDrmSessionManager) this.player);
    }
}
