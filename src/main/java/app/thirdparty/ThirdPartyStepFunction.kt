/*
 * Puts several small step lambdas into one class whose invoke switches on kind, fixed when the
 * instance is built. The argument must have the type that kind expects, because cases 13 and 23
 * cast it without a check.
 */
package app.thirdparty

import com.welredor.android.thirdparty.ThirdPartyDataProvider
import io.reactivex.Flowable

/**
 * The one-argument lambdas of the SDK's third-party data and usage steps (app/thirdparty,
 * app/statesync), chosen by [kind]; each kind expects its own argument type.
 */
class ThirdPartyStepFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * All kinds other than 13, 20, 22 and 23 share the last branch and return Unit, whatever the
     * argument is.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // ThirdPartyEventMapper: the segments of a (user and session, segments) pair.
        13 -> (p1 as Pair<*, *>).second
        // ThirdPartyDataRetryFunction: data read back from the cache is tagged as such.
        20 -> p1 to ThirdPartyDataProvider.Source.CACHE
        // UsagePublishFunction: after a failed read of the stored usages nothing is published.
        22 -> Flowable.empty<Any>()
        // UsagePublishFunction: publishing starts only when there are usages.
        23 -> (p1 as List<*>).isNotEmpty()
        // SdkStateFunction: a failed recording was already reported; the error itself is dropped.
        else -> Unit
    }
}
