/*
 * Holds the steps of the Welredor identity and IP capture flows in one class, which acts as a
 * Function, a Consumer or a CompletableOnSubscribe according to its type. Case 0 turns user info
 * and a publisher id into aliases. The default case applies those aliases and then runs
 * VideoAnalyticsAction 0, whose chain enters case 5. Case 5 zips the first user event with the
 * publisher id and passes the result through cases 6, 7 and 8 to post an IP capture request. Case
 * 2 returns a Completable whose subscribe clears persistent data, and accept either stores a user
 * id or drops an error.
 */
package it.mediaset.lab.analytics.kit;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.welredor.android.Alias;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.internal.operators.maybe.MaybeMap;

import it.mediaset.lab.analytics.kit.config.WelredorTagPriority;
import it.mediaset.lab.analytics.kit.internal.WelredorIpCaptureRequest;
import it.mediaset.lab.analytics.kit.internal.TrackerInfoState;
import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.ArrayList;

import kotlin.Unit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Each instance reads fields of the shared analytics object, such as userId, tagPriority and
 * welredor, at call time, so its results reflect their state at that moment.
 */
public final class VideoAnalyticsCallbacks implements Function, Consumer, CompletableOnSubscribe {
    public final int type;
    public final WelredorVideoAnalytics analytics;

    public VideoAnalyticsCallbacks(WelredorVideoAnalytics analytics, int type) {
        this.type = type;
        this.analytics = analytics;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            // Case 1 stores the device ad id that case 0 later turns into the device_adid alias.
            case 1:
                analytics.userId = (String) obj;
                return;
            // Any other type, including 3, which the IP capture chain uses as its error consumer,
            // drops the error.
            default: {
                Throwable th = (Throwable) obj;
                analytics.getClass();
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                Pair pair = (Pair) obj;
                WelredorTagPriority welredorTagPriority = analytics.tagPriority;
                UserEventInfo userEventInfo = (UserEventInfo) pair.first;
                String mdsPublisherId = (String) pair.second;
                ArrayList aliases = new ArrayList<>();
                // The user hem and user id aliases need profiling consent and a non-empty value,
                // and they expire 30 days from now. Without consent, only device_adid and
                // mds_publisher_id can be added.
                if (userEventInfo.hasProfilingConsent()) {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.add(Calendar.DAY_OF_MONTH, 30);
                    Date expiry = calendar.getTime();
                    // Each priority is null when no tag priority config is set.
                    Integer userHemPriority = welredorTagPriority != null ? welredorTagPriority.userHem() : null;
                    if (!TextUtils.isEmpty(userEventInfo.getEncryptedEmail())) {
                        aliases.add(Alias.create("mds_user_hem", userEventInfo.getEncryptedEmail(), userHemPriority, expiry));
                    }
                    Integer userIdPriority = welredorTagPriority != null ? welredorTagPriority.userId() : null;
                    if (!TextUtils.isEmpty(userEventInfo.getUid())) {
                        aliases.add(Alias.create("mds_user_id", userEventInfo.getUid(), userIdPriority, expiry));
                    }
                }
                // The device and publisher aliases carry no expiry and do not depend on consent.
                // When nothing applies, an empty list is returned.
                if (!TextUtils.isEmpty(analytics.userId)) {
                    aliases.add(Alias.create("device_adid", analytics.userId, welredorTagPriority != null ? welredorTagPriority.deviceAdId() : null));
                }
                if (!TextUtils.isEmpty(mdsPublisherId)) {
                    aliases.add(Alias.create("mds_publisher_id", mdsPublisherId, welredorTagPriority != null ? welredorTagPriority.mdsPublisherId() : null));
                }
                return aliases;
            }
            case 2: {
                TrackerInfoState trackerInfoState = (TrackerInfoState) obj;
                // Every tracker state change clears the persistent Welredor data.
                return new CompletableCreate(new VideoAnalyticsCallbacks(analytics, 4));
            }
            case 5: {
                String captureUrl = (String) obj;
                // Only the first user event is used. If userEvents completes empty, zip completes
                // empty and no request is sent, and a failing publisher id lookup fails the chain.
                Maybe userInfoMaybe = analytics.userEvents.firstElement();
                Maybe publisherIdMaybe = DeviceIdProviderFactory.getInstance().mdsPublisherId(analytics.context).toMaybe();
                AnalyticsCallbacks analyticsCallbacks = new AnalyticsCallbacks(16);
                userInfoMaybe.getClass();
                Maybe zipped = Maybe.zip(userInfoMaybe, publisherIdMaybe, analyticsCallbacks);
                VideoAnalyticsCallbacks toRequest = new VideoAnalyticsCallbacks(analytics, 6);
                zipped.getClass();
                MaybeMap requestMap = new MaybeMap<>(zipped, toRequest);
                // When the filter rejects the request, the chain completes without posting
                // anything.
                MaybeFilter filter = new MaybeFilter<>(requestMap, new AnalyticsCallbacks(19));
                MaybeMap bodyMap = new MaybeMap<>(filter, new VideoAnalyticsCallbacks(analytics, 7));
                // The SDK key read before this chain is the capture URL the body is posted to.
                MaybeMap httpRequestMap = new MaybeMap<>(bodyMap, body -> new Request.Builder().url(captureUrl).post((RequestBody) body).build());
                // Case 8 runs the POST on the analytics HTTP client. CompletableFromSingle
                // discards the response and signals only completion or the error.
                MaybeFlatMapSingle single = new MaybeFlatMapSingle<>(httpRequestMap, new VideoAnalyticsCallbacks(analytics, 8));
                return new CompletableFromSingle<>(single);
            }
            case 6: {
                Pair pair = (Pair) obj;
                UserEventInfo userEventInfo = (UserEventInfo) pair.first;
                String mdsPublisherId = (String) pair.second;
                String encryptedEmail = null;
                String uid;
                // Without profiling consent both email and uid stay null, so the request carries
                // only the publisher id, the platform and the Welredor user id.
                if (userEventInfo.hasProfilingConsent()) {
                    encryptedEmail = userEventInfo.getEncryptedEmail();
                    uid = userEventInfo.getUid();
                } else {
                    uid = null;
                }
                return WelredorIpCaptureRequest.create(mdsPublisherId, encryptedEmail, uid, analytics.eventInfo.platform, analytics.welredor.currentUserId());
            }
            case 7:
                // The request is serialised to JSON with the analytics Gson instance.
                return RequestBody.create(analytics.gson.toJson((WelredorIpCaptureRequest) obj), WelredorVideoAnalytics.JSON_MEDIA_TYPE);
            case 8:
                return SdkUtils.executeAsync(analytics.httpClient, (Request) obj);
            default: {
                List list = (List) obj;
                // The aliases task: the list made in case 0 becomes the user's Welredor identity.
                Runnable task = () -> analytics.welredor.setIdentity(list);
                // The follow-up action runs only after setIdentity returns normally. If
                // setIdentity throws, the Completable errors and the capture chain is not started.
                return new CompletableFromRunnable(task).doOnComplete(new VideoAnalyticsAction(analytics, 0));
            }
        }
    }

    @Override
    public void subscribe(CompletableEmitter completableEmitter) {
        // Bridges the callback API to the emitter: success completes it and failure forwards the
        // throwable. Both lambdas return Unit as the Kotlin callbacks require.
        analytics.welredor.clearPersistentData(() -> {
            completableEmitter.onComplete();
            return Unit.INSTANCE;
        }, throwable -> {
            completableEmitter.onError(throwable);
            return Unit.INSTANCE;
        });
    }
}
