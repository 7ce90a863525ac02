/*
 * Exposes the kernel's clock ticks per second, read through sysconf, as a shared callable
 * instance.
 */
package com.solraren.android.sdk

import android.system.Os
import android.system.OsConstants

class ClockTicks : () -> Any {

    companion object {
        val instance = ClockTicks()
    }

    override fun invoke(): Any {
        return Os.sysconf(OsConstants._SC_CLK_TCK)
    }
}
