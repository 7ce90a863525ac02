/*
 * Decides whether a section needs reversed colors, from its schema and attributes.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.util

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.utils.isDarkColor
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor
import it.mediaset.rtiuikitnews.view.util.isDarkBackgroundColor

/**
 * Checks run in order and stop at the first true; a null schema or bgColor fails only the first
 * check.
 */
fun isColorReversed(sectionViewModel: SectionViewModel, colorSchema: ColorSchema?) =
    (colorSchema?.bgColor?.isDarkColor() == true) ||
        sectionViewModel.attributes.isDarkBackgroundColor() ||
        sectionViewModel.attributes.getBackgroundColor() == Colors.greyGrey2
