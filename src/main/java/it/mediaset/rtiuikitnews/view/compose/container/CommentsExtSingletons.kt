/*
 * Singleton that exposes one cached composable lambda through lambda, together with
 * sendIconContent, which draws the send drawable in the primary default colour, sized to 24 inside
 * 16 of padding.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt

import it.mediaset.rtiuikitcore.utils.IndexedFunction2
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors

object CommentsExtSingletons {
    val lambda: Function2<Composer, Int, Unit>
        get() = sendIconLambda

    @JvmStatic
    fun sendIconContent(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2, e.g. changed
        // = 2; when p returns false the icon is skipped through composer.E().
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val painter = PainterResources_androidKt.a(R.drawable.send, composer, 0)
            IconKt.a(painter, null, SizeKt.m(PaddingKt.f(Modifier.Companion.a, 16f), 24f),
                Colors.INSTANCE.primaryDefault_0d7_KjU, composer, Painter.`$stable` or 0x1b0, 0)
        } else {
            composer.E()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val sendIconLambda = ComposableLambdaImpl(-1228480400, IndexedFunction2(9), false)
        as Function2<Composer, Int, Unit>
}
