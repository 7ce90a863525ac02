package app.dispatch

import kotlin.jvm.internal.Ref
import java.io.Closeable
import okhttp3.internal.closeQuietly

/**
 * Forwards to one of two callbacks taking [ref], chosen by [selector].
 */
class DispatchingRefCallback(

    val ref: Ref.ObjectRef<*>,

    val selector: Int

): () -> Any? {

    /**
     * Only selector 0 reaches the first callback. Every other value, negatives included, goes to
     * the second.
     */
    override fun invoke(): Any? = when (this.selector) {
        // The closing log message of AdTargetingManager.adTargetingGoogle: ref holds its result list.
        0 -> "Returning AdTargeting with ${(ref.element as List<*>?)?.size} additional elements"
        // RealWebSocket.failWebSocket's task: quietly closes the writer that ref holds, if any.
        else -> (ref.element as Closeable?)?.closeQuietly()
    }
}
