/*
 * Additional info that carries a single guid string for the next video.
 */
package it.mediaset.rtiuikitcore

data class NextVideoInfo(val guid: String) : AdditionalInfo()
