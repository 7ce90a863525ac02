/*
 * Exposes the news colors and brushes as read-only properties that go through newsPalette on every
 * access, so they follow whatever theme the core singleton holds at the time of the read.
 * sportNewsPalette and tgComNewsPalette narrow the palette to one variant. When the current
 * palette is the other variant, they fall back to a freshly built default of the one asked for. No
 * value is cached, so each read can build new palette objects.
 */
package it.mediaset.rtiuikitnews.styles

import androidx.compose.ui.graphics.Brush
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.styles.palette.NewsPalette

object Colors {
  /**
   * Recomputed on every read, never cached. If the core singleton throws, its failure is swallowed
   * and a default is chosen: a default theme palette that is a NewsPalette wins, otherwise
   * SPORTMEDIASET config gives SportPalette, and anything else, including no core, gives
   * TGComPalette.
   */
  val newsPalette: NewsPalette
    get() {
      // runCatching catches any exception from singleton(), so a missing or failing core gives
      // null instead of a crash.
      val core = runCatching { RTIUIKitCore.singleton() }.getOrNull()
      // as? gives null both when there is no palette and when the palette is not a NewsPalette.
      // Either way the elvis moves on to the choice based on the config property.
      return core?.config?.defaultTheme?.palette as? NewsPalette
        ?: if (core?.configProperty == Property.SPORTMEDIASET) NewsPalette.SportPalette()
        else NewsPalette.TGComPalette()
    }

  /**
   * For example, if the theme holds a TGComPalette, this returns a new default SportPalette rather
   * than the theme's values.
   */
  val sportNewsPalette get() = newsPalette as? NewsPalette.SportPalette ?: NewsPalette.SportPalette()
  val tgComNewsPalette get() = newsPalette as? NewsPalette.TGComPalette ?: NewsPalette.TGComPalette()

  // Colors read from the current palette
  val greyGrey4 get() = newsPalette.greyGrey4
  val greyBlack get() = newsPalette.greyBlack
  val greyWhite get() = newsPalette.greyWhite
  val greyGrey1 get() = newsPalette.greyGrey1
  val greyGrey2 get() = newsPalette.greyGrey2
  val greyGrey3 get() = newsPalette.greyGrey3

  val primaryDark get() = newsPalette.primaryDark
  val primaryDefault get() = newsPalette.primaryDefault
  val primaryLight get() = newsPalette.primaryLight

  val secondaryDark get() = newsPalette.secondaryDark
  val secondaryDefault get() = newsPalette.secondaryDefault
  val secondaryLight get() = newsPalette.secondaryLight

  val driveUpRedColor get() = newsPalette.driveUpRedColor
  val shadow1Color get() = newsPalette.shadow1Color
  val dossierShadowColor get() = newsPalette.dossierShadowColor
  /**
   * These brand-named colors still come from the current palette, whichever variant it is.
   */
  val sportMediasetPrimaryLight get() = newsPalette.sportMediasetPrimaryLight
  val sportMediasetPrimaryDefault get() = newsPalette.sportMediasetPrimaryDefault

  val meteo get() = newsPalette.meteo

  // Brushes read from the current palette
  val lightBlueHorizontalGradient: Brush get() = newsPalette.lightBlueHorizontalGradient
  val blueHorizontalGradient: Brush get() = newsPalette.blueHorizontalGradient
  val darkBlueHorizontalGradient: Brush get() = newsPalette.darkBlueHorizontalGradient
  val redHorizontalGradient: Brush get() = newsPalette.redHorizontalGradient
  val darkRedHorizontalGradient: Brush get() = newsPalette.darkRedHorizontalGradient
  val blackTransparentVerticalGradient: Brush get() = newsPalette.blackTransparentVerticalGradient
  val linearBlackVerticalGradient: Brush get() = newsPalette.linearBlackVerticalGradient
  val trendingHorizontalGradient: Brush get() = newsPalette.trendingHorizontalGradient
  val linearHorizontalDossierGradient: Brush get() = newsPalette.linearHorizontalDossierGradient
  val whiteTransparentLinearGradient: Brush get() = newsPalette.whiteTransparentLinearGradient
}
