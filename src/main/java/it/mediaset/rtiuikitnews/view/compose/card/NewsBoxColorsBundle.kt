package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle

/**
 * Colors of a NewsBox card.
 * @property defaultEyeletColor Default eyelet color
 * @property defaultTitleColor Default title color
 * @property defaultSubDescriptionColor Default sub description color
 * @property defaultReadLaterIconColor Default read later icon color
 * @property defaultCardBackgroundColor Default card background color
 * @property dossierColorBundle Dossier colors
 * @property dossierShadowColor Dossier shadow color
 * @property cardBorderColor Card border color
 * @property defaultRankingNumberColor Default ranking number color
 */
internal data class NewsBoxColorsBundle(
    val defaultEyeletColor: Color,
    val defaultTitleColor: Color,
    val defaultSubDescriptionColor: Color,
    val defaultReadLaterIconColor: Color,
    val defaultCardBackgroundColor: Brush,
    val dossierColorBundle: TagColorsBundle,
    val dossierShadowColor: Color,
    val cardBorderColor: Color? = null,
    val defaultRankingNumberColor: Color = Colors.primaryDefault,
)
