/*
 * Records a horizontal scroll position and offset, stamped with its creation time.
 */
package it.mediaset.rtiuikitcore

import java.util.Calendar

data class HorizontalScrollAdditionalInfo(
    val params: String = "",
    val index: Int,
    val scrollOffset: Int,
    val timestamp: Long = Calendar.getInstance().timeInMillis
) : GenericAdditionalInfo()
