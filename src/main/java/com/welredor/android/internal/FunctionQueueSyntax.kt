package com.welredor.android.internal

/**
 * Runs the SDK's calls one after another, in the order they were made.
 */
internal interface FunctionQueueSyntax
