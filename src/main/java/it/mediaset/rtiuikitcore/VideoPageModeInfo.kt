/*
 * Carries the chosen video page mode as additional info.
 */
package it.mediaset.rtiuikitcore

data class VideoPageModeInfo(
    val pageMode: VideoPageMode
) : AdditionalInfo()
