/*
 * Additional info that holds one mode, either RESTART or LIVE.
 */
package it.mediaset.rtiuikitcore

data class LiveModeInfo(val mode: EMODE) : AdditionalInfo() {
    enum class EMODE { RESTART, LIVE }
}
