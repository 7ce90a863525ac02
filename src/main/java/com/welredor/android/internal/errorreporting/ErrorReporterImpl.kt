/*
 * Builds an ErrorEntity from a message and optional throwable, adding platform, user id, script
 * version, host app and device details, and hands it to ErrorRecorder on a coroutine. An
 * AtomicBoolean allows one report in flight at a time, and calls made meanwhile are dropped. The
 * outcome, whether recorded, over quota or failed, is only logged, and the flag is cleared
 * afterwards.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.context.PlatformProvider
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout

/**
 * Matches a whole string of the form "<name>.(sdkVersion='vX.Y.Z')" and captures the part before
 * it, e.g. "abc.(sdkVersion='v1.2.3')" yields "abc".
 */
private val VERSION_REGEX = "(.+)\\.\\(sdkVersion='v[0-9]+\\.[0-9]+\\.[0-9]+'\\)".toRegex()

internal class ErrorReporterImpl(
    private val errorRecorder: ErrorRecorder,
    private val userIdProvider: UserIdProvider,
    private val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    private val hostAppName: String?,
    private val hostAppVersion: String?,
    private val manufacturer: String?,
    private val osVersion: String?,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {

    // True while a report coroutine is running; set by report and cleared in the coroutine's
    // finally block.
    private val reporting = AtomicBoolean(false)

    override fun report(message: String, throwable: Throwable?) {

        // The atomic swap lets only one concurrent caller win, so a second report arriving before
        // the first coroutine finishes is discarded, not queued.
        if (!reporting.compareAndSet(false, true)) {
            // Do nothing if we're already sending an error
            return
        }

        // Taken on the calling thread so the timestamp reflects when report was called, not when
        // the dispatcher ran the coroutine.
        val dateTime = Date(currentTimeFunc())

        coroutineScope.launch(dispatcher) {
            try {

                // A stream error becomes "Error". A stream that completes empty, or takes longer
                // than 5000 ms, throws, and the catch turns this into "Error: <exception class>".
                // Strings not matching VERSION_REGEX are kept whole, and the result is cut to 100
                // characters.
                val jsVersion = try {
                    withTimeout(5000) {
                        scriptProvider.observeScripts()
                            .onErrorReturn { "Error" }
                            .awaitFirstOrElse { throw NoSuchElementException() }
                            .let { libVersion ->
                                VERSION_REGEX.matchEntire(libVersion)?.groupValues?.last() ?: libVersion
                            }
                            .take(100)
                    }
                } catch (t: Throwable) {
                    "Error: ${t::class.qualifiedName}"
                }

                val platform = platformProvider.platform
                val sdkUserId = userIdProvider.userId()

                // The message is truncated to 10240 characters. Null manufacturer or OS version is
                // replaced by placeholder text in the device string.
                val errorEntity = ErrorEntity(
                    id = 0L,
                    platform = platform,
                    sdkVersion = "v1.10.0",
                    qlRuntimeVersion = null,
                    welredorJavascriptVersion = jsVersion,
                    timeStamp = dateTime,
                    userId = sdkUserId,
                    errorMessage = message.take(10240),
                    stackTrace = throwable?.stackTraceToString(),
                    additionDetails = null,
                    hostApp = HostApp(
                        hostAppName,
                        hostAppVersion
                    ),
                    device = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})",
                    isPublished = false
                )

                errorRecorder
                    .recordError(errorEntity).fold(
                        {
                            when (it) {
                                // Both failure branches log the caller's throwable, not the
                                // recorder's failure cause.
                                ErrorRecorder.RecordErrorFailure.ErrorQuotaReached -> logger.e(throwable) { "Error quota reached. Will not record error" }
                                is ErrorRecorder.RecordErrorFailure.Other -> logger.e(throwable) { "Failed to report error: $it" }
                            }
                        },
                        {
                            logger.d { "Error recorded" }
                        }
                    )
            } catch (t: Throwable) {
                // Any exception while building or recording is only logged, so report never
                // propagates errors to the coroutine scope.
                logger.e(throwable) { t.toString() }
            } finally {
                // Cleared in finally so later reports are accepted even after a failure.
                reporting.set(false)
            }
        }
    }
}
