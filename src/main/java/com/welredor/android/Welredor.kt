/*
 * Declares the SDK's public operations for tracking, ids, targeting and stored data; every member
 * is abstract, so an implementation supplies all of them.
 */
package com.welredor.android

import android.net.Uri

/**
 * The SDK as the app uses it.
 */
interface Welredor {
    fun eventTracker(): EventTracker

    /**
     * Tracks a page view: its [properties], [title], [url] and the [referrer] it was reached from.
     */
    fun trackPage(properties: EventProperties, title: String?, url: Uri?, referrer: Uri?)

    fun currentUserId(): String

    fun workspaceId(): String

    /**
     * Nullable, unlike currentUserId and workspaceId, so callers must handle a missing session id;
     * the same holds for viewId.
     */
    fun sessionId(): String?

    fun viewId(): String?

    /**
     * The segments to target, by ad server (e.g. "dfp").
     */
    val currentActivations: Map<String, List<String>>

    fun setTargetingConsentGranted(granted: Boolean)

    /**
     * Sets the user's other ids ([aliases], e.g. "device_adid"), each with its priority and expiry.
     */
    fun setIdentity(aliases: List<Alias>)

    /**
     * Deletes the data the SDK keeps on the device; [onSuccess] or [onError] is called when done.
     */
    fun clearPersistentData(onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
