/*
 * Adds two Flow helpers: a pass-through logger for list emissions, and a typed six-source combine
 * that casts the library's array of latest values back by source position.
 */
package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * For each emitted list, this logs the header and then one debug line per element, and passes the
 * list on unchanged.
 */
fun <T> Flow<List<T>>.log(logger: Logger, header: String): Flow<List<T>> =
        onEach { lst ->
            logger.d { header }
            // For an empty list, only the header is logged.
            lst.forEach {
                logger.d { "$it" }
            }
        }

/**
 * Combines six [Flow]s, applying [transform] to the most recently emitted value of each.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, R> combine(
    source1: Flow<T1>,
    source2: Flow<T2>,
    source3: Flow<T3>,
    source4: Flow<T4>,
    source5: Flow<T5>,
    source6: Flow<T6>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(source1, source2, source3, source4, source5, source6)
{ args ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6
    )
}
