/*
 * Constraint block for the name text that captures the avatar and eta references, so
 * CommentContentComposable must build a new one whenever either reference changes.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.VerticalAnchorable

class NameConstraint(private val avatar: ConstrainedLayoutReference, private val eta: ConstrainedLayoutReference):
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Both horizontal anchors use the same 16f margin and flag 4, giving the name equal
        // spacing from the avatar and from the eta.
        VerticalAnchorable.a(constrainAs.d, avatar.e, 16f, 4)
        VerticalAnchorable.a(constrainAs.f, eta.c, 16f, 4)
        ConstrainScope.a(constrainAs, constrainAs.c)
        // Assigns DimensionDescription "preferWrap" through the h delegate, using the first entry
        // of ConstrainScope.i as the property.
        constrainAs.h.setValue(constrainAs, ConstrainScope.i[0], DimensionDescription("preferWrap"))
    }
}
