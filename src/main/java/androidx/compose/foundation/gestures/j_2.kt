/*
 * Packs twelve unrelated callbacks into one two-argument function object. The constructor stores
 * an integer kind and three captured values, and invoke casts those values and its two arguments
 * to the types that kind expects. Kinds 0 and 1 update running totals held in Ref boxes across
 * repeated gesture callbacks. Kinds 2, 3 and 7 emit Compose content after checking the changed
 * flags, kinds 4, 5 and 8 to 10 forward to other functions, kind 6 prunes a shared event set and
 * records a batch metric, and every other kind queries user state. A kind paired with fields of
 * the wrong types fails with ClassCastException at the first cast.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import com.veldevik.tgcom.ui.common.compose.CTGComDrawerKt
import com.veldevik.tgcom.ui.common.compose.CTGComToolbarKt
import com.welredor.android.engine.EngineTracker
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.UserState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.LandscapistImageKt
import com.skydoves.landscapist.coil3.CoilImageState
import com.skydoves.landscapist.constraints.ConstraintsExtensionsKt
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.compose.CollapsibleContainerKt
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerCallbackInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt
import it.mediaset.rtiuikitnews.view.util.Comment
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LiveUpdatesContainerViewModelFactory
import java.io.Serializable
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

// Function2 whose behaviour is selected by [kind].
class j_2 : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int
    /**
     * The three captured values have no fixed type; each branch of invoke casts them back, so a
     * constructor must store them in the order that branch reads them.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: BoxWithConstraintsScope, second: CoilImageState, third: Painter, fourth: ImageOptions) {
        // second receives the painter and third the options, which is the order kind 7 casts them
        // in.
        this.kind = 7
        this.first = first
        this.second = third
        this.third = fourth
    }
    /**
     * The caller supplies kind; Serializable admits both the NavInterface array read by kind 4 and
     * the String read by kind 5, and Function<*> admits both of their callbacks.
     */
    constructor(modifierEl: Modifier, selected: Serializable, onClickNavDrawerItem: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        this.first = modifierEl
        this.second = selected
        this.third = onClickNavDrawerItem
    }
    /**
     * Values are stored as given, so the caller must choose a kind whose casts fit them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Only kinds 8 to 10 and the fallback return a computed value; the rest return Unit. Several
     * kinds ignore p1, p2 or both, so only the argument a branch casts has to be of the right
     * type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val previousValue: Ref.FloatRef = first as Ref.FloatRef
                val scrollingLogic: ScrollingLogic = second as ScrollingLogic
                val nestedScrollScope: NestedScrollScope = third as NestedScrollScope
                val value: Float = p1 as Float
                // p1 is an absolute value; only its difference from previousValue enters the
                // ScrollingLogic and NestedScrollScope chain. For example, previous 10 and p1 25
                // send 15; if 10 comes back, previousValue becomes 20, and a later p1 of 30 then
                // sends 10, carrying the unreturned 5 forward.
                val consumed: Float = scrollingLogic.f(
                    scrollingLogic.i(
                        nestedScrollScope.a(
                            scrollingLogic.j(scrollingLogic.f(value - previousValue.element))
                        )
                    )
                )
                // Adding the returned amount rather than the raw difference is what lets any part
                // the chain did not return be sent again on the next call.
                previousValue.element += consumed
                return Unit
            }

            1 -> {
                val total: Ref.LongRef = first as Ref.LongRef
                val selectionState: TextFieldSelectionState = second as TextFieldSelectionState
                val startOffset: Ref.LongRef = third as Ref.LongRef
                // p1 is ignored; total is replaced by Offset.g of itself and the pan's packed
                // value, so the box keeps its value between drag callbacks.
                val pan: Offset = p2 as Offset
                total.element = Offset.g(total.element, pan.a)
                // The cursor handle is placed from startOffset combined with the running total, so
                // each update reflects every pan passed so far, not just this one.
                selectionState.x(Handle.Cursor, Offset.g(startOffset.element, total.element))
                selectionState.m()
                return Unit
            }

            2 -> {
                val contentColor = first as State<*>
                val contentPadding: PaddingValues = second as PaddingValues
                val content: ComposableLambdaImpl = third as ComposableLambdaImpl
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // (changed and 3) != 2 is false only when the two low bits are exactly 2, e.g.
                // changed 2 or 6 give false while 0, 1 or 3 give true; composer.p decides from
                // these whether the body runs or composer.E runs instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // contentColor.value is read here while composing, so the colour comes from
                    // the State at that moment, not from when this object was built.
                    CompositionLocalKt.a(
                        ContentAlphaKt.a.b(
                            Color.d((contentColor.value as Color).a)
                        ),
                        ComposableLambdaKt.b(
                            -869936862,
                            androidx.compose.material.l(contentPadding, content, 0),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.E()
                }
                return Unit
            }

            3 -> {
                val labelSize = first as MutableState<*>
                val paddingValues = second as PaddingValuesImpl
                val border = third as Function2<Any?, Any?, Any?>?
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val borderModifier: Modifier =
                        LayoutIdKt.b(Modifier.Companion.a, "border")
                    // The label Size is read from state as its packed Long and, together with
                    // paddingValues, feeds the draw modifier built on top of the "border"
                    // modifier.
                    val size: Long = (labelSize.value as Size).a
                    OutlinedTextFieldKt.a
                    val drawModifier: Modifier = DrawModifierKt.d(
                        borderModifier,
                        androidx.compose.foundation.lazy.layout.c_2(size, paddingValues)
                    )
                    val measurePolicy: MeasurePolicy = BoxKt.d(
                        Alignment.Companion.a,
                        true
                    )
                    // The key hash, local map and materialized modifier are taken before
                    // composer.C, because the Updater calls below apply them to the node.
                    val compositeKeyHash: Int = composer.H()
                    val localMap: PersistentCompositionLocalMap = composer.n()
                    val materializedModifier: Modifier = ComposedModifierKt.c(composer, drawModifier)
                    val createNode = ComposeUiNode.Companion.b
                    // If composer.j() is null, ComposablesKt.b() runs and a NullPointerException
                    // is thrown, so none of the node setup below runs.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // From composer.C to composer.r the steps run in a fixed order: node creation
                    // or reuse, measure policy, local map, key hash, modifier, then the border
                    // content, with composer.r last.
                    composer.C()
                    // When composer.f() is true a new node is built from createNode; otherwise
                    // composer.o() runs.
                    if (composer.f()) {
                        composer.D(createNode)
                    } else {
                        composer.o()
                    }
                    Updater.d(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.f
                    )
                    Updater.d(
                        composer,
                        localMap,
                        ComposeUiNode.Companion.e
                    )
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The key hash is written only when composer.f() is true or the stored hash
                    // from composer.x() differs, so an unchanged hash skips the write.
                    if (composer.f() || composer.x() != compositeKeyHash) {
                        androidx.compose.foundation.layout.i.w(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater.d(
                        composer,
                        materializedModifier,
                        ComposeUiNode.Companion.d
                    )
                    // A null border emits nothing; the two branches pass different keys to
                    // composer.M, and composer.G is called after whichever branch ran.
                    if (border == null) {
                        composer.M(-1295979683)
                    } else {
                        composer.M(235288868)
                        border.invoke(composer, 0)
                    }
                    composer.G()
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }

            4 -> {
                val modifierEl = first as Modifier
                val selected = second as Array<out NavInterface>
                val onClickNavDrawerItem = third as Function1<NavInterface, Unit>
                // p2 is ignored; the captured modifier, NavInterface array and click callback are
                // forwarded with the composer, and RecomposeScopeImplKt.a(1) supplies the final
                // argument in place of p2.
                val composer: Composer = p1 as Composer
                CTGComDrawerKt.i(
                    modifierEl,
                    selected,
                    onClickNavDrawerItem,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            5 -> {
                val modifier = first as Modifier
                val text = second as String
                val onClick = third as Function0<Unit>
                // Forwards modifier, text and onClick like kind 4, with RecomposeScopeImplKt.a(7)
                // as the final argument.
                val composer: Composer = p1 as Composer
                CTGComToolbarKt.d(
                    modifier,
                    text,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.a(7)
                )
                return Unit
            }

            6 -> {
                val removeEvents = first as LinkedHashSet<Any?>
                val publisher = second as EventPublisher
                val events = third as List<EventEntity>
                // The set itself is the lock, so other code synchronizing on it cannot interleave
                // with this removal; the key from EventEntity::a of each entity is removed, and
                // keys not in the set are skipped by removeAll.
                synchronized(removeEvents) {
                    removeEvents.removeAll(events.map(EventEntity::a))
                }
                val metricTracker: MetricTracker = publisher.d
                // The metric is recorded outside the lock and counts every entity in the list,
                // including duplicates and entities whose key was absent; an empty list removes
                // nothing and reports 0.
                val size = events.size
                metricTracker.a(
                    Metric(
                        "sdk_events_batch_size_total",
                        size
                    )
                )
                return Unit
            }

            7 -> {
                val boxScope: BoxWithConstraintsScope = first as BoxWithConstraintsScope
                val painter: Painter = second as Painter
                val imageOptions: ImageOptions = third as ImageOptions
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    composer.M(1781433246)
                    // This branch runs between composer.M and composer.G; the modifier is derived
                    // from the box scope's constraints and tagged with imageOptions.g before it
                    // goes, with painter and the options, to LandscapistImageKt.a.
                    val constrainedSize: Modifier = ConstraintsExtensionsKt.a(boxScope)
                    LandscapistImageKt.a(
                        imageOptions,
                        TestTagKt.a(
                            imageOptions.g,
                            constrainedSize
                        ),
                        painter,
                        composer,
                        0
                    )
                    composer.G()
                } else {
                    composer.E()
                }
                return Unit
            }

            // Kinds 8 to 10 pass the three fields and both arguments through unchanged and return
            // the callee's result instead of Unit.
            8 -> return CollapsibleContainerKt.a(
                first as CollapsibleContainerCallbackInteractor,
                second as Function4<CollapsibleContainerCallbackInteractor, Int, Composer, Int, Unit>,
                third as CollapsibleContainerState,
                p1 as Composer,
                p2 as Int,
            )

            9 -> return CommentsExtKt.n(
                first as CommentsInfo,
                second as CommentsContainerViewModel,
                third as Function1<Comment.Reply, Unit>,
                p1 as Comment.TopLevel,
                p2 as String
            )

            10 -> return LiveUpdatesContainerViewModelFactory.d(
                first as CoroutineScope,
                second as Mutex,
                third as MutableState<*>,
                p1 as LiveUpdate,
                p2 as LayoutCoordinates
            )

            else -> {
                // Every kind outside 0 to 10, negatives included, lands here; p1 is ignored and p2
                // must be a UserState.
                val engine: NativeStateSyncEngine = first as NativeStateSyncEngine
                val sessionId: String = second as String
                val queryManager: QueryManager = third as QueryManager
                val state: UserState = p2 as UserState
                val externalLogger: EngineTracker? = engine.d
                // The tracker call happens only when engine.d is non-null; without a tracker the
                // query still runs and its result is returned.
                if (externalLogger != null) {
                    mapOf(
                        "internal_state" to state.b().c(),
                        "environment" to """{ "sessionId" : "$sessionId" }""",
                        "event_history" to engine.f.j(engine.q)
                    )
                    externalLogger.a()
                }
                return queryManager.e(state, sessionId, engine.q)
            }
        }
    }
}
