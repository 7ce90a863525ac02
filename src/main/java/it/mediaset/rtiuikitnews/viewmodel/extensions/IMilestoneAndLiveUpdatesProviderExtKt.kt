package it.mediaset.rtiuikitnews.viewmodel.extensions

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.IMilestoneAndLiveUpdatesProvider
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.GetLiveUpdatesQuery
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

/**
 * Registra il task di aggiornamento per l'update delle [LiveUpdate]
 * @param element [Element] alla quale appartiene il [IMilestoneAndLiveUpdatesProvider]
 */
internal suspend fun IMilestoneAndLiveUpdatesProvider.registerLiveUpdatesUpdate(element: Element<*>) {
    // Id del content usato per l'update
    val contentId = (this as? ViewModel)?.reusableID ?: element.parentRecyclerViewRef?.get()?.page?.id ?: ""

    // Verifica se parte il refresh (se refreshInterval > 0)
    liveUpdatesRefreshInterval?.let { refreshInterval ->
        // Check sulla stringa dell'id univoco della routine di refresh, se non vuota, viene registrata effettivamente
        if (refreshInterval > 0 && liveUpdateRefreshRoutineId.isNotEmpty()) {
            //----------------------------------------
            // Mutex di sincronizzazione
            //----------------------------------------
            liveUpdateRoutineMutex.withLock {
                //----------------------------------------
                // Verifica se l'update con l'id univoco registrato è attivo, altrimenti registra l'update
                if (!element.isUpdateRegistered(liveUpdateRefreshRoutineId) || !isLiveUpdateRefreshRoutineActive) {
                    //----------------------------------------
                    // De-registra l'eventuale listener già registrato
                    element.deregisterUpdate(liveUpdateRefreshRoutineId)
                    //----------------------------------------
                    // Registro l'update
                    element.registerUpdate({
                        //----------------------------------------
                        // Mutex di sincronizzazione
                        //----------------------------------------
                        liveUpdateRoutineMutex.withLock {
                            //----------------------------------------
                            // Lettura del valore attuale del flow delle LiveUpdate
                            //----------------------------------------
                            val currentLiveUpdates = liveUpdatesFlow.first()
                            //----------------------------------------
                            // Setto il filtro di area di ricerca maggiore
                            //----------------------------------------
                            // Recupero lo start del filtro per l'area di ricerca delle liveUpdates cercando quella con "datetime" più recente
                            val startDate: LiveUpdate? = currentLiveUpdates?.maxByOrNull { it.datetime ?: Date(0) }
                            //----------------------------------------
                            // Se startDate è diversa da NULL allora collego tutta la sequenza di operazioni in conseguenza,
                            // altrimenti verrà eseguito il prossimo giro di refresh
                            //----------------------------------------
                            startDate?.let { dateTimeFilter ->
                                // Logging facoltativo dell'update richiesto
                                this@registerLiveUpdatesUpdate.filteredLog("LiveUpdatesUpdate") {
                                    "Update request for: $dateTimeFilter"
                                }
                                // Any exception from the query is turned into an empty list, so a
                                // failed tick leaves both flows unchanged and the next tick
                                // retries from the same newest datetime.
                                val updateEnrichedElements = try {
                                    // The filter sent is the datetime of the newest LiveUpdate
                                    // already held. Items whose datetime is null count as Date(0)
                                    // when picking it, so they win only when every item lacks a
                                    // datetime. In that case the filter passed to the query is
                                    // null.
                                    val result = RTIUIKitCore
                                        .singleton()
                                        .query(
                                            GetLiveUpdatesQuery(contentId, dateTimeFilter.datetime?.let {
                                                // A new formatter is built on every tick, so no
                                                // SimpleDateFormat instance is shared between runs.
                                                // The Z pattern writes the offset as a signed
                                                // four-digit number, such as +0100, with no colon.
                                                // Locale.ITALIAN fixes the locale instead of taking
                                                // the device default.
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                                    Locale.ITALIAN
                                                ).format(it)
                                            })
                                        )
                                    // A null result is treated like an empty result, so the emits
                                    // below still run and only re-publish the current lists.
                                    result ?: listOf()
                                } catch (e: Exception) {
                                    // Logging facoltativo dell'errore
                                    this@registerLiveUpdatesUpdate.filteredLog("LiveUpdatesUpdate") {
                                        "Error: " + (e.message ?: "")
                                    }
                                    // The exception is only logged here and is never rethrown, so
                                    // the registered task keeps running after a failure.
                                    listOf()
                                }
                                //-------------------------------------
                                // Aggiorno gli stati flow
                                //-------------------------------------
                                milestonesFlow.emit(listOf(updateEnrichedElements.filter { milestone -> milestone.milestone == true }, milestonesFlow.first() ?: listOf()).flatten())
                                // New items are put before the existing ones, so the newest batch
                                // comes first. Milestones are emitted before live updates, and
                                // both emits run inside the mutex, so a concurrent registration or
                                // tick cannot interleave. For example, with 3 stored items and 2
                                // returned, of which 1 is a milestone, liveUpdatesFlow gets 5
                                // items and milestonesFlow gains 1.
                                liveUpdatesFlow.emit(listOf(updateEnrichedElements, liveUpdatesFlow.first() ?: listOf()).flatten())
                            }
                        }
                    }, refreshInterval * 1000L, customId = liveUpdateRefreshRoutineId)
                    //----------------------------------------
                    // Startup dell'update registrato
                    //----------------------------------------
                    element.startUpdate(liveUpdateRefreshRoutineId)
                    //-------------------------------------
                    // Setta ad ATTIVO lo stato della routine di update delle LiveUpdate
                    //-------------------------------------
                    isLiveUpdateRefreshRoutineActive = true
                }
            }
        }
    }
}

/**
 * Registra il task di aggiornamento per l'update delle [LiveUpdate]
 * @param host [PageHost] che ospita il [IMilestoneAndLiveUpdatesProvider]
 */
internal suspend fun IMilestoneAndLiveUpdatesProvider.registerLiveUpdatesUpdate(host: PageHost) {
    // Id del content usato per l'update
    val contentId = (this as? ViewModel)?.reusableID ?: host.pageId ?: ""

    // Verifica se parte il refresh (se refreshInterval > 0)
    liveUpdatesRefreshInterval?.let { refreshInterval ->
        // Check sulla stringa dell'id univoco della routine di refresh, se non vuota, viene registrata effettivamente
        if (refreshInterval > 0 && liveUpdateRefreshRoutineId.isNotEmpty()) {
            //----------------------------------------
            // Mutex di sincronizzazione
            //----------------------------------------
            liveUpdateRoutineMutex.withLock {
                //----------------------------------------
                // Verifica se l'update con l'id univoco registrato è attivo, altrimenti registra l'update
                if (!host.updateTaskManagerHelper.isUpdateRegistered(liveUpdateRefreshRoutineId) || !isLiveUpdateRefreshRoutineActive) {
                    //----------------------------------------
                    // De-registra l'eventuale listener già registrato
                    host.updateTaskManagerHelper.deregisterUpdateTask(liveUpdateRefreshRoutineId)
                    //----------------------------------------
                    // Registro l'update
                    host.updateTaskManagerHelper.registerUpdateTask(
                        liveUpdateRefreshRoutineId,
                        {
                            //----------------------------------------
                            // Mutex di sincronizzazione
                            //----------------------------------------
                            liveUpdateRoutineMutex.withLock {
                                //----------------------------------------
                                // Lettura del valore attuale del flow delle LiveUpdate
                                //----------------------------------------
                                val currentLiveUpdates = liveUpdatesFlow.first()
                                //----------------------------------------
                                // Setto il filtro di area di ricerca maggiore
                                //----------------------------------------
                                // Recupero lo start del filtro per l'area di ricerca delle liveUpdates cercando quella con "datetime" più recente
                                val startDate: LiveUpdate? = currentLiveUpdates?.maxByOrNull { it.datetime ?: Date(0) }
                                //----------------------------------------
                                // Se startDate è diversa da NULL allora collego tutta la sequenza di operazioni in conseguenza,
                                // altrimenti verrà eseguito il prossimo giro di refresh
                                //----------------------------------------
                                startDate?.let { dateTimeFilter ->
                                    // Logging facoltativo dell'update richiesto
                                    this@registerLiveUpdatesUpdate.filteredLog("LiveUpdatesUpdate") {
                                        "Update request for: $dateTimeFilter"
                                    }
                                    // Any exception from the query is turned into an empty list,
                                    // so a failed tick leaves both flows unchanged and the next
                                    // tick retries from the same newest datetime.
                                    val updateEnrichedElements = try {
                                        // The filter sent is the datetime of the newest LiveUpdate
                                        // already held. A null datetime counts as Date(0), so
                                        // those items are picked only when none has a datetime,
                                        // and then the filter sent is null. The contentId used
                                        // here was taken when the task was registered, not when it
                                        // runs.
                                        val result = RTIUIKitCore
                                            .singleton()
                                            .query(
                                                GetLiveUpdatesQuery(contentId, dateTimeFilter.datetime?.let {
                                                    // A new formatter is built on every tick, so no
                                                    // SimpleDateFormat instance is shared between runs.
                                                    // The offset is written in the +0100 form and the
                                                    // locale is fixed to Italian rather than the device
                                                    // default.
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                                        Locale.ITALIAN
                                                    ).format(it)
                                                })
                                            )
                                        // A null result is treated like an empty result, so the
                                        // emits below re-publish the current lists without adding
                                        // anything.
                                        result ?: listOf()
                                    } catch (e: Exception) {
                                        // Logging facoltativo dell'errore
                                        this@registerLiveUpdatesUpdate.filteredLog("LiveUpdatesUpdate") {
                                            "Error: " + (e.message ?: "")
                                        }
                                        // The error is only logged and is not rethrown, so the
                                        // task managed by updateTaskManagerHelper stays scheduled.
                                        listOf()
                                    }
                                    //-------------------------------------
                                    // Aggiorno gli stati flow
                                    //-------------------------------------
                                    milestonesFlow.emit(listOf(updateEnrichedElements.filter { milestone -> milestone.milestone == true }, milestonesFlow.first() ?: listOf()).flatten())
                                    // Returned items are put before the stored ones, so the newest
                                    // batch comes first. Only items whose milestone flag is
                                    // exactly true go into milestonesFlow, and a null flag is left
                                    // out. The interval is set in seconds and turned into
                                    // milliseconds when the task is registered, so a value of 30
                                    // means a tick every 30000 ms.
                                    liveUpdatesFlow.emit(listOf(updateEnrichedElements, liveUpdatesFlow.first() ?: listOf()).flatten())
                                }
                            }
                        },
                        refreshInterval * 1000L,
                        false
                    )
                    //----------------------------------------
                    // Startup dell'update registrato
                    //----------------------------------------
                    host.updateTaskManagerHelper.startUpdateJob(liveUpdateRefreshRoutineId)
                    //-------------------------------------
                    // Setta ad ATTIVO lo stato della routine di update delle LiveUpdate
                    //-------------------------------------
                    isLiveUpdateRefreshRoutineActive = true
                }
            }
        }
    }
}
