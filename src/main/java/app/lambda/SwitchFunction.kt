/*
 * Adapts many unrelated one-argument callbacks into a single Function1 type, so one class can
 * stand in for each of them: Compose layout and effect hooks, Ktor response, request and channel
 * handlers, kotlinx.serialization descriptor builders, cache and file-system callbacks, and Kodein
 * binding copies. Each instance holds a captured receiver and an integer kind, both fixed at
 * construction. invoke switches on the kind, casts the receiver and the argument to the types that
 * branch expects, and either returns a computed value or Unit. The file-level suppression lets
 * branches reach library internals such as serializer annotation lists and binding fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.solraren.android.sdk.v1
import com.veldevik.tgcom.ui.common.toolbar.TGComToolbar
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.common.cache.Cache
import com.welredor.android.engine.model.LookalikeData
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.contentLength
import io.ktor.util.toLowerCasePreservingASCIIRules
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.InternalAPI
import io.reactivex.Single
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.view.common.pagehost.disposeLazyListEffect
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.view.CollapsibleContainerView
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperGenericComposableElement
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitnews.CommentsNewText
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PollParagraphSubHelper
import it.mediaset.rtiuikitnews.viewmodel.factory.item.CommentsContainerViewModelFactory
import java.io.IOException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import org.json.JSONObject
import org.kodein.di.bindings.EagerSingleton
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.InstanceBinding
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.NoArgBindingDIWrap
import org.kodein.di.bindings.Singleton
import org.kodein.di.internal.BindingDIImpl

/**
 * Single-argument function that runs one of several captured lambdas, chosen by [kind],
 * on the captured [target].
 */
@OptIn(InternalAPI::class, InternalSerializationApi::class)
class SwitchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    // The extra argument is accepted but not used.
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    // The singleton is accepted but not used; only the binding DI is kept.
    internal constructor(singleton: EagerSingleton<*>, di: BindingDIImpl<*, *, *>) : this(di, 24)

    /**
     * Each of kinds 0 through 28 has its own branch, and any other kind falls to the last one. A
     * branch casts target and p1 unchecked, so a kind paired with the wrong target or argument
     * type fails with a ClassCastException, or a NullPointerException for a null cast to a
     * non-null type.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The onGloballyPositioned lambda of ElementFactoryWrapperGenericComposableElement.Content.
                (target as ElementFactoryWrapperGenericComposableElement<*>).updateCollectionMinimumHeight(p1 as LayoutCoordinates)
                return Unit
            }
            1 -> {
                // Ignores p1 and only fires the read-later callback of the toolbar's leaf view
                // model.
                val toolbar = target as TGComToolbar
                toolbar.leafViewModel.readLaterCallback()
                return Unit
            }
            2 -> {
                val listener = target as ProgressListener
                val response = p1 as HttpResponse
                // Wraps the raw body channel so that reading it reports progress to the listener,
                // using the response's coroutine context and its Content-Length value, which is
                // null when the header is absent.
                return response.rawContent.observable(response.coroutineContext, response.contentLength(), listener)
            }
            3 -> {
                val builder = target as HttpRequestBuilder
                val it = p1 as Throwable?
                val job = builder.executionContext as CompletableJob
                // A null argument means the request finished normally, so the execution job
                // completes; a throwable completes it exceptionally instead, cancelling the job
                // with that cause.
                if (it == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(it)
                }
                return Unit
            }
            4 -> {
                val type = target as ContentType
                val text = p1 as String
                // The text is lower-cased with ASCII-only rules, so "Text/HTML" becomes
                // "text/html" whatever the device locale, and is paired with the captured content
                // type.
                return text.toLowerCasePreservingASCIIRules() to type
            }
            5 -> {
                val channel = target as ByteChannel
                val cause = p1 as Throwable?
                if (cause != null && !channel.isClosedForWrite) {
                    // Cancels only when a failure cause is given and the channel still accepts
                    // writes; a null cause or a channel already closed for writing is left
                    // untouched.
                    channel.cancel(cause)
                }
                return Unit
            }
            6 -> {
                 val lazyList = target as PageHostLazyListImpl
                 val scope = p1 as DisposableEffectScope
                 return disposeLazyListEffect(lazyList, scope)
            }
            7 -> {
                // Hands the new measured size to the container's size-change handler and returns
                // its result.
                return CollapsibleContainerView.onContentSizeChanged(target as CollapsibleContainerView, p1 as IntSize)
            }
            8 -> {
                return (target as IWebViewParagraphSubHelper).configureWebView(p1 as WebView)
            }
            9 -> {
                return (target as PollParagraphSubHelper).playerHolderFor(p1 as IPlayableItem)
            }
            10 -> {
                // Wraps the typed text in CommentsNewText and submits it through the host's local
                // info helper under the new-comment-text id.
                return (target as ItemViewFactoryArguments).host.localInfoHelper.submitInfo(CommentsContainerViewModelFactory.NEW_COMMENT_TEXT_ID, CommentsNewText(p1 as String))
            }
            11 -> {
                return (target as v1).a(p1 as JSONObject)
            }
            12 -> {
                return (target as TypeReference).asString(p1 as KTypeProjection)
            }
            // Releases the lock without an owner token; unlocking a mutex that is not currently
            // locked throws IllegalStateException.
            13 -> {
                (target as Mutex).unlock(null)
                return Unit
            }
            14 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // The descriptor gets exactly two elements in this order, "type" at index 0 and
                // "value" at index 1, and encoders address them by those indices.
                builder.element("type", String.serializer().descriptor)
                // For a base class whose simple name is Shape this gives
                // "kotlinx.serialization.Polymorphic<Shape>"; a class with no simple name yields
                // "Polymorphic<null>".
                val serialName = "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">"
                builder.element("value", buildSerialDescriptor(serialName, SerialKind.CONTEXTUAL))
                // Copies the serializer's class annotations onto the descriptor being built.
                builder.annotations = serializer._annotations
                return Unit
            }
            15 -> {
                val serializer = target as ObjectSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Object serializers have no elements, so only the annotations are carried over.
                builder.annotations = serializer._annotations
                return Unit
            }
            16 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                // For element 0 named "id" with a String descriptor this yields "id:
                // kotlin.String"; an index outside the element range makes the descriptor calls
                // throw.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            17 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Registration order fixes the element indices at 0, 1 and 2, matching the
                // triple's component order.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            18 -> {
                // Ignores p1 and always yields the captured serializer.
                return target as KSerializer<*>
            }
            19 -> {
                (target as ApplicationStateTrackerImpl).a()
                return Unit
            }
            20 -> {
                // A null value throws a NullPointerException here, before the cache is touched.
                val newValue = p1!!
                (target as Cache).set(newValue)
                return Unit
            }
            // Casting p1 requires a non-null IOException; once that passes, the cache records that
            // its journal had errors and the call returns Unit.
            21 -> return (target as DiskLruCache).run { p1 as IOException; hasJournalErrors = true }
            22 -> {
                // Passes each path through the forwarding hook, tagged with the operation name
                // "listRecursively".
                return (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
            }
            23 -> {
                // Reverses the roles: the argument is the function and the captured target is its
                // input.
                @Suppress("UNCHECKED_CAST")
                return (p1 as Function1<Any?, Any?>).invoke(target)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                NoArgBindingDIWrap(target as BindingDIImpl<Any, Any?, Any>)
                // Always fails
                throw NullPointerException()
            }
            25 -> {
                target as Factory<*, *, *>
                // Always fails
                throw NullPointerException()
            }
            26 -> {
                // Returns null whatever the argument.
                return null
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val multiton = target as Multiton<Any, Any?, Any>
                // Builds a new Multiton from the same scope, types, context flag, reference maker,
                // sync flag and creator, leaving the target unchanged.
                return Multiton(multiton.scope, multiton.contextType, multiton.explicitContext, multiton.argType, multiton.createdType, multiton._refMaker, multiton.sync, multiton.creator)
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val singleton = target as Singleton<Any, Any>
                // Builds a new Singleton from the same fields as the target, which stays
                // unchanged; unlike the Multiton copy there is no argument type.
                return Singleton(singleton.scope, singleton.contextType, singleton.explicitContext, singleton.createdType, singleton._refMaker, singleton.sync, singleton.creator)
            }
            else -> {
                // Wraps the target in a Single that emits it once; p1 is ignored, and a target
                // that is not LookalikeData throws on the cast.
                return Single.just(target as LookalikeData)
            }
        }
    }
}
