/*
 * Extension functions that forward a PageHost's event streams to the app while a fragment is at
 * least STARTED. Each launches a coroutine in a lifecycle scope, and repeatOnLifecycle cancels
 * collection on STOP and starts it again on the next START. Values go to the host's local info
 * helper, to repository page tracking, or to an EventBus from the Kodein container. A catch
 * operator logs a flow error and ends that collection until the next restart.
 */
package com.veldevik.tgcom.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.ui.leaf.LeafFragment
import com.veldevik.tgcom.ui.main.MainViewModel
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

fun Fragment.manageHostAdditionalInfo(host: PageHost, di: DI) {
    val mainViewModel: MainViewModel by di.instance()
    // The flow is fetched once, and each STARTED period collects it again.
    val flow = mainViewModel.getPrvAdditionalInfoFlow()
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                // Every emission is submitted under the "comments" key.
                host.localInfoHelper.submitInfo("comments", it.info)
            }
        }
    }
}

fun LeafFragment.manageHostAnalyticsEventInLifecycle(di: DI, pageFlow: Flow<IPage?>) {
    // Uses the view lifecycle, so collection also ends when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // for every available page host, track its analytics events against each non-null page
            pageHostHandler.collectPageHost { eventPropagationHandler ->
                pageFlow.filterNotNull().collectLatest { page ->
                    val repository: TGComRepository by di.instance()
                    // Each analytics event triggers trackPage with an empty map, and the event's
                    // own data is not passed on.
                    eventPropagationHandler.eventPropagationHandlerHelper.analyticsEventSharedFlow.onEach {
                        repository.trackPage(
                            page,
                            emptyMap()
                        )
                    }.catch {
                        logMessage<Fragment>(activity, "error analyticsEvent ${it.message}")
                        filteredLog { it.toString() }
                    }.collect()
                }
            }
        }
    }
}

fun Fragment.manageHostCoreEvents(host: PageHost, di: DI) {
    val eventBus: EventBus by di.instance()
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            host.eventPropagationHandlerHelper.coreEventHandlerSharedFlow.onEach {
                // Posts the converted event when toTGComEvent returns non-null, and the raw core
                // event otherwise.
                eventBus.post(it.toTGComEvent() ?: it)
            }.catch {
                logMessage<Fragment>(activity, "error interactionEvent ${it.message}")
                filteredLog { it.toString() }
            }.collect()
            }
    }
}

fun Fragment.manageHostElementAppearance(host: PageHost, di: DI) {
    val eventBus: EventBus by di.instance()
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            host.eventPropagationHandlerHelper.elementAppareanceSharedFlow.onEach {
                // Appearance events are posted unchanged.
                eventBus.post(it)
            }.catch {
                logMessage<Fragment>(activity, "error elementAppareance ${it.message}")
                filteredLog { it.toString() }
            }.collect()
        }
    }
}
