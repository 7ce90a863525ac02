/*
 * Pairs an element with whether it appeared or disappeared, and at the top or bottom edge.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

data class ElementAppearanceEvent(
    val element: Element<ViewModel>,
    val appareance: Appareance
) {
    enum class Appareance {
        APPEAR_TOP,
        APPEAR_BOTTOM,
        DISAPPEAR_TOP,
        DISAPPEAR_BOTTOM;

        /**
         * True only for the two APPEAR values.
         */
        fun isAppear(): Boolean {
            return this === APPEAR_TOP || this === APPEAR_BOTTOM
        }
    }
}
