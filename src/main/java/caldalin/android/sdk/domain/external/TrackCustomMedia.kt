/*
 * Passes a media hit to RequestQueue.enqueue, which stores it on the given scope and then sends it
 * at once or waits for the next flush, depending on the configuration. Nothing is sent from here
 * directly.
 */
package caldalin.android.sdk.domain.external

import android.content.Context
import caldalin.android.sdk.data.entity.TrackRequest
import kotlinx.coroutines.CoroutineScope

/** Stores a media request with its parameters and sends it when the settings say so. */
class TrackCustomMedia {

    class Params(
        @JvmField val trackRequest: TrackRequest,
        @JvmField val params: Map<String, String>,
        @JvmField val trackIds: List<String>,
        @JvmField val context: Context,
        @JvmField val mediaName: String,
    )

    /**
     * Returns before the row is stored, because enqueue only launches the work.
     */
    fun a(params: Params, scope: CoroutineScope) {
        RequestQueue.enqueue(scope, params.trackRequest, params.params)
    }
}
