/*
 * Carries up to five captured values in the fields first to fifth and, when called with two
 * arguments, runs one of nine bodies chosen by classId. Each constructor fixes the classId and
 * decides which captured value lands in which field, so a body must read the fields in the same
 * layout its constructor wrote. In most bodies the call arguments are a composer and a
 * changed-bits Int. Bodies 0, 4 and 5 check those bits before emitting UI, and body 0 builds a Box
 * around a content lambda and a context-menu provider. Bodies 2, 3, 6 and 8 forward their captures
 * to other composables, and body 7 feeds engine and query state instead.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.widget.TextView
import androidx.compose.foundation.gestures.j_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import com.veldevik.tgcom.ui.common.compose.CTGComDrawerKt
import com.veldevik.tgcom.ui.common.compose.CTGComToolbarKt
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.UserState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImageState
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.ImageComponentExtensionsKt
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.glide.a_2
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.HtmlParagraphSubHelper
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel
import kotlinx.coroutines.flow.Flow

// Shared two-argument callback holding up to five captured values; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class p : Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance by the constructor. Values above 7, and negative ones, all run the last
     * branch, which expects the classId-8 field layout.
     */
    @JvmField val classId: Int
    /**
     * The five slots hold whatever the chosen constructor passed, so their meaning and type depend
     * entirely on classId. Each body casts them back and throws if the layout does not match.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(modifier: Modifier, item: NavItem, firstCallback: Function1<*, *>, secondCallback: Function1<*, *>, layout: NavLayout, changed: Int) {
        // The changed argument is not stored. Body 2 passes the fixed value
        // RecomposeScopeImplKt.a(3073) in its place.
        classId = 2
        first = modifier
        second = item
        third = firstCallback
        fourth = secondCallback
        fifth = layout
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (classId) {
            0 -> {
                val modifier = first as Modifier
                val state = second as MutableState<Any?>
                val content = third as ComposableLambdaImpl
                val provider = fourth as BasicTextContextMenuProvider
                val onDismiss = fifth as Function0<*>
                val composer = obj as Composer
                val changed = obj2 as Int
                // composer.p receives bit 0 of changed and a test on the low two bits. With
                // changed = 2 that test is false; with 0, 1 or 3 it is true.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // When composer.x() returns the Composer.Companion.a marker, a new k(state, 1)
                    // is built and passed to composer.q. Otherwise the value returned by x is
                    // reused, so later runs keep the same callback object.
                    var positionCallback = composer.x()
                    if (positionCallback === Composer.Companion.a) {
                        positionCallback = k(state, 1)
                        composer.q(positionCallback)
                    }
                    // The callback is k's branch 1, so each LayoutCoordinates reported for this
                    // modifier is stored into state, and a null clears it.
                    val positionedModifier = OnGloballyPositionedModifierKt.a(modifier, positionCallback as Function1<*, *>)
                    // Inlined Box layout holding the content and the context menu.
                    val policy = BoxKt.d(Alignment.Companion.a, true)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materializedModifier = ComposedModifierKt.c(composer, positionedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // A null from composer.j() makes ComposablesKt.b() run, after which a
                    // NullPointerException is thrown and no node is started.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.C()
                    // composer.f() chooses between composer.D(nodeFactory) and composer.o(). The
                    // Updater calls then pass the measure policy, local map, key hash and
                    // materialized modifier, in that order, before any child runs.
                    if (composer.f()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f)
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                    Updater.c(composer, ComposeUiNode.Companion.h)
                    Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The content is emitted before the provider, so the menu from provider.b is
                    // the later child of the same Box. onDismiss reaches the provider unchanged,
                    // with 6 as its flags.
                    content.invoke(composer, 0)
                    provider.b(onDismiss, composer, 6)
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
            1 -> {
                val scope: IntrinsicMeasureScope = obj as SubcomposeMeasureScope
                val constraints = obj2 as Constraints
                Constraints.b(constraints.a, 0, 0, 0, 0, 10)
                scope.layoutDirection
                // This measuring path always ends in an exception.
                throw NullPointerException()
            }
            2 -> {
                val modifier = first as Modifier
                val item = second as NavItem
                val firstCallback = third as Function1<*, *>
                val secondCallback = fourth as Function1<*, *>
                val layout = fifth as NavLayout
                val composer = obj as Composer
                // The field order here mirrors the classId-2 constructor: modifier, item, the two
                // callbacks and layout. obj2 is not read, and fixed flags are passed instead.
                CTGComDrawerKt.SideMenuItem(modifier, item, firstCallback, secondCallback, layout, composer, RecomposeScopeImplKt.a(3073))
                Unit
            }
            3 -> {
                val modifier = first as Modifier
                // The classId-3 constructor stores mainAction in fifth and the other three actions
                // in second to fourth. These reads undo that placement so the toolbar gets
                // mainAction first.
                val mainAction = fifth as Function0<*>
                val firstAction = second as Function0<*>
                val secondAction = third as Function0<*>
                val thirdAction = fourth as Function0<*>
                val composer = obj as Composer
                CTGComToolbarKt.sectionToolbar(modifier, mainAction, firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.a(7))
                Unit
            }
            4 -> {
                val component = first as ImageComponent
                val scope = second as BoxWithConstraintsScope
                val state = third as CoilImageState
                val painter = fourth as Painter
                val options = fifth as ImageOptions
                val composer = obj as Composer
                val changed = obj2 as Int
                // Same gate as body 0. When it passes, the image component gets a composable
                // lambda under a fixed key, built by j_2 from the scope, the Coil state, the
                // painter and the options.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    ImageComponentExtensionsKt.d(
                        component,
                        ComposableLambdaKt.b(-1403867283, j_2(scope, state, painter, options), composer),
                        composer,
                        48
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            5 -> {
                val component = first as ImageComponent
                val scope = second as BoxWithConstraintsScope
                val success = third as GlideImageState.Success
                val painter = fourth as Painter
                val options = fifth as ImageOptions
                val composer = obj as Composer
                val changed = obj2 as Int
                // Mirror of body 4 for a Glide success state, using its own fixed key and a_2 in
                // place of j_2.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    ImageComponentExtensionsKt.d(
                        component,
                        ComposableLambdaKt.b(-1230436771, a_2(scope, success, painter, options), composer),
                        composer,
                        48
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            // This body and body 7 return the callee's result rather than Unit. This one also
            // passes obj2 straight on as the changed bits instead of a fixed value.
            6 -> HtmlParagraphSubHelper.composeImageEmbed(
                first as ImageEmbedViewModel,
                second as HtmlParagraphSubHelper,
                third as String,
                fourth as TextView,
                fifth as Flow<*>,
                obj as Composer,
                obj2 as Int
            )
            // Body 7 reads its call arguments as a QueryManager and a UserState, not a composer.
            // No dedicated constructor sets classId 7, so it is built through the general one.
            7 -> {
                val engine = first as NativeStateSyncEngine
                val map = second as Map<*, *>
                val data = third as LookalikeData
                val set = fourth as Set<*>
                val querySet = fifth as Set<*>
                val manager = obj as QueryManager
                val state = obj2 as UserState
                val tracker: EngineTracker? = engine.d
                // Without a tracker this block is skipped, and only the query below runs.
                if (tracker != null) {
                    mapOf(
                        "environment" to engine.g.j(
                            Environment(null, null, NativeStateSyncEngine.R(map, set), NativeStateSyncEngine.I(data), 3, null)
                        )
                    )
                    tracker.a()
                }
                // The query environment uses the same map and lookalike data as above, but with
                // querySet instead of set, so the two environments can differ in that one input.
                manager.f(
                    state,
                    PartialEnvironment(null, NativeStateSyncEngine.R(map, querySet), NativeStateSyncEngine.I(data), 3)
                )
            }
            else -> {
                // The last branch expects the classId-8 layout, where modifier sits in first and
                // component in second, the reverse of the constructor's parameter order. The third
                // field is passed on untyped as the image model.
                val component = second as ImageComponent
                val modifier = first as Modifier
                val options = fourth as ImageOptions
                val bitmap = fifth as ImageBitmap
                val composer = obj as Composer
                ImageComponentExtensionsKt.c(component, modifier, third, options, bitmap, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
        }
    }

    constructor(modifier: Modifier, mainAction: Function0<*>, firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, changed: Int) {
        // Storing mainAction in fifth rather than second is the placement body 3 relies on when it
        // reorders the actions.
        classId = 3
        first = modifier
        fifth = mainAction
        second = firstAction
        third = secondAction
        fourth = thirdAction
    }

    constructor(component: ImageComponent, modifier: Modifier, model: Any?, options: ImageOptions, bitmap: ImageBitmap, changed: Int) {
        // changed is dropped. Body 8 passes RecomposeScopeImplKt.a(1) instead.
        classId = 8
        second = component
        first = modifier
        third = model
        fourth = options
        fifth = bitmap
    }

    /**
     * General form for classIds with no dedicated constructor, such as 0 and 4 to 7. The caller
     * must pass values in the order the matching body reads them back.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        firstSlot: Function2<*, *, *>,
        secondSlot: Function2<*, *, *>,
        thirdSlot: Function2<*, *, *>,
        fourthSlot: Function2<*, *, *>,
        contentPadding: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`,
        fifthSlot: Function2<*, *, *>
    ) {
        // Only the four leading slots and the last one are stored, in first to fifth. Body 1 reads
        // none of these fields and works only from its call arguments.
        classId = 1
        first = firstSlot
        second = secondSlot
        third = thirdSlot
        fourth = fourthSlot
        fifth = fifthSlot
    }
}
