package it.mediaset.rtiuikitcore

/**
 * This data class extends the sealed class [VideoPageMode] and represents a video page in
 * autoplay mode, with an optional [resume] value.
 */
data class AutoPlayMode(val resume: Int?) : VideoPageMode()
