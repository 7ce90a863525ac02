package it.mediaset.lab.analytics.kit.caldalin

import android.content.Context
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import it.mediaset.lab.analytics.kit.BaseVideoAnalytics
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo
import it.mediaset.lab.sdk.Optional
import it.mediaset.lab.sdk.RTILabConsentInfo
import it.mediaset.lab.sdk.RTILabContext
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent
import java.util.concurrent.TimeUnit
import caldalin.android.sdk.Logger
import caldalin.android.sdk.CaldalinConfiguration
import caldalin.android.sdk.core.CaldalinImpl
import caldalin.android.sdk.data.model.GenerationMode

/**
 * Analytics implementation for Caldalin platform.
 *
 * @param trackId Caldalin track id.
 * @param trackDomain Caldalin track domain.
 * @param sessionTimeout Session timeout in seconds.
 * @param requestTimeout Request timeout (5000 when not given).
 * @param enabled Enable video event tracking.
 * @param debug Enable basic logging of the Caldalin SDK.
 */
@Suppress("unused")
open class CaldalinVideoAnalytics(
        context: Context,
        trackId: String,
        trackDomain: String,
        customIdentifier: String,
        @JvmField val customerId: String,
        sessionTimeout: Long?,
        offlineEnabled: Boolean,
        requestTimeout: Int?,
        trackImmediately: Boolean,
        secureSsl: Boolean,
        forceRefresh: Boolean,
        @JvmField val enabled: Boolean,
        fixedEventInfo: FixedEventInfo,
        debug: Boolean,
        @JvmField val autoTrack: Boolean,
        @JvmField val userIdentityObservable: Observable<Any>
) : BaseVideoAnalytics<Any>(
    context, debug, fixedEventInfo, userIdentityObservable) {

    @JvmField
    var sessionTimeout: Int? = null
    @JvmField
    var contentId: String? = null
    /** The last video event that passed the gate (CaldalinVideoEventGate). */
    @JvmField
    var lastEvent: String? = null

    /**
     * The configuration is built once and the tracker is marked initialized only after the SDK
     * call returns, so any throw here leaves it uninitialized.
     */
    init {
        val caldalinTrackIds = listOf(trackId)
        val levelLoggable = if (debug) Logger.Level.BASIC else Logger.Level.NONE
        val builder = CaldalinConfiguration.Builder(caldalinTrackIds, trackDomain)
        builder.n = customIdentifier
        builder.p = GenerationMode.USER_GENERATED
        builder.m = trackImmediately
        builder.o = secureSsl
        builder.d = false
        builder.e = false
        builder.j = false
        builder.b = levelLoggable
        // The session timeout is given in seconds and converted to whole minutes, truncating, for
        // example 150 seconds becomes 2 minutes; when null the builder default is kept.
        sessionTimeout?.let { sessionTimeout ->
            builder.c = TimeUnit.SECONDS.toMinutes(sessionTimeout)
        }
        // offline config
        builder.i = offlineEnabled
        // When no request timeout is given, 5000 is used.
        builder.h = requestTimeout ?: 5000
        // A false value leaves the builder default in place rather than forcing it off.
        if (forceRefresh) builder.l = true

        val caldalin = CaldalinImpl.Companion.a()

        // Track ids and track domain are required
        if (caldalinTrackIds.isEmpty() || caldalinTrackIds.any { it.isBlank() }) {
            throw IllegalStateException("trackIds is missing in the configurations. trackIds is required in the configurations.")
        }
        val domain = builder.a
        // The domain is read back from the builder, so a blank trackDomain fails here before the
        // SDK is started.
        if (domain == null || domain.isBlank()) {
            throw IllegalStateException("trackDomain is missing in the configurations. trackDomain is required in the configurations.")
        }
        val caldalinConfiguration = CaldalinConfiguration(
                caldalinTrackIds, domain, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g,
                builder.h, builder.i, builder.j, builder.k, builder.l, builder.m, builder.n, builder.o, builder.p
        )
        // The generation mode is set again on the built configuration as well as on the builder.
        caldalinConfiguration.q = GenerationMode.USER_GENERATED

        caldalin.f(context, caldalinConfiguration)

        updateTrackerState(true)
    }

    final override fun onTrackAction(data: AnalyticsTrackActionBaseModel): Completable =
            Single.fromCallable(CaldalinActionCheck(data))
                    .filter(AnalyticsCallbacks(28))
                    .flatMapCompletable(CaldalinActionFunction(this, data, 1))

    /**
     * Track a player event for Caldalin.
     *
     * Nothing is tracked when video tracking is not enabled.
     * @param event Player event info.
     */
    final override fun onVideoEvent(event: AnalyticsVideoEvent): Completable {
        // When video tracking is disabled the stream completes at once and no event is built or
        // sent.
        return if(!enabled) {
            Completable.complete()
        } else {
            // Defer postpones the event check until subscription, so each subscriber sees the
            // state at that time.
            Single.defer(CaldalinVideoEventGate(this, event))
                    .filter(AnalyticsCallbacks(25))
                    .flatMapCompletable(CaldalinTrackFunction(this, event, 1))
        }
    }

    /**
     * Track a page view for Caldalin.
     *
     * @param data View info.
     */
    final override fun onTrackView(data: AnalyticsTrackViewModel): Completable =
        Single.zip(
            Single.zip(getAnalyticsId(), BaseVideoAnalytics.identity(), AnalyticsCallbacks(27)),
            Single.zip(
                userIdentityObservable.firstOrError().map(ViewTrackFunctions(1)).onErrorReturnItem(Optional.EMPTY),
                RTILabSDK.getRTILabContext().observe().firstOrError().map(AnalyticsCallbacks(26)).onErrorReturnItem(""),
                AnalyticsCallbacks(29)
            ),
            ViewTrackFunctions(0)
        )
                .flatMapCompletable(CaldalinTrackFunction(this, data, 2))

    /**
     * The user's plan, sent with video and action hits: the active payment method of the user's
     * OTT info, empty when there is none.
     */
    fun getPlan(): Single<String> =
        RTILabSDK.getRTILabContext().observe().firstOrError()
            .map { it.activePaymMethod ?: "" }
            .onErrorReturnItem("")

    /**
     * There is no state to reset and no consent handling here; both complete immediately.
     */
    fun reset(): Completable =
         Completable.complete()

    final override fun applyConsent(consent: RTILabConsentInfo): Completable =
        Completable.complete()
}
