/*
 * Holds the property, app version, platform and optional mode and device.
 */
package it.mediaset.rtiuikitcore

data class KitContext(
    val property: String,
    val appVersion: String,
    val platform: String,
    val mode: String? = null,
    val device: String? = null
)
