package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor

/**
 * This class provides a function that returns the background color of the view content.
 */
class DrawViewContentBackgroundColor(
    private val viewModel: SectionViewModel
) : () -> Color {
    /**
     * The color is read from the view model attributes on every call, so it follows any later
     * change to those attributes.
     */
    override fun invoke(): Color {
        return viewModel.attributes.getBackgroundColor()
    }
}
