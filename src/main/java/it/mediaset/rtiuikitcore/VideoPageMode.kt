/*
 * Sealed base for video page modes, so its subtypes form a closed set.
 */
package it.mediaset.rtiuikitcore

sealed class VideoPageMode
