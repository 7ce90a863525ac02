/*
 * Defines news placeholder images as a fallback colour plus drawable resource ids, one for each
 * aspect ratio or fixed pixel size, extending the core IPlaceHoldersDefinition. Two nested data
 * classes give complete default sets: one points at the sm_ drawables and the other at the tg24_
 * drawables. Both default the fallback colour to Colors.primaryDefault. Because they are data
 * classes, a caller can keep a default set and swap single entries with copy().
 */
package it.mediaset.rtiuikitnews.styles.placeholder

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.theme.IPlaceHoldersDefinition
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors

/**
 * News place holder definition interface
 */
interface NewsPlaceHoldersDefinition : IPlaceHoldersDefinition
{
    // Colour for when no drawable is shown; both nested implementations default it to
    // Colors.primaryDefault.
    val placeHolderFallbackColor: Color

    // Ratio entries are named width_height and hold drawable resource ids, so 16_9 is sixteen wide
    // by nine tall.
    val placeHolder_16_9: Int
    val placeHolder_21_9: Int
    val placeHolder_5_4: Int
    val placeHolder_3_2: Int
    // The one square ratio.
    val placeHolder_1_1: Int
    // The one ratio taller than wide, 0.8 to one.
    val placeHolder_4_5: Int

    // Fixed-size entries are named widthxheight and also hold drawable resource ids, so 152x216 is
    // taller than wide.
    val placeHolder_152x216: Int
    // Taller than wide, like 152x216 and 344x430.
    val placeHolder_300x430: Int
    // 344 divided by 193 is about 1.78, close to 16:9.
    val placeHolder_344x193: Int
    val placeHolder_344x430: Int
    val placeHolder_368x131: Int
    val placeHolder_376x212: Int
    // 672 divided by 210 is 3.2, the widest fixed size here.
    val placeHolder_672x210: Int
    // 776 divided by 448 is about 1.73.
    val placeHolder_776x448: Int

    /**
     * Sport News place holders
     */
    data class SportPlaceHoldersDefinition(
        override val placeHolderFallbackColor: Color = Colors.primaryDefault,

        override val placeHolder_152x216: Int = R.drawable.sm_placeholder_152x216,
        override val placeHolder_16_9: Int = R.drawable.sm_placeholder_16_9,
        override val placeHolder_1_1: Int = R.drawable.sm_placeholder_1_1,
        override val placeHolder_21_9: Int = R.drawable.sm_placeholder_21_9,
        override val placeHolder_300x430: Int = R.drawable.sm_placeholder_300x430,
        override val placeHolder_344x193: Int = R.drawable.sm_placeholder_344x193,
        override val placeHolder_344x430: Int = R.drawable.sm_placeholder_344x430,
        override val placeHolder_368x131: Int = R.drawable.sm_placeholder_368x131,
        override val placeHolder_376x212: Int = R.drawable.sm_placeholder_376x212,
        override val placeHolder_3_2: Int = R.drawable.sm_placeholder_3_2,
        override val placeHolder_4_5: Int = R.drawable.sm_placeholder_4_5,
        override val placeHolder_5_4: Int = R.drawable.sm_placeholder_5_4,
        override val placeHolder_672x210: Int = R.drawable.sm_placeholder_672x210,
        override val placeHolder_776x448: Int = R.drawable.sm_placeholder_776x448,
    ) : NewsPlaceHoldersDefinition

    /**
     * TGCom News place holders
     */
    data class TGComPlaceHoldersDefinition(
        override val placeHolderFallbackColor: Color = Colors.primaryDefault,

        override val placeHolder_152x216: Int = R.drawable.tg24_placeholder_152x216,
        override val placeHolder_16_9: Int = R.drawable.tg24_placeholder_16_9,
        override val placeHolder_1_1: Int = R.drawable.tg24_placeholder_1_1,
        override val placeHolder_21_9: Int = R.drawable.tg24_placeholder_21_9,
        override val placeHolder_300x430: Int = R.drawable.tg24_placeholder_300x430,
        override val placeHolder_344x193: Int = R.drawable.tg24_placeholder_344x193,
        override val placeHolder_344x430: Int = R.drawable.tg24_placeholder_344x430,
        override val placeHolder_368x131: Int = R.drawable.tg24_placeholder_368x131,
        override val placeHolder_376x212: Int = R.drawable.tg24_placeholder_376x212,
        override val placeHolder_3_2: Int = R.drawable.tg24_placeholder_3_2,
        override val placeHolder_4_5: Int = R.drawable.tg24_placeholder_4_5,
        override val placeHolder_5_4: Int = R.drawable.tg24_placeholder_5_4,
        override val placeHolder_672x210: Int = R.drawable.tg24_placeholder_672x210,
        override val placeHolder_776x448: Int = R.drawable.tg24_placeholder_776x448,
    ) : NewsPlaceHoldersDefinition
}
