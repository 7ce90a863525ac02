/*
 * Pairs a protobuf crash stacktrace message with a Long timestamp.
 */
package com.solraren.android.core.communication.error.analysis

import com.solraren.proto.mobilestacktrace.v1.MobileStacktrace

internal data class CrashWrapped(
    val timestamp: Long,
    val data: MobileStacktrace.Crash
)
