/*
 * Groups small static helpers that Java-side callers reach through one object, mostly thin
 * forwarders to library calls. They add protobuf tag or varint sizes to precomputed byte counts,
 * build Apollo object types and argument definitions, and run Kotlin null and arity checks. Other
 * helpers do string concatenation and localized formatting, Compose node updates, Rx error
 * delivery, platform logging and resource release. The helpers keep no state between calls apart
 * from the log tag constant, so they can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.atv_ads_framework

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.measurement.internal.zzic
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson

import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper

import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.type.Collection
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.reflect.KProperty1

import kotlinx.coroutines.flow.FlowCollector

import org.reactivestreams.Subscriber

import tv.freewheel.utils.Logger

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.TypeIntrinsics

/**
 * Every member is a JvmStatic function, so Java code calls them as plain static methods on this
 * class.
 */
object InteropHelpers {
    /** The log tag of the measurement library's messages. */
    private const val MEASUREMENT_LOG_TAG = "FA"

    /**
     * Writes message at error level under the measurement tag; only message reaches the log.
     */
    @JvmStatic
    fun logError(logger: zzic, message: String) {
        android.util.Log.e(MEASUREMENT_LOG_TAG, message)
    }

    /**
     * The result is the encoded size of the field tag plus the two given byte counts. For example,
     * tag 1 takes one byte, so (1, 3, 4) gives 8, while tag 16 takes two bytes.
     */
    @JvmStatic
    fun computeVarintSize(tag: Int, value: Int, result: Int): Int =
        CodedOutputStream.computeTagSize(tag) + value + result

    @JvmStatic
    fun computeLengthPrefixedSize(tag: Int, length: Int, delimiter: Int, value: Int): Int =
        CodedOutputStream.computeTagSize(tag) + length + delimiter + value

    /**
     * Here the first value is sized as a raw unsigned 32-bit varint, not as a field number: 127
     * takes one byte and 128 takes two.
     */
    @JvmStatic
    fun computeTagSize(wireType: Int, a: Int, b: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(wireType) + a + b

    @JvmStatic
    fun computeIntSize(typed: Int, value: Int, result: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(typed) + value + result

    @JvmStatic
    fun computeSizeOfFields(n1: Int, n2: Int, n3: Int, n4: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(n1) + n2 + n3 + n4

    @JvmStatic
    fun createArgumentDefinition(name: String): CompiledArgumentDefinition {
        // Builds the definition from the name alone, with no other builder settings.
        return CompiledArgumentDefinition.Builder(name).build()
    }

    @JvmStatic
    fun buildCollectionType(type: Collection.Companion, builder: ObjectType.Builder): ObjectType {
        // Declares the companion's type as the builder's only interface before building.
        builder.interfaces(listOf(type.type))
        return builder.build()
    }

    @JvmStatic
    fun buildItemType(type: Item.Companion, builder: ObjectType.Builder): ObjectType {
        builder.interfaces(listOf(type.type))
        return builder.build()
    }

    @JvmStatic
    fun createObjectType(name: String): ObjectType =
        ObjectType.Builder(name).build()

    @JvmStatic
    fun getCollectionAttributes(
        collection: ICollection?,
        collectionParamName: String,
        args: CollectionViewModelFactoryArguments?,
        argsParamName: String
    ): CollectionAttributes? {
        // The checks run in order, so a null collection is reported before a null args; args is
        // only checked and is not otherwise used.
        Intrinsics.checkNotNullParameter(collection, collectionParamName)
        Intrinsics.checkNotNullParameter(args, argsParamName)
        return collection!!.attributes
    }

    @JvmStatic
    fun invokeFunction(
        argument: Enum<*>,
        value: Int,
        args: List<Any?>,
        index: Int
    ): Any? {
        // The function named by argument takes exactly value arguments.
        if (args.size != value) {
            throw IllegalArgumentException("${argument.name} operation requires $value parameters found ${args.size}")
        }
        // Once the count matches, an index outside 0 until value still fails in List.get. For
        // example, value 2 with three args throws "X operation requires 2 parameters found 3".
        return args[index]
    }

    @JvmStatic
    fun <P> interpretAsFunction(interpreter: Interpreter<P>, lookups: Interpreter.Lookups, value: QJson, message: String, arity: Int): Any? {
        // A null result fails the not-null check with message. A result that is a Kotlin function
        // of a different arity fails the arity check, so callers can cast the returned value to a
        // function of that arity.
        val result = interpreter.evaluate(lookups, value)
        Intrinsics.checkNotNull(result, message)
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(result, arity)
    }

    @JvmStatic
    fun buildPrefixedString(size: Int, value: String): String =
        StringBuilder(size).append(value).toString()

    @JvmStatic
    fun concatWithChar(prefix: String, separator: Char, value: String): String =
        StringBuilder(prefix).append(value).append(separator).toString()

    @JvmStatic
    fun concatWithBuilder(prefix: String, builder: StringBuilder): String =
        StringBuilder(prefix).append(builder).toString()

    @JvmStatic
    fun concatWithType(prefix: String, type: Type): String =
        StringBuilder(prefix).append(type).toString()

    /** The prefix followed by the value's text ("null" for null). */
    @JvmStatic
    fun concatWithValue(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun appendFragment(builder: StringBuilder, fragment: ImageFragment, ch: Char): String =
        builder.append(fragment).append(ch).toString()

    @JvmStatic
    fun formatLocalized(args: Array<Any?>, count: Int, locale: Locale, format: String, message: String): String {
        // copyOf(count) trims the argument array or pads it with nulls. With args [x, y] and count
        // 1, only x reaches the format, so a second specifier would fail.
        val formatted = String.format(locale, format, *args.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        return formatted
    }

    @JvmStatic
    fun reflectProperty(klass: Class<*>, fieldName: String, desc: String, arity: Int): KProperty1<*, *> =
        Reflection.property1(PropertyReference1Impl(klass, fieldName, desc, arity))

    @JvmStatic
    fun addItemWithIndex(index: Int, item: IItem, list: ArrayList<Pair<IItem, Int>>) {
        // Stores the pair as (item, index); the same item can be added more than once.
        list.add(item to index)
    }

    @JvmStatic
    suspend fun emitWithMarkers(collector: FlowCollector<Any?>, value: Any?) {
        // Suspends until the collector has accepted the value.
        collector.emit(value)
    }

    @JvmStatic
    fun updateComposeNode(composer: Composer, value: Int, modifier: Composer, effectState: Composer, size: Modifier) {
        // set runs its block only when the node is being inserted or the value has changed.
        // reconcile runs its block on every pass. The three updates may target different
        // composers, in this order: key hash, deactivation assertion, modifier.
        Updater<ComposeUiNode>(composer).set(value, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(modifier).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(effectState).set(size, ComposeUiNode.SetModifier)
    }

    @JvmStatic
    fun logWarning(logger: zzic, message: String) {
        android.util.Log.w(MEASUREMENT_LOG_TAG, message)
    }

    @JvmStatic
    fun propagateError(checked: AtomicThrowable, errors: AtomicThrowable, subscriber: Subscriber<*>) {
        // terminate hands over the throwables gathered so far and marks the container as finished,
        // so errors added after this call are no longer collected.
        subscriber.onError(errors.terminate())
    }

    @JvmStatic
    @Throws(Exception::class)
    fun closeResource(resource: Any?) {
        // null matches no branch and, like any unlisted type, ends in IllegalArgumentException.
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> {
                // The shared common pool is left running, since shutting it down would affect
                // every other user.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        resource.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until the executor reports termination.
                                terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                            } catch (_: InterruptedException) {
                                if (!interrupted) {
                                    // Only the first interrupt escalates to shutdownNow; later
                                    // interrupts just keep the loop waiting.
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt flag that the caught exception cleared, so
                            // callers still see it.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun appendClassName(target: Any, suffix: String, builder: StringBuilder) {
        // Uses the simple name, so java.util.ArrayList gives "ArrayList" and an anonymous class
        // gives an empty string.
        builder.append(target::class.java.simpleName).append(suffix)
    }

    /**
     * Appends the Kotlin class of value (its KClass text, or "null"), then suffix; unlike
     * appendClassName it takes a null value and does not use the simple name.
     */
    @JvmStatic
    fun appendValueClass(value: Any?, suffix: String, builder: StringBuilder) {
        builder.append(value?.let { it::class })
        builder.append(suffix)
    }

    @JvmStatic
    fun logDebug(tag: String, name: String, logger: Logger) {
        // The tag and name are joined with no separator into one debug message.
        logger.debug(StringBuilder(tag).append(name).toString())
    }

    @JvmStatic
    fun computeLongSize(tag: Int, a: Int, b: Int): Int =
        CodedOutputStream.computeTagSize(tag) + a + b

    /**
     * Same pattern as computeLongSize, with a third byte count added.
     */
    @JvmStatic
    fun computeFixedSize(tag: Int, a: Int, b: Int, c: Int): Int =
        CodedOutputStream.computeTagSize(tag) + a + b + c
}
