/*
 * Manages one playable item's remote player inside a page host and draws it in Compose. The holder
 * asks the core singleton for a RemotePlayerWrapper through the injected makeRequest factory and
 * keeps only a weak reference to it in a StateFlow. PlayerView reads that flow and picks one of
 * four things to draw: an error panel, the attached native player, an "in anchor" placeholder, or
 * a clickable preview image with a play or live-preview overlay. Its inputs come from the host's
 * local info helper (current played request, anchor visibility, scrolling, live preview stop),
 * which are turned into eager StateFlows on the holder's own scope. Autoplay is started from
 * visibility and orientation by a queued effect, and dispose releases the wrapper and cancels that
 * scope, after which no flow here updates.
 */
package it.mediaset.rtiuikitnews.view.util

import android.content.res.Configuration
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.ScrollToItemInfo
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.utils.combineStateful
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.findActivity
import it.mediaset.rtiuikitcore.utils.runningHistory
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.thenBlock
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.sideeffects.QueuedEffect
import it.mediaset.rtiuikitcore.view.utils.visibility.AppearingState
import it.mediaset.rtiuikitcore.view.utils.visibility.VisibilityPercentageState
import it.mediaset.rtiuikitcore.view.utils.visibility.asAppearingState
import it.mediaset.rtiuikitcore.view.utils.visibility.rememberVisibilityPercentageState
import it.mediaset.rtiuikitcore.view.utils.visibility.visibilityPercentageTracker
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent
import it.mediaset.rtiuikitnews.AnchorPlayerState
import it.mediaset.rtiuikitnews.CurrentPlayedRequest
import it.mediaset.rtiuikitnews.LivePreviewStop
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.config.LocalConfig
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * makeRequest may return null to refuse a request, in which case nothing is attached;
 * anchorRequest is only exposed to the module here.
 */
class PlayerHolder(
    private val host: PageHost,
    private val playableItem: IItem?,
    private val makeRequest: (PlayerHolder, IItem?, PlayerViewRequestCause) -> PlayerViewRequest?,
    internal val anchorRequest: () -> Unit,
) : DisposableComponent {
    /**
     * SupervisorJob keeps one failing launch, such as a click-triggered request, from cancelling
     * the eager collectors that share this scope; all of them run until dispose cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    internal val coreEventHandler = host.eventPropagationHandlerHelper.coreEventHandler
    /**
     * Only a weak reference is held, so every reader must cope with get() returning null, which
     * the reads below turn into a null wrapper.
     */
    internal val _playerWrapperFlow = MutableStateFlow<WeakReference<RemotePlayerWrapper>?>(null)
    val playerWrapperFlow: StateFlow<WeakReference<RemotePlayerWrapper>?> = _playerWrapperFlow.asStateFlow()
    /**
     * Nothing in this class assigns it; a non-null value shows the error panel in PlayerView, but
     * only when isShowAnchorError is true.
     */
    internal val playerErrorStateFlow = MutableStateFlow<PlayerHolderErrorException?>(null)

    /**
     * The branches are tried in this order: error panel, attached wrapper, anchor placeholder,
     * preview image. So an attached player hides the image and an error hides the player. size
     * sets the play icon, while sizeDp is the image loader's target size.
     */
    @Composable
    fun PlayerView(
        modifier: Modifier = Modifier,
        photo: Any? = null,
        preview: String? = null,
        textStyle: TextStyle = TextStyles.mobileHeading5,
        @DrawableRes loadingImageRes: Int = 0,
        @DrawableRes errorImageRes: Int = 0,
        backgroundColor: Color = Color.Transparent,
        size: Dp = 80.dp,
        contentScale: ContentScale = ContentScale.Crop,
        sizeDp: DpSize? = null,
        shouldRequest: Boolean = false,
        visibilityPercentageState: VisibilityPercentageState = rememberVisibilityPercentageState(),
        isVisibleOnScreen: Boolean = true,
        isAutoplayVisible: Boolean = true,
        isShowAnchorError: Boolean = false,
        onImage: () -> Unit = {},
    ) {
        val playableState by playableStateStateFlow.collectAsState()
        val playerErrorState by playerErrorStateFlow.collectAsState()
        val isScrollingToItem by isScrollingToItemStateFlow.collectAsState()
        // The initial value is read synchronously so the first frame is already right; the flow
        // only ever emits true, so once the overlay appears it stays.
        val isLivePreview by isLivePreviewEndedFlow.collectAsState(isLivePreviewEnded())
        // Null means nothing has reported visibility yet; getPlayerWrapper then falls back to the
        // percentage-based appearing state.
        var isVisible by remember { mutableStateOf<Boolean?>(null) }
        // Autoplay is suppressed while the host reports a scroll-to-item in progress or the caller
        // says the holder is off screen.
        val playerWrapper = getPlayerWrapper(
            visibilityPercentageState = visibilityPercentageState,
            isVisible = isVisible,
            playableState = playableState,
            isShouldRequest = !isScrollingToItem && isVisibleOnScreen,
        )

        Box(
            modifier = modifier.thenBlock {
                // In recycler hosts visibility arrives through visibilityPercentageState, so
                // isVisible stays null there.
                if (host is PageHostRecyclerViewImpl) {
                    visibilityPercentageTracker(visibilityPercentageState)
                } else {
                    // Outside a recycler view host the visibility is reported by the layout itself
                    onVisibilityChanged { isVisible = it }
                }
            },
        ) {
            val playerError = playerErrorState
            // A title and a description are each shown only when present, with the description at
            // three quarters of the base font size.
            if (playerError != null && isShowAnchorError) {
                Box(
                    modifier = Modifier
                        .background(color = Colors.greyBlack, shape = RectangleShape)
                        .fillMaxSize()
                        .padding(16.dp),
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        playerError.titleString?.let { titleString ->
                            Text(
                                text = titleString,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle.copy(
                                    color = Colors.greyWhite,
                                    fontFamily = TextStyles.mainLightTextStyle.fontFamily,
                                ),
                            )
                        }
                        playerError.descriptionString?.let { descriptionString ->
                            Text(
                                text = descriptionString,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = textStyle.copy(
                                    color = Colors.greyWhite,
                                    fontSize = textStyle.fontSize * 0.75f,
                                    fontFamily = TextStyles.mainLightTextStyle.fontFamily,
                                ),
                            )
                        }
                    }
                    // The id is uppercased with Locale.ROOT inside the player_error_id string,
                    // drawn at half size and pinned to the bottom; without an id the text is
                    // empty.
                    Text(
                        text = playerError.getPlayerErrorIdString() ?: "",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle.copy(
                            color = Colors.greyGrey2,
                            fontSize = textStyle.fontSize * 0.5f,
                            fontFamily = TextStyles.mainLightTextStyle.fontFamily,
                        ),
                    )
                }
            } else if (playerWrapper != null) {
                // The factory runs only when this AndroidView enters composition, so the view
                // shown is the wrapper present at that moment.
                AndroidView(factory = { playerWrapper }, modifier = Modifier.fillMaxSize())
            } else if (playableState.isInAnchor) {
                Box(
                    modifier = Modifier
                        .background(color = Colors.greyBlack, shape = RectangleShape)
                        .fillMaxSize()
                        .padding(16.dp),
                ) {
                    Text(
                        text = stringResource(R.string.video_playing_placeholder),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle.copy(
                            color = Colors.greyGrey2,
                            fontFamily = TextStyles.mainLightTextStyle.fontFamily,
                        ),
                    )
                }
            } else {
                ImageLoader(
                    Modifier
                        .fillMaxSize()
                        .background(color = Colors.greyBlack, shape = RectangleShape)
                        .clearClickable {
                            // With the autoplay UI enabled a tap requests a player as user
                            // interaction; otherwise the tap is handed to the caller.
                            if (isAutoplayVisible) {
                                // The request is launched on the holder scope rather than a
                                // composition scope, so it survives recomposition but is cancelled
                                // by dispose.
                                scope.launch {
                                    requestAndAttachPlayerView(PlayerViewRequestCause.userInteraction)
                                }
                            } else {
                                onImage()
                            }
                        },
                    photo,
                    preview,
                    rememberImageLoaderBundle(
                        scale = ImageLoaderContentScale.run { contentScale.toImageLoaderContentScale() },
                        placeHolderRes = loadingImageRes,
                        errorRes = errorImageRes,
                        placeHolderFallbackColor = backgroundColor,
                        targetSize = sizeDp,
                        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                    ),
                )
                // Once the live preview has ended, the image is dimmed and the button navigates to
                // the item's card link instead of playing; with no item or no card link the click
                // does nothing.
                if (isLivePreview) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Colors.greyBlack.copy(alpha = 0.75f), shape = RectangleShape),
                    )
                    CPrimaryButton(
                        Modifier.align(Alignment.Center),
                        stringResource(R.string.live_preview_continue_watch_button_label),
                        false,
                        dimension = PrimaryButtonDimension.SMALL,
                        colors = PrimaryButtonDefaultColors.NORMAL.colorsBundle
                            .copy(backgroundColorNormal = Colors.tgComNewsPalette.primaryDefault),
                        onClick = {
                            playableItem?.cardLink?.let { cardLink ->
                                coreEventHandler(NavigationEvent(null, cardLink))
                            }
                        },
                    )
                } else if (isAutoplayVisible) {
                    // The icon repeats the image's click request but appears only when no live
                    // preview overlay is shown.
                    Image(
                        painter = painterResource(R.drawable.ic_play_video),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size)
                            .align(Alignment.Center)
                            .clearClickable {
                                scope.launch {
                                    requestAndAttachPlayerView(PlayerViewRequestCause.userInteraction)
                                }
                            },
                        colorFilter = ColorFilter.tint(Colors.greyWhite),
                    )
                }
            }
        }
    }

    /**
     * The wrapper goes to the core destroy action before the reference is cleared, because
     * afterwards it can no longer be reached. Cancelling the scope then stops every eager flow and
     * any pending request. A second call finds a null value and cancel has no further effect.
     */
    override fun dispose(tag: String?) {
        _playerWrapperFlow.value?.get()?.let {
            RTIUIKitCore.singleton().viewDataSourceDestroyAction?.invoke(it)
        }
        _playerWrapperFlow.value = null
        scope.cancel()
    }

    fun getCoreEventHandler() = coreEventHandler

    /**
     * Each side starts from a synchronous read, so the state is correct before the first emission.
     * Example: playableItem X with a request for X and anchor visible true gives isCurrentlyPlayed
     * true and isInAnchor true. A null playableItem is never counted as currently played, even
     * when the request item is null too.
     */
    internal val playableStateStateFlow: StateFlow<PlayableState> = combineStateful(
        scope,
        host.localInfoHelper.infoFor(CurrentPlayedRequest.identifier).asFlow()
            .map { it as? CurrentPlayedRequest }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = host.localInfoHelper.infoForSync(CurrentPlayedRequest.identifier) as? CurrentPlayedRequest,
            ),
        host.localInfoHelper.infoFor(AnchorPlayerState.identifier).asFlow()
            .map { it as? AnchorPlayerState }
            .map { it?.visible }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = (host.localInfoHelper.infoForSync(AnchorPlayerState.identifier) as? AnchorPlayerState)?.visible,
            ),
    ) { request, anchorVisible ->
        val playableState = PlayableState(
            isCurrentlyPlayed = playableItem != null && playableItem == request?.playerViewRequest?.item,
            anchorVisible = anchorVisible == true,
        )
        filteredLog("PlayerHolder::playableStateFlow") { "new playableState: $playableState" }
        playableState
    }

    fun getPlayableStateStateFlow(): StateFlow<PlayableState> = playableStateStateFlow

    /**
     * Computed on each read, so it follows the host's current page; a null page type fails the set
     * check and gives null.
     */
    val playerBehaviour: String? get() = if (LocalConfig.PLAYER_CONFIG.livePreviewEnabled.safe() &&
        host.page?.type in setOf(PageType.homepage, PageType.sectionpage)
    ) {
        LIVE_PREVIEW_BEHAVIOUR
    } else {
        null
    }

    /**
     * True only when the stored info is a ScrollToItemInfo flagged as scrolling; any other value,
     * or none, counts as not scrolling.
     */
    private val isScrollingToItemStateFlow =
        host.localInfoHelper.infoFor("scroll_to_item").asFlow()
            .map { (it as? ScrollToItemInfo)?.isScrolling == true }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = (host.localInfoHelper.infoForSync("scroll_to_item") as? ScrollToItemInfo)?.isScrolling == true,
            )

    /**
     * Each new reference produces a single snapshot of the wrapper's player view. A later change
     * inside the wrapper's own playerViewFlow is not seen until the reference changes. The value
     * is null when the reference is cleared, collected or has no view yet.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val playerToWrapperSafeFlow: Flow<Pair<RemotePlayerWrapper, View>?> =
        playerWrapperFlow.flatMapLatest { reference ->
            flowOf(reference?.get()?.let { wrapper -> wrapper.playerViewFlow.value?.let { wrapper to it } })
        }

    fun getPlayerToWrapperSafeFlow(): Flow<Pair<RemotePlayerWrapper, View>?> = playerToWrapperSafeFlow

    /**
     * A synchronous read of the same chain, for callers outside Compose.
     */
    fun getPlayerView(): View? = getPlayerWrapper()?.playerViewFlow?.value

    /**
     * When makeRequest refuses, this returns null and leaves the current wrapper in place.
     * Otherwise the core call runs on IO, and a non-null result replaces the stored reference and
     * is returned as the View. The previous wrapper is not destroyed here.
     */
    suspend fun requestAndAttachPlayerView(cause: PlayerViewRequestCause): View? {
        val request = makeRequest(this, playableItem, cause) ?: return null
        filteredLog("PlayerHolder::requestAndAttachPlayerView") { "request $request" }
        return withContext(Dispatchers.IO) {
            RTIUIKitCore.singleton().requestPlayerView(request)
                ?.also { _playerWrapperFlow.value = WeakReference(it) }
        }
    }

    /**
     * A plain accessor; the composable overload below differs by its parameters.
     */
    fun getPlayerWrapper() = _playerWrapperFlow.value?.get()

    @Composable
    private fun getPlayerWrapper(
        visibilityPercentageState: VisibilityPercentageState,
        isVisible: Boolean?,
        playableState: PlayableState,
        isShouldRequest: Boolean,
    ): RemotePlayerWrapper? {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val composableScope = rememberCoroutineScope()
        // Rebuilt for each configuration, so a rotation changes the key of the queued effect.
        val orientationState = remember(configuration) {
            derivedStateOf { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
        }
        // Mirrors the parameter into state so the effects below can key on it and read it.
        val isVisibleState = remember(isVisible) { mutableStateOf(isVisible) }
        // Keyed on the autoplay value, so a new state is made whenever it changes
        val sideEffectState = remember(isShouldRequest) { derivedStateOf { SideEffectState(isShouldRequest) } }
        // Remembered without keys, so it is built from the first visibilityPercentageState passed
        // in; a different state object passed later is not used. 0.95f is the threshold handed to
        // asAppearingState.
        val appearingStateFlow = remember {
            visibilityPercentageState.visibilityPercentageFlow
                .onEach { percentage ->
                    filteredLog("PlayerHolder::VisibilityPercentageFlow") { percentage.toString() }
                }
                .runningHistory()
                .onEach { history ->
                    filteredLog("PlayerHolder::VisibilityPercentageHistory") { history.toString() }
                }
                .distinctUntilChanged()
                .asAppearingState(0.95f)
                .onEach { appearingState ->
                    filteredLog("PlayerHolder::AppearingState") { appearingState.toString() }
                }
        }
        val playerToWrapper by playerToWrapperSafeFlow.collectAsState(null)
        val playerWrapper = playerToWrapper?.first
        val playerView = playerToWrapper?.second
        val visibilityState by appearingStateFlow.collectAsState(AppearingState.OFF_SCREEN)

        // This pushes the latest inputs into the current SideEffectState. An explicit isVisible
        // report wins; otherwise any appearing state other than OFF_SCREEN counts as visible.
        // Example: with isVisible null and OFF_SCREEN, the result is false.
        LaunchedEffect(playerView, playableState, isVisibleState.value, visibilityState, sideEffectState.value) {
            val sideEffect = sideEffectState.value
            sideEffect.playerMutableStateFlow.value = playerView
            sideEffect.playableStateMutableStateFlow.value = playableState
            sideEffect.isVisibleMutableStateFlow.value =
                isVisibleState.value ?: (visibilityState != AppearingState.OFF_SCREEN)
        }

        // The activity's lifecycle scope lets an autoplay request outlive this composable; the
        // composable scope is used when the context has no FragmentActivity.
        val activityScope = remember(context, composableScope) {
            derivedStateOf {
                (context.findActivity() as? FragmentActivity)?.lifecycleScope ?: composableScope
            }
        }

        // Autoplay runs only when all of these hold: the device is not in landscape, autoplay is
        // currently on, the item is known to be visible, and it is known not to be the
        // currently played item. A null playable state fails the last check, so nothing starts
        // before the first state arrives. The effect is keyed on visibility and orientation, and
        // it reads the current SideEffectState through valueProvider.
        QueuedEffect(
            isVisibleState.value,
            orientationState.value,
            workerScope = activityScope.value,
            produceState = { sideEffectState.value },
        ) { sideEffect ->
            if (!orientationState.value && sideEffect.isAutoPlay && sideEffect.isVisible == true &&
                sideEffect.playableState?.isCurrentlyPlayed == false
            ) {
                requestAndAttachPlayerView(PlayerViewRequestCause.autoplay)
            }
        }

        // The lambda captures the SideEffectState in use when the effect started, so replacing it
        // or leaving composition clears the old instance's player.
        DisposableEffect(sideEffectState.value) {
            onDispose {
                sideEffectState.value.playerMutableStateFlow.value = null
            }
        }

        return playerWrapper
    }

    /**
     * Any stored info under the item's key counts as ended, whatever its type.
     */
    internal fun isLivePreviewEnded() =
        host.localInfoHelper.infoForSync(getLivePreviewAdditionalInfoId(playableItem)) != null

    /**
     * Lazy, so the eager stateIn starts on the holder scope at the first PlayerView; filterNotNull
     * plus map means only true is ever emitted.
     */
    private val isLivePreviewEndedFlow: Flow<Boolean> by lazy {
        val localInfoHelper = host.localInfoHelper
        val livePreviewAdditionalInfoId = getLivePreviewAdditionalInfoId(playableItem)
        localInfoHelper.infoFor(livePreviewAdditionalInfoId).asFlow()
            .map { it as? LivePreviewStop }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = localInfoHelper.infoForSync(livePreviewAdditionalInfoId) as? LivePreviewStop,
            ).filterNotNull().map { true }
    }

    /**
     * isAutoPlay is fixed for the instance; the three flows are declared in the body, so they are
     * left out of equals, hashCode and copy.
     */
    data class SideEffectState(
        val isAutoPlay: Boolean,
    ) {
        val playableStateMutableStateFlow = MutableStateFlow<PlayableState?>(null)
        val playableState: PlayableState? get() = playableStateMutableStateFlow.value
        val playerMutableStateFlow = MutableStateFlow<View?>(null)
        val player: View? get() = playerMutableStateFlow.value
        val isVisibleMutableStateFlow = MutableStateFlow<Boolean?>(null)
        val isVisible: Boolean? get() = isVisibleMutableStateFlow.value
    }

    companion object {
        const val LIVE_PREVIEW_BEHAVIOUR = "livePreview"

        /**
         * The key uses the item's toString, so a null item gives "livePreview_null".
         */
        fun getLivePreviewAdditionalInfoId(item: IItem?): String = "livePreview_$item"
    }

    data class PlayableState(
        val isCurrentlyPlayed: Boolean = false,
        val anchorVisible: Boolean = false,
    ) {
        /**
         * True only when both flags hold; a played item whose anchor is hidden still shows its own
         * player or image.
         */
        val isInAnchor: Boolean get() = isCurrentlyPlayed && anchorVisible
    }

    /**
     * The wrapped error becomes the Throwable cause.
     */
    data class PlayerHolderErrorException(
        val titleString: String?,
        val descriptionString: String?,
        val errorId: String?,
        val error: Throwable?,
    ) : Throwable(error) {
        @Composable
        fun getPlayerErrorIdString(): String? =
            errorId?.let { stringResource(R.string.player_error_id, it.uppercase(Locale.ROOT)) }
    }
}
