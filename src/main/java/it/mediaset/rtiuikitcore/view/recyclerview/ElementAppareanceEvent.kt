/*
 * Pairs an element with how it entered or left view, and on which side.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

data class ElementAppareanceEvent(
    val element: Element<ViewModel>,
    val appareance: Appareance
) {

    enum class Appareance {
        APPEAR_TOP, APPEAR_BOTTOM, DISAPPEAR_TOP, DISAPPEAR_BOTTOM;

        /**
         * True only for the two APPEAR constants; both DISAPPEAR values give false.
         */
        val isAppear: Boolean
            get() = this == APPEAR_TOP || this == APPEAR_BOTTOM
    }
}
