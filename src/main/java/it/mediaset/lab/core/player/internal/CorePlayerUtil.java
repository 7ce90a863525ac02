/*
 * Static helpers for the player: building a Widevine DRM session manager, summarizing the
 * languages of the current tracks, and mapping a MIME type or URI to a media3 content type. The
 * language summary reads the ExoPlayer's current track groups and fills a TrackLanguagesInfo. The
 * content type helper works independently of the other two.
 */
package it.mediaset.lab.core.player.internal;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import it.mediaset.lab.core.player.PlayerCallback;
import it.mediaset.lab.sdk.internal.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class CorePlayerUtil {

    /**
     * Builds a Widevine session manager that uses player as the MediaDrm provider and sends key
     * requests through ThePlatformMediaDrmCallback.
     */
    public static DefaultDrmSessionManager createDrmSessionManager(OkHttpClient client, PlayerCallback player, ThePlatformWidevineClient widevineClient, String contentId, String licenseUrl) {
        // player must hold a VideoCorePlayer, because its acquireExoMediaDrm casts the held object
        // to one when the session manager asks for a drm.
        ThePlatformMediaDrmCallback mediaDrmCallback = new ThePlatformMediaDrmCallback(client, widevineClient, contentId, licenseUrl);
        // The builder defaults stand for the rest, so only the uuid, the provider and the callback
        // differ.
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, player)
                .build(mediaDrmCallback);
    }

    /**
     * Returns the distinct audio and text languages of all supported tracks in the current groups,
     * plus the first selected language of each kind in group order. Languages are normalized
     * first, and empty ones are skipped. A null player gives empty lists and null selections.
     * Example: supported audio tracks in it and en, with en selected, give an audio list holding
     * both in set order and en as the selected audio.
     */
    public static TrackLanguagesInfo buildTrackLanguagesInfo(ExoPlayer exoPlayer) {
        String selectedTextLanguage = null;
        String selectedAudioLanguage = null;
        HashSet<String> audioLanguages = new HashSet<String>();
        HashSet<String> textLanguages = new HashSet<String>();
        if (exoPlayer != null) {
            Tracks currentTracks = exoPlayer.getCurrentTracks();
            Iterator iterator = currentTracks.getGroups().listIterator(0);
            while (iterator.hasNext()) {
                Tracks.Group group = (Tracks.Group)iterator.next();
                TrackGroup trackGroup = group.getMediaTrackGroup();
                int trackType = trackGroup.type;                         //1=audio, 3=text
                int track = 0;
                while (track < group.length) {                      //Number of tracks in the group
                    // Unsupported tracks are skipped even when they carry a language, so they
                    // appear neither in the lists nor as a selection.
                    if (group.isTrackSupported(track)) {
                        Format format = group.getTrackFormat(track);      //get the format of the track
                        String language = Util.normalizeLanguageCode(format.language);
                        if (!TextUtils.isEmpty(language)) {
                            if (trackType == 1) {
                                audioLanguages.add(language);
                                // The null check keeps the first selected track; a later selected
                                // track in another language does not replace it.
                                if (group.isTrackSelected(track) && selectedAudioLanguage == null) {
                                    selectedAudioLanguage = language;
                                }
                            } else if (trackType == 3) {
                                textLanguages.add(language);
                                if (group.isTrackSelected(track) && selectedTextLanguage == null) {
                                    selectedTextLanguage = language;
                                }
                            }
                        }
                    }
                    ++track;
                }
            }
        }
        // The lists are copied from HashSets, so their order is not defined and can differ between
        // calls with the same tracks, which affects equality of two results.
        List<String> audioLanguageList = new ArrayList<String>(audioLanguages);
        List<String> textLanguageList = new ArrayList<String>(textLanguages);

        TrackLanguagesInfo languagesInfo = new AutoValue_TrackLanguagesInfo(selectedAudioLanguage, (ArrayList<String>)audioLanguageList, (ArrayList<String>)textLanguageList, selectedTextLanguage);
        languagesInfo.toString();
        return languagesInfo;
    }

    /**
     * An explicit MIME type takes precedence over the URI: DASH, either HLS spelling and MP4 are
     * matched case-insensitively, and anything else falls back to media3's guess from the URI.
     */
    public static int inferContentType(Uri uri, String mimeType) {
        if (MimeTypes.APPLICATION_MPD.equalsIgnoreCase(mimeType)) {
            return C.TYPE_DASH;
        } else if (MimeTypes.APPLICATION_M3U8.equalsIgnoreCase(mimeType) || "application/vnd.apple.mpegURL".equalsIgnoreCase(mimeType)) {
            return C.TYPE_HLS;
        } else {
            // Example: a null mimeType fails all three equalsIgnoreCase checks and returns
            // Util.inferContentType(uri), while video/mp4 returns TYPE_OTHER whatever the URI
            // looks like.
            return MimeTypes.VIDEO_MP4.equalsIgnoreCase(mimeType) ? C.TYPE_OTHER : androidx.media3.common.util.Util.inferContentType(uri);
        }
    }
}
