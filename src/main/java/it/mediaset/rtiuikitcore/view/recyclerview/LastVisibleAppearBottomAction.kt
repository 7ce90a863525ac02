/*
 * Invoking an instance passes APPEAR_BOTTOM to the wrapped element's appareanceChange, with no
 * other work.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

class LastVisibleAppearBottomAction(private val element: Element<ViewModel>) {
    operator fun invoke() {
        element.appareanceChange(ElementAppearanceEvent.Appareance.APPEAR_BOTTOM)
    }

}
