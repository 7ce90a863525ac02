/*
 * Additional info for a channel; both option fields may be null.
 */
package it.mediaset.rtiuikitcore

data class ChannelInfo(
    val channel: String,
    val currentOptionHiddenChannelLabels: Array<String>?,
    val optionOverHeaderPresent: Boolean?
) : AdditionalInfo()
