package com.welredor.android.internal

import com.welredor.android.errorreporting.ErrorReporter

/**
 * Hands the SDK's error reporter to the parts built outside its dependency graph.
 */
internal class SdkErrorReporterWrapper(private val errorReporter: ErrorReporter) : ErrorReporter by errorReporter
