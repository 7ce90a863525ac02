/*
 * Invoking an instance passes APPEAR_TOP to the wrapped element, the same value AppearTopAction
 * sends.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

class FirstVisibleAppearTopAction(private val element: Element<ViewModel>) {
    operator fun invoke() {
        element.appareanceChange(ElementAppearanceEvent.Appareance.APPEAR_TOP)
    }

}
