/*
 * Wraps one of seventeen unrelated deferred calls in a single zero-argument function object. It
 * holds a case number and two untyped arguments. Each call to invoke picks the branch for
 * caseIndex, casts first and second to the types that branch expects, and either forwards them to
 * a helper or builds a value inline: a message string, a serialization descriptor, a name-to-index
 * map or a Boolean. Nothing is cached, so every invoke runs its branch again and reads the
 * arguments' current state.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.content.Context

import androidx.compose.runtime.State
import androidx.window.reflection.ReflectionUtils

import com.welredor.queryengine.queries.QueryStates

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.wigets.CollectionTagInfo
import it.mediaset.rtiuikitnews.view.wigets.collectionTagInfoClickLambda
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.section.VideoHighLightNewsSectionViewModelFactory

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

import org.kodein.di.android.ClosestKt
import org.kodein.di.android.LazyContextDIPropertyDelegateProvider

/**
 * The three constructor values must agree. caseIndex decides which casts run, so first and second
 * must have exactly the types that branch casts to, or invoke throws ClassCastException. Any
 * caseIndex outside 0..16 falls through to the reflection branch.
 */
class DispatchFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {

            0 -> PubbliredazionaleCardViewModelFactory
                .onPubbliredazionaleCardClick(
                    first as PubbliredazionaleCardViewModel,
                    second as FactoryHelper
                )

            1 -> QuoteCardViewModelFactory
                .onQuoteCardClick(
                    first as QuoteCardViewModel,
                    second as FactoryHelper
                )

            2 -> SliderItemBoxCardViewModelFactory
                .dimensionOf(
                    first as SliderItemBoxCardViewModelFactory,
                    second as ItemViewFactoryArguments
                )

            3 -> SliderItemBoxCardViewModelFactory
                .openModelLink(
                    first as SliderItemBoxCardViewModel,
                    second as FactoryHelper
                )

            4 -> VideoHighLightNewsSectionViewModelFactory
                .getHeaderImageOrLogo(
                    first as SectionViewModel,
                    second as State<*>
                )

            5 -> run {
                // Ref.IntRef is a mutable box, so element is read when invoke runs, not when this
                // object is built; the message shows the digit count at that moment.
                val maxDigs = first as Ref.IntRef
                val op = second as NumberSpanParserOperation<*>
                "Only found ${maxDigs.element} digits in a row, but need to parse ${op.b()}"
            }

            6 -> run {
                val serialName = first as String
                val baseClass = second as SealedClassSerializer<*>
                // The sealed descriptor is built with no type parameters.
                val typeParameters = arrayOf<SerialDescriptor>()
                SerialDescriptorsKt.d(
                    serialName,
                    PolymorphicKind.SEALED,
                    typeParameters,
                    kotlinx.serialization.a_2(baseClass, 0)
                )
            }

            7 -> run {
                val enumSerializer = first as EnumSerializer<*>
                val serialName = second as String
                // An existing descriptor in b is returned as is; only when b is null is a new one
                // built from the constants in a.
                var descriptor = enumSerializer.b
                if (descriptor == null) {
                    // The descriptor is sized to the constant count and then gets one element per
                    // constant, named after it, in the order a holds them; for example, three
                    // constants give elements 0, 1 and 2.
                    descriptor = EnumDescriptor(
                        serialName,
                        enumSerializer.a.size
                    );
                    for (constant in enumSerializer.a) {
                        descriptor.j(
                            constant.name,
                            false
                        )
                    };
                }
                descriptor
            }

            8 -> run {
                val serializationDescriptor = first as SerialDescriptor
                val json = second as Json

                // Each element's JsonNames annotation adds its names, mapped to that element's
                // index; when none are found this case returns emptyMap().
                val names: MutableMap<kotlin.String, kotlin.Int> = LinkedHashMap()
                val configuration: JsonConfiguration = json.configuration
                JsonNamesMapKt.f(serializationDescriptor, json)

                // When elementsCount is 0 the range is 0..-1, so the loop does not run and the
                // branch returns emptyMap().
                for (index in IntRange(0, serializationDescriptor.elementsCount - 1)) {
                    // singleOrNull yields null when an element has no JsonNames annotation or more
                    // than one, and then that element adds no names.
                    val jsonNames = serializationDescriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    // All names of one annotation map to the same index; for example, names "a"
                    // and "b" on element 1 give {a=1, b=1}. A name repeated on a later element
                    // overwrites the earlier index.
                    jsonNames?.names?.forEach { name -> names[name] = index }
                }
                if (names.isEmpty()) emptyMap() else names
            }

            9 -> ComposableCollectionViewModelFactory
                .resolveItemViewModelFactories(
                    first as ComposableCollectionViewModelFactory<*>,
                    second as List<*>
                )

            10 -> Http2Connection.ReaderRunnable.c(
                first as Http2Connection,
                second as Http2Stream
            )

            11 -> Http2Connection.ReaderRunnable.a(
                first as Http2Connection,
                second as Ref.ObjectRef<*>
            )

            12 -> run {
                // The lambda in a is invoked on every call and its result must be a Context, or
                // the cast throws.
                val provider = second as LazyContextDIPropertyDelegateProvider
                ClosestKt.a(provider.a.invoke() as Context, first)
            }

            13 -> run {
                val item = first as CollectionTagInfo
                // Only the Function1 type is checked at runtime; the parameter and return types
                // are erased.
                val onCollectionTagClicked = second as (Any?) -> Unit
                collectionTagInfoClickLambda(
                    item,
                    onCollectionTagClicked
                )
            }

            14 -> run {
                val old = first as QueryStates
                // Both states are embedded through their toString in the returned text.
                val current = second as QueryStates
                """JAVASCRIPT: calculateDelta($old, $current)"""
            }

            15 -> run {
                val userId = first as String
                val segments = second as Set<*>
                """JAVASCRIPT: updateData(userId = $userId, segments = $segments"""
            }

            16 -> run {
                val tpdUsage = first as LinkedHashMap<*, *>
                val entries = second as List<*>
                "Persisted tpd usage - $tpdUsage ($entries)"
            }

            else -> run {
                // getMethod looks up a public method, inherited ones included, with the same name
                // and parameter types, and throws NoSuchMethodException if clazz has none.
                val clazz = first as Class<*>
                val methodItf = second as Method
                val method = clazz
                    .getMethod(methodItf.name, *methodItf.parameterTypes)
                // && short-circuits, so the return-type check runs only when the first check on
                // method is true.
                ReflectionUtils.c(method) && ReflectionUtils.a(methodItf.returnType, method)
            }
        }
    }
}
