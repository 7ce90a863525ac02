/*
 * Gson JsonObject extensions for use inside custom deserializers: each reads one member and
 * returns a typed value, list, map or primitive, or null or a fallback, instead of throwing. The
 * safeDeserialize readers pass the member through the deserialization context and report empty,
 * mistyped or failing data through filteredLog. Their transform overloads apply the function only
 * to a non-null result. ColorSchema helpers replace the alpha byte of an ARGB colour, and two
 * builders produce the same log text as the safe readers.
 */
package it.mediaset.rtiuikitcore.deserializer

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.filteredLog

/**
 * transform never runs when the member is absent or unusable, so it can assume a non-null value.
 */
inline fun <reified T, R> JsonObject.safeDeserialize(
    memberName: String,
    context: JsonDeserializationContext,
    transform: (T) -> R
): R? {
    return safeDeserialize<T>(memberName, context)?.let(transform)
}

inline fun <reified T> JsonObject.safeDeserialize(
    memberName: String,
    context: JsonDeserializationContext
): T? {
    return runCatching {
        val element = runCatching {
            get(memberName)
        }.getOrNull()
        // Deserializing to Any? keeps a result of another type from failing a cast here, so it can
        // be logged below.
        val value = element?.let { context.deserialize<Any?>(it, T::class.java) }
        // A non-null result of an unexpected type is logged and dropped
        value?.let {
            if (it !is T) {
                filteredLog(this, "Deserializer") { "Deserialize error: Expected ${T::class.java.simpleName} but found $it\nfor memberName: $memberName on object:\n$this" }
            }
        }
        // A mistyped value becomes null here after being logged.
        value as? T
    }.getOrElse { throwable ->
        filteredLog(this, "Deserializer", throwable) { "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $memberName on object:\n$this" }
        null
    }
}

inline fun <reified T, R> JsonObject.safeDeserializeList(
    memberName: String,
    context: JsonDeserializationContext,
    transform: (List<T>) -> R
): R? {
    return safeDeserializeList<T>(memberName, context)?.let(transform)
}

inline fun <reified T> JsonObject.safeDeserializeList(
    memberName: String,
    context: JsonDeserializationContext
): List<T>? {
    return runCatching {
        val element = runCatching {
            get(memberName)
        }.getOrNull()
        // Array children that deserialize to null or to another type are dropped silently; a
        // single non-array value becomes a one-item list, and an empty outcome is turned into
        // null.
        val transform: List<T>? = when (element) {
            // An absent member returns null straight from runCatching, skipping the logging below.
            null -> return@runCatching null
            is JsonArray -> buildList {
                element.asJsonArray.forEach { child ->
                    (context.deserialize<Any?>(child, T::class.java) as? T)?.let { this.add(it) }
                }
            }
            else -> listOfNotNull(context.deserialize<Any?>(element, T::class.java) as? T)
        }.ifEmpty { null }

        if (transform == null) {
            // An empty array or a JSON null is logged as empty data; an array whose every child
            // was dropped, or a mistyped single value, is logged as wrong data.
            if (if (element is JsonArray) element.asJsonArray.isEmpty() else element is JsonNull) {
                filteredLog(this, "Deserializer") { "Deserialize error: Expected ${T::class.java.simpleName} elements for list but found empty data\nfor memberName: $memberName on object:\n$this" }
            } else {
                filteredLog(this, "Deserializer") { "Deserialize error: Expected ${T::class.java.simpleName} elements for list but found wrong data\nfor memberName: $memberName on object:\n$this" }
            }
        }
        transform
    }.getOrElse { throwable ->
        filteredLog(this, "Deserializer", throwable) { "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $memberName on object:\n$this" }
        null
    }
}


internal fun JsonObject.getStringOr(key: String, fallback: String? = null): String? {
    // A JSON null, object or array makes asString throw, so the fallback is returned.
    return runCatching { get(key)?.asString }.getOrNull() ?: fallback
}

internal fun JsonObject.getIntOr(key: String, fallback: Int? = null): Int? {
    // A numeric string such as "12" parses to 12, while "12a" throws and yields the fallback.
    return runCatching { get(key)?.asInt }.getOrNull() ?: fallback
}

internal fun JsonObject.getBooleanOr(key: String, fallback: Boolean? = null): Boolean? {
    return runCatching { get(key)?.asBoolean }.getOrNull() ?: fallback
}

// The member is expected as an array of {"key": ..., "value": ...} objects
internal inline fun <reified K, reified V> JsonObject.getMapOr(
    key: String,
    context: JsonDeserializationContext,
    fallback: Map<K, V>? = null
): Map<K, V>? {
    return runCatching {
        get(key)?.let { element ->
            element.asJsonArray.mapNotNull {
                // One entry that is not an object aborts the whole map and yields the fallback.
                context.deserialize<K>(it.asJsonObject["key"], K::class.java) to context.deserialize<V>(
                    it.asJsonObject[
                        "value"
                    ], V::class.java
                )
            }.toMap()
        }
    }.getOrNull() ?: fallback
}

@ColorInt
fun ColorSchema.setAlphaComponentPercent(
    @ColorInt color: Int,
    @IntRange(from = 0, to = 100) alpha: Int
): Int {
    // Integer division truncates: alpha 50 gives 255 * 50 / 100 = 127.
    return ColorUtils.setAlphaComponent(color, 255 * alpha / 100)
}

@ColorInt
fun ColorSchema.setOpacity(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) opacity: Float): Int {
    // The product is truncated: opacity 0.5 gives 127.5, stored as 127.
    return ColorUtils.setAlphaComponent(color, (opacity * 255).toInt())
}

// Log texts of a member that failed to deserialize, in the form of the safeDeserialize messages.
internal fun safeDeserializeMessage(throwable: Throwable, memberName: String, json: JsonObject): String =
    "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $memberName on object:\n$json"

/**
 * Builds the same text as safeDeserializeMessage, matching the error log of safeDeserializeList.
 */
internal fun safeDeserializeListMessage(throwable: Throwable, memberName: String, json: JsonObject): String =
    "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $memberName on object:\n$json"
