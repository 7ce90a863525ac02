/*
 * Holds fixed colour sets for the standard opening card as enum constants, each wrapping one
 * OpeningStandardColorsBundle read through colorsBundle. Backgrounds are stored as brushes through
 * toBrush, while eyelet, title, description, icon and live-updates colours are plain colours.
 * Every constant carries the same dossier tag bundle (horizontal dossier gradient with white text)
 * and the same shadow colour, so a change to either has to be repeated in each entry.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle
import it.mediaset.rtiuikitnews.view.compose.util.toBrush

/**
 * Colours of the standard opening card: the default and live (realtime) looks, and one per brand.
 */
internal enum class OpeningStandardColorsBundleStandard(val colorsBundle: OpeningStandardColorsBundle) {
    /**
     * Light look: white background, black title and read-later icon, grey3 description and
     * sub-description, and primaryDefault for the eyelet and live-updates text.
     */
    STANDARD_DEFAULT(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.greyWhite.toBrush(),
            defaultEyeletColor = Colors.primaryDefault,
            defaultTitleColor = Colors.greyBlack,
            defaultDescriptionColor = Colors.greyGrey3,
            defaultSubDescriptionColor = Colors.greyGrey3,
            defaultReadLaterIconColor = Colors.greyBlack,
            defaultLiveUpdatesTextColor = Colors.primaryDefault,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
    /**
     * Identical to STANDARD_DEFAULT except that the eyelet and the live-updates text use
     * secondaryDefault.
     */
    STANDARD_LIVE(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.greyWhite.toBrush(),
            defaultEyeletColor = Colors.secondaryDefault,
            defaultTitleColor = Colors.greyBlack,
            defaultDescriptionColor = Colors.greyGrey3,
            defaultSubDescriptionColor = Colors.greyGrey3,
            defaultReadLaterIconColor = Colors.greyBlack,
            defaultLiveUpdatesTextColor = Colors.secondaryDefault,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
    /**
     * Dark look: black background, white title and icon, grey2 for both descriptions, and
     * driveUpRedColor for the eyelet and live-updates text.
     */
    DRIVE_UP_DEFAULT(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.greyBlack.toBrush(),
            defaultEyeletColor = Colors.driveUpRedColor,
            defaultTitleColor = Colors.greyWhite,
            defaultDescriptionColor = Colors.greyGrey2,
            defaultSubDescriptionColor = Colors.greyGrey2,
            defaultReadLaterIconColor = Colors.greyWhite,
            defaultLiveUpdatesTextColor = Colors.driveUpRedColor,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
    /**
     * Eyelet, title, description, icon and live-updates text are all white on the meteo
     * background; only the sub-description drops to grey4.
     */
    METEO_DEFAULT(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.meteo.toBrush(),
            defaultEyeletColor = Colors.greyWhite,
            defaultTitleColor = Colors.greyWhite,
            defaultDescriptionColor = Colors.greyWhite,
            defaultSubDescriptionColor = Colors.greyGrey4,
            defaultReadLaterIconColor = Colors.greyWhite,
            defaultLiveUpdatesTextColor = Colors.greyWhite,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
    /**
     * Uses the same text and icon colours as METEO_DEFAULT; only the background brush differs.
     */
    SPORT_MEDIASET_DEFAULT(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.sportMediasetPrimaryDefault.toBrush(),
            defaultEyeletColor = Colors.greyWhite,
            defaultTitleColor = Colors.greyWhite,
            defaultDescriptionColor = Colors.greyWhite,
            defaultSubDescriptionColor = Colors.greyGrey4,
            defaultReadLaterIconColor = Colors.greyWhite,
            defaultLiveUpdatesTextColor = Colors.greyWhite,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
    /**
     * Also uses the METEO_DEFAULT text colours, on a background brush taken from the primary
     * colour of tgComNewsPalette.
     */
    TGCOM24_DEFAULT(
        OpeningStandardColorsBundle(
            defaultCardBackgroundColor = Colors.tgComNewsPalette.primaryDefault.toBrush(),
            defaultEyeletColor = Colors.greyWhite,
            defaultTitleColor = Colors.greyWhite,
            defaultDescriptionColor = Colors.greyWhite,
            defaultSubDescriptionColor = Colors.greyGrey4,
            defaultReadLaterIconColor = Colors.greyWhite,
            defaultLiveUpdatesTextColor = Colors.greyWhite,
            dossierColorBundle = TagColorsBundle(Colors.linearHorizontalDossierGradient, Colors.greyWhite),
            dossierShadowColor = Colors.dossierShadowColor,
        )
    ),
}
