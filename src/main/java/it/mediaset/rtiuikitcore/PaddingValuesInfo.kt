/*
 * Generic additional info that wraps one Compose PaddingValues instance.
 */
package it.mediaset.rtiuikitcore

import androidx.compose.foundation.layout.PaddingValues

data class PaddingValuesInfo(
    val paddingValues: PaddingValues,
) : GenericAdditionalInfo()
