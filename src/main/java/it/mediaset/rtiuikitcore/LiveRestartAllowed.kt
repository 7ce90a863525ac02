/*
 * Additional info that pairs a call sign with a restart-allowed flag.
 */
package it.mediaset.rtiuikitcore

data class LiveRestartAllowed(
    val callSign: String,
    val restartAllowed: Boolean
) : AdditionalInfo()
