/*
 * The class t bundles an integer selector with two captured values and exposes them as a
 * no-argument function. Each call to invoke looks at a, casts b and c to the types that branch
 * expects, and then either acts on them or returns a value. Branches that have no return of their
 * own fall through and give Unit. A single instance does nothing else: it keeps no state besides
 * its three fields, so repeated calls simply repeat the same branch.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.graphics.ImageDecoder
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.reflection.ReflectionUtils
import arrow.core.None
import arrow.core.Some
import arrow.core.b
import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder
import coil3.gif.`AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`
import com.veldevik.tgcom.ui.common.snackbar.snackbars.WarningSnackbar
import com.veldevik.tgcom.ui.hub.HubViewModel
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.DeviceId
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.internal.`PageTrackerSyntax$trackPage$1$1`
import com.welredor.android.internal.`Sdk$globalContextSyntax$2$1`
import com.welredor.android.internal.`Sdk$identitySyntax$2$1`
import com.welredor.android.internal.`Sdk$pageTrackerSyntax$2$1`
import com.welredor.android.state.api.model.StateResponse
import io.ktor.http.Url
import io.reactivex.CompletableEmitter
import it.mediaset.lab.analytics.kit.WelredorVideoAnalytics
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.RemotePlayerErrorData
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view.factory.composable.createCollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.view.factory.composable.createItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.view.factory.composable.toSectionViewModelArguments
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitnews.events.RequestHideKeyboardEvent
import it.mediaset.rtiuikitnews.events.SearchEvent
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Runs one of several small actions, chosen by [a], on the two captured values [b] and [c].
 */
class t(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : () -> Any? {

    /**
     * Builds an instance that runs branch 15 with the clipboard manager as b and the state as c;
     * the snackbar argument is not stored in any field.
     */
    constructor(clipboardManager: ClipboardManager, snackbar: WarningSnackbar, state: State<*>) :
        this(15, clipboardManager, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The casts do not check a against the captured types, so an instance whose b or c does
        // not match its branch throws ClassCastException only when invoke runs. Any value of a
        // outside 0 to 28 falls into the final else branch.
        when (a) {
            0 -> {
                val state = b as TextFieldSelectionState
                val node = c as TextFieldDecoratorModifierNode
                // The node is read only when state.a is false; when it is true, branch 0 does
                // nothing.
                if (!state.a) {
                    val focusable = node.B
                    if (focusable.n) {
                        focusable.v.L(7)
                    }
                }
            }
            1 -> {
                val composer = b as ComposerImpl
                val reference = c as MovableContentStateReference
                composer.f0(reference.a, reference.g, reference.b)
            }
            2 -> {
                val queue = b as NextFrameEndCallbackQueue
                val callback = c as androidx.compose.runtime.k
                // The callback runs only when queue.a.get() returns 0; with any other value, this
                // call drops it without running it.
                if (queue.a.get() == 0) {
                    callback.invoke()
                }
            }
            3 -> {
                // Each element of the set in b is passed to composition.s, one at a time.
                val composition = c as ControlledComposition
                (b as MutableScatterSet<Any>).forEach { element ->
                    composition.s(element)
                }
            }
            4 -> {
                val composer = (b as CompositionErrorContextImpl).a
                val table = composer.c
                var location: ObjectLocation? = null
                // Every reader opened on the table is closed in a finally block, so a failure
                // during the search or the trace still releases it.
                val reader = table.f()
                try {
                    var group = 0
                    // Look for the first group whose node or slots hold the target object.
                    search@ while (group < table.b) {
                        // The node is compared by identity with c, and so is the a field of a
                        // RememberObserverHolder. A match gives a location with a null slot,
                        // meaning the object is the group's node.
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === c || (node as? RememberObserverHolder)?.a === c) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = androidx.compose.runtime.d(group, groups)
                        val nextGroup = group + 1
                        // The groups array holds five ints per group, so the slot end of group 3
                        // is read at index 4 * 5 + 4 = 24. The last group has no successor, so its
                        // end is reader.e instead.
                        val slotEnd = if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e
                        // Slots are searched only when the node check did not match, and the first
                        // matching slot index ends the whole search.
                        for (slot in 0 until slotEnd - slotStart) {
                            val slotValue = reader.h(group, slot)
                            if (slotValue === c || (slotValue as? RememberObserverHolder)?.a === c) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    reader.c()
                }
                val frames = location?.let {
                    val stackReader = table.f()
                    val traceFrames = try {
                        androidx.compose.runtime.tooling.c(stackReader, it.a, it.b)
                    } finally {
                        stackReader.c()
                    }
                    traceFrames + composer.h0()
                } ?: emptyList()
                return ComposeStackTrace(frames)
            }
            5 -> {
                val optionCount = (c as Array<*>).size
                with(b as MutableIntState) {
                    // Steps the value by one and wraps it modulo the array size. For example, if
                    // f() gives 2 and the array has 3 elements, i receives 0. An empty array makes
                    // the modulo divide by zero and throw ArithmeticException.
                    i((f() + 1) % optionCount)
                }
            }
            6 -> {
                val context = b as Context
                val delegate = c as PreferenceDataStoreSingletonDelegate
                // Returns the preferences data store file for the name held in delegate.a.
                return context.preferencesDataStoreFile(delegate.a)
            }
            7 -> {
                return NavController.NavControllerNavigatorState.i(
                    b as NavController.NavControllerNavigatorState,
                    c as NavBackStackEntry,
                )
            }
            8 -> {
                val provider = c as SafeWindowAreaComponentProvider
                // getMethod throws NoSuchMethodException if b's class has no public
                // getWindowAreaComponent method, and b!! throws if b is null.
                val method = b!!.javaClass.getMethod("getWindowAreaComponent")
                var result = false
                // Both reflection checks must pass for the result to be true. loadClass throws if
                // the named class cannot be found, rather than returning false.
                if (ReflectionUtils.c(method)) {
                    val componentClass =
                        provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    if (ReflectionUtils.a(componentClass, method)) {
                        result = true
                    }
                }
                return result
            }
            9 -> {
                (b as WindowInfoTrackerImpl).b.a(c as androidx.window.layout.b)
            }
            // Returns a one-element list that pairs the fetcher factory with the class it is
            // registered for.
            10 ->
                return listOf((b as Fetcher.Factory<*>) to (c as KClass<*>))
            11 -> {
                val decoder = b as AnimatedImageDecoder
                val isSampled = c as Ref.BooleanRef
                @Suppress("NewApi")
                val fetchResult =
                    coil3.gif.internal.a(decoder.a, decoder.c).use { source ->
                        val imageSource: ImageDecoder.Source =
                            coil3.decode.a(source, decoder.b, true)
                                ?: ImageDecoder.createSource(
                                    source.source().use { buffered ->
                                        buffered.request(Long.MAX_VALUE)
                                        // A direct buffer is allocated with the capacity taken
                                        // from buffered.e().b, and the loop then copies until
                                        // buffered.e().p() is true.
                                        val buffer = ByteBuffer.allocateDirect(buffered.e().b.toInt())
                                        while (!buffered.e().p()) {
                                            buffered.e().read(buffer)
                                        }
                                        (buffer as Buffer).flip()
                                        buffer
                                    }
                                )

                        // The decode callback receives the decoder and the BooleanRef, so it can
                        // record in isSampled whether sampling happened.
                        ImageDecoder.decodeDrawable(
                            imageSource,
                            `AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`(
                                decoder,
                                isSampled,
                            ),
                        )
                    }
                return fetchResult
            }
            12 -> {
                val function = c as (Link) -> Unit
                val url = b as String?
                if (url != null) {
                    function(
                        Link(
                            url,
                            LinkType.URL,
                            LinkTarget.SELF,
                            ReferenceType.webview,
                        )
                    )
                }
            }
            13 -> {
                with(b as MutableState<Any?>) {
                    // b is cleared first, then c is toggled. c must already hold a Boolean, or the
                    // cast fails.
                    value = null
                }
                with(c as MutableState<Any?>) {
                    value = !(value as Boolean)
                }
            }
            14 -> {
                val onClick = b as () -> Unit
                with(c as MutableState<Any>) {
                    // Counts calls in c, which must hold a Number. On the fifth call the count
                    // reaches 5, onClick runs and the count resets to 0, so four more calls are
                    // needed before the next trigger.
                    value = ((value as Number).toInt() + 1)
                    if ((value as Number).toInt() >= 5) {
                        onClick.invoke()
                        value = 0
                    }
                }
            }
            15 -> {
                val clipboardManager = b as ClipboardManager
                // The state's value must be a non-null String, or this cast throws before the
                // clipboard is touched.
                val text = (c as State<*>).value as String
                clipboardManager.setText(AnnotatedString(text))
            }
            16 -> {
                val addingEvent = b as (Any) -> Unit
                val model = c as HubViewModel
                // The hide-keyboard event is sent before the search event. If lastSearchQuery is
                // null, the !! then throws after the first event has already gone out.
                addingEvent.invoke(RequestHideKeyboardEvent)
                addingEvent.invoke(SearchEvent(model.lastSearchQuery!!))
            }
            17 ->
                return "cannot define PlayerPageSource for pageType ${(b as IPage).type} and referenceType $c"
            18 -> {
                // Applies the function in b to c and returns the resulting string.
                return (b as (Any?) -> String).invoke(c)
            }
            19 -> {
                val adapter = b as NamedRepositoryAdapter<String>
                val provideDeviceId = c as () -> String
                // When the adapter's value converts to None, a new id is taken from
                // provideDeviceId, passed to adapter.b and then wrapped in a DeviceId. When it
                // converts to Some, the held value is wrapped as is.
                return when (val option = adapter.get().b()) {
                    is None ->
                        provideDeviceId()
                            .also { adapter.b(it) }
                            .let(::DeviceId)
                    is Some ->
                        option.a
                            .let(::DeviceId)
                }
            }
            20 ->
                (b as `Sdk$globalContextSyntax$2$1`).a.c(c as String)
            21 -> {
                val identitySyntax = b as `Sdk$identitySyntax$2$1`
                identitySyntax.a(com.welredor.android.common.c_2(7, identitySyntax, c as List<*>))
            }
            22 -> {
                val pageTrackerSyntax = b as `Sdk$pageTrackerSyntax$2$1`
                val trackPage = c as `PageTrackerSyntax$trackPage$1$1`
                // pageTrackerSyntax.h.b runs before pageTrackerSyntax.a, and both receive objects
                // built from the same trackPage.
                pageTrackerSyntax.h.b(null, com.welredor.android.internal.f_2(trackPage, 0))
                pageTrackerSyntax.a(com.welredor.android.internal.e(pageTrackerSyntax, trackPage))
            }
            23 ->
                return (b as StateSyncEngineStateTracker).a((c as StateResponse).a, 14)
            24 -> return (b as AreaContainerViewFactoryArguments).toSectionViewModelArguments(c as AreaContainerViewModel)
            // Branches 24 to 26 each derive factory arguments for the next view level from the
            // arguments in b and the view model in c.
            25 -> return (b as CollectionViewFactoryArguments).createItemViewModelFactoryArguments(c as CollectionViewModel)
            26 -> return (b as SectionViewFactoryArguments).createCollectionViewModelFactoryArguments(c as SectionViewModel)
            27 -> {
                val segments = b as ArrayList<*>
                val url = c as Url
                val path = url.f
                // An empty segment list yields an empty string without reading the path.
                return when {
                    segments.isNotEmpty() -> {
                        val i = path.indexOf('/', startIndex = url.i.a.length + 3)
                        when (i) {
                            -1 -> ""
                            else -> {
                                val j = path.indexOfAny(chars = charArrayOf('?', '#'), startIndex = i)
                                // With no '?' or '#' after the slash, everything from the slash to
                                // the end is returned.
                                if (j == -1) path.substring(i)
                                else path.substring(i, j)
                            }
                        }
                    }
                    else -> ""
                }
            }
            28 -> {
                val emitter = c as CompletableEmitter
                with(b as WelredorVideoAnalytics) {
                    // The emitter is completed on every call.
                    emitter.onComplete()
                }
            }
            else -> return RemotePlayerWrapper.formatErrorWithRequest(b as RemotePlayerErrorData, c as PlayerViewRequest)
        }
        // Reached by every branch that did not return its own value, including branches 0, 1, 2,
        // 3, 5, 9, 12 to 16, 20 to 22 and 28.
        return Unit
    }
}
