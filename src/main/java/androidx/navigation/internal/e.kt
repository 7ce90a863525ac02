/*
 * Builds one value on demand from the captured string b, chosen by a. Case 0 gives a deep link,
 * case 10 gives b unchanged, and every other case gives text made by prefixing or wrapping b or by
 * passing it to static helpers. Nothing is cached, so each invoke() repeats the work, and case 0
 * builds a new NavDeepLink on every call. Any code above 28, and any negative code, falls to the
 * last branch.
 */
package androidx.navigation.internal

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import androidx.navigation.NavDeepLink

import app.color.ValueHelpers

import com.welredor.android.TriggersProviderImpl

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.RTIUIKitCore2
import it.mediaset.rtiuikitcore.cache.InternalCache
import it.mediaset.rtiuikitcore.interceptor.MiddlewareHeaderInterceptor

public class e(@JvmField public val b: String, @JvmField public val a: Int) : Function0<Any?> {

    public override fun invoke(): Any? {
        return when (a) {
            0 -> {
                // Only the URI pattern is set; action and MIME type stay unset.
                val link = NavDeepLink.Builder().setUriPattern(b).build()
                link
            }
            1 -> {
                // Cases 1 to 9 all pass the same prefix and b to concatWithValue, so they return
                // equal results.
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            2 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            3 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            4 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            5 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            6 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            7 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            8 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            9 -> {
                InteropHelpers.concatWithValue("onHandleIntent() BUNDLE MSG: ", b)
            }
            10 -> {
                // Returns b as it is, so this case only defers a string that was already built.
                b
            }
            11 -> {
                // Cases 11 and 12 hand b to two different static methods of TriggersProviderImpl
                // and return their results unchanged.
                TriggersProviderImpl.q(b)
            }
            12 -> {
                TriggersProviderImpl.j(b)
            }
            13 -> {
                // Cases 13 and 14 differ only in the trailing text passed along with b.
                ValueHelpers.concatThreeStrings("Error ", b, " - unable to reach servers")
            }
            14 -> {
                ValueHelpers.concatThreeStrings("Error ", b, " - unknown")
            }
            15 -> {
                // This is plain concatenation: for b = "id" the result is "id:".
                b + ":"
            }
            16 -> {
                InteropHelpers.concatWithValue("Deleted identity for ", b)
            }
            17 -> {
                InteropHelpers.concatWithValue("USER: update to: ", b)
            }
            18 -> {
                // Cases 18 to 25 return whatever the static helpers build from b; nothing here
                // checks or alters it.
                RTIUIKitCore.queryExceptionMessage(b)
            }
            19 -> {
                RTIUIKitCore.queryResponseMessage(b)
            }
            20 -> {
                RTIUIKitCore2.buildMessage(b)
            }
            21 -> {
                InternalCache.describeCacheCleared(b)
            }
            22 -> {
                MiddlewareHeaderInterceptor.logTenantNotInHeader(b)
            }
            23 -> {
                MiddlewareHeaderInterceptor.logPackageLanguage(b)
            }
            24 -> {
                MiddlewareHeaderInterceptor.logLocaleLanguage(b)
            }
            25 -> {
                MiddlewareHeaderInterceptor.logDeviceType(b)
            }
            26 -> {
                // Case 26, case 28 and the default case wrap b between fixed texts, while case 27
                // only prefixes it.
                ValueHelpers.concatThreeStrings("JAVASCRIPT: updateExternalState(", b, ")")
            }
            27 -> {
                InteropHelpers.concatWithValue("Operation: ", b)
            }
            28 -> {
                ValueHelpers.concatThreeStrings("JAVASCRIPT: updateScript(", b, ") end")
            }
            else -> {
                ValueHelpers.concatThreeStrings("JAVASCRIPT: updateUser(", b, ") end")
            }
        }
    }
}
