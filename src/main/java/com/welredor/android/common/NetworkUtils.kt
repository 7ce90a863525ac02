@file:JvmName("NetworkUtilsKt")

package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Whether a request answered with this HTTP status may succeed when sent again: timeouts, too
 * many requests and server errors.
 */
fun Int.isRetryableStatus(): Boolean = this == 408 || this == 429 || this in 500..599

/**
 * Logs an error of the flow and ends the flow there.
 */
fun <T> Flow<T>.withErrorLogging(logger: Logger): Flow<T> =
    catch { error -> logger.e(error) { "Error in flow" } }
