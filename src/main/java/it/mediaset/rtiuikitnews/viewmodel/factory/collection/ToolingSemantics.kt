/*
 * Adds the measurer's semantics properties to a semantics receiver by passing both to the
 * constraint layout library's function a.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.a

class ToolingSemantics(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        a(receiver, measurer)
    }
}
