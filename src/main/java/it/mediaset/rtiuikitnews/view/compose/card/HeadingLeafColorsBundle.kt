/*
 * Holds one brush and six solid colors together as a single immutable value, so a card's full
 * color set can be passed around at once.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Being private, it is visible only in this file; as a data class, copy() can swap one color and
 * keep the rest.
 */
private data class HeadingLeafColorsBundle(

    val defaultCardBackgroundColor: Brush,

    val defaultEyeletColor: Color,

    val defaultTitleColor: Color,

    val defaultDescriptionColor: Color,

    val defaultSubDescriptionColor: Color,

    val defaultDividerColor: Color,

    val defaultCtaColor: Color

)
