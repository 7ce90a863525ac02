/*
 * Stateless constraint block applied to the avatar reference's ConstrainScope;
 * CommentContentComposable remembers this single instance and passes it with that reference.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

object AvatarStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        VerticalAnchorable.a(constrainAs.d, constrainAs.c.c, 0.0f, 6)
        ConstrainScope.a(constrainAs, constrainAs.c)
    }
}
