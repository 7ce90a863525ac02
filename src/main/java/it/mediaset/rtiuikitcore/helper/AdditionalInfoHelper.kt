package it.mediaset.rtiuikitcore.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.AdditionalInfoKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Helper class to store and dispatch additional information by key.
 */
open class AdditionalInfoHelper {
    internal val _infoDispatcher: MutableMap<String, BehaviorSubject<AdditionalInfo>> = mutableMapOf()
    internal val _infoDispatcherSync: MutableMap<String, AdditionalInfo> = mutableMapOf()
    private val _innerBehaviourSubjectRetrieveMutex = Mutex()
    /**
     * This scope is never cancelled and lives as long as the helper.
     */
    private val _innerInfoSubmissionCoroutineScope = CoroutineScope(Dispatchers.Main)

    // Runs [doWitLock] on [contentDispatcher] while holding the subject mutex.
    private suspend fun <T> waitOnLock(
        contentDispatcher: CoroutineDispatcher,
        doWitLock: suspend () -> T,
    ) = withContext(Dispatchers.IO) {
        // The mutex lock is acquired from an IO context and the block then runs on
        // contentDispatcher. Both callers pass Main, so every subject lookup and creation runs on
        // the main thread, one at a time.
        _innerBehaviourSubjectRetrieveMutex.withLock {
            withContext(contentDispatcher) {
                doWitLock.invoke()
            }
        }
    }

    /**
     * Clear the dispatching map.
     */
    fun clearAdditionalInfoMap() {
        // Subjects that still have observers are kept, so current observers keep getting updates
        // from later submissions.
        _infoDispatcher.entries.removeAll { !it.value.hasObservers() }
        _infoDispatcherSync.clear()
    }

    /**
     * Clear the information for [identifier].
     */
    fun clearInfo(@AdditionalInfoKey identifier: String?) {
        if (identifier == null) return
        // Cleared even when observers exist, unlike deregisterInfoFor.
        _infoDispatcherSync.remove(identifier)
        _infoDispatcher.remove(identifier)
    }

    /**
     * Collect the information for [identifier] as compose [State].
     */
    @Composable
    inline fun <reified T> collectAsState(@AdditionalInfoKey identifier: String): State<T?> {
        val scope = rememberCoroutineScope()
        // The flow is rebuilt only when identifier changes. A new mapper lambda is not a key, so
        // the first one stays in use.
        val collectFlow by remember(identifier) {
            derivedStateOf {
                infoForStateFlow<T?>(
                    scope = scope,
                    identifier = identifier
                )
            }
        }
        return collectFlow.collectAsState()
    }

    /**
     * Collect the information for [identifier] as compose [State], falling back to [default].
     */
    @Composable
    inline fun <reified T : Any> collectAsState(
        @AdditionalInfoKey identifier: String,
        default: T,
    ): State<T> {
        val scope = rememberCoroutineScope()
        // Keyed only on identifier, so a new default instance on recomposition does not rebuild the
        // flow; the default only seeds the initial value.
        val collectFlow by remember(identifier) {
            derivedStateOf {
                infoForStateFlow<T>(
                    scope = scope,
                    identifier = identifier,
                    default = default
                )
            }
        }
        return collectFlow.collectAsState()
    }

    /**
     * Collect the information for [identifier] mapped with [mapper] as compose [State].
     */
    @Composable
    inline fun <reified T, R> collectAsState(
        @AdditionalInfoKey identifier: String,
        noinline mapper: (T) -> R,
    ): State<R?> {
        val scope = rememberCoroutineScope()
        val collectFlow by remember(identifier) {
            derivedStateOf {
                infoForStateFlow<T, R>(
                    scope = scope,
                    identifier = identifier,
                    mapper = mapper
                )
            }
        }
        return collectFlow.collectAsState()
    }

    /**
     * Collect the information for [identifier] mapped with [mapper] as compose [State],
     * falling back to [default].
     */
    @Composable
    inline fun <reified T, R : Any> collectAsState(
        @AdditionalInfoKey identifier: String,
        default: R,
        noinline mapper: (T) -> R?,
    ): State<R> {
        val scope = rememberCoroutineScope()
        val collectFlow by remember(identifier) {
            derivedStateOf {
                infoForStateFlow<T, R>(
                    scope = scope,
                    identifier = identifier,
                    default = default,
                    mapper = mapper
                )
            }
        }
        return collectFlow.collectAsState()
    }

    /**
     * Deregister the information for [identifier] if no observer is found for it.
     */
    fun deregisterInfoFor(@AdditionalInfoKey identifier: String?) {
        // Only an existing subject with no observers is removed. A missing key, or a subject still
        // observed, leaves both maps unchanged.
        val subject = _infoDispatcher[identifier]
        if (subject?.hasObservers() == false) {
            _infoDispatcherSync.remove(identifier)
            _infoDispatcher.remove(identifier)
        }
    }

    /**
     * @return a read-only copy of the information stored.
     */
    val additionalInfoMap: Map<String, AdditionalInfo>
        // A new map is built, so later changes to the cache do not affect the returned map.
        get() = buildMap { putAll(_infoDispatcherSync) }

    /**
     * Get the observable for the [identifier].
     *
     * @param identifier the information key.
     * @return the information retrieved for [identifier].
     */
    open fun infoFor(@AdditionalInfoKey identifier: String): Observable<AdditionalInfo> {
        // Each subscription first waits on the mutex to fetch or create the subject, then flattens
        // into it. A BehaviorSubject replays the latest value it has seen, so a late subscriber
        // gets the current info.
        return rxObservable(Dispatchers.Main) {
            send(waitOnLock(Dispatchers.Main) {
                _infoDispatcher.getOrPut(identifier) { BehaviorSubject.create() }
            })
        }
            .flatMap { it }
    }

    /**
     * Get the [StateFlow] of [T] for the [identifier] with the current value set.
     *
     * @param scope the coroutine scope to associate the StateFlow lifecycle with.
     * @param identifier the information key.
     * @return the information retrieved for [identifier] mapped as [StateFlow].
     */
    inline fun <reified T> infoForStateFlow(
        scope: CoroutineScope,
        @AdditionalInfoKey identifier: String,
    ): StateFlow<T?> {
        // The initial value comes from the cached map and is read synchronously. filterIsInstance
        // then drops emitted values that are not of type T, so the state keeps its last matching
        // value.
        return infoFor(identifier)
            .asFlow()
            .filterIsInstance<T?>()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                infoForSync(identifier) as? T,
            )
    }

    /**
     * Get the [StateFlow] of [T] for the [identifier] with the current value set or [default].
     *
     * @param scope the coroutine scope to associate the StateFlow lifecycle with.
     * @param identifier the information key.
     * @param default the value used when no information of type [T] is stored.
     * @return the information retrieved for [identifier] mapped as [StateFlow].
     */
    inline fun <reified T : Any> infoForStateFlow(
        scope: CoroutineScope,
        @AdditionalInfoKey identifier: String,
        default: T,
    ): StateFlow<T> {
        return infoFor(identifier)
            .asFlow()
            .filterIsInstance<T>()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                infoForSync(identifier) as? T ?: default,
            )
    }

    /**
     * Get the [StateFlow] of [R] for the [identifier], mapping values of [T] with [mapper].
     *
     * @param scope the coroutine scope to associate the StateFlow lifecycle with.
     * @param identifier the information key.
     * @param mapper the mapping applied to the information.
     * @return the mapped information retrieved for [identifier] as [StateFlow].
     */
    inline fun <reified T, R> infoForStateFlow(
        scope: CoroutineScope,
        @AdditionalInfoKey identifier: String,
        noinline mapper: (T) -> R,
    ): StateFlow<R?> {
        return infoFor(identifier)
            .asFlow()
            .filterIsInstance<T>()
            .map { mapper(it) }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                (infoForSync(identifier) as? T)?.let(mapper),
            )
    }

    /**
     * Get the [StateFlow] of [R] for the [identifier], mapping values of [T] with [mapper] and
     * falling back to [default] when the mapper returns `null`.
     *
     * @param scope the coroutine scope to associate the StateFlow lifecycle with.
     * @param identifier the information key.
     * @param default the value used when no mapped information is available.
     * @param mapper the mapping applied to the information.
     * @return the mapped information retrieved for [identifier] as [StateFlow].
     */
    inline fun <reified T, R : Any> infoForStateFlow(
        scope: CoroutineScope,
        @AdditionalInfoKey identifier: String,
        default: R,
        noinline mapper: (T) -> R?,
    ): StateFlow<R> {
        return infoFor(identifier)
            .asFlow()
            .filterIsInstance<T>()
            .map { mapper(it) ?: default }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                (infoForSync(identifier) as? T)?.let(mapper) ?: default,
            )
    }

    /**
     * Get the current value synchronously for the [identifier].
     *
     * @param identifier the information key.
     * @return the information retrieved for [identifier] synchronously.
     */
    open fun infoForSync(@AdditionalInfoKey identifier: String): AdditionalInfo? {
        // Reads only the cache, so values submitted with propagate false are still returned here.
        return _infoDispatcherSync[identifier]
    }

    /**
     * Map the current information stored with a mapper that could return a value that will be
     * re-published with a [submitInfo].
     *
     * @param operation the mapping operation to run over the values, the value will be published
     * if the mapper doesn't return `null`.
     */
    fun mapInfoWhenNotNull(operation: (String, AdditionalInfo?) -> AdditionalInfo?) {
        // Iterates the subjects, not the cached map, so keys that were submitted with a null
        // identifier never show up here. The cached value for the key is passed and is null when
        // nothing was stored yet.
        _infoDispatcher.forEach { entry ->
            operation(entry.key, _infoDispatcherSync[entry.key])?.let {
                // submitInfo only updates the cache directly; the subject emission is queued
                // rather than done during the iteration over _infoDispatcher.
                submitInfo(entry.key, it)
            }
        }
    }

    /**
     * Submit and publish information into the [BehaviorSubject] for [identifier].
     *
     * @param identifier the information key.
     * @param propagate `true` if the information has to be propagated.
     * @param info the information to send to the subject.
     */
    fun submitInfo(
        @AdditionalInfoKey identifier: String?,
        info: AdditionalInfo,
        propagate: Boolean = true,
    ) {
        // A null identifier changes nothing, yet a coroutine is still launched; the block inside
        // also does nothing for null.
        if (identifier != null) {
            _infoDispatcherSync[identifier] = info
        }
        // The cached value is written at once on the caller's thread, but the subject update is
        // queued on the main thread. A reader can see the new value through infoForSync before any
        // observer gets it.
        _innerInfoSubmissionCoroutineScope.launch {
            waitOnLock(Dispatchers.Main) {
                if (identifier != null) {
                    // The subject is created under the mutex, so infoFor and submitInfo share one
                    // subject per key. When propagate is false the subject is still created but
                    // emits nothing, while the cached value is already updated.
                    val subject = _infoDispatcher.getOrPut(identifier) { BehaviorSubject.create() }
                    if (propagate) {
                        subject.onNext(info)
                    }
                }
            }
        }
    }
}
