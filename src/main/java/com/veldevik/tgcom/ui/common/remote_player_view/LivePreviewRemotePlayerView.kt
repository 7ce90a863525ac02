/*
 * Shows a live stream preview with a time limit and stops it when that time runs out or when a
 * status flow says so. The constructor works out how many seconds of preview are left from the
 * item's timeout and the time already elapsed. Once attached to a window, one coroutine counts up
 * to that limit while a child coroutine watches the status flow, and either path calls stop on the
 * main thread. stop reports through onPlayerStop and cancels the counter. Content draws the still
 * image, a dark overlay and two factory-built views over it.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.veldevik.tgcom.ui.main.PlayerManager
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitnews.config.LocalConfig
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes the caller's player view, the status flow and three callbacks, so it has
 * none of the standard View constructor signatures.
 */
@SuppressLint("ViewConstructor")
class LivePreviewRemotePlayerView(
    context: Context,
    val viewRequest: PlayerViewRequest,
    playerView: PlayerView,
    playerManager: PlayerManager,
    private val livePreviewPlayerStatusBundleFlow: Flow<LivePreviewPlayerStatusBundle>,
    elapsedTimeMillis: Long,
    val onContinueWatchButtonClick: (Link?) -> Unit,
    val onCloseButtonClick: () -> Unit,
    val onPlayerStop: (view: LivePreviewRemotePlayerView, stopped: Boolean) -> Unit
) : TGComRemotePlayerView(context, playerManager, playerView) {

    // Only a job that is still running counts as the current counter job
    private var livePreviewCounterJob: Job? = null
        get() = field?.takeIf { it.isActive }
        set(value) {
            field?.let { if (it.isActive) it.cancel() }
            field = value
        }

    /**
     * Milliseconds counted by the running preview loop. It is -1 until the loop first starts.
     */
    var previewCounter: Long = 0
        private set
    /**
     * Fixed in init. The counter loop runs until previewCounter reaches this value times 1000.
     */
    private val previewSecondsRemaining: Int
    private val image: IImage?
    private val livePreviewImageSize: DpSize?

    private val layoutListener: RemotePlayerLayoutListener

    init {
        // Picks the first timeout that is present: the item's own preview timeout, then the
        // configured live preview timeout, then 120 seconds.
        val timeoutSeconds = (viewRequest.item as? IPlayableItem)?.cardPlayer?.previewTimeout
            ?: LocalConfig.PLAYER_CONFIG.livePreviewTimeout ?: 120
        // Negative elapsed times count as zero, and whole seconds are truncated, so 45_500 ms
        // gives 45.
        val elapsedSeconds = elapsedTimeMillis.coerceAtLeast(0).toInt() / 1000
        val countdownSeconds = timeoutSeconds
        previewCounter = -1
        // previewCounter is -1 here, and -1 / 1000 is 0 in integer division, so the last term
        // subtracts nothing. A 120 s timeout with 45 s elapsed gives 75.
        previewSecondsRemaining = countdownSeconds - elapsedSeconds - (previewCounter.toInt() / 1000)

        val playableItem = (viewRequest.item as? IPlayableItem)
        // Card images take priority over the item's general images, and the value is null when
        // neither list has an entry.
        image = (playableItem?.cardImages?.firstOrNull() ?: playableItem?.images?.firstOrNull())
        // Null unless the request is a PlayerForLiveRequest.
        livePreviewImageSize = (viewRequest as? PlayerForLiveRequest).let { it?.livePreviewImageDpSize}

        // Neither this view nor any of its children can take focus.
        isFocusable = false
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        // Registered here and removed in releaseResources.
        layoutListener = RemotePlayerLayoutListener(this, playerView, 0)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun releaseResources() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Any exception thrown while detaching the player is swallowed, so releasing resources
        // does not fail.
        runCatching { detachPlayer() }
    }

    @Composable
    fun Content() {
        // With no caption, the content description is an empty string.
        val contentDescription = image?.caption ?: ""
        Box(modifier = Modifier.fillMaxSize()) {
            ImageLoader(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Colors.greyBlack, RectangleShape)
                    .then(if (livePreviewImageSize != null) Modifier.clipToBounds() else Modifier),
                image,
                contentDescription,
                bundle = rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_HEIGHT,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                    errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                    placeHolderFallbackColor = Colors.primaryDefault,
                    targetSize = livePreviewImageSize,
                )
            )
            // A 75% opaque layer over the image dims it behind the two views added below.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Colors.greyBlack.copy(alpha = 0.75f), RectangleShape)
            )

            // Keyed on this view, so each factory is created once and survives recomposition.
            // Index 0 is centred and index 1 sits padded in the top-end corner.
            remember(this@LivePreviewRemotePlayerView) { LivePreviewViewFactory(this@LivePreviewRemotePlayerView, 0) }.let {
                AndroidView(modifier = Modifier.align(Alignment.Center), factory = it)
            }
            remember(this@LivePreviewRemotePlayerView) { LivePreviewViewFactory(this@LivePreviewRemotePlayerView, 1) }.let {
                AndroidView(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(18.dp), factory = it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The getter returns null once a job is inactive, so attaching again restarts the preview
        // only after a previous job has ended or been cancelled.
        if (livePreviewCounterJob == null) {
            livePreviewCounterJob = CoroutineScope(Dispatchers.Default).launch {
                launch {
                    // This collector is a child of the counter job, so cancelling that job also
                    // ends the collection.
                    livePreviewPlayerStatusBundleFlow.collectLatest { bundle ->
                        val isAttachedToAnotherPlayer = ((bundle.currentRemotePlayerView as? LivePreviewRemotePlayerView)?.viewRequest == viewRequest)
                        // The preview stops early only when no player view is attached, the anchor
                        // is hidden and the status bundle's current view has an equal request.
                        if (getPlayerView() == null && !bundle.isAnchorVisible && isAttachedToAnotherPlayer) {
                            withContext(Dispatchers.Main) {
                                stop(stopped = false)
                            }
                        }
                    }
                }
                previewCounter = 0
                // The counter advances in 100 ms steps, so 75 s of preview takes 750 steps to
                // reach 75_000. If no time remains, the loop is skipped and the preview stops at
                // once.
                while (previewCounter < previewSecondsRemaining * 1000) {
                    delay(100L)
                    previewCounter += 100
                }
                withContext(Dispatchers.Main) {
                    stop(stopped = false)
                }
            }
        }
    }

    override fun stop(stopped: Boolean) {
        // The callback runs before the job is cancelled.
        onPlayerStop.invoke(this, stopped)
        livePreviewCounterJob?.let {
            it.cancel()
            livePreviewCounterJob = null
        }
    }
}
