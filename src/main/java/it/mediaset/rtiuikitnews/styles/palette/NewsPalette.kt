/*
 * Defines the news kit's colour palette as a sealed class. The base class supplies the grey,
 * secondary and accent colours and builds all gradients, while the two subclasses fill in the
 * three abstract primary colours. Gradients are computed properties that read the primary and
 * secondary values. Each subclass therefore gets its own blue gradients from the same code, and an
 * override of any colour flows into every gradient that uses it.
 */
package it.mediaset.rtiuikitnews.styles.palette

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.theme.IColorsPalette

/**
 * Colours and gradients of the news UI kit. The two variants differ in their primary colours:
 * TGComPalette for the news brand, SportPalette for the sport brand (which also keeps the news
 * brand colour as tgComColor).
 */
sealed class NewsPalette : IColorsPalette {
    open val greyBlack: Color = Color(0xFF1E1E1E)
    open val greyWhite: Color = Color(0xFFFFFFFF)
    open val greyGrey1: Color = Color(0xFFEFEFEF)
    open val greyGrey2: Color = Color(0xFFD0D0D0)
    open val greyGrey3: Color = Color(0xFF666666)
    open val greyGrey4: Color = Color(0xFFF8F8F8)

    /**
     * These are abstract and set by each subclass; the gradient getters below read them on every
     * access.
     */
    abstract val primaryDark: Color
    abstract val primaryDefault: Color
    abstract val primaryLight: Color

    open val secondaryDark: Color = Color(0xFFA8001C)
    open val secondaryDefault: Color = Color(0xFFD32F2F)
    open val secondaryLight: Color = Color(0xFFFFCDD2)

    open val driveUpRedColor: Color = Color(0xFFE30613)
    /**
     * Compose Color(Long) takes ARGB with alpha in the top byte, so this value and
     * dossierShadowColor are both translucent blacks, the second one denser.
     */
    open val shadow1Color: Color = Color(0x33000000)
    open val dossierShadowColor: Color = Color(0x66000000)
    open val sportMediasetPrimaryLight: Color = Color(0xFF4FC3F7)
    /**
     * This is the same value that SportPalette uses as primaryDefault, but it stays fixed in both
     * palettes.
     */
    open val sportMediasetPrimaryDefault: Color = Color(0xFF0277BD)
    open val meteo: Color = Color(0xFF29B6F6)
    open val lightGreyBackgroundColor: Color = Color(0xFFF5F5F5)
    open val storyBackgroundColor: Color = Color(0xFF000000)

    /**
     * These must stay getters because of initialisation order. A stored initializer here would run
     * in the base constructor before the subclass assigns the primary colours, and it would
     * capture null. Each read builds a new Brush.
     */
    open val lightBlueHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(primaryLight, primaryDefault))
    open val blueHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(primaryDefault, primaryDark))
    open val darkBlueHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(primaryDark, greyBlack))
    open val redHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(secondaryDefault, secondaryDark))
    open val darkRedHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(secondaryDark, greyBlack))
    /**
     * Runs from fully transparent at the top to translucent black at the bottom.
     */
    open val blackTransparentVerticalGradient: Brush
        get() = Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000)))
    open val linearBlackVerticalGradient: Brush
        get() = Brush.verticalGradient(listOf(Color(0x00000000), greyBlack))
    /**
     * This is the only gradient that mixes the secondary and primary colours.
     */
    open val trendingHorizontalGradient: Brush
        get() = Brush.horizontalGradient(listOf(secondaryDefault, primaryDefault))
    open val linearHorizontalDossierGradient: Brush
        get() = Brush.horizontalGradient(listOf(primaryDark, primaryDefault))
    open val whiteTransparentLinearGradient: Brush
        get() = Brush.verticalGradient(listOf(Color(0x00FFFFFF), greyWhite))

    class TGComPalette : NewsPalette() {
        override val primaryDark: Color = Color(0xFF002A5C)
        override val primaryDefault: Color = Color(0xFF004B9B)
        override val primaryLight: Color = Color(0xFFD6E6F7)
    }

    class SportPalette : NewsPalette() {
        override val primaryDark: Color = Color(0xFF01579B)
        override val primaryDefault: Color = Color(0xFF0277BD)
        override val primaryLight: Color = Color(0xFFB3E5FC)
        /**
         * Same value as TGComPalette.primaryDefault, so the sport palette can still draw elements
         * in that colour.
         */
        val tgComColor: Color = Color(0xFF004B9B)
    }
}
