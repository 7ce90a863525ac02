/*
 * Keeps a contextual event tracker, a client context provider and an error reporter as private
 * state, and declares no methods.
 */
package com.welredor.android.internal.appnexusadimpression

import com.welredor.android.ContextualEventTracker
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.internal.SdkErrorReporterWrapper

internal class AppNexusAdImpressionTracker(
    private val contextualEventTracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    errorReporter: SdkErrorReporterWrapper
) {
    /**
     * Stores the SDK wrapper under the wider ErrorReporter type, so this class sees only that
     * interface.
     */
    private val errorReporter: ErrorReporter = errorReporter
}
