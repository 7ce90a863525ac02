/*
 * Holds device details, the HTTP client, remote config and the stored push token that the
 * notification handlers use, and runs register and unregister one at a time. Each call takes a
 * mutex and asks the stored token preference for its value, passing a handler built for the add or
 * del path. The lock is released only when that handler reports a result, so a second call
 * suspends until the first request has finished.
 */
package com.veldevik.tgcom.net.firebase.pushnotification

import android.app.Application
import android.os.Build
import com.veldevik.tgcom.db.AppPreferenceSync
import com.veldevik.tgcom.db.toSync
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.utils.RemoteConfigProvider
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class RTIPushNotificationHelper(override val di: DI, context:Application): DIAware{

    companion object {
        internal const val appIdKey = "appId"
        internal const val baseUrlKey = "baseUrl"

        /**
         * Matches each run of whitespace and is used to strip spaces from deviceName.
         */
        internal val PAD_REGEX = Regex("\\s+")
    }
    private val preference by instance<StringPreference>(tag = "pushToken")
    /**
     * Lazy, so the injected preference is resolved on first use and not when the helper is built.
     */
    val appPreferenceSync: Lazy<AppPreferenceSync<String>> = lazy {
    preference.toSync()
    }

    val deviceProduct = Build.PRODUCT
    val deviceName = "${Build.MANUFACTURER} - ${Build.MODEL}"
    val osName = "Android"
    val osVersion = Build.VERSION.RELEASE
    val codeSalt = "CODE_SALT_PLACEHOLDER"


    val httpClient: OkHttpClient by instance()
    val remoteConfig = RemoteConfigProvider.getInstance(context)

    private val mutex = Mutex()

    suspend fun registerToken(token: String, resolution: String?, callback: (Boolean) -> Unit) {
        mutex.lock()
        runCatching {
            // releases the lock once the request has completed
            val handler = { result: Boolean ->
                mutex.unlock()
                callback(result)
            }
            return@runCatching appPreferenceSync.value.get(onGetValue = NotificationHandler(resolution, "/MDG/mdg/main/authorization/add", handler, token))
        }.also {
            if (it.isFailure) {
                // If get throws before the handler runs, the lock is freed here so later calls do
                // not wait forever. runCatching swallows the error that unlock raises when the
                // handler has already released the lock.
                runCatching {  mutex.unlock() }
            }
        }
    }

    suspend fun unregisterToken(token: String, resolution: String?, callback: (Boolean) -> Unit) {
        mutex.lock()
        runCatching {
            // releases the lock once the request has completed
            val handler = { result: Boolean ->
                mutex.unlock()
                callback(result)
            }
            return@runCatching appPreferenceSync.value.get(onGetValue = NotificationHandler(resolution, "/MDG/mdg/main/authorization/del", handler, token))
        }.also {
            if (it.isFailure) {
                runCatching {  mutex.unlock() }
            }
        }
    }

}
