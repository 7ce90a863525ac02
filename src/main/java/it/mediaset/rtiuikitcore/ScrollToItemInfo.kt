/*
 * Extra info holding only a flag that tells whether scrolling is under way.
 */
package it.mediaset.rtiuikitcore

data class ScrollToItemInfo(
    val isScrolling: Boolean
) : AdditionalInfo()
