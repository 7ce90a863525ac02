/*
 * Stateless constraint block that CommentContentComposable remembers for the eta text; the single
 * instance is reused on every composition.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

object EndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        VerticalAnchorable.a(constrainAs.f, constrainAs.c.e, 0.0f, 6)
        ConstrainScope.a(constrainAs, constrainAs.c)
    }
}
