/*
 * Groups the colors of a standard opening card: a brush for the background, plain colors for text,
 * icons and dossier shadow, tag colors for the dossier, and an optional border.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle

/**
 * As a data class, bundles with equal values compare equal; an omitted border color is null.
 */
internal data class OpeningStandardColorsBundle(
    val defaultCardBackgroundColor: Brush,
    val defaultEyeletColor: Color,
    val defaultTitleColor: Color,
    val defaultDescriptionColor: Color,
    val defaultSubDescriptionColor: Color,
    val defaultReadLaterIconColor: Color,
    val defaultLiveUpdatesTextColor: Color,
    val dossierColorBundle: TagColorsBundle,
    val dossierShadowColor: Color,
    val cardBorderColor: Color? = null,
)
