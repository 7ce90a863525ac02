/*
 * Video page mode that carries an optional integer resume value.
 */
package it.mediaset.rtiuikitcore

import androidx.annotation.IntRange

data class LandingPlayMode(@IntRange val resume: Int?) : VideoPageMode()
