/*
 * Checks that FetchingConfigProvider, when its first configuration fetch fails offline, waits
 * before fetching again instead of retrying at once. The Rx io scheduler is replaced by a
 * TestScheduler, so time moves only when the test advances it. A fake ConfigApi counts each
 * subscription as one fetch. fetchesWhileOffline reads the count after the pending actions run and
 * again one virtual minute later.
 */
package com.welredor.android.config

import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Fetching the SDK configuration while offline.
 */
class FetchingConfigProviderTest {

    /**
     * The io scheduler handler is global, so it is reset after each test.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * A proxy whose every method returns null, for collaborators these runs are not expected to
     * use.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The fetches made when the first fetch fails, then a minute later. */
    private fun fetchesWhileOffline(failLater: Boolean): List<Int> {
        val scheduler = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        var fetches = 0
        // Like a call, each subscription is a fetch: offline for the first three, failing at once or on
        // the scheduler; the fourth stays pending.
        val api = object : ConfigApi {
            override fun getConfig(workspaceId: String): Observable<SdkConfiguration> = Observable.defer {
                when {
                    // From the fourth fetch on, the call never completes, so the count stops at 4
                    // however far time moves.
                    ++fetches > 3 -> Observable.never()
                    // With failLater the error arrives only when the scheduler runs; otherwise it
                    // fails during subscribe.
                    failLater -> Observable.error<SdkConfiguration>(IOException("offline")).subscribeOn(scheduler)
                    else -> Observable.error(IOException("offline"))
                }
            }
        }
        val nothingSaved = object : RepositoryAdapter<SdkConfiguration> {
            override fun get(): SdkConfiguration? = null
            override fun setValue(newValue: SdkConfiguration?) = Unit
        }
        val provider = FetchingConfigProvider(ConfigProviderImpl(), "w", ConfigRepository(api, nothingSaved), unused<Logger>(), unused<NetworkErrorHandler>())
        val fetching = provider.fetchConfig().test()
        scheduler.triggerActions()
        val first = fetches
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        fetching.dispose()
        return listOf(first, fetches)
    }

    @Test
    fun aFailedFirstFetchIsRetriedLaterNotAtOnce() {
        // One fetch at first, then three more within the minute, the last of which stays pending.
        assertEquals(listOf(1, 4), fetchesWhileOffline(failLater = false))
        assertEquals(listOf(1, 4), fetchesWhileOffline(failLater = true))
    }
}
