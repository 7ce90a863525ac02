package app.dispatch

import com.veldevik.tgcom.ui.main.adtargeting.AdTargetingManager
import kotlin.jvm.internal.Ref
import okhttp3.internal.ws.RealWebSocket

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
        0 -> AdTargetingManager.resolveTargetingRef(ref)
        else -> RealWebSocket.c(ref)
    }
}
