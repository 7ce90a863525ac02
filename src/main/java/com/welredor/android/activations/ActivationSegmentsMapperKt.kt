/*
 * Gives every Int a segment property holding its decimal string, so 42 becomes "42".
 */
@file:JvmName("ActivationSegmentsMapperKt")

package com.welredor.android.activations

internal val kotlin.Int.segment: String
    get() = toString()
