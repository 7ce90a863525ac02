/*
 * Wraps content in a Material theme whose colours come from the kit's Colors palette instead of
 * Material's defaults.
 */
package it.mediaset.rtiuikitnews.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import it.mediaset.rtiuikitnews.styles.Colors

/**
 * The news kit's Material theme for content drawn outside a page (e.g. the player's continue
 * button): the palette's primary and grey colours.
 */
@Composable
fun RtiTheme(content: @Composable () -> Unit) {
    // Slots not set here (secondaryVariant, error, onSecondary, onError) keep the lightColors
    // defaults. The colour set is rebuilt whenever this composable recomposes.
    MaterialTheme(
        colors = lightColors(
            primary = Colors.primaryDefault,
            primaryVariant = Colors.primaryDark,
            secondary = Colors.secondaryDefault,
            background = Colors.greyWhite,
            surface = Colors.greyWhite,
            onPrimary = Colors.greyWhite,
            onBackground = Colors.greyBlack,
            onSurface = Colors.greyBlack,
        ),
        content = content,
    )
}
