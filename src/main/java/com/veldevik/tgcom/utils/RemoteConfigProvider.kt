/*
 * Wraps Firebase Remote Config. fetch hands out a stored RxJava Single that fetches and activates
 * under a mutex, and setupFetchForciblyTask can replace that Single with one that resets the
 * config first. Fetch bodies wait until setupFetchForciblyTask has run. Typed settings are read
 * lazily from activated values through ConfigSupplier or JSON decoding, mostly with defaults on
 * failure. The companion gives raw value access and one shared instance.
 */
package com.veldevik.tgcom.utils

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.vo.config.AdvSettings
import com.veldevik.tgcom.vo.config.CommentsSettings
import com.veldevik.tgcom.vo.config.LoginKitConfig
import com.veldevik.tgcom.vo.config.PollSettings
import com.veldevik.tgcom.vo.config.PlayerKitConfig
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class RemoteConfigProvider(val context: Context) {
    val jsonParser = Gson()
    var cacheExpirySeconds: Long = 3600
    private var fetchTask: Single<Boolean>? = null

    // Starts locked; setupFetchForciblyTask releases it so that waiting fetches can run.
    private val fetchMutex = Mutex(true)

    /**
     * Cleared by whichever fetch body runs first, so a later forced task takes the plain
     * fetchAndActivate path instead of resetting.
     */
    private val isFirstFetch = AtomicBoolean(true)

    /**
     * Returns the stored task once one exists. Otherwise it builds and stores one only when epoch
     * seconds are at least cacheExpirySeconds, and else returns an immediate true. rxSingle is
     * cold, so each subscriber reruns the block, but the mutex makes those runs go one at a time.
     */
    fun fetch(): Single<Boolean> {
        return if (fetchTask == null) {
            val currentTime = System.currentTimeMillis() / 1000
            if (currentTime >= cacheExpirySeconds) {
                fetchTask = rxSingle {
                    fetchMutex.withLock {
                        isFirstFetch.set(false)
                        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
                        remoteConfig.fetchAndActivate().await()
                    }
                }
                fetchTask!!
            } else {
                Single.just(true)
            }
        } else {
            fetchTask!!
        }
    }

    /**
     * With mustProg set, the stored task is replaced. Its first run resets stored config, fetches
     * with a 60-second minimum interval, activates and emits true, and later runs just fetch and
     * activate. The unlock happens either way, and the exception thrown on an already unlocked
     * mutex is swallowed, so repeat calls fall through.
     */
    fun setupFetchForciblyTask(mustProg: Boolean) {
        if (mustProg) {
            fetchTask = rxSingle {
                if (isFirstFetch.getAndSet(false)) {
                    fetchMutex.withLock {
                        val remoteConfig = Firebase.remoteConfig
                        remoteConfig.reset().await()
                        Firebase.remoteConfig.fetch(60).await()
                        Firebase.remoteConfig.activate().await()
                    }
                    true
                } else {
                    fetchMutex.withLock {
                        val remoteConfig = Firebase.remoteConfig
                        remoteConfig.fetchAndActivate().await()
                    }
                }
            }
        }
        try {
            fetchMutex.unlock()
        } catch (_: Exception) {
        }
    }

    private val featureFlags by lazy { FeatureFlags() }

    private val defaultAdvSettings by lazy { AdvSettings.DEFAULT }

    /**
     * The "adv" settings; the defaults when the value is missing.
     */
    val advSettings: AdvSettings by lazy { ConfigSupplier(this, 1)() as AdvSettings? ?: defaultAdvSettings }

    /**
     * No fallback here: a null or differently typed ConfigSupplier result throws on first read.
     */
    val commentsSettings: CommentsSettings by lazy { ConfigSupplier(this, 2)() as CommentsSettings }

    val pollSettings: Lazy<PollSettings> = lazy { ConfigSupplier(this, 3)() as PollSettings }

    val loginKitConfig: Lazy<LoginKitConfig> = lazy { ConfigSupplier(this, 4)() as LoginKitConfig }

    /**
     * The "pushNotification" value: appId and baseUrl of the push registration service.
     */
    val pushNotificationConfig: Lazy<JSONObject> = lazy { JSONObject(getFirebaseValue("pushNotification")) }

    /**
     * Any decode error, such as a missing field or malformed JSON, falls back to
     * AppConfig.DEFAULT, and lazy caches that result.
     */
    val appConfig: Lazy<AppConfig> = lazy {
        try {
            Json.decodeFromString<AppConfig>(getFirebaseValue("appConfig"))
        } catch (e: Throwable) {
            AppConfig.DEFAULT
        }
    }

    val menuConfig: Lazy<MenuConfig> = lazy {
        try {
            Json.decodeFromString<MenuConfig>(getFirebaseValue("menuConfig"))
        } catch (e: Throwable) {
            MenuConfig.DEFAULT
        }
    }

    /**
     * Parsed again on every call, unlike the lazy settings, and any parse error returns null.
     */
    fun getPlayerKitConfig(): PlayerKitConfig? {
        return try {
            jsonParser.fromJson(getFirebaseValue("rtiLabPlayerKit"), PlayerKitConfig::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        val DEFAULT_VALUE: RemoteConfigValue = object : RemoteConfigValue {}

        fun getFirebaseValue(key: String): String = getConfigValue(key).value

        fun getConfigValue(key: String): FirebaseValueWrapper {
            val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
            val value: FirebaseRemoteConfigValue = remoteConfig.getValue(key)
            return FirebaseValueWrapper(value)
        }

        private var instance: RemoteConfigProvider? = null

        /**
         * The first caller's context is kept, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): RemoteConfigProvider {
            if (instance == null) {
                instance = RemoteConfigProvider(context)
            }
            return instance!!
        }
    }
}
