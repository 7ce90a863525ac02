package com.veldevik.tgcom.utils

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welredor.android.event.TransitionEventPublishingState
import com.welredor.android.event.UserIdAndSessionId
import it.mediaset.lab.sdk.Optional
import it.mediaset.rtiuikitcore.HazeStateAdditionalInfo
import it.mediaset.rtiuikitcore.view.common.pagehost.applyHazeModifierLazy
import it.mediaset.rtiuikitcore.view.common.pagehost.applyHazeModifierRecycler

/**
 * Four-argument function whose behaviour is selected by [kind]:
 * - 0: combines two [Optional]s and the ppid into a [Triple], ignoring the third argument,
 * - 1: combines the user/session id, the query states and the event settings into a [Triple],
 * - otherwise: applies the haze modifier for the recycler or the lazy page host.
 *
 * @property kind internal int ID for identify how to call the lambda function. 
 */
class ComposeLambdaAdapter4(val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
        /**
         * The casts below are unchecked against the generic arguments; a wrong argument order
         * fails only at runtime.
         */
        @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            // The third argument is skipped: the Triple holds p1, p2 and p4 in that order.
            0 -> Triple(p1 as Optional<*>, p2 as Optional<*>, p4 as String)
            // The order is changed: p2 comes first, p1 second, and p3 and p4 are paired as the
            // third element.
            1 -> Triple(p2 as UserIdAndSessionId, p1 as Pair<*, *>, p3 as Int to p4 as TransitionEventPublishingState)
            // Kind 2 targets the recycler host; every kind above 2 goes to the lazy variant.
            2 -> applyHazeModifierRecycler(p1 as Modifier, p2 as HazeStateAdditionalInfo?, p3 as Composer, p4 as Int)
            else -> applyHazeModifierLazy(p1 as Modifier, p2 as HazeStateAdditionalInfo?, p3 as Composer, p4 as Int)
        }
    }
}
