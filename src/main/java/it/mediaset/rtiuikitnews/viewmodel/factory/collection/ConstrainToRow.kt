/*
 * A ConstrainScope lambda that holds a row reference and places a child vertically between row.f
 * and parent.f, centred horizontally in the parent.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainToRow(private val row: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // A bias of 1f pushes the child fully toward parent.f, and topMargin keeps it 32dp
            // from row.f.
            linkTo(row.f, parent.f, topMargin = 32.dp, bias = 1f)
            centerHorizontallyTo(parent)
        }
    }
}
