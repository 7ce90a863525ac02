/*
 * Turns the seven values zipped by the caller into one Cast SDK MediaInfo. apply casts its
 * arguments in a fixed order and builds MediaMetadata from the app's MediaInfo and its request's
 * media context. It then gathers the receiver's custom data in one JSON object and passes
 * contentId and the castManager's live flag to the MediaInfo builder. userInfo and contentId are
 * static, so their results depend only on their arguments. The three fields are set once at
 * construction and read on every apply.
 */
package it.mediaset.lab.player.kit;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import io.reactivex.functions.Function7;

import it.mediaset.lab.player.kit.internal.cast.CastManager;
import it.mediaset.lab.player.kit.internal.cast.model.CastAdvInfo;
import it.mediaset.lab.player.kit.internal.cast.model.CastUserInfo;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Builds the cast {@link com.google.android.gms.cast.MediaInfo} that loads the current media on
 * the cast device (PlayerView.castMedia zips its seven inputs): the content id and stream type,
 * the title and images the cast UI shows, and as custom data the user (tokens, persona, device,
 * consent), the additional adv key values, the ad grace period and the app parameters.
 */
public final class CastLoadCombiner implements Function7 {
    /** The 704x396 and 264x396 sizes CastImagePicker looks for. */
    public static final int LANDSCAPE_WIDTH = 704;
    public static final int PORTRAIT_WIDTH = 264;
    public static final int IMAGE_HEIGHT = 396;

    /**
     * Read only for its live flag; null is allowed and gives a buffered stream.
     */
    public final CastManager castManager;
    /**
     * The raw map given to CastAdvInfo.create on every apply; only its additional key values reach
     * the custom data.
     */
    public final Map advInfo;
    /**
     * Written unchanged into the "gracePeriod" custom data entry; no unit conversion happens here.
     */
    public final long gracePeriod;

    /**
     * No argument is checked here; of the three, only a null castManager is handled in apply.
     */
    public CastLoadCombiner(CastManager castManager, Map advInfo, long gracePeriod) {
        this.castManager = castManager;
        this.advInfo = advInfo;
        this.gracePeriod = gracePeriod;
    }

    /**
     * Arguments in the zip's order: the media info, the first account event, the token state,
     * the app parameters of the ready kits, the device id, the consent info and the first user
     * event.
     */
    @Override
    public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) throws JSONException {
        // The casts throw ClassCastException if the zip's source order changes, so the argument
        // order must match it exactly.
        MediaInfo mediaInfo = (MediaInfo) o1;
        AccountEvent accountEvent = (AccountEvent) o2;
        TokenState tokenState = (TokenState) o3;
        Map appParams = (Map) o4;
        String deviceId = (String) o5;
        RTILabConsentInfo consentInfo = (RTILabConsentInfo) o6;
        UserEvent userEvent = (UserEvent) o7;
        // The request must be non-null, because its mediaContext is read below without a check.
        PlayRequest request = mediaInfo.request;

        // Only VOD requests are tagged as movies; live, restart and all other requests get the
        // generic type.
        MediaMetadata metadata = new MediaMetadata(request instanceof VODPlayRequest
                ? MediaMetadata.MEDIA_TYPE_MOVIE : MediaMetadata.MEDIA_TYPE_GENERIC);
        // Without a title the KEY_TITLE entry is left out rather than set to null.
        if (mediaInfo.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, mediaInfo.title);
        }
        // The media context carries the keyframe in episode and the vertical image in season (as
        // PlayerEventHandler2 fills it for live media).
        MediaContext mediaContext = request.mediaContext;
        // Images are added landscape first, then portrait, each only when its url is non-empty, so
        // a context with neither gives metadata without images.
        if (mediaContext != null) {
            if (!TextUtils.isEmpty(mediaContext.episode)) {
                metadata.addImage(new WebImage(Uri.parse(mediaContext.episode), LANDSCAPE_WIDTH, IMAGE_HEIGHT));
            }
            if (!TextUtils.isEmpty(mediaContext.season)) {
                metadata.addImage(new WebImage(Uri.parse(mediaContext.season), PORTRAIT_WIDTH, IMAGE_HEIGHT));
            }
        }

        JSONObject customData = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so a missing type or
        // programId leaves "type" or "guid" out instead of writing null.
        customData.put("type", mediaInfo.type != null ? mediaInfo.type.name() : null);
        customData.put("guid", mediaInfo.programId);
        customData.put("gracePeriod", gracePeriod);
        // Only the parsed additional key values are sent; when they are null the "advInfo" key is
        // omitted.
        CastAdvInfo castAdvInfo = CastAdvInfo.create(advInfo);
        if (castAdvInfo.getAdditionalKeyValues() != null) {
            customData.put("advInfo", new JSONObject(castAdvInfo.getAdditionalKeyValues()));
        }
        if (appParams != null) {
            customData.put("appInfo", new JSONObject(appParams));
        }
        // The user from the user event wins; the account event's profile is read only when that
        // user is null. userEvent itself must be non-null.
        CastUserInfo userInfo = userInfo(tokenState, deviceId, consentInfo,
                userEvent.user() != null ? userEvent.user() : accountEvent.getProfile());
        // A null result sends no "userInfo" at all; null fields inside it are dropped by put, as
        // above.
        if (userInfo != null) {
            JSONObject user = new JSONObject();
            user.put("beToken", userInfo.getBeToken());
            user.put("sid", userInfo.getSid());
            user.put("userUid", userInfo.getUserUid());
            user.put("personaId", userInfo.getPersonaId());
            user.put("personaShortId", userInfo.getPersonaShortId());
            user.put("deviceId", userInfo.getDeviceId());
            // The consent block is written only when consent info reached userInfo.
            if (userInfo.getConsentData() != null) {
                JSONObject consent = new JSONObject();
                consent.put("hasConsent", userInfo.getConsentData().hasConsent());
                consent.put("consentString", userInfo.getConsentData().getConsentString());
                user.put("consent", consent);
            }
            customData.put("userInfo", user);
        }

        // The stream is live only when a castManager exists and reports live; a null castManager
        // always gives a buffered stream.
        com.google.android.gms.cast.MediaInfo.Builder builder = new com.google.android.gms.cast.MediaInfo.Builder(contentId(mediaInfo))
                .setStreamType(castManager != null && castManager.live
                        ? com.google.android.gms.cast.MediaInfo.STREAM_TYPE_LIVE
                        : com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata)
                .setCustomData(customData);
        // MediaInfo keeps the duration in seconds.
        if (mediaInfo.duration != null && !(request instanceof BaseLivePlayRequest)) {
            // Example: a duration of 90 becomes 90000. Live requests and a null duration leave the
            // stream duration unset.
            builder.setStreamDuration(TimeUnit.SECONDS.toMillis(mediaInfo.duration));
        }
        return builder.build();
    }

    /** The id the receiver plays: the VOD content id, the restart stream id or the live id. */
    public static String contentId(MediaInfo mediaInfo) {
        // The checks run in this order, and the first type whose own id is non-null wins. A
        // request whose id is null falls through to the next check and finally to programId, so
        // the result is never null.
        PlayRequest request = mediaInfo.request;
        if (request instanceof VODPlayRequest && ((VODPlayRequest) request).contentId2 != null) {
            return ((VODPlayRequest) request).contentId2;
        }
        if (request instanceof RestartPlayRequest && ((RestartPlayRequest) request).restartStreamId != null) {
            return ((RestartPlayRequest) request).restartStreamId;
        }
        if (request instanceof BaseLivePlayRequest && ((BaseLivePlayRequest) request).liveId != null) {
            return ((BaseLivePlayRequest) request).liveId;
        }
        return mediaInfo.programId != null ? mediaInfo.programId : "";
    }

    /**
     * The user as the receiver needs it; null for a user without a token (anonymous), as the
     * be token, sid and device id are required.
     */
    public static CastUserInfo userInfo(TokenState tokenState, String deviceId, RTILabConsentInfo consentInfo, RTILabUser profile) {
        // A null token state, token data, be token, sid or device id each stops here, so a partial
        // user is never sent.
        TokenData tokenData = tokenState != null ? tokenState.tokenData() : null;
        if (tokenData == null || tokenData.beToken() == null || tokenData.sid() == null || deviceId == null) {
            return null;
        }
        Personas persona = tokenData.persona();
        // hasConsent is the opposite of isOptedOut; without consent info the user carries no
        // consent data.
        CastUserInfo.ConsentData consentData = consentInfo != null
                ? CastUserInfo.ConsentData.create(consentInfo.getConsentString(), !consentInfo.isOptedOut())
                : null;
        // userUID comes from the token state and the other ids from its token data; the persona
        // short id is null when the token data has no persona.
        return CastUserInfo.create(tokenData.beToken(), tokenData.sid(), tokenState.userUID(),
                tokenData.personaId(), persona != null ? persona.shortId() : null, deviceId, consentData, profile);
    }
}
