/*
 * Composes one comment row inside a ConstraintLayout scope: three references are created, then an
 * avatar box, an eta text and a name text are laid out against them. Each constraint block is kept
 * in the composer's slots with the read, compare-to-empty, store pattern, so it is built once or
 * rebuilt only when its keys change. The name block depends on the avatar and eta references, and
 * the closing callback is keyed on scope and channel. Shared MutableState values and the channel
 * are passed in from outside and handed on to CommentConstraintSetCallback, which runs after the
 * content is emitted.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.Comment

import kotlinx.coroutines.channels.Channel

/**
 * contentTracker and compositionSource are written on every non-skipped run; start, end and
 * channel are only forwarded to the callback built at the end.
 */
class CommentContentComposable(private val contentTracker: MutableState<Any>, private val compositionSource: Ref<CompositionSource>,
                               private val scope: ConstraintLayoutScope, private val channel: Channel<RawConstraintSet>,
                               private val start: MutableState<RawConstraintSet?>,
                               private val end: MutableState<RawConstraintSet?>,
                               private val comment: Comment): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.i() also
        // returns true; for example changed = 6 gives 6 and 3 = 2.
        if ((changed and 0x3) == 0x2 && composer.i()) {
            composer.E()
        } else {
            // Writing Unit into contentTracker on every recomposition gives readers of that state
            // a fresh write each time the content runs.
            Unit.also { contentTracker.value = it }
            // Content is stored only while the source is still Unknown, so a value set earlier is
            // never overwritten here.
            CompositionSource.Content.takeIf { compositionSource.a == CompositionSource.Unknown }
                ?.also { compositionSource.a = it }

            scope.d()
            composer.M(-654749133)
            // the references holder is owned by the scope, which creates the single references
            scope.c()
            // References are taken in the fixed order avatar, name, eta on every run, so each name
            // keeps the same reference from one recomposition to the next.
            val comAvatar = scope.b()
            val comName = scope.b()
            val comEta = scope.b()
            // The empty sentinel is compared by identity with each slot value below to tell a
            // first run from a remembered object.
            val empty = Composer.Companion.a

            // The avatar is clipped with the rounded shape, sized to 24 and given the Color.d
            // background before its constraint is attached.
            val avatarModifier = BackgroundKt.b(SizeKt.m(ClipKt.a(Modifier.Companion.a, RoundedCornerShapeKt.a), 24f),
                Color.d, RectangleShapeKt.a)
            // AvatarStartConstraint is a singleton with no inputs, so it is stored once and never
            // needs keys to be rebuilt.
            var avatarConstraint = composer.x()
            if (avatarConstraint === empty) {
                avatarConstraint = AvatarStartConstraint
                composer.q(avatarConstraint)
            }
            @Suppress("UNCHECKED_CAST")
            val constrainedAvatarModifier = ConstraintLayoutScope.a(avatarModifier, comAvatar,
                avatarConstraint as Function1<ConstrainScope, Unit>)

            // avatar box emitted as a layout node
            val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
            // The key hash, local map and materialized modifier are gathered before the node
            // starts, because the Updater calls below push them into it.
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materializedModifier = ComposedModifierKt.c(composer, constrainedAvatarModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            // Measure policy, local map, key hash and modifier are written into the box node
            // between its start at composer.C() and its end at composer.r().
            Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.d(composer, localMap, ComposeUiNode.Companion.e)
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
            Updater.c(composer, ComposeUiNode.Companion.h)
            Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d)
            // the placeholder is drawn only when the comment has no avatar url
            comment.commenterAvatarUrl?.also {
                // Each branch opens its own group key, so switching between having and lacking a
                // url replaces the group's contents instead of reusing them.
                composer.M(491939458)
                composer.G()
            } ?: run {
                composer.M(-1929614327)
                // The placeholder painter comes from the avatar_placeholder drawable and is drawn
                // with no content description.
                ImageKt.a(PainterResources_androidKt.a(R.drawable.avatar_placeholder, composer, 0), null, null, null,
                    null, 0.0f, null, composer, Painter.`$stable` or 0x30, 124)
                composer.G()
            }
            // Closes the avatar box node begun at composer.C(), so the texts below are emitted as
            // its siblings, not its children.
            composer.r()

            val styles = TextStyles.INSTANCE
            // EndConstraint is another input-free singleton, so like the avatar block it is stored
            // only on the first run.
            var etaConstraint = composer.x()
            if (etaConstraint === empty) {
                etaConstraint = EndConstraint
                composer.q(etaConstraint)
            }
            @Suppress("UNCHECKED_CAST")
            TextKt.b(comment.eta, ConstraintLayoutScope.a(Modifier.Companion.a, comEta,
                etaConstraint as Function1<ConstrainScope, Unit>), Colors.INSTANCE.greyGrey3_0d7_KjU, 0L, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, styles.paragraphSmall, composer, 0, 3120, 55288)

            // Using or instead of || makes both composer.L calls run every time, so the second
            // check is never skipped when the first returns true.
            val nameChanged = composer.L(comAvatar) or composer.L(comEta)
            var nameConstraint = composer.x()
            // A new NameConstraint is built whenever either reference differs from the one last
            // seen, so the name is always anchored to the current avatar and eta.
            if (nameChanged || nameConstraint === empty) {
                nameConstraint = NameConstraint(comAvatar, comEta)
                composer.q(nameConstraint)
            }
            @Suppress("UNCHECKED_CAST")
            TextKt.b(comment.commenterName, ConstraintLayoutScope.a(Modifier.Companion.a, comName,
                nameConstraint as Function1<ConstrainScope, Unit>), Color.b, 0L, FontWeight.i, 0L, null, null, 0L,
                2, false, 1, 0, null, styles.labelBig, composer, 196992, 3120, 55256)
            // Pairs with the composer.M call at the top of the body and closes the group that
            // holds all three children.
            composer.G()

            // The callback is rebuilt only when scope or channel changes; start and end are
            // captured into whichever instance is remembered.
            val callbackChanged = composer.z(scope) or composer.z(channel)
            var constraintSetCallback = composer.x()
            if (callbackChanged || constraintSetCallback === empty) {
                constraintSetCallback = CommentConstraintSetCallback(scope, start, end, channel)
                composer.q(constraintSetCallback)
            }
            @Suppress("UNCHECKED_CAST")
            composer.s(constraintSetCallback as Function0<Unit>)
        }
    }
}
