/*
 * Invoking an instance passes APPEAR_TOP to the wrapped element's appareanceChange, with no other
 * work.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

class AppearTopAction(private val element: Element<ViewModel>) {
    operator fun invoke() {
        element.appareanceChange(ElementAppearanceEvent.Appareance.APPEAR_TOP)
    }

}
