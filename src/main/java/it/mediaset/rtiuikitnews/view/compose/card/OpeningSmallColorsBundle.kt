package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle

/**
 * Colors of an OPENING_SMALL card.
 * @property defaultEyeletColor Default eyelet color
 * @property defaultTitleColor Default title color
 * @property defaultDescriptionColor Default description color
 * @property defaultSubDescriptionColor Default sub description color
 * @property defaultReadLaterIconColor Default read later icon color
 * @property defaultCardBackgroundColor Default card background color
 * @property defaultLiveUpdatesTextColor Default live updates text color
 * @property dossierColorBundle Dossier colors
 * @property dossierShadowColor Dossier shadow color
 * @property cardBorderColor Card border color
 */
internal data class OpeningSmallColorsBundle(
    val defaultEyeletColor: Color,
    val defaultTitleColor: Color,
    val defaultDescriptionColor: Color,
    val defaultSubDescriptionColor: Color,
    val defaultReadLaterIconColor: Color,
    val defaultCardBackgroundColor: Brush,
    val defaultLiveUpdatesTextColor: Color,
    val dossierColorBundle: TagColorsBundle,
    val dossierShadowColor: Color,
    val cardBorderColor: Color? = null
)
