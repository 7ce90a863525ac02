/*
 * Resolves the wrapper only when the checkSelfPermission result is PERMISSION_GRANTED; a denied
 * result passes the original wrapper on untouched.
 */
package com.veldevik.tgcom.ui.common.preflightview

import android.content.pm.PackageManager

internal class PreFlightPermissionCheck(private val view: NoPrePopupPreflightView, private val wrapper: PreflightEventWrapper, private val eventType: String): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as Int

        return if (result == PackageManager.PERMISSION_GRANTED) CustomPreflightView.resolveWrapper(view, wrapper, eventType) else wrapper
    }
}
