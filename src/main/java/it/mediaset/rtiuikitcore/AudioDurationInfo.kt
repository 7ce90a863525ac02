package it.mediaset.rtiuikitcore

import android.net.Uri
import kotlin.time.Duration

/**
 * Duration information of an audio track, with an optional callback that returns the current position.
 */
data class AudioDurationInfo(
    val uri: Uri?,
    val duration: Duration?,
    val currentPositionCallback: (() -> Duration)?
) : AdditionalInfo()
