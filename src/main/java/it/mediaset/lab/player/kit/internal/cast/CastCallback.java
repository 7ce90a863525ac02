/*
 * One callback class serves several listener roles for the cast manager, and the selector chooses
 * the behaviour where one interface method has more than one job. As a progress consumer it stores
 * the playback position, and as a track consumer it pushes the chosen audio and subtitle ids to
 * the receiver. As a function it turns an optional language into a default track id lookup, and as
 * task listeners it finishes the manager's initialization. It keeps no state beyond the manager
 * reference and selector, and writes straight into the manager's public fields.
 */
package it.mediaset.lab.player.kit.internal.cast;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.Optional;

import java.util.ArrayList;
import java.util.List;

public final class CastCallback implements Consumer<Pair<Long, Long>>, OnSuccessListener, OnFailureListener, Function {

    static final int SET_DEFAULT_POSITION = 0;
    static final int INITIALIZED = 1;
    static final int INITIALIZATION_FAILED = 2;
    static final int DETERMINE_AUDIO_TRACK = 3;
    static final int DETERMINE_SUBTITLE_TRACK = 4;
    static final int SET_TRACKS = 5;

    public final CastManager manager;
    public final int selector;

    public CastCallback(CastManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public void accept(Pair<Long, Long> longLongPair) throws Exception {
    // Only SET_DEFAULT_POSITION is tested, and every other selector, SET_TRACKS included, takes
    // the track branch. The pair is read as (progress, total) in the first case and as (audio id,
    // subtitle id) in the second.
    switch (selector) {
        case SET_DEFAULT_POSITION:
            manager.defaultPosition = longLongPair.first;
            return;
        default:

            Long currentAudioTrack = longLongPair.first;
            Long currentSubtitleTrack = longLongPair.second;
            // Tracks are applied only while connected, and the remote client is used without a
            // null check, so it must be registered by then. A value of -1 means no choice: the
            // pair (-1, 7) becomes the array [7], and (-1, -1) sends an empty array.
            if (manager.sessionState == CastManager.STATE_CONNECTED) {
                List<Long> trackIds = new ArrayList<>();
                if (currentAudioTrack != null && currentAudioTrack != -1L) {
                    trackIds.add(currentAudioTrack);
                }
                if (currentSubtitleTrack != null && currentSubtitleTrack != -1L) {
                    trackIds.add(currentSubtitleTrack);
                }

                long[] activeTrackIds = new long[trackIds.size()];
                for (int i = 0; i < trackIds.size(); i++) {
                    activeTrackIds[i] = trackIds.get(i);
                }
                manager.castPlayer.remoteMediaClient.setActiveMediaTracks(activeTrackIds);
            }
            return;
    }
    }

    @Override
    public Object apply(Object o) throws Exception{
        // Any selector other than DETERMINE_AUDIO_TRACK looks up a subtitle track. An empty
        // optional becomes a null language, for which the lookup emits -1.
        switch (selector) {
            case DETERMINE_AUDIO_TRACK:
                Optional<String> language = (Optional<String>) o;
                final String audioLanguage = language.orElse(null);
                return manager.findDefaultTrackId(audioLanguage, CastMediaData.TYPE_AUDIO);
            default:
                language = (Optional<String>) o;
                final String subtitleLanguage = language.orElse(null);
                return manager.findDefaultTrackId(subtitleLanguage, CastMediaData.TYPE_SUBTITLE);
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Runs for whichever listener role the task invokes, whatever the selector, and terminates
        // initialized with the error.
        manager.initialized.onError(e);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
            // castContext is stored before the state listener is added and before initialized
            // completes, so anything waiting on initialized can use it.
            CastContext context = (CastContext) o;
            manager.castContext = context;
            manager.castStateChanged.onNext(context.getCastState() != CastState.NO_DEVICES_AVAILABLE);
            manager.castContext.addCastStateListener(manager);
            manager.initialized.onComplete();
    }
}
