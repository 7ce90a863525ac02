/*
 * Records each live update card's window position in a Compose state map keyed by its update, with
 * writes serialised by a shared mutex.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.graphics.Point

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun updateCardPosition(
    mutex: Mutex,
    coordinates: LayoutCoordinates,
    state: MutableState<Map<LiveUpdate, Point>>,
    update: LiveUpdate
) {
    // The lock stops concurrent callers from copying the same old map and overwriting each other's
    // entries.
    mutex.withLock {
        // A detached layout has no window position, so nothing is written.
        if (coordinates.isAttached) {
            val currentMap = state.value.toMutableMap()
            try {
                // the packed offset holds x and y as float bits in the high and low 32 bits
                val pos = coordinates.localToWindow(Offset.Zero).run {
                    // Fractions are truncated toward zero, so 12.7 becomes 12.
                    Point(x.toInt(), y.toInt())
                }
                currentMap[update] = pos
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops; any other failure is
                // swallowed and the map is written back without a new entry.
                throw e
            } catch (e: Throwable) {
            }
            state.value = currentMap.toMap()
        }
    }
}
