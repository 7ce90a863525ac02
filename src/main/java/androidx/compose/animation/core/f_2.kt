/*
 * Holds a selector a and four untyped arguments, and on invoke casts the arguments to the types
 * the chosen branch needs and runs that branch, so one class can stand in for many different
 * no-argument callbacks. Selectors 0 and 1 work directly on animation and composer fields, while
 * the others each forward to a single function. Selectors 0 to 6 return Unit, and 7 onward return
 * whatever the called function returns. Any selector outside 0 to 21, negatives included, goes to
 * the video highlight click handler, and a field of the wrong type is only detected at invoke time
 * as a ClassCastException.
 */
package androidx.compose.animation.core

import android.content.Context

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.unit.Density

import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.internal.`EventTrackerSyntax$contextualEventTracker$1`
import com.welredor.android.internal.`PageTrackerSyntax$trackPage$1$1`
import com.welredor.android.internal.`Sdk$eventTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$identitySyntax$2$1`
import com.welredor.android.internal.`Sdk$pageTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$videoTrackerSyntax$2$1`
import com.welredor.android.internal.`VideoTrackerSyntax$createVideoTracker$1$1`

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.resolveSolvedModel
import it.mediaset.rtiuikitcore.view.common.imageloader.resolveTargetSizePx
import it.mediaset.rtiuikitcore.view.lazylist.CollectionItemModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.launchPodcastCollector
import it.mediaset.rtiuikitnews.view.compose.card.updatePollState
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav
import it.mediaset.rtiuikitnews.view.compose.common.header.selectSpinnerItem
import it.mediaset.rtiuikitnews.view.compose.container.submitCommentText
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PodcastParagraphSubHelper
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ItemHubCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.SliderItemBoxCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.VideoHighlightItemViewModelFactory

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class f_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function0<Any?> {

    /**
     * Builds a selector-0 instance, but the parameter order differs from storage: the second
     * argument is stored in d and the third in c, so callers pass initial value, animation state,
     * target and then spec.
     */
    constructor(
        b: Number?,
        d: InfiniteTransition.TransitionAnimationState<*, *>?,
        c: Number?,
        e: InfiniteRepeatableSpec<*>?
    ) : this(0, b, c, d, e)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (a) {
0 -> {
    val initialFor = b as Number?; val tbv = d as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>; val target = c as Number?
    val typedSpec = e
    val typedInfinite = typedSpec as InfiniteRepeatableSpec<Any?>
    // The comparison uses equals on boxed numbers, so a change of boxed type alone, such as Float
    // 1f against Int 1, counts as a change and rebuilds the animation.
    if (initialFor != tbv.a || target != tbv.b) {
    // Storing the new pair before rebuilding means a second invoke with the same initial value and
    // target skips this whole block.
    tbv.a = initialFor
    tbv.b = target
    tbv.f = TargetBasedAnimation<Any?, AnimationVector>(typedInfinite, tbv.c, initialFor, target, null)
    // After each rebuild the owner's b value is set to true, g is cleared and h is set.
    tbv.`this$0`.b.value = true
    tbv.g = false
    tbv.h = true
    }
    Unit
}
    1 -> {
    val writer = b as ComposerImpl; val changes = c as ChangeList; val slots = d as SlotReader;
    val ref = e as MovableContentStateReference
    // Every swap below is undone in a finally block, innermost first, so if f0 throws, the
    // composer still gets back its own change list, reader, o, v and flag e.
    val writerCopy = writer.M
    val oldChangeList = writerCopy.b
    try {
    writerCopy.b = changes
    val prevReader = writer.G
    val prevComposer = writer.o
    val prevDisposable = writer.v
    // o and v stay null only while f0 runs.
    writer.o = null
    writer.v = null
    try {
    writer.G = slots
    val prevWriterFlag = writerCopy.e
    try {
    writerCopy.e = false
    // f0 runs with changes as the target list, slots as the reader and e false, and receives the
    // reference's a, g and b fields in that order.
    writer.f0(ref.a, ref.g, ref.b)
    } finally {
    writerCopy.e = prevWriterFlag
    }
    } finally {
    writer.G = prevReader
    writer.o = prevComposer
    writer.v = prevDisposable
    }
    } finally {
    writerCopy.b = oldChangeList
    }
    Unit
}

2 -> {
    val tracker = b as StateSyncEngineStateTracker
    val id = c as UserIdAndSessionId
    val map = d as Map<String, Any?>?
    val data = e as LookalikeData?
    tracker.i(id.a, id.b, map!!, emptySet(), data!!)
    Unit
}

3 -> {
    val syntax = b as `Sdk$eventTrackerSyntax$2$1`
    val eventName = c as String
    val properties = d as EventProperties?
    val provider = e as ClientContextProvider
    // A new contextual tracker is wrapped around syntax on each invoke, and provider.f() and
    // viewId() are read at that moment, so they reflect the context when the callback runs rather
    // than when it was built.
    `EventTrackerSyntax$contextualEventTracker$1`(syntax).track(
        eventName, properties,
        provider.f(),
        provider.viewId(),
        EventType.SERVER_SIDE
    )
    Unit
}

4 -> {
    val syntax = b as `Sdk$identitySyntax$2$1`
    val identity = c as String
    val priority = d as Int?
    val expiry = e as Date?
    val action = a_2(8, syntax, identity, priority, expiry)
    syntax.a(action)
    Unit
}

5 -> {
    val syntax = b as `Sdk$pageTrackerSyntax$2$1`
    val pageTracker = c as `PageTrackerSyntax$trackPage$1$1`
    val eventName = d as String
    val properties = e as EventProperties?
    val action = androidx.activity.compose.b(pageTracker, eventName, properties, 17)
    syntax.a(action)
    Unit
}

6 -> {
    val syntax = b as `Sdk$videoTrackerSyntax$2$1`
    val videoTracker = c as `VideoTrackerSyntax$createVideoTracker$1$1`
    val eventName = d as String
    val properties = e as EventProperties?
    val action = androidx.activity.compose.b(videoTracker, eventName, properties, 18)
    syntax.a(action)
    Unit
}

// From here on the branch result is the called function's return value instead of Unit.
7 -> resolveTargetSizePx(
    b as ImageLoaderBundle,
    c,
    d as Context,
    e as Density
)

8 -> resolveSolvedModel(
    b,
    c as Context,
    d as State<*>,
    e as MutableState<*>
)

// The cast does not check generic arguments such as MutableStateFlow<Boolean>, so a flow of
// another element type fails only once one of its values is used.
9 -> launchPodcastCollector(
    b as CoroutineScope,
    c as MutableStateFlow<Boolean>,
    d as (Boolean) -> Unit,
    e as PodcastCardViewModel
)

10 -> updatePollState(
    b as (String) -> Unit,
    c as MutableState<String>,
    d as MutableState<Boolean>,
    e as MutableState<Boolean>
)

11 -> selectSpinnerItem(
    b as HeaderSportSpecialNav.HeaderTagNav,
    c as (HeaderSportSpecialNav.HeaderTagNav) -> Unit,
    d as MutableState<Boolean>,
    e as MutableState<HeaderSportSpecialNav.HeaderTagNav?>
)

12 -> submitCommentText(
    b as String,
    c as (String) -> Unit,
    d as (String) -> Unit,
    e as MutableState<String>
)

// Scope, flag flow, provider and item are passed through in that order.
13 -> NewsLazyListItemProvider.launchReadLaterStatusCollector(
    b as CoroutineScope,
    c as MutableStateFlow<Boolean>,
    d as NewsLazyListItemProvider,
    e as CollectionItemModel
)

14 -> PodcastParagraphSubHelper.launchFavoriteObserver(
    b as CoroutineScope,
    c as MutableStateFlow<Boolean>,
    d as PodcastParagraphSubHelper,
    e as PodcastCardViewModel
)

// The read-later branches 15 to 21 share one argument shape: scope, read-later flag as a
// StateFlow, the FactoryHelper, and the card view model.
15 -> HeadingLeafCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as HeadingLeafCardViewModel
)

16 -> ItemHubCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as ItemHubCardViewModel
)

17 -> OpeningSmallCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as OpeningSmallCardViewModel
)

18 -> OpeningSpecialCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as OpeningSpecialCardViewModel
)

// Same argument shape, but this factory's entry point is onReadLaterClicked.
19 -> OpeningStandardCardViewModelFactory.onReadLaterClicked(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as OpeningStandardCardViewModel
)

20 -> OpinionCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as OpinionCardViewModel
)

21 -> SliderItemBoxCardViewModelFactory.toggleReadLater(
    b as CoroutineScope,
    c as StateFlow<Boolean>,
    d as FactoryHelper,
    e as SliderItemBoxCardViewModel
)

else -> VideoHighlightItemViewModelFactory.handleItemClick(
    b as VideoHighlightItemViewModel,
    c as ItemViewFactoryArguments,
    d as State<Boolean>,
    e as FactoryHelper
)
    }
}
