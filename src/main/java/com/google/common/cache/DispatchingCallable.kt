/*
 * Packs a branch number and two untyped values into a Callable, so that deferred work can run
 * later from call. The work covers remote-config storage, link resolution, cached query state,
 * metric sampling, connectivity, analytics and login setup, stored preferences, feeds and caches.
 * Branches share nothing: each casts context and key to the types it expects when call runs. A
 * wrong pairing therefore fails with ClassCastException at call time rather than at construction.
 * The return type depends on the branch: null, Unit, an Int, a Single, a parsed object, or
 * whatever the delegated call returns.
 */
package com.google.common.cache

import android.content.SharedPreferences

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.veldevik.tgcom.net.URLResolver
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.queryengine.queries.QueryStates

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess

import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKitConfig
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.login.kit.SharedPrefsPendingRegistrationInfoStorage
import it.mediaset.lab.login.kit.SharedPrefsUserWithInfoStorage
import it.mediaset.lab.login.kit.model.PendingRegistrationCache
import it.mediaset.lab.login.kit.model.RTILabUserWithInfo
import it.mediaset.lab.sdk.Optional
import it.mediaset.lab.widget.kit.internal.FeedEntryClient
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

import java.util.concurrent.Callable

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

import org.json.JSONObject

// Runs one of several deferred tasks, chosen by _arity, on the two captured values.
class DispatchingCallable(
    @JvmField val _arity: Int,
    @JvmField val context: Any?,
    @JvmField val key: Any?
) : Callable<Any?> {

    override fun call(): Any? = when (_arity) {
        // Branch 0 always fails with NullPointerException, whatever was captured.
        0 -> throw NullPointerException()
        1 -> {
            val remoteConfig = context as FirebaseRemoteConfig
            val settings = key as FirebaseRemoteConfigSettings
            val prefsClient: ConfigSharedPrefsClient = remoteConfig.frcSharedPrefs

            // Holding frcInfoLock keeps this write from interleaving with other code that locks
            // the same object; commit writes synchronously.
            synchronized(prefsClient.frcInfoLock) {
                // The fetch timeout and the minimum fetch interval both come from the settings.
                prefsClient.frcSharedPrefs.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit()
            }
            null
        }
        2 -> {
            val receiver = context as ConfigCacheClient
            val container = key as ConfigContainer
            val clientStorage: ConfigStorageClient = receiver.storageClient

            // Locking the storage client stops two writers from interleaving bytes in the same
            // file.
            synchronized(clientStorage) {
                val fileOutputStream =
                    clientStorage.context.openFileOutput(clientStorage.fileName, 0)
                try {
                    fileOutputStream.write(
                        container.containerJson.toString().toByteArray(charset("UTF-8"))
                    )
                } finally {
                    // The stream is closed even when write throws, and the exception still
                    // propagates.
                    fileOutputStream.close()
                }
            }
            null
        }

        3 -> {
            val context = context as URLResolver
            val key = key as String
            val resolverUrl = RemoteConfigProvider.getFirebaseValue("urlResolver")
            val url =
                resolverUrl.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter("q", key)?.build()
            if (url != null) {
                val request = Request.Builder().url(url).build()
                try {
                    val response =
                        context.okHttpClient.newCall(request).execute()
                    if (response.isSuccessful) {

                        val jsonString = response.body!!.string()
                        // A missing "data" object or "referenceId" throws JSONException. That
                        // exception, like network failures, is caught below and becomes an error
                        // Single.
                        val data = JSONObject(jsonString).getJSONObject("data")

                        val link = Link(
                            value = key,
                            type = LinkType.URL,
                            target = LinkTarget.SELF,
                            referenceId = data.getString("referenceId"),
                            referenceType = ReferenceType.safeValueOf(data.getString("referenceType")),
                            behavior = data.takeIf { it.has("behaviour") }?.get("behaviour") as? String
                        )

                        Single.just(Optional(link))
                    } else Single.just(Optional.EMPTY)
                } catch (e: Exception) {
                    Single.error(e)
                }
            } else null
        }

        4 -> {
            val context = context as StateSyncManager
            val q = key as String
            // Keep the stored states only when they belong to the requested key.
            val states = when (val stored = Option.fromNullable(context.internalQueryStates.get())) {
                is None -> stored
                is Some<*> -> {
                    val pair = stored.value as Pair<*, *>
                    // With stored ("q1", s), a request for "q1" returns s, while a request for
                    // "q2" falls through to empty states.
                    val matched = if (q == pair.first) pair.second as QueryStates? else null
                    if (matched != null) Some(matched) else None
                }
            }
            when (states) {
                is Some<*> -> states.value as QueryStates
                is None -> QueryStates.create(emptyMap())
            }
        }

        5 -> {
            val context = context as MetricTrackerImpl
            val key = key as String
            val cached = when (val stored = Option.fromNullable(context.metricChanceRepository.get())) {
                is None -> stored
                is Some<*> -> if ((stored.value as Pair<*, *>).first == key) Some(stored.value) else None
            }
            val count = when (cached) {
                is None -> cached
                is Some<*> -> Some(((cached.value as Pair<*, *>).second as Number).toInt())
            }
            when (count) {
                // Nothing cached for this key: compute a new value and store it.
                is None -> {
                    val value = context.randomNumberGenerator.invoke()
                    // Storing the new pair replaces any entry for another key. So with ("a", 7)
                    // stored, asking for "b" draws a fresh number, and a later "a" draws again.
                    context.metricChanceRepository.setValue(key to value)
                    value
                }
                is Some<*> -> (count.value as Number).toInt()
            }
        }

        6 -> {
            val context = context as ObservableEmitter<Any>
            val key = key as NetworkConnectivityProviderImpl
            // The first status is fetched only if the emitter was not disposed at this check;
            // blockingFirst waits until networkStatus emits.
            if (!context.isDisposed) {
                context.onNext(key.networkStatus().blockingFirst())
            }
            Unit
        }

        // Blocks until setup completes, and rethrows its failure.
        7 -> (context as RTILabAnalyticsKit).setup(key as RTILabAnalyticsKitConfig).blockingAwait()

        8 -> RTILabLoginKit.createDismissSessionSingle(context as RTILabLoginKit, key as Observable<*>)

        9 -> {
            val context = context as SharedPrefsPendingRegistrationInfoStorage
            val key = key as SharedPreferences

            val gson = context.gson
            // An absent entry defaults to the empty string, for which Gson returns null rather
            // than throwing.
            val json = key.getString("verifyLoginCache", "")
            gson.fromJson(json, PendingRegistrationCache::class.java)
        }

        10 -> {
            val context = context as SharedPrefsUserWithInfoStorage
            val key = key as SharedPreferences

            val gson = context.gson
            val json = key.getString("user", "")
            gson.fromJson(json, RTILabUserWithInfo::class.java)
        }

        11 -> (context as FeedEntryClient).getFeedByGuid(key as String)

        else -> {
            // Any other _arity, from 12 upward or negative, lands here.
            val context = context as com.welredor.android.common.cache.Cache
            val key = key as () -> Single<Any?>
            // A cached value is returned at once; otherwise the loader runs and its success
            // value is stored in the cache (a null value throws before the cache is touched).
            context.get()?.let { Single.just(it) }
                ?: SingleDoOnSuccess(key(), io.reactivex.functions.Consumer<Any?> { context.set(it!!) })
        }
    }
}
