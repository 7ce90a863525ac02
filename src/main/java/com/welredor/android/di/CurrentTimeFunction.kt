package com.welredor.android.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to System.currentTimeMillis, giving wall-clock milliseconds on each invoke.
 */
private object CurrentTimeFunction : FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0), Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()
}
