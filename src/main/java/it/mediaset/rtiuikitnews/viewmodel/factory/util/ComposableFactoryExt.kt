/*
 * Compose helpers that build per-card objects once and keep them across recompositions: a flow
 * that polls an item's live updates, a player holder whose request factory picks a VOD or live
 * player, and a read-only state of the item's read-later flag. The live-update poll runs only
 * while a collector is active. The read-later state is filled by a coroutine tied to the
 * composition through LaunchedEffect.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitnews.ItemLiveUpdateQuery
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

// remember

@Composable
fun rememberLiveUpdateFlow(reusableID: String, liveUpdates: List<LiveUpdate>): Flow<List<LiveUpdate>> =
    remember {
        // remember has no keys, so a later change to reusableID or liveUpdates does not rebuild
        // this flow.
        channelFlow {
            // A card that starts with no live updates gets a flow that completes at once and never
            // polls.
            if (liveUpdates.isEmpty()) {
                close()
                return@channelFlow
            }

            val query = ItemLiveUpdateQuery(reusableID)

            // Polling runs on the IO dispatcher; send suspends until the collector takes each
            // list.
            return@channelFlow withContext(Dispatchers.IO) {
                try {
                    // Polls the item every minute and publishes its live updates
                    while (true) {
                        // The wait comes before the query, so the first list arrives only after
                        // one minute and the initial liveUpdates are never re-sent.
                        delay(60_000)
                        val response = RTIUIKitCore.singleton().query(query)
                        // A null response sends nothing; a response that is not an
                        // IArticleSourceItem, or has no cardLiveUpdates, sends an empty list.
                        val updates = response?.let {
                            (it as? IArticleSourceItem)?.cardLiveUpdates
                                ?.toList()
                                ?: emptyList()
                        }

                        if (updates != null) {
                            send(updates)
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so the broader Throwable catch below does not swallow cancellation
                    // when the collector stops.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure ends the flow for good; polling is not retried.
                    close()
                }
            }
        }
    }

@Composable
fun rememberPlayerHolder(
    host: PageHost,
    eventDispatcher: ((CoreEvent) -> Unit)?,
    reusableID: String,
    trackingViewItem: IItem?,
    player: CardPlayer?,
    cardSize: DpSize?
): PlayerHolder {
    return remember {
        PlayerHolder(
            host,
            trackingViewItem,
            makeRequest = { playerHolder, playerTrackingViewItem, cause ->
                when {
                    // guid wins over callSign; with neither set, makeRequest yields null.
                    player?.guid != null -> PlayerForVODRequest(
                        reusableID,
                        player.guid!!,
                        cause,
                        host,
                        player.advContext,
                        host.page,
                        null,
                        item = playerTrackingViewItem,
                    )

                    // Only the live request passes the holder's playerBehaviour and the card size
                    // for the preview image.
                    player?.callSign != null -> PlayerForLiveRequest(
                        reusableID,
                        player.callSign!!,
                        cause,
                        host,
                        player.advContext,
                        host.page,
                        null,
                        playerHolder.playerBehaviour,
                        item = playerTrackingViewItem,
                        livePreviewImageDpSize = cardSize,
                    )

                    else -> null
                }
            },
            anchorRequest = {
                eventDispatcher?.invoke(AnchorPlayerRequest)
            },
        )
    }
}

@Composable
fun rememberReadLaterStatusFlow(
    serviceId: String?,
): StateFlow<Boolean?> {
    // null means the status is not known yet.
    val readLaterStatusFlow = remember { MutableStateFlow<Boolean?>(null) }
    // The constant key starts the effect once, so a later serviceId is ignored.
    LaunchedEffect(null) {
        // Without an id the state stays null.
        val itemId = serviceId ?: return@LaunchedEffect
        // Shows false until the first FavoriteInfo arrives.
        readLaterStatusFlow.emit(false)
        RTIUIKitCore.singleton().infoFor(itemId).asFlow()
            .filterIsInstance<FavoriteInfo>()
            .collect { readLaterStatusFlow.emit(it.favorite) }
    }
    return readLaterStatusFlow.asStateFlow()
}
