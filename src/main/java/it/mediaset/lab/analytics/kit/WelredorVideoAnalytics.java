/*
 * Sends video and track-view analytics to a Welredor tracker, on top of the shared state of
 * BaseVideoAnalytics. trackVideoEvent sends each event at most once per video id, and progress
 * events only in forward order, recording what was sent in sentEventsByVideo. applyConsent sets
 * the targeting consent flag. syncActivations waits on completionSignal, then resolves the user,
 * device id and publisher id before handing off to VideoAnalyticsCallbacks. refreshActivations
 * publishes the tracker's current activations through welredorInfoSubject. The constructor does
 * not assign welredor, so it must be set before any of these methods touch the tracker.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;
import android.text.TextUtils;
import androidx.core.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welredor.android.EventProperties;
import com.welredor.android.Welredor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.analytics.kit.config.WelredorTagPriority;
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;
import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RTILabWelredorInfo;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoContentData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.sdk.internal.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Sends video analytics events to Welredor
 */
public class WelredorVideoAnalytics extends BaseVideoAnalytics<List<?>> {
    /**
     * Content type for JSON request bodies, with an explicit UTF-8 charset.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Not assigned in the constructor; applyConsent, refreshActivations and trackVideoEvent
     * dereference it.
     */
    public Welredor welredor;
    /**
     * An empty or null value, checked when syncActivations builds its chain, makes that chain look
     * up the device id.
     */
    public String userId;
    public SimpleDateFormat dateFormat;
    @NonNull
    public final Gson gson;
    @NonNull
    public final OkHttpClient httpClient;
    @NonNull
    public final String sdkKey;
    @NonNull
    public final String apiKey;
    @NonNull
    public final String workspaceId;
    @NonNull
    public final String projectId;
    public final boolean debugMode;
    @NonNull
    public final String apiVersion;
    @NonNull
    public final WelredorTagPriority tagPriority;
    @NonNull
    public final PublishSubject<RTILabWelredorInfo> welredorInfoSubject;
    /**
     * Maps a content id to the event names already sent for it; progress events are stored with
     * the value appended, such as "VideoProgress0.25".
     */
    @NonNull
    public final HashMap<String, List<String>> sentEventsByVideo;

    /** Constructor of WelredorVideoAnalytics */
    public WelredorVideoAnalytics(
            @NonNull Context context,
            @NonNull String apiKey,
            @NonNull String workspaceId,
            @NonNull String projectId,
            @NonNull WelredorTagPriority tagPriority,
            boolean datatransfer,
            boolean debugMode,
            @NonNull String apiVersion,
            @NonNull String sdkKey,
            @NonNull OkHttpClient httpClient,
            @NonNull FixedEventInfo fixedEventInfo,
            @NonNull Observable deviceTokenMessageObservable) {
        super(context, datatransfer, fixedEventInfo, deviceTokenMessageObservable);

        // init class member objects
        GsonBuilder builder = new GsonBuilder();
        // The factory must be registered before create(), because a built Gson instance cannot
        // take new adapters.
        builder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        gson = builder.create();
        // syncActivations starts from this subject, so no sync step runs until it completes.
        completionSignal = CompletableSubject.create();
        this.welredorInfoSubject = PublishSubject.create();
        this.sentEventsByVideo = new HashMap<>();

        // init member variables
        this.apiKey = apiKey;
        this.workspaceId = workspaceId;
        this.projectId = projectId;
        this.debugMode = debugMode;
        this.apiVersion = apiVersion;
        this.tagPriority = tagPriority;
        this.sdkKey = sdkKey;
        this.httpClient = httpClient;
    }

    // HELPERS --------------------------------------------------------------------------------------------------------------------

    /**
     * Returns event properties for media and video
     * @param id Video id
     * @param category String category
     * @param genre  Genre video or type of channel
     * @param type Type type of video or channel
     * @param progress Video progress to track
     * @param injectIPInfo Whether ISP and geo info are added
     *
     * @return Event properties
     */
    @NonNull
    public static EventProperties buildEventProperties(
            @Nullable String id,
            @Nullable String category,
            @Nullable String genre,
            @Nullable String type,
            @Nullable Float progress,
            boolean injectIPInfo,
            @Nullable Boolean esg,
            @Nullable String esgCluster,
            @Nullable String deviceTypeV2
    ) {
        // ISP and geo info are added only when requested. esgCluster is added only when esg is
        // non-null, even if the cluster itself is null. deviceTypeV2 is sent under the key
        // "platform".
        EventProperties.Builder builder = new EventProperties.Builder();
        if (injectIPInfo) {
            builder = builder
                .with("isp_info", EventProperties.getISP_INFO())
                .with("geo_info", EventProperties.getGEO_INFO());
        }
        if (esg != null) {
            builder = builder
                .with("esg", esg)
                .with("esgCluster", esgCluster);
        }
        return builder
                .with("id", id)
                .with("category", category)
                .with("genre", genre)
                .with("type", type)
                .with("progress", progress)
                .with("platform", deviceTypeV2)
                .build();
    }

    /** provide event dispatch */
    @NonNull
    @Override
    public final Completable onVideoEvent(@NonNull AnalyticsVideoEvent videoEvent) {
        // The event is tracked only on subscription, and VideoAnalyticsAction 1 runs whether
        // tracking completes or throws.
        return Completable.fromRunnable(() -> trackVideoEvent(videoEvent.getType(), videoEvent.getVideoContent().getProgress(), videoEvent.getVideoContent()))
                .doOnTerminate(new VideoAnalyticsAction(this, 1));
    }

    /** tracks a view */
    @NonNull
    @Override
    public final Completable onTrackView(@NonNull AnalyticsTrackViewModel model) {
        // Uses only the first user event; firstOrError fails the Completable if userEvents
        // completes without emitting.
        return userEvents
                .firstOrError()
                .map(new EventPropertiesMapper(this, model, 1))
                .flatMapCompletable(new EventPropertiesMapper(this, model, 0));
    }

    // COMPLETABLES ---------------------------------------------------------------------------------------------------------------

    /** applies a change of consent information */
    @NonNull
    @Override
    public final Completable applyConsent(@NonNull RTILabConsentInfo consentInfo) {
        // Targeting consent follows the personalized-ads flag of the consent info;
        // VideoAnalyticsAction 2 runs only after the flag was set without error.
        return Completable
                .fromRunnable(() -> welredor.setTargetingConsentGranted(consentInfo.isGooglePersonalized()))
                .doOnComplete(new VideoAnalyticsAction(this, 2));
    }

    /** Syncs Welredor activations */
    @NonNull
    public final Completable syncActivations() {
        // Steps run in order: wait for completionSignal, then, if the first distinct tracker state
        // is active, run callback 2, ignoring its errors. Next, when userId is empty, fetch
        // deviceId on an IO thread, deliver it on the main thread to callback 1, and ignore
        // errors. Finally pair the first user event with the publisher id for callback 0. If
        // either source is empty, callback 9 and action 3 are skipped. The userId check happens
        // when this method is called, not on subscription.
        return completionSignal
                .andThen(trackerState
                                .distinctUntilChanged()
                                .firstElement()
                                .filter(eventInfo -> eventInfo.isActive())
                                .flatMapCompletable(new VideoAnalyticsCallbacks(this, 2))
                                .onErrorComplete())
                .andThen(TextUtils.isEmpty(userId) ?
                        RTILabSDK
                                .observeKitsReady(context)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(it -> (String) it.get("deviceId"))
                                .doOnSuccess(new VideoAnalyticsCallbacks(this, 1))
                                .ignoreElement()
                                .onErrorComplete() :
                        Completable.complete())
                .andThen(userEvents
                        .firstElement()
                        .zipWith(
                                DeviceIdProviderFactory.getInstance().mdsPublisherId(context)
                                        .toMaybe(),
                                Pair::create)
                        .map(new VideoAnalyticsCallbacks(this, 0)))
                .flatMapCompletable(new VideoAnalyticsCallbacks(this, 9))
                .doOnComplete(new VideoAnalyticsAction(this, 3));
    }

    // OVERRIDDEN METHODS ---------------------------------------------------------------------------------------------------------

    /** Checks if user has changed */
    public final boolean hasUserChanged(@Nullable UserEventInfo oldInfo, @NonNull UserEventInfo newInfo) {
        // True for a first event (null old info) or when uid, encrypted email or profiling consent
        // differs; for example, uid "a" to "a" with equal email and consent gives false.
        return oldInfo == null ||
                !Objects.equals(oldInfo.getUid(), newInfo.getUid()) ||
                !Objects.equals(oldInfo.getEncryptedEmail(), newInfo.getEncryptedEmail()) ||
                (oldInfo.hasProfilingConsent() != newInfo.hasProfilingConsent());
    }

    // METHODS --------------------------------------------------------------------------------------------------------------------

    public final void refreshActivations() {
        // The fetched map is modified in place before it is published.
        Map<String, List<String>> activations = welredor.getCurrentActivations();
        // reuse the freewheel activations for adswizz when these are missing
        if (!activations.containsKey("adswizz") && activations.containsKey("freewheel")) {
            // Example: {freewheel=[x]} becomes {freewheel=[x], adswizz=[x]}, with both keys
            // sharing the same list; an existing adswizz entry is left as it is.
            activations.put("adswizz", activations.get("freewheel"));
        }
        activations.toString();
        // Each call emits a new info object, even if the activations did not change.
        welredorInfoSubject.onNext(RTILabWelredorInfo.create((Map) activations));
    }

    // PUBLIC METHODS -------------------------------------------------------------------------------------------------------------

    /**
     * Send video event
     * @param eventName Event name to send
     * @param progress Progress of video
     * @param videoData Content data of video
     */
    public final void trackVideoEvent(@NonNull String eventName, @Nullable Float progress, @NonNull AnalyticsVideoContentData videoData) {
        // Events without a content id are neither sent nor recorded.
        String id = videoData.getContentId();
        if (id != null) {
            // The map is keyed by video id; an id with no entry yet sends anything.
            List<String> sentEventGroup = sentEventsByVideo.get(id);

            // With no entry for the id yet, every event is sent, including a progress event with
            // null progress.
            boolean shouldSend = true;
            if (sentEventGroup != null) {
                switch (eventName) {
                    case "VideoProgress": {
                        // A null progress, or a progress already recorded, is skipped. A lower
                        // quartile is also skipped after a higher one: once "VideoProgress0.75" is
                        // recorded, 0.25 and 0.5 are dropped, while other values such as 1.0 still
                        // pass.
                        if (progress == null || sentEventGroup.contains(eventName + progress)) {
                            shouldSend = false;
                        } else {
                            if (progress == 0.25f) {
                                boolean alreadySent50Progress = sentEventGroup.contains(eventName + "0.5");
                                boolean alreadySent75Progress = sentEventGroup.contains(eventName + "0.75");

                                if (alreadySent50Progress || alreadySent75Progress) {
                                    shouldSend = false;
                                }
                            } else if (progress == 0.5f) {
                                boolean alreadySent75Progress = sentEventGroup.contains(eventName + "0.75");

                                if (alreadySent75Progress) {
                                    shouldSend = false;
                                }
                            }
                        }

                        break;
                    }
                    default: {
                        // Any other event name is sent at most once per video id.
                        shouldSend = !sentEventGroup.contains(eventName);
                        break;
                    }
                }
            }

            if (shouldSend) {
                String type;
                String genre;
                String deviceTypeV2 = null;
                // v2 sends the platform from eventInfo, the typology and the full primary genre.
                // Other versions send the type and only the first comma-separated genre, so
                // "Drama,Comedy" becomes "Drama".
                if ("v2".equalsIgnoreCase(apiVersion)) {
                    deviceTypeV2 = eventInfo.platform;
                    type = videoData.getTypology();
                    genre = videoData.getPrimaryGenre();
                } else {
                    type = videoData.getType();
                    genre = videoData.getPrimaryGenre() != null ? videoData.getPrimaryGenre().split(",")[0] : null;
                }

                // IP info is always requested for video events; esg comes from parsing the
                // content's enabled string.
                EventProperties eventProperties = buildEventProperties(
                        id,
                        videoData.getPageCategory(),
                        genre,
                        type,
                        progress,
                        true,
                        Util.parseBoolean(videoData.getEsgEnabled()),
                        videoData.getEsgCluster(),
                        deviceTypeV2);
                // The event is recorded only after trackEvent returns, so an exception thrown here
                // leaves it unrecorded and it can be sent again.
                welredor
                        .eventTracker()
                        .trackEvent(eventName, eventProperties);

                // Appending the progress gives keys such as "VideoProgress0.5", which match the
                // literals checked above because Float's toString of 0.5f is "0.5".
                if (eventName.equals("VideoProgress")) {
                    if (progress != null) {
                        eventName += progress;
                    }
                }


                // Creates the list on the first send for this id; the put stores the new list and
                // is harmless for an existing one.
                List<String> eventGroup = sentEventsByVideo.get(id);
                if (eventGroup == null) {
                    eventGroup = new ArrayList<>();
                }

                eventGroup.add(eventName);
                sentEventsByVideo.put(id, eventGroup);
            }
        }
    }
}
