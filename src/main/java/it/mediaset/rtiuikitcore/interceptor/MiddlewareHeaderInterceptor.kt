/*
 * Interceptor that adds the common middleware headers to each request: the package language,
 * property, app version, platform, OS release and device type. The optional mode and device from
 * KitContext follow, then any extra headers registered on the instance. Every value is read again
 * on each call from KitContext, the RTIUIKitCore singleton and the Context. A change to any of
 * them shows up on the next request. addHeader and removeHeader edit a shared map that intercept
 * reads while building the request.
 */
package it.mediaset.rtiuikitcore.interceptor

import android.content.Context
import android.os.Build

import it.mediaset.rtiuikitcore.KitContext
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.isTablet
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.LogLevel

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An extension of [Interceptor] to append the common middleware headers to each request.
 * @param kitContext the kit configuration settings
 * @param context [Context] needed to distinguish between mobile or tablet
 */
internal class MiddlewareHeaderInterceptor(private val kitContext: KitContext, private val context: Context) :
    Interceptor {

    companion object {
        private const val TAG = "MiddlewareHeaderInterce"

        fun logTenantNotInHeader(tenant: String): String = "intercept (not in header): input tenant -> $tenant"

        fun logPackageLanguage(packageLanguage: String): String =
            "intercept: input package language (${MiddlewareHeaders.LanguageKey.key}) -> $packageLanguage"

        fun logLocaleLanguage(localeLanguage: String): String = "intercept (not in header): locale language -> $localeLanguage"

        fun logDeviceType(deviceType: String): String = "intercept: (${MiddlewareHeaders.DeviceTypeKey.key}) -> $deviceType"

        @JvmStatic
        fun logInterceptorRun(interceptor: MiddlewareHeaderInterceptor): String = "intercept: run ${interceptor::class.simpleName}"

        @JvmStatic
        fun logPropertyHeader(interceptor: MiddlewareHeaderInterceptor): String =
            "intercept: ${MiddlewareHeaders.PropertyKey.key} -> ${interceptor.kitContext.property}"

        @JvmStatic
        fun logVersionHeader(interceptor: MiddlewareHeaderInterceptor): String =
            "intercept: ${MiddlewareHeaders.VersionKey.key} -> ${interceptor.kitContext.appVersion}"

        @JvmStatic
        fun logPlatformHeader(interceptor: MiddlewareHeaderInterceptor): String =
            "intercept: ${MiddlewareHeaders.PlatformKey.key} -> ${interceptor.kitContext.platform}"
    }

    /**
     * The map is keyed by header name, so registering the same key twice keeps only the latest
     * value.
     */
    private val _additionalHeaders = mutableMapOf<String, String>()

    /**
     * Middleware keys of the headers
     *
     */
    enum class MiddlewareHeaders(val key: String) {
        LanguageKey("Accept-Language"),
        PropertyKey("x-m-property"),
        VersionKey("x-m-app-version"),
        PlatformKey("x-m-platform"),
        OsVersionKey("x-m-os-version"),
        ModeKey("x-m-mode"),
        DeviceKey("x-m-device"),
        DeviceTypeKey("x-m-device-type")
    }

    fun addHeader(key: String, value: String) {
        // An existing entry under the same key is overwritten, not duplicated.
        _additionalHeaders[key] = value
    }

    fun removeHeader(key: String) {
        this._additionalHeaders.remove(key)
    }

    /**
     * Request.Builder.addHeader appends, so a header the request already carries stays and the new
     * value becomes a second entry with the same name.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        filteredLog(TAG, LogLevel.I) { logInterceptorRun(this) }

        // The locale language is only logged; Accept-Language takes the package language instead.
        val localeLanguage = Locale.getDefault().language

        // The tenant is read only for the debug log below, and no header carries it.
        val inputTenant = RTIUIKitCore.singleton().tenant.toString()
        val packageLanguage = RTIUIKitCore.singleton().getPackageLanguage()
        // The tablet check picks the x-m-device-type value, for example "tablet" on a tablet and
        // "mobile" otherwise.
        val deviceType = if (context.isTablet()) "tablet" else "mobile"

        filteredLog(TAG, LogLevel.D) { logTenantNotInHeader(inputTenant) }
        filteredLog(TAG, LogLevel.D) { logPackageLanguage(packageLanguage) }
        filteredLog(TAG, LogLevel.D) { logLocaleLanguage(localeLanguage) }
        filteredLog(TAG, LogLevel.D) { logPropertyHeader(this) }
        filteredLog(TAG, LogLevel.D) { logVersionHeader(this) }
        filteredLog(TAG, LogLevel.D) { logPlatformHeader(this) }
        filteredLog(TAG, LogLevel.D) { logDeviceType(deviceType) }

        // Common headers
        var builder = chain.request().newBuilder()
            // Application versioning params
            .addHeader(MiddlewareHeaders.LanguageKey.key, packageLanguage)
            .addHeader(MiddlewareHeaders.PropertyKey.key, kitContext.property)
            .addHeader(MiddlewareHeaders.VersionKey.key, kitContext.appVersion)
            .addHeader(MiddlewareHeaders.PlatformKey.key, kitContext.platform)
            // Device type params
            .addHeader(MiddlewareHeaders.OsVersionKey.key, Build.VERSION.RELEASE)
            .addHeader(MiddlewareHeaders.DeviceTypeKey.key, deviceType)

        // Optional mode header
        kitContext.mode?.let {
            // The mode header is sent only when kitContext.mode is non-null, and the device header
            // works the same way.
            builder = builder.addHeader(MiddlewareHeaders.ModeKey.key, it)
        }

        // Optional device header
        kitContext.device?.let {
            builder = builder.addHeader(MiddlewareHeaders.DeviceKey.key, it)
        }

        // Additional headers (not logged)
        _additionalHeaders.forEach { (key, value) ->
            builder.addHeader(key, value)
        }

        // The extra headers were appended after the common ones, so an extra key with the same
        // name as a common header gives two values rather than replacing it.
        return chain.proceed(builder.build())
    }
}
