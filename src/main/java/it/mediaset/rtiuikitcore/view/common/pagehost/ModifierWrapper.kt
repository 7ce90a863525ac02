package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.ui.Modifier

/**
 * Associates a Compose [Modifier] with an id.
 */
data class ModifierWrapper constructor(
    val id: String,
    val modifier: Modifier
)
