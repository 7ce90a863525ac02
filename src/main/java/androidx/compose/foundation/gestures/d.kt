/*
 * Implements a no-argument function whose tag a selects one of thirty branches. Each branch casts
 * the captured b, c and d to the types it needs and then runs its work. Most branches pass the
 * three values to a helper and return its result. The longer ones resume queued bring-into-view
 * requests, update an atomic counter, open a database connection, route a navigation item or
 * assemble a composition stack trace. Branches ending in Unit return Unit, and any tag not listed,
 * including a negative one, runs the final branch.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.ComposeView
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.execSQL
import com.veldevik.tgcom.ui.common.BaseDrawerHolder
import com.veldevik.tgcom.utils.showSoftKeyboard
import com.welredor.android.EventProperties
import com.welredor.android.EventTrackerImpl
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.state.PersistedState
import com.welredor.queryengine.queries.QueryStates
import com.skydoves.landscapist.coil3.CoilImageState
import com.skydoves.landscapist.glide.GlideImageState
import it.mediaset.rtiuikitcore.interceptor.DebugCallInterceptor
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.logCoilFailure
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.logGlideFailure
import it.mediaset.rtiuikitcore.view.factory.ElementStateBundleFactoryImpl
import it.mediaset.rtiuikitcore.view.recyclerview.ElementStateBundleImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageUiHelperRecyclerViewImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.events.SearchEvent
import it.mediaset.rtiuikitnews.view.compose.card.collectHeadingLeafFlow
import it.mediaset.rtiuikitnews.view.compose.card.computeCenterOffset
import it.mediaset.rtiuikitnews.view.compose.card.launchPodcastCollector
import it.mediaset.rtiuikitnews.view.compose.card.sortHeadingLeafCards
import it.mediaset.rtiuikitnews.view.compose.common.toggleSubHeaderItem
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialType
import it.mediaset.rtiuikitnews.view.compose.common.header.createTagFlow
import it.mediaset.rtiuikitnews.view.compose.container.requestLoadMore
import it.mediaset.rtiuikitnews.view.compose.container.toggleSubComments
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IndexParagraphSubHelper
import it.mediaset.rtiuikitnews.view.util.Comment
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class d(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val node = b as ContentInViewNode
                val state = c as UpdatableAnimationState
                val spec = d as BringIntoViewSpec

                // Walks the queue from its last element. Each request whose target rect is null,
                // or for which D2 returns true, is removed and its continuation resumed with Unit.
                // The first request for which D2 returns false stops the walk and stays queued
                // together with everything before it. Example: with three requests, where the last
                // has no rect and the middle one fails D2, one request is resumed and two stay
                // queued.
                val queue = node.s
                while (true) {
                    if (queue.a.c == 0) break
                    val idx = queue.a.c - 1
                    // queue.a.c serves as the element count here, so index c - 1 is the last entry
                    // of queue.a.a.
                    val request = (queue.a.a[idx] as ContentInViewNode.Request)
                    val target = request.a.invoke() as Rect?
                    val should = if (target != null) {
                        ContentInViewNode.D2(node, target, 0L, 0L, 3)
                    } else {
                        true
                    }
                    if (!should) break
                    val popIdx = queue.a.c - 1
                    (queue.a.n(popIdx) as ContentInViewNode.Request).b.resumeWith(Result.success(Unit))
                }
                // node.t is cleared only once node.r yields a non-null rect that passes D2;
                // otherwise it stays set and the check repeats on the next call.
                if (node.t) {
                    val targetRect = node.r.invoke() as Rect?
                    if (targetRect != null && ContentInViewNode.D2(node, targetRect, 0L, 0L, 3)) {
                        node.t = false
                    }
                }
                // The result of C2 goes into state.e, the same field that a_2's last branch reads
                // and resets to zero.
                val offset = ContentInViewNode.C2(node, spec, 0L)
                state.e = offset
                Unit
            }
            1 -> {
                val node = b as BringIntoViewResponderNode
                val coordinates = c as NodeCoordinator?
                val at = d as () -> Rect?
                val rect = BringIntoViewResponderNode.C2(node, coordinates, at)
                // When C2 gives no rect, node.o is not called and the branch returns null;
                // otherwise it returns whatever v1 returns.
                if (rect != null) {
                    node.o.v1(rect)
                } else {
                    null
                }
            }
            2 -> {
                val awaiter = b as AwaiterQueue.Awaiter
                val queue = c as AwaiterQueue
                val cas = d as Ref.IntRef

                // awaiter.a() runs before the counter update, so it happens even when the stored
                // bits no longer match.
                awaiter.a()

                // Atomically subtract one while bits 27-30 still match the captured value.
                val state = queue.c
                while (true) {
                    // Example: with cas.element 3 and oldState (3 shl 27) or 5, the extracted bits
                    // read 3 and the value becomes (3 shl 27) or 4. With cas.element 2, the same
                    // state is written back unchanged. A failed compareAndSet means the value
                    // changed after it was read, so the loop rereads and retries.
                    val oldState = state.get()
                    val slotState = (oldState ushr 27) and 0xf
                    val newState = if (slotState == cas.element) {
                        oldState - 1
                    } else {
                        oldState
                    }
                    if (state.compareAndSet(oldState, newState)) break
                }
                Unit
            }
            3 -> {
                val manager = b as RoomConnectionManager
                val wrapper = c as BaseRoomConnectionManager.DriverWrapper
                val path = d as String

                // manager.b is set for the duration of BaseRoomConnectionManager.a below, so an
                // open that arrives inside that call throws instead of recursing.
                if (manager.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the " +
                            "database instance during initialization? Maybe in one of the callbacks?",
                    )
                }
                // The connection is opened before the branch on manager.a, so both paths work on a
                // live connection, and the branch returns it.
                val connection = wrapper.a.open(path)
                if (!manager.a) {
                    // The finally block clears manager.b even when BaseRoomConnectionManager.a
                    // throws, so one failed attempt does not make every later open report
                    // recursion.
                    try {
                        manager.b = true
                        BaseRoomConnectionManager.a(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    BaseRoomConnectionManager.b(connection)

                    val journalMode = manager.d().g
                    // Write-ahead-logging mode gets synchronous NORMAL, and every other journal
                    // mode gets FULL.
                    if (journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        connection.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.execSQL("PRAGMA synchronous = FULL")
                    }

                    val callbacks = manager.d
                    callbacks.d(connection)
                }
                connection
            }
            4 -> {
                val view = b as ComposeView
                val holder = c as BaseDrawerHolder
                val query = d as MutableState<String>

                // The view's context must itself be an Activity; a wrapped context fails this cast
                // with ClassCastException before the keyboard call or any event is posted.
                val context = view.context
                val activity = context as Activity
                showSoftKeyboard(activity, false)

                // The event carries the query text as it reads at the moment of the call.
                holder.eventBus.post(SearchEvent(query.value))
                Unit
            }
            5 -> {
                val item = b as NavItem
                val onGroup = c as (NavItem) -> Unit
                val onLink = d as (Link) -> Unit
                // isNullOrEmpty treats a null list and an empty list alike, so only an item with
                // at least one sub-item goes to onGroup. An item with neither sub-items nor a link
                // does nothing.
                if (item.subItems.isNullOrEmpty().not()) {
                    onGroup(item)
                } else {
                    item.link?.let { link -> onLink(link) }
                }
                Unit
            }
            6 -> {
                EventTrackerImpl.c(b as String, c as EventProperties, d)
            }
            7 -> {
                val provider = b as EnrichmentSourceProvider
                val clientInfo = c as ClientInfo
                val props = d as EventProperties

                // Forwards clientInfo.a and the properties to a on the provider's b, and the
                // branch returns that call's result.
                val contextInfo = provider.b
                contextInfo.a(clientInfo.a, props)
            }
            8 -> {
                val segmentName = b as String
                val processor = c as SegmentEventProcessorImpl
                val state = d as Set<*>
                // Only builds a message string from two sizes. Example: i holding 2 entries and a
                // new set of 5 gives "old size: 2, new size: 5".
                val oldSize = processor.i.size
                val newSize = state.size
                "SegmentEventProcessor::setSegmentState($segmentName) - old size: $oldSize, new size: $newSize"
            }
            9 -> {
                val tracker = b as StateSyncEngineStateTracker
                val queryStates = c as QueryStates
                val persisted = d as PersistedState
                // Only persisted.c is taken from the persisted state and passed along with the
                // query states.
                tracker.a(queryStates, persisted.c)
            }
            10 -> {
                val anchor = b as Anchor?
                val slots = c as SlotWriter
                val factory = d as OperationErrorContext

                // A null anchor skips slots.a. Otherwise the anchor's index from slots.c, less
                // slots.t, is handed to slots.a before the frames are collected.
                if (anchor != null) {
                    val dataIndex = slots.c(anchor)
                    val slotIndex = dataIndex - slots.t
                    slots.a(slotIndex)
                }
                val baseFrames = ComposeStackTraceBuilderKt.a(slots, null, slots.t, null)
                val lastFrame = baseFrames.lastOrNull()
                val current = lastFrame?.c
                // factory.c receives the last frame's c, which is null when no frames were
                // collected.
                val extras = factory.c(current)
                // When both exist, the first extra is rebuilt from its a and b plus the last base
                // frame's c, and the other extras follow unchanged. Example: base [F1, F2] and
                // extras [E1, E2] give [F1, F2, E1', E2], where E1' takes F2's c. With no frames
                // or no extras, the two lists are simply joined.
                if (current != null && extras.isNotEmpty()) {
                    val firstExtra = extras.first()
                    val remaining = extras.drop(1)
                    val root = firstExtra.a
                    val action = firstExtra.b
                    val tailFrame = ComposeStackTraceFrame(root, action, current)
                    val merged = listOf(tailFrame) + remaining
                    ComposeStackTrace(baseFrames + merged)
                } else {
                    ComposeStackTrace(baseFrames + extras)
                }
            }
            11 -> {
                val interceptor = b as DebugCallInterceptor
                val description = c as String
                val previous = d as String
                // From here on, each branch casts its values, forwards them to one helper and
                // returns that helper's result.
                DebugCallInterceptor.describeIntercept(interceptor, description, previous)
            }
            12 -> {
                // d is passed uncast, so any value reaches logCoilFailure; the same holds for
                // logGlideFailure below.
                logCoilFailure(b as BoxScope, c as CoilImageState.Failure, d)
            }
            13 -> {
                logGlideFailure(b as BoxScope, c as GlideImageState.Failure, d)
            }
            14 -> {
                val key = b as String
                val value = c as String
                val owner = d as ElementStateBundleFactoryImpl
                ElementStateBundleFactoryImpl.describePutString(key, value, owner)
            }
            15 -> {
                val key = b as String
                // Unlike branch 14, the value only has to be Serializable, not a String.
                val value = c as Serializable
                val owner = d as ElementStateBundleFactoryImpl
                ElementStateBundleFactoryImpl.describePutSerializable(key, value, owner)
            }
            16 -> {
                val key = b as String
                val value = c as Serializable
                val owner = d as ElementStateBundleImpl
                ElementStateBundleImpl.putSerializableLogMessage(key, value, owner)
            }
            17 -> {
                val key = b as String
                val value = c as String
                val owner = d as ElementStateBundleImpl
                ElementStateBundleImpl.putStringLogMessage(key, value, owner)
            }
            18 -> {
                val view = b as PageUiHelperRecyclerViewImpl
                // dx and dy may each be null, and they are passed on without defaults.
                val dx = c as Int?
                val dy = d as Int?
                PageUiHelperRecyclerViewImpl.invokeScrollBy(view, dx, dy)
            }
            19 -> {
                val helper = b as FactoryHelper
                val component = c as DisposableComponent
                // A null tag is passed through as it is.
                val tag = d as String?
                FactoryHelper.addDisposableComponentWithTag(helper, component, tag)
            }
            20 -> {
                val semState = b as MutableState<*>
                val offset = c as Map<*, *>
                val overlayState = d as MutableState<*>
                // Both state holders are star-projected, so their value types are not checked
                // here.
                computeCenterOffset(semState, offset, overlayState)
            }
            21 -> {
                val scope = b as CoroutineScope
                // The callback and flow casts check only the function and Flow types; their erased
                // type arguments are not verified until the helper uses them.
                val callback = c as (Any?) -> Any?
                val flow = d as Flow<Any?>
                collectHeadingLeafFlow(scope, callback, flow)
            }
            22 -> {
                val viewModel = b as HeadingLeafCardViewModel
                sortHeadingLeafCards(
                    viewModel,
                    c as SortingType,
                    d as State<*>,
                )
            }
            23 -> {
                val scope = b as CoroutineScope
                // Only the one-argument function type is checked; the Throwable parameter type is
                // erased.
                val callback = c as (Throwable) -> Unit
                val vm = d as PodcastCardViewModel
                launchPodcastCollector(scope, callback, vm)
            }
            24 -> {
                val item = b as NavItemInterface
                val stateHolder = c as MutableState<*>
                val options = d as MutableState<*>
                toggleSubHeaderItem(
                    item,
                    stateHolder,
                    options,
                )
            }
            25 -> {
                val sport = b as HeaderSportSpecialType
                val candidates = c as List<*>
                val context = d as Context
                // Called as an extension on the sport type, with the candidate list and the
                // context.
                sport.createTagFlow(candidates, context)
            }
            26 -> {
                val info = b as CommentsInfo
                val viewModel = c as CommentsContainerViewModel
                val onToggleFlagVisibilityOrOpenUri = d as (Any?) -> Unit
                requestLoadMore(
                    info,
                    viewModel,
                    onToggleFlagVisibilityOrOpenUri,
                )
            }
            27 -> {
                val topLevel = b as Comment.TopLevel
                val navigate = c as () -> Unit
                val rowState = d as MutableState<*>
                toggleSubComments(topLevel, navigate, rowState)
            }
            28 -> {
                val helper = b as IWebViewParagraphSubHelper
                val paragraph = c as IWebViewParagraph
                // Only the two-argument arity is checked for the resolver; both String parameter
                // types are erased.
                val urlResolver = d as (String, String) -> Unit
                IWebViewParagraphSubHelper.buildWebViewWithUrlHandler(helper, paragraph, urlResolver)
            }
            else -> {
                // A tag meant for another branch but routed here fails on the CoroutineScope cast
                // before launchLinkClick runs.
                IndexParagraphSubHelper.launchLinkClick(b as CoroutineScope, c as IndexParagraphSubHelper, d as VisualLink)
            }
        }
    }
}
