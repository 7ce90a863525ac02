/*
 * Resolves the wrapper when the permission result equals PackageManager.PERMISSION_GRANTED; any
 * other result, such as PERMISSION_DENIED, returns it unchanged.
 */
package com.veldevik.tgcom.ui.common.preflightview

import android.content.pm.PackageManager

internal class FlowEventPermissionCheck(private val view: NoPrePopupPreflightView, private val wrapper: PreflightEventWrapper, private val eventType: String): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as Int

        return if (result == PackageManager.PERMISSION_GRANTED) CustomPreflightView.resolveWrapper(view, wrapper, eventType) else wrapper
    }
}
