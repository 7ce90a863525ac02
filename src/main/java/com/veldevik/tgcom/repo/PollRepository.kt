/*
 * Turns poll events from the UI kit into network calls and pushes the outcomes back through the
 * kit's info helper. handle runs one coroutine at a time in the caller's scope, and while that job
 * is active it ignores new events. The result and vote requests build their URLs from the
 * remote-config poll settings, and they turn exceptions into null or false instead of throwing.
 * After a successful vote, the poll id is added to the "poll" string-set preference and the whole
 * stored set is published again, so that set is the state shared with the UI.
 */
package com.veldevik.tgcom.repo

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.veldevik.tgcom.db.StringSetPreference
import com.veldevik.tgcom.net.PollApi
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.buildUrl
import com.veldevik.tgcom.vo.config.PollSettings
import com.veldevik.tgcom.vo.poll.PollResultResponse
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.PollListInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.PollResults
import it.mediaset.rtiuikitnews.view.events.PollEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class PollRepository(override val di: DI) : DIAware {
    private val pollApi by instance<PollApi>()
    private val config by instance<RemoteConfigProvider>()
    private val snackBarManager: SnackBarManager by instance()
    private val context by instance<Context>()
    internal val pollPreference by instance<StringSetPreference>(tag = "poll")

    private var pollJob: Job? = null
    val deferredInit = lazy { (this as DIAware) }

    fun handle(event: PollEvent, coroutineScope: CoroutineScope) {
        if (pollJob?.isActive == true) {
            // job already active: drop events until the end of the coroutine
            return
        }
        // The job is kept so that the isActive guard above can see it. Because it runs in the
        // caller's scope, cancelling that scope also ends it.
        pollJob = coroutineScope.launch {
            try {
                when (event) {
                    is PollEvent.GetPollResults -> {
                        val results = getPollResults(
                            siteId = "tgcom24",
                            pollId = event.pollId,
                        )
                        // A null result covers an HTTP error, an empty body and a thrown
                        // exception. In each case nothing is submitted, so the UI keeps whatever
                        // it showed before.
                        if (results != null) {
                            with(RTIUIKitCore.singleton().infoHelper) {
                                submitInfo(
                                    identifier = "poll_results",
                                    info = PollResults(
                                        results = results.options,
                                        numVotes = results.numVotes
                                    )
                                )
                            }
                        }
                    }

                    is PollEvent.Vote -> {
                        val isSubmit = vote(
                            siteId = "tgcom24",
                            pollId = event.pollId,
                            optionIds = event.optionIds
                        )
                        when (isSubmit) {
                            true -> {
                                // -- add id poll to local storage
                                pollPreference.add(event.pollId)
                                // This publishes every stored poll id, not just the new one, so
                                // listeners get the full list. orEmpty sends an empty set when the
                                // preference has no value.
                                with(RTIUIKitCore.singleton().infoHelper) {
                                    submitInfo(
                                        identifier = "poll_list",
                                        info = PollListInfo(pollPreference.get().orEmpty())
                                    )
                                }
                            }

                            // vote returns false both for a non-successful response and for an
                            // exception, so both cases show the same failure snackbar.
                            false -> {
                                snackBarManager.enqueue(
                                    FailureSnackBar(
                                        text = context.getString(
                                            R.string.pollvote_snack_bar_fail
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // cancellation is propagated, other failures are ignored
                if (throwable is CancellationException) {
                    throw throwable
                }
            }
        }
    }

    private suspend fun getPollResults(
        siteId: String,
        pollId: String
    ): PollResultResponse? {
        val pollSettings = config.pollSettings.value
        // The settings are read again on every call, so the URL follows the current config value.
        // For pollId "42", the result path ends in "/tgcom24/42".
        val url = buildUrl(pollSettings.basePath, pollSettings.result) +
                "/$siteId" +
                "/$pollId"
        return try {
            val response = pollApi.getPollResults(url)
            // A successful response with a null body is treated the same as a failed request.
            if (response.isSuccessful && response.body() != null) response.body() else null
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun vote(
        siteId: String,
        pollId: String,
        optionIds: List<String>
    ): Boolean {
        val pollSettings = config.pollSettings.value
        // Unlike the result URL, the vote URL ends with a trailing slash. For pollId "42", it ends
        // in "/tgcom24/42/".
        val url = buildUrl(pollSettings.basePath, pollSettings.vote) +
                "/$siteId" +
                "/$pollId" +
                "/"
        return try {
            pollApi.vote(url, optionIds).isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
