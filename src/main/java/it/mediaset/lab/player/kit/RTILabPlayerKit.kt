/*
 * Integrates a video player into the SDK as a kit. initialize derives a cookie-keeping OkHttp
 * client from the bridge's client. setup copies the client configuration into fields, then runs
 * Youbora, ad, device-id and continue-watch setup in parallel. Later, createPlayerView reads those
 * fields to build a PlayerView, and validate runs a PlayRequest through a lazily built
 * PlayRequestValidator. The values read then are whatever setup stored; okHttpClient stays null
 * until initialize has run, and the views built afterwards receive it.
 */
package it.mediaset.lab.player.kit

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.util.Pair
import androidx.media3.datasource.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.player.kit.config.AdConfig
import it.mediaset.lab.player.kit.internal.CookieHandler
import it.mediaset.lab.player.kit.internal.MemoryCookieJar
import it.mediaset.lab.player.kit.internal.RatingHelper
import it.mediaset.lab.player.kit.internal.RatingHelperImpl
import it.mediaset.lab.sdk.AnalyticsBridge
import it.mediaset.lab.sdk.AnalyticsInterface
import it.mediaset.lab.sdk.ContinueWatchHandler
import it.mediaset.lab.sdk.InternalBridge
import it.mediaset.lab.sdk.NotAuthenticatedException
import it.mediaset.lab.sdk.RTILabKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.SdkUtils
import it.mediaset.lab.sdk.analytics.AnalyticsHit
import it.mediaset.lab.sdk.analytics.AnalyticsHitType
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent
import it.mediaset.lab.sdk.internal.IOErrorInterceptor
import it.mediaset.lab.sdk.internal.NetworkEventListener
import it.mediaset.lab.sdk.internal.Util
import okhttp3.OkHttpClient
import java.util.Locale

class RTILabPlayerKit(
    context: Context,
    bridge: InternalBridge,
    analytics: AnalyticsBridge
) : RTILabKit<RTILabPlayerKitConfig>(context, bridge, analytics), AnalyticsInterface {

    /**
     * Set by setup through Util.isTrue and handed to every PlayerView.
     */
    @Volatile
    private var debugMode = false

    // client provided by the SDK bridge
    private var baseOkHttpClient: OkHttpClient? = null

    // client derived from the base one, with an in-memory CookieJar
    private var okHttpClient: OkHttpClient? = null

    /**
     * Computed once when the kit is constructed, and shared by the SmilManager and every
     * PlayerView.
     */
    private val userAgent: String = SdkUtils.getUserAgent(null)
    /**
     * Starts with a null label until setup replaces it. The cue points provider and the Youbora
     * instance read it, and in setup both are built only after this assignment.
     */
    private var abLabelSelector: ABLabelSelector = ABLabelSelector(null)
    /**
     * Built on the first successful initializePlayerView and reused by every later view, so the
     * smil cache limits in force at that moment stay for the kit's lifetime.
     */
    private var smilManager: SmilManager? = null

    @Volatile
    private var appName: String? = null

    /**
     * Written by initAdConfigFor only after the app name is read; if that read fails the error is
     * swallowed and this stays as it was.
     */
    @Volatile
    private var adConfig: AdConfig? = null

    /**
     * Gates trackAnalytics: video events reach youboraAnalytics only while this is true.
     */
    @Volatile
    private var youboraActive = false

    /**
     * A null or empty code makes initYouboraConfig skip building a Youbora instance.
     */
    @Volatile
    private var youboraCode: String? = null

    @Volatile
    private var youboraDebug: Boolean? = null

    @Volatile
    private var youboraHost: String? = null
    /**
     * Together with dynamicAdvUrl and a non-empty device id, this decides whether applyCuePoints
     * builds a provider or clears it.
     */
    private var dynamicAdvActive = false
    private var dynamicAdvUrl: String? = null
    private var filmstripUrl: String? = null
    private var networkMarkerUrl: String? = null
    private var castEnabled: Boolean = false

    /**
     * Feature flags grouped by an outer key, handed unchanged to each PlayerView.
     */
    @Volatile
    private var skinFeatures: Map<String, Map<String, Boolean>>? = null
    private var skinPreset: String? = null
    private var disableVideoAdv: Boolean = false
    private var disableAdditionalAdv: Boolean = false
    private var country: String? = null

    /**
     * Both cache limits start at 0, and setup overwrites each one only when the smil config gives
     * a non-null value; they are read once, when the SmilManager is first built.
     */
    private var smilCacheMaxAge: Int? = 0
    private var smilCacheMaxItems: Int? = 0

    /**
     * Fixed limits for the playback-check cache, passed to the MediaProvider that validate builds.
     */
    private val playbackCheckCacheMaxAge: Int? = 1800
    private val playbackCheckCacheMaxItems: Int? = 1
    /**
     * Built by setup from the configured language code, falling back to "ita"; null until setup
     * runs.
     */
    private var locale: Locale? = null

    /**
     * The seek-back time goes straight to each PlayerView; the live and vod buffer goals below are
     * picked per view by getDataBuffersForVideoType.
     */
    private var liveSeekBackTime: Int? = null
    private var liveRebufferingGoal: Int? = null
    private var liveBufferingGoal: Int? = null
    private var liveBufferBehind: Int? = null
    private var vodRebufferingGoal: Int? = null
    private var vodBufferingGoal: Int? = null
    private var vodBufferBehind: Int? = null
    private var disableLiveGeoRestriction: Boolean = false

    /**
     * Converted by setup with Util.toLong, and handed to each PlayerView as is.
     */
    @Volatile
    private var endWithNextTimeout: Long = 0

    /**
     * Filled by initAdConfigFor from the pre-adv countdown, and widened to Long when a PlayerView
     * is built.
     */
    private var preAdvTimeout: Int = 0

    /**
     * This and the next three fields change only when the config gives a non-null value, so a
     * later setup without them keeps the earlier values.
     */
    @Volatile
    private var bingeStartAt: Long? = null

    @Volatile
    private var bingeDuration: Long? = null

    @Volatile
    private var inactivityThreshold: Int? = null

    @Volatile
    private var nowNextRefreshInterval: Long? = null

    /**
     * Taken from the localized strings' currently-playing template; stays null when the config has
     * no localized strings.
     */
    private var templateStringPlaying: String? = null

    /**
     * The restart fields are written only when the config has a superRestart block; otherwise the
     * previous values, or these defaults, are passed on.
     */
    private var superRestartEnabled: Boolean = false

    private var restartCtaText: String? = null

    private var restartCtaLink: String? = null

    private var restartCtaMessageEnabled: Boolean? = null

    private var restartGracePeriod: Int? = null
    /**
     * Set by the continue-watch setup and cleared when that setup fails; each PlayerView gets
     * whatever it holds when the view is built, possibly null.
     */
    private var continueWatchManager: ContinueWatchManager? = null
    private var youboraAnalytics: YouboraAnalytics? = null
    private var dynamicCuePointsProvider: DynamicCuePointsProvider? = null
    /**
     * Built on the first validate call. The country and geo-restriction flag it captures then are
     * not refreshed by a later setup.
     */
    private var playRequestValidator: PlayRequestValidator? = null

    /**
     * One helper instance is shared by the validator and every PlayerView.
     */
    private val ratingHelper: RatingHelper = RatingHelperImpl()

    companion object {

        /** Keeps the screen on while the player is buffering or ready. */
        @JvmStatic
        fun keepScreenOn(activity: Activity, state: PlayerViewState) {
            // The flag is set only for an enabled state whose code is 3 or 2; a disabled state
            // clears it whatever its code.
            if (state.isEnabled && (state.state() == 3 || state.state() == 2)) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        /**
         * Returns an instance of [RTILabPlayerKit].
         *
         * @return a [RTILabPlayerKit] instance.
         */
        @JvmStatic
        fun getInstance(): RTILabPlayerKit {
            // A Kotlin `as` cast to a non-null type: it throws if getKit returns null or another
            // kit type.
            return RTILabSDK.getKit(RTILabPlayerKit::class.java) as RTILabPlayerKit
        }

        /** Stores the app name and the ad settings of the config on the kit, once the name is known. */
        @JvmStatic
        fun initAdConfigFor(kit: RTILabPlayerKit, config: RTILabPlayerKitConfig, name: String): Completable =
            Completable.fromRunnable {
                // These writes happen only when the Completable is subscribed, not when it is
                // created.
                kit.appName = name
                kit.adConfig = config.adConfig()
                kit.preAdvTimeout = Util.toInt(config.preAdvCountdown())
            }

        /**
         * Builds the kit's dynamic cue points provider for the device id, or clears it when dynamic
         * adv is off or the url or the device id is missing; returns the new value.
         */
        @JvmStatic
        fun applyCuePoints(kit: RTILabPlayerKit, deviceId: String?): Any? {
            val context = kit.getContext()
            // A provider needs all three: dynamic adv on, a non-empty url and a non-empty device
            // id. For example, active with url "x" and device id "" gives null, which drops any
            // provider built earlier.
            kit.dynamicCuePointsProvider =
                if (kit.dynamicAdvActive && kit.dynamicAdvUrl.isNullOrEmpty().not() && deviceId.isNullOrEmpty().not()) {
                    DynamicCuePointsProvider(
                        kit.baseOkHttpClient, kit.dynamicAdvUrl, SdkUtils.getDeviceType(context),
                        kit.abLabelSelector
                    )
                } else {
                    null
                }
            // The return value only lets the caller wrap this in Completable.fromCallable.
            return kit.dynamicCuePointsProvider
        }

        @JvmStatic
        fun toPlayerError(throwable: Throwable): Single<PlayRequest> {
            // Maps validation failures to player errors. NotAuthenticatedException and
            // RatingCheckException become PREFETCH, GeoRestrictionException becomes NOW_NEXT, and
            // any other throwable is passed through unchanged.
            return when (throwable) {
                is NotAuthenticatedException,
                is RatingCheckException -> {
                    Single.error(PlayerException(PlayerException.Category.PREFETCH, throwable, true, 0L))
                }

                is GeoRestrictionException -> {
                    Single.error(PlayerException(PlayerException.Category.NOW_NEXT, throwable, true, 0L))
                }

                else -> {
                    Single.error(throwable)
                }
            }
        }

        /** Builds (or reuses) the continue-watch manager and keeps it on the kit; setup runs it once a ContinueWatchHandler is there. */
        @JvmStatic
        fun initContinueWatchManager(kit: RTILabPlayerKit, config: RTILabPlayerKitConfig): Completable =
            Single.fromCallable {
                // Runs at subscription. With a manager already stored, the same instance is
                // returned and stored again.
                getContinueWatchManager(kit, config)
            }
                .doOnSuccess { manager ->
                    storeContinueWatchManager(kit, manager)
                }
                .ignoreElement()

        /** The kit's continue-watch manager; an existing manager is reused rather than rebuilt. */
        @JvmStatic
        fun getContinueWatchManager(kit: RTILabPlayerKit, config: RTILabPlayerKitConfig): ContinueWatchManager =
            kit.continueWatchManager
                ?: ContinueWatchManager(
                    kit.getInternalBridge().handlersProvider.continueWatchHandler,
                    kit.okHttpClient,
                    config.progressInterval(),
                    kit.getInternalBridge().handlersProvider.sessionHandler
                )

        @JvmStatic
        fun storeContinueWatchManager(kit: RTILabPlayerKit, manager: ContinueWatchManager?) {
            // Accepts null, which is how a cleared manager is recorded.
            kit.continueWatchManager = manager
        }

        /** A failed continue-watch setup leaves the kit without a manager. */
        @JvmStatic
        fun resetContinueWatchManager(kit: RTILabPlayerKit, throwable: Throwable?) {
            kit.continueWatchManager = null
        }

        /**
         * Makes the kit's Youbora instance from its code, debug flag, AB label and host; returns it
         * (null when there is none).
         */
        @JvmStatic
        fun initYouboraConfig(kit: RTILabPlayerKit): YouboraAnalytics? {
            // When the code is null or empty, no instance is built and any previous
            // youboraAnalytics stays in place.
            if (kit.youboraCode?.isNotEmpty() == true) {
                kit.youboraAnalytics = YouboraAnalytics(
                    kit.getContext(),
                    kit.youboraCode,
                    kit.youboraDebug,
                    kit.abLabelSelector.label,
                    kit.youboraHost
                )
            }
            return kit.youboraAnalytics
        }

        /** Player view events pass when present. */
        @JvmStatic
        fun testEvent(event: Any?): Boolean = event != null

        /** Player view events are forwarded unchanged. */
        @JvmStatic
        fun transformEvent(event: Any?): Any? = event
    }

    /**
     * Creates the internal [OkHttpClient] with an in-memory cookie jar.
     */
    override fun initialize(): Completable {
        // Deferred so the bridge's client is read at subscription time rather than when initialize
        // is called.
        return Completable.defer {
            baseOkHttpClient = getInternalBridge().httpClient

            // If the bridge has no client, the !! throws inside defer and the returned Completable
            // fails with that NullPointerException.
            okHttpClient = baseOkHttpClient!!.newBuilder()
                .cookieJar(MemoryCookieJar(CookieHandler()))
                .addInterceptor(IOErrorInterceptor())
                .eventListener(NetworkEventListener())
                .build()

            Completable.complete()
        }
    }

    /**
     * Applies the client configuration to the kit.
     */
    override fun setup(config: RTILabPlayerKitConfig): Completable {
        // All the config reads below happen only when the returned Completable is subscribed.
        return Completable.defer {
            debugMode = Util.isTrue(config.debug())
            // Assigned before the parallel steps below start, so the Youbora instance and the cue
            // points provider see the new label.
            abLabelSelector = ABLabelSelector(config.abLabel())

            youboraActive = Util.isTrue(config.youbora().active())
            youboraCode = config.youbora().code()
            youboraDebug = Util.isTrue(config.youbora().debug())
            youboraHost = config.youbora().host()

            dynamicAdvActive = Util.isTrue(config.dynamicAdvActive())
            dynamicAdvUrl = config.dynamicAdvUrl()
            filmstripUrl = config.filmstripUrl()
            networkMarkerUrl = config.networkMarkerUrl()
            castEnabled = Util.isTrue(config.castEnabled())

            skinFeatures = config.skinFeatures()
            skinPreset = config.skinPreset()
            disableVideoAdv = Util.isTrue(config.disableVideoAdv())
            disableAdditionalAdv = Util.isTrue(config.disableAdditionalAdv())
            country = config.country()
            disableLiveGeoRestriction = Util.isTrue(config.disableLiveGeoRestriction())

            // A missing smil block, or a null limit inside it, keeps the current value (0 at
            // first).
            config.smil()?.apply {
                if (cacheMaxAge() != null) {
                    smilCacheMaxAge = cacheMaxAge()
                }
                if (cacheMaxItems() != null) {
                    smilCacheMaxItems = cacheMaxItems()
                }
            }

            // language code
            val languageCode: String? = config.languageCode()
            // A null or empty code falls back to "ita"; for example "" becomes Locale("ita"),
            // while "eng" is kept as given.
            val languageCodeOrDefault =
                when {
                    TextUtils.isEmpty(languageCode) -> "ita"
                    else -> languageCode
                }

            locale = Locale(languageCodeOrDefault)

            // Without streamingSettings, the earlier live/vod values are kept.
            config.streamingSettings()?.apply {
                liveSeekBackTime = liveSeekBackTime()
                liveRebufferingGoal = liveRebufferingGoal()
                liveBufferingGoal = liveBufferingGoal()
                liveBufferBehind = liveBufferBehind()

                vodRebufferingGoal = vodRebufferingGoal()
                vodBufferingGoal = vodBufferingGoal()
                vodBufferBehind = vodBufferBehind()
            }

            // Unlike the binge values below, this is overwritten on every setup.
            endWithNextTimeout = Util.toLong(config.endWithNextTimeout())
            config.bingeStartAt()?.let { bingeStartAt = it }
            config.bingeDuration()?.let { bingeDuration = it }

            config.nowNextRefreshInterval()?.let { nowNextRefreshInterval = it }
            config.inactivityThreshold()?.let { inactivityThreshold = it }

            config.localizedStrings()?.apply {
                templateStringPlaying = currentlyPlayingOnDevice()
            }

            config.superRestart()?.apply {
                superRestartEnabled = Util.isTrue(enabled())
                restartCtaText = ctaText()
                restartCtaLink = ctaLink()
                restartGracePeriod = gracePeriod()
                restartCtaMessageEnabled = messageEnabled()
            }

            // All four steps are subscribed at once, and setup completes when they all do. Only
            // initAdConfig and initContinueWatchManager end in onErrorComplete, so an error from
            // the Youbora step or the device id lookup fails setup.
            Completable.mergeArray(
                initYoubora(),
                initAdConfig(config),
                fetchDeviceId(),
                initContinueWatchManager(config)
            )
        }
    }

    /**
     * The device id is looked up on the io scheduler, and the cue points provider is then rebuilt
     * on that thread with the result.
     */
    private fun fetchDeviceId(): Completable =
        RTILabSDK.getInstance().rtiLabContext
            .getDeviceId()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { deviceId ->
                updateDynamicCuePointsProvider(deviceId)
            }

    private fun <T> getCacheDataSource(): Maybe<T> = Maybe.defer<T> {
        Maybe.empty()
    }

    /**
     * getAppName runs inside the callable at subscription. A failure there, or in initAdConfigFor,
     * is dropped by onErrorComplete, leaving appName, adConfig and preAdvTimeout unchanged.
     */
    private fun initAdConfig(config: RTILabPlayerKitConfig): Completable {
        val context = getContext()
        return Single.fromCallable { SdkUtils.getAppName(context) }
            .flatMapCompletable { name ->
                initAdConfigFor(this, config, name)
            }
            .onErrorComplete()
    }

    private fun initContinueWatchManager(config: RTILabPlayerKitConfig): Completable {
        // Nothing is built until the SDK reports a ContinueWatchHandler. Any failure clears the
        // stored manager and completes instead of failing setup.
        return RTILabSDK.getInstance()
            .waitForHandler(ContinueWatchHandler::class.java)
            .andThen(
                Completable.defer {
                    initContinueWatchManager(this, config)
                }
            )
            .doOnError { throwable ->
                resetContinueWatchManager(this, throwable)
            }
            .onErrorComplete()
    }

    private fun initYoubora(): Completable {
        // The Youbora instance returned by initYouboraConfig is discarded; only the side effect on
        // the kit matters here.
        return Completable.fromCallable {
            initYouboraConfig(this)
        }
    }

    /**
     * Returns a [PlayerView] to use inside an [Activity]'s layout.
     *
     * @param activity the 'host' [Activity] where the player will be displayed.
     */
    fun createPlayerView(activity: Activity): Single<PlayerView> {
        // Every overload fills in defaults (configuration changes on, "standard" type) and ends in
        // the four-argument createPlayerView.
        return createPlayerView(activity, true, "standard", null)
    }

    fun createPlayerView(activity: Activity, videoType: VideoType?): Single<PlayerView> {
        return createPlayerView(activity, true, "standard", videoType)
    }

    fun createPlayerView(activity: Activity, temporaryContentUriString: String?): Single<PlayerView> {
        return createPlayerView(activity, true, temporaryContentUriString, null)
    }

    fun createPlayerView(
        activity: Activity,
        temporaryContentUriString: String?,
        videoType: VideoType?
    ): Single<PlayerView> {
        return createPlayerView(
            activity,
            true,
            temporaryContentUriString,
            videoType
        )
    }

    fun createPlayerView(
        activity: Activity,
        changeConfiguration: Boolean,
        temporaryContentUriString: String?
    ): Single<PlayerView> {
        return createPlayerView(activity, changeConfiguration, temporaryContentUriString, null)
    }

    fun createPlayerView(
        activity: Activity,
        changeConfiguration: Boolean,
        temporaryContentUriString: String?,
        videoType: VideoType?
    ): Single<PlayerView> {
        // In RxJava 2, Maybe.flatMapSingle fails with NoSuchElementException when the Maybe is
        // empty. toMaybe plus onErrorResumeNext turns that, and any error from the factory branch,
        // into empty, and switchIfEmpty then builds the view with a null data source factory. That
        // fallback Single is created eagerly, but its body runs only if subscribed.
        return getCacheDataSource<Any>()
            .filter { it is DataSource.Factory }
            .cast<DataSource.Factory>(DataSource.Factory::class.java)
            .flatMapSingle {
                initializePlayerView(
                    activity,
                    changeConfiguration,
                    temporaryContentUriString,
                    it,
                    videoType
                )
            }
            .toMaybe()
            .onErrorResumeNext(Maybe.empty<PlayerView>())
            .switchIfEmpty(
                initializePlayerView(
                    activity,
                    changeConfiguration,
                    temporaryContentUriString,
                    null,
                    videoType
                )
            )
    }

    /**
     * Wraps applyCuePoints so it runs lazily inside the device-id chain.
     */
    private fun updateDynamicCuePointsProvider(deviceId: String?): Completable {
        return Completable.fromCallable {
            applyCuePoints(this, deviceId)
        }
    }

    // buffer settings are only picked when the video type is known
    private fun getDataBuffersForVideoType(videoType: VideoType?): Triple<Int?, Int?, Int?> {
        // With no video type, all three buffer values are null; for any type other than LIVE, the
        // vod values are used.
        if (videoType == null) {
            return Triple(null, null, null)
        }
        val isLive: Boolean = videoType == VideoType.LIVE

        return Triple(
            if (isLive) liveRebufferingGoal else vodRebufferingGoal,
            if (isLive) liveBufferingGoal else vodBufferingGoal,
            if (isLive) liveBufferBehind else vodBufferBehind
        )
    }

    fun initializePlayerView(
        activity: Activity,
        changeConfiguration: Boolean,
        temporaryContentUriString: String?,
        dataSourceFactory: DataSource.Factory?,
        videoType: VideoType?
    ): Single<PlayerView> {
        // The body runs on subscription, on the subscribing thread, and fails with
        // NotReadyException while the kit is not ready.
        return Single.create { emitter ->
            when {
                !isReady() ->
                    emitter.onError(RTILabKit.NotReadyException())

                else ->
                    try {
                        if (smilManager == null) {
                            smilManager =
                                SmilManager(
                                    okHttpClient,
                                    getInternalBridge().handlersProvider.secondaryOvpKit,
                                    userAgent,
                                    smilCacheMaxItems,
                                    smilCacheMaxAge
                                )
                        }
                        // For example, with VideoType.LIVE this gives liveRebufferingGoal,
                        // liveBufferingGoal and liveBufferBehind, in that order.
                        val (rebufferingGoal, bufferingGoal, bufferBehind) = getDataBuffersForVideoType(
                            videoType
                        )
                        // A null or empty temporaryContentUriString is passed as "standard". The
                        // other arguments are the kit's current field values, so a view built
                        // before setup finishes gets defaults or nulls.
                        val playerView =
                            PlayerView(
                                activity,
                                okHttpClient,
                                smilManager,
                                endWithNextTimeout,
                                continueWatchManager,
                                adConfig,
                                getInternalBridge().handlersProvider.ovpKit,
                                getInternalBridge().handlersProvider.mediaHandler,
                                getInternalBridge().handlersProvider.userListHandler,
                                getInternalBridge().handlersProvider.viewHandler,
                                ratingHelper,
                                nowNextRefreshInterval,
                                appName,
                                userAgent,
                                bingeStartAt,
                                bingeDuration,
                                castEnabled,
                                templateStringPlaying,
                                temporaryContentUriString
                                    ?.takeIf { t -> t.isNotEmpty() }
                                    ?: "standard",
                                videoType,
                                debugMode,
                                dynamicCuePointsProvider,
                                preAdvTimeout.toLong(),
                                filmstripUrl,
                                networkMarkerUrl,
                                skinFeatures,
                                skinPreset,
                                inactivityThreshold,
                                liveSeekBackTime,
                                dataSourceFactory,
                                locale,
                                rebufferingGoal,
                                bufferingGoal,
                                bufferBehind,
                                superRestartEnabled,
                                restartCtaText,
                                restartCtaLink,
                                restartCtaMessageEnabled,
                                restartGracePeriod,
                                disableVideoAdv,
                                disableAdditionalAdv,
                                country,
                                disableLiveGeoRestriction,
                            )

                        // no handler takes these events, so nothing is forwarded
                        playerView.eventSubject
                            .filter { it != null }
                            .map { it }
                            .filter { false }
                            .flatMapCompletable { _ ->
                                Completable.complete()
                            }
                            .subscribe(
                                {},
                                {}
                            )

                        // no handler takes these media changes, so nothing is forwarded
                        playerView.mediaInfoSubject
                            .filter { false }
                            .map { it }
                            .distinctUntilChanged()
                            .flatMapCompletable { _ ->
                                Completable.complete()
                            }
                            .subscribe(
                                {},
                                {}
                            )

                        // Only when changeConfiguration is true, the latest player event and the
                        // distinct ad visibility are combined into a PlayerViewState. The result
                        // is applied on the main thread, since it changes window flags.
                        if (changeConfiguration) {
                            Observable.combineLatest(
                                playerView.playerEventSubject,
                                playerView.adVisibleSubject.distinctUntilChanged(),
                                PlayerRxAdapter(24)
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { state ->
                                    keepScreenOn(activity, state as PlayerViewState)
                                }
                        }
                        // Any exception thrown while building the manager, the view or its
                        // subscriptions reaches the subscriber as an error, not as a throw.
                        emitter.onSuccess(playerView)
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
            }
        }
    }

    fun addWatchlistEntry(mediaInfo: MediaInfo?): Completable {
        // Every rejection is returned as a failed Completable: null media info, a request that is
        // not a VODPlayRequest, or no userList handler. Otherwise the handler is called with the
        // request's contentId2.
        if (mediaInfo == null) {
            return Completable.error(NullPointerException("mediaInfo == null"))
        }
        val playRequest = mediaInfo.request
        if (playRequest !is VODPlayRequest) {
            return Completable.error(WatchlistNotSupportedException())
        }
        if (getInternalBridge().handlersProvider.userListHandler == null) {
            return Completable.error(Exception("Unable to add watchList entry: userList handler not available"))
        }
        return getInternalBridge().handlersProvider.userListHandler.addWatchlistEntry(playRequest.contentId2)
    }

    fun removeWatchlistEntry(mediaInfo: MediaInfo?): Completable {
        // Same checks, in the same order, as addWatchlistEntry, with removal delegated to the
        // userList handler.
        if (mediaInfo == null) {
            return Completable.error(NullPointerException("mediaInfo == null"))
        }
        val playRequest = mediaInfo.request
        if (playRequest !is VODPlayRequest) {
            return Completable.error(WatchlistNotSupportedException())
        }
        if (getInternalBridge().handlersProvider.userListHandler == null) {
            return Completable.error(Exception("Unable to remove watchList entry: userList handler not available"))
        }
        return getInternalBridge().handlersProvider.userListHandler.removeWatchlistEntry(playRequest.contentId2)
    }

    /**
     * Validates a [PlayRequest] asynchronously, returning the validated [PlayRequest].
     *
     * @param request the [PlayRequest] to be validated.
     * @return [Single] that emits the validated [PlayRequest].
     */
    fun validate(request: PlayRequest): Single<PlayRequest> {
        // Uses "standard" as humId, with replay and sign language both off.
        return validate(request, "standard", fromReplay = false, signLanguage = false)
    }

    fun validate(
        request: PlayRequest,
        humId: String?,
        fromReplay: Boolean,
        signLanguage: Boolean
    ): Single<PlayRequest> {
        // The validator, and the MediaProvider cache inside it, is built once and reused by every
        // later validate call.
        if (playRequestValidator == null) {
            playRequestValidator =
                PlayRequestValidator(
                    MediaProvider(
                        getInternalBridge().handlersProvider.ovpKit,
                        getInternalBridge().handlersProvider.secondaryOvpKit,
                        playbackCheckCacheMaxItems,
                        playbackCheckCacheMaxAge
                    ),
                    ratingHelper,
                    !SdkUtils.internalPackageNames.contains(getContext().packageName),
                    country,
                    disableLiveGeoRestriction
                )
        }

        // The request is validated for the current user event and the stream type (humId), then
        // checked at the media source (its playback info, from the cache unless replayed; the sign
        // language feature for an LSE request), given the ad group's FreeWheel targeting and
        // stamped with the user's token.
        val validationStep = OnSuccessAction(11, playRequestValidator, humId)
        // Non-null here, since the block above has just assigned it if it was missing.
        val validator = playRequestValidator!!
        // Only the first user event is used. fromReplay is negated before it reaches
        // PlaybackCheckFunction, so false passes true. Failures from any step go through
        // toPlayerError at the end.
        @Suppress("UNCHECKED_CAST")
        return RTILabSDK.getInstance().rtiLabContext.observeUserEvents()
            .firstOrError()
            .flatMap { userEvent ->
                validationStep.apply(Pair(userEvent, request)) as Single<PlayRequest>
            }
            .doOnSuccess(MediaProviderStep(validator.mediaProvider, 0))
            .flatMap { PlaybackCheckFunction(validator, !fromReplay, signLanguage).apply(it) as Single<PlayRequest> }
            .flatMap { PlayRequestMapper(validator, 0).apply(it) as Single<PlayRequest> }
            .flatMap { PlayRequestMapper(validator, 1).apply(it) as Single<PlayRequest> }
            .onErrorResumeNext { throwable: Throwable ->
                toPlayerError(throwable)
            }
    }

    /**
     * Tracks an [AnalyticsHit] using the kit's configuration.
     *
     * @param hit an [AnalyticsHit] containing tracking event details.
     */
    override fun trackAnalytics(hit: AnalyticsHit) {

        // Only AnalyticsVideoEvent hits are forwarded, and only while youboraActive. With no
        // Youbora instance built, the hit is dropped.
        if (hit is AnalyticsVideoEvent && youboraActive) {
            youboraAnalytics?.trackAnalytics(hit)
        }
    }

    override fun trackAnalytics(
        type: AnalyticsHitType,
        username: String,
        params: MutableMap<String, *>
    ) {
        // Not used
    }
}
