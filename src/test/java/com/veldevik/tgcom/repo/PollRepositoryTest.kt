/*
 * Builds a PollRepository on its own Kodein bindings: a Retrofit PollApi, a fetched
 * RemoteConfigProvider, a SnackBarManager, the context and the "poll" vote preference, all aimed
 * at StandInServers. Events are handed to PollRepository.handle within runBlocking's scope. settle
 * joins what they launched, and then the test reads the vote set, the snack bar and what
 * RTIUIKitCore's infoHelper holds under "poll_list" and "poll_results".
 */
package com.veldevik.tgcom.repo

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldevik.tgcom.db.StringSetPreference
import com.veldevik.tgcom.net.PollApi
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.utils.RemoteConfigProvider
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.PollListInfo
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.NewsQueryProvider
import it.mediaset.rtiuikitnews.PollResults
import it.mediaset.rtiuikitnews.view.events.PollEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.servers.StandInServers

/**
 * Polls as the app runs them: PollRepository with its own bindings (PollApi, the remote "poll"
 * settings, the "poll" preference) against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PollRepositoryTest {
    private lateinit var servers: StandInServers
    /**
     * The tests read what the repository publishes through this core's infoHelper.
     */
    private lateinit var core: RTIUIKitCore
    private lateinit var repository: PollRepository
    private val snackBars = SnackBarManager()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Holds the ids of polls already voted; the repository receives the same instance through its
     * "poll" binding.
     */
    private val votes = StringSetPreference(context, "poll")

    @Before
    fun start() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        // The core is created before the repository and pointed at the servers' GraphQL address.
        core = RTIUIKitCore(context, Property.TGCOM24,
            Config.Builder(servers.baseUrl() + "/graphql").registerQueryProvider(NewsQueryProvider::class).build())
        val config = RemoteConfigProvider(context).apply { setupFetchForciblyTask(false) }
        // blockingGet waits for the served poll settings before the repository is built.
        config.fetch().blockingGet()
        // Retrofit requires its base URL to end in "/", hence the appended slash.
        val api = Retrofit.Builder().baseUrl(servers.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(PollApi::class.java)
        repository = PollRepository(DI {
            bind<PollApi>() with instance(api)
            bind<RemoteConfigProvider>() with instance(config)
            bind<SnackBarManager>() with instance(snackBars)
            bind<Context>() with instance(context)
            bind<StringSetPreference>(tag = "poll") with instance(votes)
        })
        // A prior vote is seeded, so a new vote must be added beside it and a refused vote must
        // leave the set unchanged.
        runBlocking { votes.set(setOf("poll-0")) }
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** Hands the events to the repository one after the other; settle() waits for what they start. */
    private fun CoroutineScope.handle(vararg events: PollEvent) {
        // Each event starts its work in this scope without waiting, so a second event reaches the
        // repository while the first one's request is still running.
        events.forEach { repository.handle(it, this) }
    }

    /**
     * Joins every child job launched under runBlocking's job, which covers all the work the
     * handled events started.
     */
    private suspend fun CoroutineScope.settle() = coroutineContext.job.children.forEach { it.join() }

    @Test
    fun voteIsRememberedAndCountedInThePublishedResults() = runBlocking {
        handle(PollEvent.Vote("poll-1", listOf("opt-bus")))
        settle()
        // The new vote is remembered beside the seeded one.
        assertEquals(setOf("poll-0", "poll-1"), votes.get())
        // The same set is published as the poll list info.
        assertEquals(PollListInfo(setOf("poll-0", "poll-1")), core.infoHelper.infoForSync("poll_list"))

        handle(PollEvent.GetPollResults("poll-1"))
        settle()
        val results = core.infoHelper.infoForSync("poll_results") as PollResults
        // The published results count exactly the one vote just cast, and it went to the option
        // voted for.
        assertEquals(1, results.numVotes)
        assertEquals(1, results.results!!.single { it.id == "opt-bus" }.value)
    }

    @Test
    fun refusedVoteShowsTheFailureAndEventsDuringARequestAreDropped() = runBlocking {
        // the results request arrives while the vote is in flight: it is dropped
        handle(PollEvent.Vote("poll-1", listOf("opt-plane")), PollEvent.GetPollResults("poll-1"))
        // After settling, the dropped results request has published nothing.
        settle()
        // The refused vote was not remembered, so the seeded set stands as it was.
        assertEquals(setOf("poll-0"), votes.get())
        assertNull(core.infoHelper.infoForSync("poll_list"))
        assertNull(core.infoHelper.infoForSync("poll_results"))
        // first() reads the current snack bar; a non-null value is the failure shown to the user.
        assertNotNull(snackBars.currentSnackBar.first())
    }
}
