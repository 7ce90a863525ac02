/*
 * Both the object method and the top-level function pass the message and the throwable, which may
 * be null, to Logger.e unchanged.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.logging.Logger

/** Logs a failure of the SDK with its exception. */
internal object LogUtils {
    @JvmStatic
    fun logError(logger: Logger, message: String, throwable: Throwable?) {
        logger.e(throwable, message)
    }
}

internal fun logError(logger: Logger, message: String, throwable: Throwable?) =
    LogUtils.logError(logger, message, throwable)
