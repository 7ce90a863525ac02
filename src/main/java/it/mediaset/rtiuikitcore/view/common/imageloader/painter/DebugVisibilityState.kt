/*
 * Wraps one captured argument and an integer index in a no-argument function object whose invoke
 * picks one of many unrelated bodies by that index, casts the argument to the type that body
 * needs, and returns its result. No state is shared between branches; each call reads only the two
 * constructor values. The index and the argument's type must agree, because a wrong pairing fails
 * with ClassCastException at the cast. The file-level suppressions and opt-in silence visibility
 * and internal-API checks for library members that some branches use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package it.mediaset.rtiuikitcore.view.common.imageloader.painter

import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.fragment.app.Fragment

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import com.welredor.queryengine.queries.QueryManager

import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.common.pagehost.isLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.concrete.other.CollapsibleView
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemModel
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isFactoryNameBundleShown
import it.mediaset.rtiuikitnews.view.compose.common.helper.toDurationSecondsFlow
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitcore.AudioDurationInfo
import it.mediaset.rtiuikitnews.view.compose.common.widget.HorizontalIndicatorItem
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.VideoParagraphSubHelper
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.HorizontalIndicatorCollectionViewModelFactory

import java.io.File
import java.net.URI
import java.util.Collections

import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okhttp3.internal.closeQuietly
import java.security.cert.X509Certificate

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip

// Runs the lambda body selected by index against the captured argument.
class DebugVisibilityState(val argument: Any?, val index: Int) : () -> Any? {
    /**
     * Cases 0 to 24 are distinct; any other index falls to the else branch, which runs the same
     * body as case 0.
     */
    override fun invoke(): Any? = when (index) {
        0 -> DrawablePainter.createCallback(argument as DrawablePainter)
        1 -> (argument as PageLazyColumnIntegration).isLazyColumnIntegration
        2 -> (argument as PageHostLazyListImpl).loadedPageFlow
        3 -> CollapsibleView.eventLogMessage(argument as CollapsibleView.Event)
        4 -> (argument as ViewModelFactory<*, *, *>).isFactoryNameBundleShown()
        5 -> toDurationSecondsFlow(argument as Flow<AudioDurationInfo?>)
        // The nullable cast accepts a null argument, which prints "null"; otherwise the class name
        // is cut after its last dot, so "a.b.FooModel" becomes "FooModel".
        6 -> "Not managed view ${(argument as LazyListItemModel?)?.javaClass?.name?.substringAfterLast('.')}"
        // With no handler set, the safe call skips the request and the branch returns null.
        7 -> (argument as VideoParagraphSubHelper.VideoParagraphWrapper).coreEventHandler?.invoke(AnchorPlayerRequest)
        8 -> "HorizontalIndicator: no link for selected item -> [${(argument as HorizontalIndicatorItem?)?.label}]"
        // The && stops at the first test, so isEmpty is only asked of a specified size; an
        // unspecified or empty size yields null, not a shader.
        9 -> {
            val span = argument as ShaderBrushSpan
            if (span.size != Size.Unspecified && !span.size.isEmpty()) span.shaderBrush.createShader(span.size) else null
        }
        // Returns the time source's current raw reading.
        10 -> (argument as AbstractLongTimeSource).read()
        11 -> "Unexpected end of input: yet to parse ${(argument as NumberSpanParserOperation<*>).whatThisExpects}"
        12 -> "Unexpected end of input: yet to parse '${(argument as PlainStringParserOperation<*>).string}\'"
        13 -> {
            val serializer = argument as PolymorphicSerializer<*>
            val builderAction: ClassSerialDescriptorBuilder.() -> Unit = {
                element("type", String.serializer().descriptor)
                element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
                annotations = serializer._annotations
            }
            // The descriptor holds a "type" string element and a contextual "value" element named
            // after the base class, so a base class Animal gives
            // "kotlinx.serialization.Polymorphic<Animal>"; withContext then ties it to that base
            // class.
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) { builderAction(this) }
                .withContext(serializer.baseClass)
        }
        14 -> {
            val impl = argument as SerialDescriptorImpl
            // The hash combines the descriptor itself with its type-parameter descriptors.
            impl.hashCodeImpl(impl.typeParametersDescriptors)
        }
        15 -> {
            val serializer = argument as ObjectSerializer<*>
            val builderAction: ClassSerialDescriptorBuilder.() -> Unit = { annotations = serializer.descriptor.annotations }
            // The serial name and annotations are the serialized object's own, as its serializer
            // gives them.
            buildSerialDescriptor(serializer.descriptor.serialName, StructureKind.OBJECT) { builderAction(this) }
        }
        // Every peer certificate is cast, so a certificate that is not X509 throws here.
        16 -> (argument as Handshake).peerCertificates.map { it as X509Certificate }
        17 -> (argument as Http2Connection).writePing(false, 3, 0)
        18 -> (argument as RealWebSocket).cancel()
        19 -> (argument as WebSocketWriter).closeQuietly()
        20 -> {
            // Classpath roots: plain directories first, then jars found through their manifests.
            val system = argument as ResourceFileSystem
            val classLoader = system.classLoader
            val fileSystem = system.systemFileSystem
            val fileRoots = ArrayList<Pair<FileSystem, Path>>()
            // Asking the class loader for the empty resource name yields one URL per classpath
            // root.
            for (url in Collections.list(classLoader.getResources(""))) {
                // Only file-protocol roots become directory entries; other protocols are dropped.
                val pair = if (url.protocol != "file") null else fileSystem to File(url.toURI()).toOkioPath()
                if (pair != null) {
                    fileRoots.add(pair)
                }
            }
            val jarRoots = ArrayList<Pair<FileSystem, Path>>()
            // Each jar on the classpath is found through its manifest entry.
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val s = url.toString()
                val pair = if (s.startsWith("jar:file:")) {
                    // The last "!" separates the jar's own URL from the entry path inside it; a
                    // URL without one is skipped.
                    val separatorIndex = s.lastIndexOf("!")
                    if (separatorIndex != -1) {
                        // Dropping the four-character "jar:" prefix and everything from the
                        // separator on turns "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" into
                        // "file:/x/lib.jar".
                        val uri = URI.create(s.substring(4, separatorIndex))
                        // Only entries whose canonical paths pass keepPath are kept, and the
                        // opened archive is paired with the shared root path.
                        openZip(File(uri).toOkioPath(), fileSystem) { entry -> ResourceFileSystem.keepPath(entry.canonicalPath) } to ResourceFileSystem.ROOT
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (pair != null) {
                    jarRoots.add(pair)
                }
            }
            // The plus builds a new list and leaves both source lists unchanged.
            fileRoots + jarRoots
        }
        // Throws IllegalStateException when the fragment is not attached to an activity.
        21 -> (argument as Fragment).requireActivity()
        22 -> "result: ${(argument as QueryManager.Result)}"
        23 -> "Error publishing tpd usage: ${(argument as ThirdPartyDataUsageEntity)}"
        24 -> {
            val activity = argument as ApsInterstitialActivity
            val view = ImageView(activity)
            // The drawable is loaded through AppCompatResources with the activity as context, and
            // the configured view is returned.
            view.setImageDrawable(AppCompatResources.getDrawable(activity, 2131231497))
            view
        }
        else -> DrawablePainter.createCallback(argument as DrawablePainter)
    }
}
