/*
 * Bundles an optional ColorSchema with palette, fonts and placeholder definitions, compared by
 * value.
 */
package it.mediaset.rtiuikitcore.theme

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema

data class ThemeConfig(
    val colorSchema: ColorSchema?,
    val palette: IColorsPalette,
    val fonts: IFontDefinition,
    val placeHolders: IPlaceHoldersDefinition)
