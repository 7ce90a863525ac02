package it.mediaset.rtiuikitcore.utils

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Return a new StateFlow that emits elements from the InfoHelper.infoFor(identifier) store.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any?> RTIUIKitCore.infoForStateFlow(scope: CoroutineScope, identifier: String): StateFlow<T?>
    = infoHelper.infoForStateFlow(scope, identifier)


/**
 * Return a new StateFlow that emits elements from the InfoHelper.infoFor(identifier) store applying mapping function on it.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 * @param mapper a function to transform T info in R different from T.
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any?, R> RTIUIKitCore.infoForStateFlow(scope: CoroutineScope, identifier: String, noinline mapper: (T?) -> R?): StateFlow<R?>
    = infoHelper.infoForStateFlow(scope, identifier, mapper)

/**
 * Return a new StateFlow that emits elements from the PageRecyclerView.localInfoHelper.infoFor(identifier) store.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use PageRecyclerView.infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any?> PageRecyclerView.infoForStateFlow(scope: CoroutineScope, identifier: String): StateFlow<T?>
        = localInfoHelper.infoForStateFlow(scope, identifier)


/**
 * Return a new StateFlow that emits elements from the PageRecyclerView.localInfoHelper.infoFor(identifier) store.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 * @param default default value of the StateFlow.
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use PageRecyclerView.infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any> PageRecyclerView.infoForStateFlow(scope: CoroutineScope, identifier: String, default: T): StateFlow<T>
        = localInfoHelper.infoForStateFlow(scope, identifier, default)

/**
 * Return a new StateFlow that emits elements from the PageRecyclerView.localInfoHelper.infoFor(identifier) store applying mapping function on it.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 * @param mapper a function to transform T info in R different from T.
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use PageRecyclerView.infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any?, R : Any?> PageRecyclerView.infoForStateFlow(scope: CoroutineScope, identifier: String, noinline mapper: (T?) -> R?): StateFlow<R?>
        = localInfoHelper.infoForStateFlow(scope, identifier, mapper)

/**
 * Return a new StateFlow that emits elements from the PageRecyclerView.localInfoHelper.infoFor(identifier) store applying mapping function on it.
 *
 * @param identifier unique identifier to retrieve a value.
 * @param scope [CoroutineScope] top scope that manages this state and holds relative lifecycle
 * @param default default value of the StateFlow.
 * @param mapper a function to transform T info in R different from T.
 */
@Deprecated(message = "It will be dismissed, here only for legacy", replaceWith = ReplaceWith("Use PageRecyclerView.infoHelper.infoForStateFlow directly"))
inline fun <reified T : Any?, R : Any> PageRecyclerView.infoForStateFlow(scope: CoroutineScope, identifier: String, default: R, noinline mapper: (T?) -> R): StateFlow<R>
        = localInfoHelper.infoForStateFlow(scope, identifier, default, mapper)
