/*
 * Static helpers that turn now/next listing results into live feed and program values, read a
 * channel title and rights type from station JSON, format playback positions, wrap errors as
 * PlayerException, and derive media type and sign language state. Two methods build RxJava chains
 * on the SDK singleton's context: buildPlayerSetup zips user and consent streams with a device id
 * fallback, and checkAvailability runs a channel rights check only after a logged-in first user
 * event. Both replace failures with a default value, so neither errors. The class keeps no state
 * of its own beyond the three rights constants.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.internal.operators.single.SingleResumeNext;

import it.mediaset.lab.player.kit.internal.NowNextResult;
import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.internal.NetworkEventListener;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.feed.Tag;
import it.mediaset.lab.sdk.internal.smil.SmilException;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayerKitUtil {
    /**
     * Rights names looked for in a station's mediasetstation$channelsRights array; AVOD is also
     * the default when none match.
     */
    private static final String VALUE_RIGHTS_AVOD = "AVOD";
    private static final String VALUE_RIGHTS_SVOD = "SVOD";
    private static final String VALUE_RIGHTS_TVOD = "TVOD";

    @NonNull
    public static LiveFeedInfo buildLiveFeedInfo(@NonNull NowNextResult result) {
        // Either program stays null when its listing is missing, so LiveFeedInfo can carry no
        // current and no next program.
        LiveProgram currentProgram = null;
        LiveProgram nextProgram = null;
        if (result.currentListing != null) {
            // The current listing gets the base fields from toLiveProgram and then the restart and
            // recording fields on top; the next listing gets the base fields only.
            AutoValue_LiveProgram.Builder current = (AutoValue_LiveProgram.Builder) toLiveProgram(result.currentListing)
                    .toBuilder()
                    .restartUrl(result.currentListing.restartUrl);
            current.recordingStartTime = result.currentListing.recordingStartTime;
            current.recordingEndTime = result.currentListing.recordingEndTime;
            current.restartOffset = result.currentListing.restartOffset;
            current.epgChannelPool = result.currentListing.mediasetlisting$epgChannelPool;
            currentProgram = current.build();
        }
        if (result.nextListing != null) {
            nextProgram = toLiveProgram(result.nextListing);
        }
        // The builders are cast to their AutoValue types so fields without public setters can be
        // assigned directly before build().
        AutoValue_LiveFeedInfo.Builder feed = (AutoValue_LiveFeedInfo.Builder) LiveFeedInfo.builder()
                .setTime(result.time);
        feed.stations = result.stations;
        feed.currentProgram = currentProgram;
        feed.nextProgram = nextProgram;
        return feed.build();
    }

    @NonNull
    public static LiveProgram toLiveProgram(@NonNull NowNextResult.Listing listing) {
        AutoValue_LiveProgram.Builder builder = (AutoValue_LiveProgram.Builder) LiveProgram.builder()
                .program(listing.program);
        builder.id = listing.id;
        builder.guid = listing.guid;
        builder.startTime = listing.startTime;
        builder.endTime = listing.endTime;
        // Only restartAllowed is passed through Util.isTrue; every other field is copied as it is.
        builder.restartAllowed = Util.isTrue(listing.mediasetlisting$restartAllowed);
        builder.trafficLight = listing.mediasetlisting$trafficLight;
        builder.parentalRating = listing.mediasetlisting$parentalRating;
        builder.programId = listing.programId;
        builder.epgTitle = listing.mediasetlisting$epgTitle;
        builder.isSubjectToBlackout = listing.isSubjectToBlackout;
        builder.captionTypes = listing.captionTypes;
        return builder.build();
    }

    /**
     * Emits ("x", "") only when the first user event is a logged-in one with segmentation info
     * (the user is profiled) and personalized-ads consent is given. Any other outcome errors and
     * is replaced by ("", deviceId), or ("", "") if the device id also fails, so the result never
     * errors.
     */
    public static SingleResumeNext<Pair<String, String>> buildPlayerSetup() {
        // A consent stream error becomes false rather than failing the zip, which then empties the
        // final filter; only the user event side or a false result makes this single error.
        Single<Pair<String, String>> consentAndDeviceId = Single.zip(
                RTILabSDK.getInstance()
                        .rtiLabContext
                        .observeUserEvents()
                        .firstOrError()
                        .filter(e -> e.state() == UserEvent.State.LOGGED_IN)
                        .toSingle()
                        .map(e -> e.segmentationInfo() != null)
                        .filter(isProfiled -> isProfiled)
                        .toSingle(),
                RTILabSDK.getInstance()
                        .rtiLabContext
                        .consentInfo
                        .firstOrError()
                        .map(x -> x.isGooglePersonalized())
                        .onErrorReturnItem(Boolean.FALSE),
                (isProfiled, hasInAppConsent) -> isProfiled && hasInAppConsent)
                .filter(allowed -> allowed)
                .map(allowed -> new Pair<>("x", ""))
                .toSingle();
        // on any failure fall back to the device id only
        Single<Pair<String, String>> deviceIdFallback = RTILabSDK.getInstance()
                .rtiLabContext
                .getDeviceId()
                .map(e -> new Pair<>("", e))
                .onErrorReturnItem(new Pair<>("", ""));
        // justFunction ignores the throwable, so every error leads to the same fallback single,
        // which is subscribed only once the first chain has errored.
        final Function<Throwable, Single<Pair<String, String>>> deviceIdErrorHandler =
                Functions.justFunction(deviceIdFallback);
        return new SingleResumeNext<>(consentAndDeviceId, deviceIdErrorHandler);
    }

    @NonNull
    public static String formatTime(long position) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        // an unset time counts as zero
        position = position == -9223372036854775807L ? 0 : position;
        // Adding 500 before dividing rounds to the nearest second: 59,600 ms gives 60 s, shown as
        // "01:00"; 3,661,400 ms gives 3661 s, which is 1 h 1 min 1 s, shown as "1:01:01".
        long totalSeconds = (position + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The hour field appears only when hours is above zero; minutes never exceed 59 because of
        // the modulo.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                         .toString()
                : formatter.format("%02d:%02d", minutes, seconds)
                        .toString();
    }

    /**
     * Only the first entry whose value is a JsonObject is read: its "title" is returned, or ""
     * when that key is absent. With no object entries the result is "".
     */
    public static String findChannelTitle(JsonObject stations) {
        for (Map.Entry<String, JsonElement> e : stations.entrySet()) {
            if (e.getValue() == null ||
                    !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject stationObj = e.getValue()
                    .getAsJsonObject();
            return stationObj.get("title") == null ?
                    "" :
                    stationObj.get("title")
                            .getAsString();
        }
        return "";
    }

    /**
     * Returns AVOD when stations is null, when the first object entry has no rights array, or when
     * the array holds none of the three known names.
     */
    public static String getRightsType(LiveFeedInfo feedInfo) {
        String rightsType = VALUE_RIGHTS_AVOD;
        if (feedInfo.stations() != null) {
            List<String> rightsList = null;
            for (Map.Entry<String, JsonElement> e : feedInfo.stations().entrySet()) {
                if (e.getValue() == null ||
                        !(e.getValue() instanceof JsonObject)) {
                    continue;
                }
                JsonObject stationObj = e.getValue()
                        .getAsJsonObject();
                if (stationObj.get("mediasetstation$channelsRights") != null) {
                    JsonArray rights = stationObj.get("mediasetstation$channelsRights")
                            .getAsJsonArray();
                    rightsList = new ArrayList<>();
                    for (JsonElement right : rights) {
                        rightsList.add(right.getAsString());
                    }
                }
                // The loop stops after the first JsonObject entry, whether or not it had a rights
                // array, so later stations are never examined.
                break;
            }
            // if types found in the feed
            if (rightsList != null && !rightsList.isEmpty()) {
                // Priority is AVOD, then SVOD, then TVOD, whatever the order in the array:
                // ["TVOD", "SVOD"] yields SVOD.
                if (rightsList.contains(VALUE_RIGHTS_AVOD)) {
                    rightsType = VALUE_RIGHTS_AVOD;
                } else if (rightsList.contains(VALUE_RIGHTS_SVOD)) {
                    rightsType = VALUE_RIGHTS_SVOD;
                } else if (rightsList.contains(VALUE_RIGHTS_TVOD)) {
                    rightsType = VALUE_RIGHTS_TVOD;
                }
            }
        }
        return rightsType;
    }

    public static String findTagTitle(String scheme, List<Tag> info) {
        for (final Tag tag : info) {
            // Matching is case-insensitive and the first matching tag wins; with no match, or an
            // empty list, the result is "".
            if (scheme.equalsIgnoreCase(tag.scheme)) {
                return tag.title;
            }
        }
        return "";
    }

    /**
     * A PlayerException passes unchanged; any other error is wrapped as a fatal UNKNOWN one at the
     * given position.
     */
    public static PlayerException toPlayerException(Throwable error, long position) {
        if (error instanceof PlayerException) {
            return (PlayerException) error;
        }
        return new PlayerException(PlayerException.Category.UNKNOWN, error, true, position);
    }

    /**
     * A SmilException is first reported through NetworkEventListener, then rewrapped as a
     * BackendException carrying its parser code, cause and HTTP response code with the "CTS-SMIL-"
     * prefix. Any other error is used unchanged, and every path yields a SMIL category exception
     * created with true.
     */
    public static PlayerException toSmilPlayerException(Throwable error, Long timestamp) {
        if (error instanceof SmilException) {
            SmilException smilException = (SmilException) error;
            NetworkEventListener.reportHttpError(smilException.originalResponse());
            error = new BackendException(smilException.errorParserCode(), smilException.exception(),
                    Integer.valueOf(smilException.originalResponseCode()), "CTS-SMIL-");
        }
        return new PlayerException(PlayerException.Category.SMIL, error, true, timestamp);
    }

    /**
     * First waits for the first user event to be a logged-in one, then checks the user's OTT info
     * for an active channel right under the channel id. Any error, including a user not logged in
     * or no OTT info yet, yields false.
     */
    public static SingleOnErrorReturn<Boolean> checkAvailability(String channelId) {
        // ignoreElement discards the user event itself; andThen subscribes to the context only
        // after the login check succeeds, and an empty login Maybe makes toSingle error.
        Single<Boolean> availability = PlayerKitUtil.userLoggedIn()
                .toSingle()
                .ignoreElement()
                .andThen(RTILabSDK.getInstance()
                                 .rtiLabContext
                                 .observe()
                                 .firstOrError()
                                 // true when the user's channel rights hold the channel as active
                                 .map(new ChannelRightsFilter(channelId, 3)));
        // With a null value supplier, the fixed FALSE is emitted for any upstream error.
        return new SingleOnErrorReturn<>(availability, null, Boolean.FALSE);
    }

    /**
     * The first user event, only when the user is logged in; empty otherwise.
     */
    @NonNull
    public static MaybeFilterSingle<UserEvent> userLoggedIn() {
        Single<UserEvent> userEvents = RTILabSDK.getInstance()
                .rtiLabContext
                .observeUserEvents()
                .firstOrError();
        // If the user event stream ends without an item, firstOrError errors and that error passes
        // through the Maybe rather than an empty result.
        return new MaybeFilterSingle<>(userEvents, userEvent -> userEvent.state() == UserEvent.State.LOGGED_IN);
    }

    public static boolean isHeroSection(String sectionIdentifier) {
        // Case-insensitive; a null identifier returns false.
        return "liveHero".equalsIgnoreCase(sectionIdentifier) || "vodHero".equalsIgnoreCase(sectionIdentifier);
    }

    public static boolean isCurrentProgramBlackout(@NonNull LiveFeedInfo feedInfo) {
        // False when there is no current program.
        return feedInfo.currentProgram() != null
                && Util.isTrue(feedInfo.currentProgram()
                          .isSubjectToBlackout());
    }

    /**
     * Strings count as empty when null or of length zero; any other type counts only when null, so
     * 0 or an empty list is not empty.
     */
    public static boolean isEmptyValue(Object value) {
        if (value instanceof String) {
            return TextUtils.isEmpty((String) value);
        }
        return value == null;
    }

    /**
     * Turns both null and "" into null; any other string is returned as it is.
     */
    public static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    @Nullable
    public static MediaType getMediaType(PlayRequest request) {
        // LocalPlayRequest is treated as VOD. A null request or any other request type returns
        // null.
        if (request instanceof VODPlayRequest || request instanceof LocalPlayRequest) {
            return MediaType.VOD;
        } else if (request instanceof LivePlayRequest) {
            return MediaType.LIVE;
        } else if (request instanceof RestartPlayRequest) {
            return MediaType.RESTART;
        }
        return null;
    }

    /**
     * Both cached values must be present to be used; if either is null, both are recomputed from
     * the state. An activated default sign language track always makes it available; otherwise it
     * needs an "sl" caption type on the current program. The cast assumes a LIVE state's request
     * is a BaseLivePlayRequest with feed info.
     */
    @NonNull
    public static MediaState withSignLanguage(@NonNull MediaState mediaState, @Nullable Boolean cachedAvailable, @Nullable Boolean cachedActivated) {
        // Non-live states are returned untouched, without any SignLanguageInfo being set.
        if (mediaState.type() != MediaType.LIVE) {
            // Sign Language is supported only for Live Streaming
            return mediaState;
        }
        boolean available;
        boolean activated;
        if (cachedAvailable == null || cachedActivated == null) {
            activated = mediaState.signLanguage() != null && mediaState.signLanguage()
                    .isDefault();
            final LiveFeedInfo feedInfo = ((BaseLivePlayRequest) mediaState.request()).liveFeedInfo;
            // && binds tighter than ||, so the caption check runs only when the track is not
            // already activated as default.
            available = activated
                    || feedInfo.currentProgram() != null
                    && feedInfo.currentProgram()
                    .captionTypes() != null
                    && feedInfo.currentProgram()
                    .captionTypes()
                    .contains("sl");
        } else {
            available = cachedAvailable;
            activated = cachedActivated;
        }

        // Starts from the existing state's builder, so only signLanguageInfo changes in the
        // rebuilt state.
        AutoValue_MediaState.Builder builder = mediaState.builder();
        builder.signLanguageInfo = SignLanguageInfo.builder()
                                          .available(available)
                                          .activated(activated)
                                          .build();
        mediaState = builder.build();
        return mediaState;
    }
}
