/*
 * A ConstrainScope lambda for a ConstraintLayout child: it ties the child's top to parent.d and
 * centres it horizontally.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainDotToRow : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.a(parent.d)
            centerHorizontallyTo(parent)
        }
    }
}
