/*
 * Coordinates the activity's video playback. Page requests enter through playerRequest;
 * getPlayRequest turns a view request into a VOD or live PlayRequest from the UI kit's query, and
 * the PlayerView is built or reused on Main and set playing. currentPlayerState is the single
 * record of what plays: currentPlayer and the pause, float and page-change checks all read it, and
 * its setter publishes the playing view request. Each player view gets coroutines on the manager's
 * Main scope for its view state, unknown actions, next and previous changes and errors. onDestroy
 * stops playback and cancels that scope, ending all of them.
 */
package com.veldevik.tgcom.ui.main

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.veldevik.tgcom.BuildConfig
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.ui.common.remote_player_view.TGComRemotePlayerView
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.common.snackbar.snackbars.WarningSnackbar
import com.veldevik.tgcom.ui.main.adtargeting.AdTargetingManager
import com.veldevik.tgcom.ui.main.player.behaviours.NextVideoBehaviour
import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource
import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.vo.ShowAnchorPlayer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import it.mediaset.lab.player.kit.LivePlayRequest
import it.mediaset.lab.player.kit.PlayRequest
import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import it.mediaset.lab.player.kit.PlayerException
import it.mediaset.lab.player.kit.PlayerStateEvent
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.lab.player.kit.PlayerViewState
import it.mediaset.lab.player.kit.UnknownAction
import it.mediaset.lab.player.kit.VODPlayRequest
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext
import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive
import it.mediaset.lab.sdk.internal.MediaContext
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.PlayRequestData
import it.mediaset.rtiuikitcore.type.PlayRequestType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view_request.ContainerSize
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitnews.CurrentPlayedRequest
import it.obvara.tgcom.R
import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Owns the app's video players: serves the player requests of the pages (one at a time), keeps the
 * one player view per video type, tracks what plays (currentPlayerState), moves to the next or
 * previous video of a page, and hands the player to the anchor (floating) view and to fullscreen.
 */
class PlayerManager internal constructor(
    val activity: Activity,
    internal val eventBus: EventBus,
    private val snackBarManager: SnackBarManager,
    private val uiKit: TGComUIKit,
) : DefaultLifecycleObserver {

    /**
     * The three kinds of player view; each kind has its own cached view.
     */
    enum class PlayerRequestVideoType {
        LIVE_LIVE_PREVIEW,
        LIVE_STANDARD,
        VOD_STANDARD,
    }

    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings or the scope; Main
     * lets launched work touch the player views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * One lock for every request path; a Mutex suspends waiting callers instead of blocking the
     * main thread.
     */
    internal val playerRequestMutex = Mutex()

    /**
     * Keyed by a type string. Weak references let a view that nothing else holds be collected,
     * after which its entry reads null.
     */
    internal val playerTypeToPlayerViewMap = mutableMapOf<String, WeakReference<PlayerView>>()

    /**
     * Handles to the coroutines started by the handle extensions below, one per kind.
     */
    internal var playerUnknownActionsHandlingJob: Job? = null
    internal var playerViewStateHandlingJob: Job? = null
    internal var playerErrorHandlingJob: Job? = null
    internal var onNextPrevEventListenerJob: Job? = null

    /**
     * Starts null; getPlayerViewStateFlow filters the null out, so collectors see nothing until
     * the first real state.
     */
    internal val _playerViewStateFlow = MutableStateFlow<PlayerViewState?>(null)

    /**
     * The latest view state of the player views, with whether an ad is showing.
     */
    internal val _playerViewStateSubject: BehaviorSubject<Pair<PlayerViewState, Boolean>> = BehaviorSubject.create()

    var currentPlayerState: PlayerManagerState? = null
        set(value) {
            // Every assignment publishes, null included. Stopping the player, or any state other
            // than Playing, submits a CurrentPlayedRequest with no view request.
            field = value
            // Published for the pages: their autoplay holds back the request of what plays now.
            RTIUIKitCore.singleton().infoHelper.submitInfo(
                CurrentPlayedRequest.identifier,
                CurrentPlayedRequest((value as? PlayerManagerState.Playing)?.viewRequest),
            )
        }

    /**
     * The remote player view that shows the current player in a page, when there is one.
     */
    var currentRemotePlayerView: TGComRemotePlayerView? = null

    /**
     * Written only through setInFullscreen, which also passes the flag to the player view.
     */
    var isInFullscreen: Boolean = false
        private set

    /**
     * Set when the user closes the anchor player, and it blocks floating until
     * resetAnchorPlayerClosedStatus clears it.
     */
    private var anchorPlayerClosed = false

    /**
     * Null whenever the state is not Playing, so every helper below that goes through it does
     * nothing then.
     */
    val currentPlayer: PlayerView?
        get() = (currentPlayerState as? PlayerManagerState.Playing)?.playerView

    init {
        // Every pair pushed to the subject reaches setPlayerViewState with the ad flag dropped.
        // The empty error handler keeps an error away from RxJava's global handler, though the
        // subject ends after it.
        _playerViewStateSubject.subscribe({ (state, _) -> setPlayerViewState(state) }, { })
    }

    /**
     * The subject itself is returned, so a new subscriber gets the latest pair at once.
     */
    fun getPlayerViewState(): Observable<Pair<PlayerViewState, Boolean>> = _playerViewStateSubject

    fun getPlayerViewStateFlow(): Flow<PlayerViewState> = _playerViewStateFlow.filterNotNull()

    /**
     * coroutineScope returns only once the child work launched into it has finished, and a failure
     * there cancels the whole request.
     */
    suspend fun playerRequest(request: PlayerViewRequest, referenceType: ReferenceType?, pageHost: PageHost?): PlayerView? =
        coroutineScope { playerRequestLambda(this@PlayerManager, request, referenceType, pageHost, this) }

    /**
     * The play request of a view request, from the PlayRequestData query's answer for its item (ad
     * targeting, media and analytics context): a VOD request resumes from the position the page
     * source keeps for its item, a live request plays its channel.
     */
    suspend fun getPlayRequest(viewRequest: PlayerViewRequest, entries: Map<Any, Any?>): PlayRequest? {
        // The VOD flag picks the query type here and sets the media context's isLive below.
        val vod = viewRequest is PlayerForVODRequest
        // Without an answer to the query, no play request is made.
        val data = uiKit.getPlayRequestData(if (vod) PlayRequestType.VOD else PlayRequestType.LIVE, viewRequest.item?.id, viewRequest.playerBehaviour) ?: return null
        // Only VOD and live requests get a builder; any other request type returns null.
        val builder = when (viewRequest) {
            is PlayerForVODRequest -> VODPlayRequest.Builder().apply {
                contentId2 = viewRequest.fcode
                // A missing or non-Duration entry leaves the start position null. Example: a saved
                // 95.7 seconds truncates to a start of 95.
                startPosition2 = (viewRequest.item?.let { entries[it] } as? Duration)?.inWholeSeconds?.toInt()
                setAnalyticsContext(MediaAnalyticsContext(MediaAnalyticsContext.Builder().analytics(data)))
            }
            is PlayerForLiveRequest -> LivePlayRequest.Builder().apply {
                liveId = viewRequest.callSign
                setAnalyticsContext(MediaAnalyticsContextLive(MediaAnalyticsContextLive.Builder().analytics(data)))
            }
            else -> return null
        }
        return builder.apply {
            autoPlay = true
            adEngine = data.advData?.engine?.rawValue
            // A null ad context passes an empty site section and a null call-sign suffix.
            adTargeting = AdTargetingManager.adTargeting(data.advData, viewRequest.advContext?.advSiteSection ?: "", null, viewRequest.advContext?.fwCallSignSuffix)
            mediaContext = MediaContext(MediaContext.Builder().apply { mediaId = data.mediaInfo?.id; mediaTitle = data.mediaInfo?.title; isLive = !vod; rightsType = data.mediaInfo?.contentRight })
        }.build()
    }

    /** The media analytics fields of a PlayRequestData answer. */
    private fun <T : MediaAnalyticsContext.GenericBuilder<T>> T.analytics(data: PlayRequestData) = apply {
        // Copies the five fields only when the answer has an analytics context, otherwise returns
        // the builder unchanged. It is generic over the builder, so the VOD and live builders
        // share it.
        data.mediaAnalyticsContext?.let { mediaId = it.mediaId; contentId = it.contentId; name = it.title; duration = it.duration; editorialType = it.editorialType }
    }

    /**
     * Always switches to Main, because views may only be built or touched on the UI thread.
     */
    internal suspend fun createOrRetrievePlayerView(state: PlayRequestState): PlayerView = withContext(Dispatchers.Main) { awaitPlayerView(state) }

    internal suspend fun playVideo(
        playRequestState: PlayRequestState,
        playerView: PlayerView,
        viewRequest: PlayerViewRequest,
        playRequest: PlayRequest,
        pageSource: PlayerPageSource,
    ): PlayerView? = coroutineScope {
        playerRequestPlay(this, playRequestState, playerView, viewRequest, playRequest, pageSource)
    }

    internal suspend fun playerRequestStopCurrent(state: PlayRequestState) {
        StopPlayerRequestHandler(this)(state)
    }

    /**
     * True when the request is for the item that is playing and the player is paused.
     */
    internal fun isSameAsCurrentlyPaused(state: PlayRequestState): Boolean {
        val playing = currentPlayerState as? PlayerManagerState.Playing ?: return false
        return playing.viewRequest.item == state.viewRequest.item && isCurrentPlayerPaused()
    }

    /**
     * With no player this answers true, so paused also covers nothing playing; otherwise it is the
     * inverse of playWhenReady.
     */
    fun isCurrentPlayerPaused(): Boolean = currentPlayer?.playWhenReady?.not() ?: true

    /**
     * Gives the player view the next and previous videos of the page source, so its skin can move
     * to them.
     */
    internal fun onStateUpdated(state: PlayerManagerState.Playing, userAction: NextVideoBehaviour.PlayerUserAction? = null) {
        filteredLog("PlayerManager::onStateUpdated") { "state updated by ${userAction ?: "request"}: ${describeState(this)}" }
        // Built at once from the given state, so later changes to the page source do not affect
        // this update.
        val setup = state.pageSource.buildSetup(state)
        // Both lookups run one after the other in one coroutine, and an unresolved next request
        // still lets the previous one be tried.
        scope.launch {
            setup.nextRequest?.let { getPlayRequest(it, state.pageSource.entries) }?.let { setNextRequest(state.playerView, it) }
            setup.previousRequest?.let { getPlayRequest(it, state.pageSource.entries) }?.let { setPreviousRequest(state.playerView, it) }
        }
    }

    /**
     * The video ended: when nothing follows it on the page, the player closes.
     */
    internal fun onEndState() {
        // Only acts while something plays; when a next request exists, the player is left to move
        // on to it.
        val playing = currentPlayerState as? PlayerManagerState.Playing ?: return
        if (playing.pageSource.buildSetup(playing).nextRequest == null) {
            detachCurrentPlayerView()
            stopCurrentPlayer(closed = true)
        }
    }

    fun resetAnchorPlayerClosedStatus() {
        anchorPlayerClosed = false
    }

    fun userHasClosedAnchorPlayer() {
        anchorPlayerClosed = true
    }

    /**
     * The player may move to the anchor view unless the user closed the anchor player.
     */
    fun canFloatPlayer(): Boolean = !anchorPlayerClosed && currentPlayer != null

    /**
     * Detached first because a view that still has a parent cannot be added to the anchor view.
     * The layout is then reset to fill its new parent.
     */
    fun preparePlayerForFloating() {
        detachCurrentPlayerView()
        resetPlayerViewLayout()
    }

    fun resetPlayerViewLayout() {
        // New FrameLayout params replace whatever size the page container gave.
        currentPlayer?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setInFullscreen(fullscreen: Boolean) {
        isInFullscreen = fullscreen
        // The flag is stored even when there is no player to pass it to.
        currentPlayer?.setFullscreen(fullscreen)
    }

    /**
     * Leaving a page while its video plays hands the video to the anchor player; true when it did.
     */
    fun onPageChanged(): Boolean =
        (currentPlayer != null && !isCurrentPlayerPaused()).also { if (it) eventBus.post(ShowAnchorPlayer) }

    /**
     * A view without a ViewGroup parent is left as it is.
     */
    fun detachPlayerView(playerView: PlayerView) {
        (playerView.parent as? ViewGroup)?.removeView(playerView)
    }

    fun detachCurrentPlayerView() {
        currentPlayer?.let { detachPlayerView(it) }
    }

    /**
     * Stops the playback and forgets what it played, whether or not the user closed the player.
     */
    fun stopCurrentPlayer(closed: Boolean) {
        // Stops first, then clears the state, whose setter publishes that nothing plays.
        currentPlayer?.stopPlayback()
        currentPlayerState = null
    }

    /**
     * Media containers get view mode 12 (on top), the others 11; the title shows unless turned off.
     */
    fun setupPlayerView(playerView: PlayerView, viewMode: Int, titleOn: Boolean) {
        playerView.setViewMode(viewMode)
        playerView.setElementVisible("title", titleOn)
    }

    internal fun PlayerView.setupPlayerView(zIndex: Int, title: Boolean) = setupPlayerView(this, zIndex, title)

    /**
     * A null titleOn counts as on.
     */
    internal fun updatePlayerView(playerView: PlayerView, request: PlayerViewRequest) =
        setupPlayerView(playerView, if (request.containerSize == ContainerSize.medium) 12 else 11, request.titleOn ?: true)

    internal fun PlayerView.handleState(request: PlayerViewRequest) {
        // The view is captured first because inside launch, this is the coroutine scope; the new
        // job replaces the stored handle.
        val view = this
        playerViewStateHandlingJob = scope.launch { handleStateFlows(this@PlayerManager, view, request) }
    }

    internal fun PlayerView.handleUnknownActions(request: PlayerViewRequest) {
        val handler = UnknownActionHandler(this@PlayerManager, this)
        // The Rx stream is subscribed only when the coroutine starts collecting, and
        // filterIsInstance passes just UnknownAction events to the handler.
        val interactions = observeInteractions()
        playerUnknownActionsHandlingJob = scope.launch {
            interactions.asFlow().filterIsInstance<UnknownAction>().collect { handler(it) }
        }
    }

    internal fun PlayerView.handleNextPrevious(request: PlayerViewRequest) {
        val view = this
        val changes = observePlayRequests()
        onNextPrevEventListenerJob = scope.launch {
            // Each change's reason goes to handleNextPrevious together with the view, one event at
            // a time.
            changes.asFlow().filterIsInstance<PlayRequestChangeEvent>().collect { handleNextPrevious(it.reason, view) }
        }
    }

    internal fun PlayerView.handleError(request: PlayerViewRequest) {
        val view = this
        // Collects for as long as the manager's scope lives or until this job is cancelled.
        playerErrorHandlingJob = scope.launch { collectPlayerErrors(this@PlayerManager, view, request) }
    }

    internal fun subscribePlayerObservableCatch(error: Throwable, request: PlayerViewRequest) {
        // Rx error callbacks end here and show the generic playback error.
        launchPlayerPlayErrorSnackbar(error, request)
    }

    /**
     * A player event with the ad visibility; the end of playback (state 4) moves on.
     */
    internal fun subscribePlayerObservableOnNext(event: Any?, tag: String) {
        // Accepts a bare PlayerStateEvent or a Pair whose first element is one; any other event is
        // only logged.
        val stateEvent = (event as? Pair<*, *>)?.first as? PlayerStateEvent ?: event as? PlayerStateEvent
        filteredLog("PlayerManager::$tag") { "player event $event" }
        // logEndState runs in its own coroutine, so this callback returns at once.
        if (stateEvent?.state() == 4) scope.launch { logEndState(this) }
    }

    internal fun launchPlayerCreationRequestSnackbar(viewRequest: PlayerViewRequest) {
        // Request snackbars show only in debug builds.
        if (BuildConfig.DEBUG) showWarning("Player request", describeRequest(viewRequest), null)
    }

    internal fun launchPlayerCreationErrorSnackbar(message: String, viewRequest: PlayerViewRequest) {
        // The failure is logged in every build; only the snackbar is debug-only.
        filteredLog("PlayerManager::playerRequest") { "$message: ${describeRequest(viewRequest)}" }
        if (BuildConfig.DEBUG) showWarning("Player request", message, null)
    }

    internal fun launchPlayerCreationErrorSnackbar(error: Throwable, viewRequest: PlayerViewRequest) =
        launchPlayerCreationErrorSnackbar(error.message ?: error.toString(), viewRequest)

    /**
     * A playback error: the player's default error title and text, with its error code.
     */
    internal fun launchPlayerPlayErrorSnackbar(error: Throwable, request: Any?) {
        filteredLog("PlayerManager", error) { "play error for $request" }
        // Unlike the creation snackbars, this one shows in all builds; the error code is set only
        // for a PlayerException.
        showWarning(
            activity.getString(R.string.player_error_default_title),
            activity.getString(R.string.player_error_default_description),
            (error as? PlayerException)?.analyticsCode,
        )
    }

    private fun showWarning(title: String?, message: String?, errorCode: String?) {
        // Every warning is queued through the SnackBarManager and stays visible for five seconds.
        snackBarManager.enqueue(
            WarningSnackbar(title = title, message = message, errorCode = errorCode, visibleDuration = 5.seconds)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Playback stops before the scope is cancelled; after that, nothing launched on the scope
        // runs, so the manager is finished with its owner.
        stopCurrentPlayer(closed = false)
        scope.cancel()
    }

    /**
     * JvmStatic, so Java callers and method references need no instance; the four stream callbacks
     * only log under TAG and change no state.
     */
    companion object {
        private const val TAG = "PlayerManager"

        /** Logs a play request change of a player view's request stream. */
        @JvmStatic
        fun onPlayRequestChange(event: PlayRequestChangeEvent) =
            Unit.filteredLog(TAG) { "play request change: ${event.reason} from ${event.source}" }

        /** Logs a failure of a player view's request stream. */
        @JvmStatic
        fun onPlayRequestError(error: Throwable) = Unit.filteredLog(TAG, tr = error) { "play request stream failed" }

        /** Logs an unknown action of a player view. */
        @JvmStatic
        fun onUnknownAction(action: UnknownAction) = Unit.filteredLog(TAG) { "unknown action: $action" }

        /** Logs a failure of a player view's unknown-action stream. */
        @JvmStatic
        fun onUnknownActionError(error: Throwable) = Unit.filteredLog(TAG, tr = error) { "unknown action stream failed" }

        @JvmStatic
        fun describeState(manager: PlayerManager): String = "currentPlayerState: ${manager.currentPlayerState}"

        /**
         * Builds log text; a null request or missing part prints as null instead of failing.
         */
        @JvmStatic
        fun describeRequest(request: PlayerViewRequest?): String =
            "request ${request?.elementID} (${request?.cause}, ${request?.playerBehaviour}) for item ${request?.item?.id}"

        @JvmStatic
        fun describeRequestSource(request: PlayerViewRequest?): String =
            "request source: page ${request?.page?.id}, host ${request?.pageHost}"
    }
}
