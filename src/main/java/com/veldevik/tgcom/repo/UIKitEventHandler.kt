/*
 * Keeps the UI kit's context and device-id request headers in step with user and device events,
 * and logs each change under the HEADERS tag. Type 3 reads a UserEvent's segmentation info, type 1
 * adds the device id, type 0 starts the UI kit, and type 2 and unknown codes log a Throwable.
 * Every branch except 0 returns Unit.
 */
package com.veldevik.tgcom.repo

import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog

class UIKitEventHandler(
    private val uiKit: TGComUIKit,
    private val type: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (type) {
        3 -> {
            val segmentationInfo = (p1 as UserEvent).segmentationInfo()
            val userContext = segmentationInfo?.userContext()
            // Each context header is set when its value is present and removed otherwise. So a
            // null segmentation info clears both headers rather than keeping earlier values.
            if (userContext != null) {
                uiKit.core.addHeader("x-m-user-context", userContext)
                uiKit.filteredLog("HEADERS", msg = { userContext })
            } else {
                uiKit.core.removeHeader("x-m-user-context")
                uiKit.filteredLog("HEADERS") { "x-m-user-context removed" }
            }
            val aresContext = segmentationInfo?.aresContext()
            if (aresContext != null) {
                uiKit.core.addHeader("x-m-ares-context", aresContext)
                uiKit.filteredLog("HEADERS", msg = { aresContext })
            } else {
                uiKit.core.removeHeader("x-m-ares-context")
                uiKit.filteredLog("HEADERS") { "x-m-ares-context removed" }
            }
            Unit
        }
        2 -> {
            val error = p1 as Throwable?
            uiKit.filteredLog("HEADERS", LogLevel.W) { error?.message ?: error.toString() }
            Unit
        }
        1 -> {
            val deviceId = p1 as String?
            uiKit.core.addHeader("x-m-device-id", deviceId!!)
            uiKit.filteredLog("HEADERS", msg = { deviceId })
            Unit
        }
        0 -> {
            uiKit.initUIKit()
        }
        else -> {
            val error = p1 as Throwable?
            uiKit.core.removeHeader("x-m-user-context")
            uiKit.core.removeHeader("x-m-ares-context")
            uiKit.filteredLog("HEADERS", LogLevel.W) { error?.message ?: error.toString() }
            Unit
        }
    }
}
