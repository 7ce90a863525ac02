/*
 * Counts failed requests by kind (error, absent, timeout) plus a total, with value equality:
 * equals, hashCode and toString all use the same four counters. No shown code changes the
 * counters, so their values come from deserialization.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

internal class FailedRequest {
    @SerializedName("error")
    private var error = 0

    @SerializedName("absent")
    private var absent = 0

    @SerializedName("timeout")
    private var timeout = 0

    @SerializedName("total")
    private var total = 0

    /**
     * Folds the counters with factor 31 in the same order equals checks them, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var hash = error.hashCode()
        hash = hash * 31 + absent.hashCode()
        hash = hash * 31 + timeout.hashCode()
        hash = hash * 31 + total.hashCode()
        return hash
    }

    override fun toString(): String =
        "FailedRequest(error=$error, absent=$absent, timeout=$timeout, total=$total)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedRequest) return false
        if (error != other.error) return false
        if (absent != other.absent) return false
        if (timeout != other.timeout) return false
        return total == other.total
    }
}
