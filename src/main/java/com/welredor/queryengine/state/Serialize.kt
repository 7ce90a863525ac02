/*
 * Turns a CRDTState tree into compact JSON, where each Value node becomes an array whose elements
 * are an optional joined operations string, then either the tuple entries or a group's type code,
 * key or limit, and child states. translateState recurses through group children, and
 * dispatchGroup sends each of the four group variants to its own lambda, so every variant needs a
 * case. opCode supplies the letters that PrintOne writes. simplify can then shrink the result.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object Serialize {
    /**
     * Recurses bottom-up: empty arrays become null, one-element arrays are replaced by their
     * simplified element, and objects drop entries that are already JsonNull before simplifying.
     * So [[1]] gives 1, and {"a":null,"b":[]} gives {"b":null}, because "b" only becomes null
     * after the filter.
     */
    @JvmStatic
    fun simplify(element: JsonElement): JsonElement = when {
        element is JsonArray && element.isEmpty() -> JsonNull
        element is JsonArray && element.size == 1 -> simplify(element.first())
        element is JsonArray -> JsonArray(element.map(::simplify))
        element is JsonObject -> JsonObject(element.filter { it.value !is JsonNull }.mapValues { (_, v) -> simplify(v) })
        else -> element
    }


    // T: group type
    // S: state
    // J: json
    @JvmStatic
    fun <T : Comparable<T>, J> dispatchGroup(
        group: CRDTGroup<T>,
        unbounded: (CRDTGroup.Unbounded<T>) -> J,
        windowed: (CRDTGroup.Windowed<T>) -> J,
        uniqueLimit: (CRDTGroup.UniqueLimit<T>) -> J,
        countLimit: (CRDTGroup.CountLimit<T>) -> J
    ): J {
        // This looks silly but it ensures exhaustive checking
        return when (group) {
            is CRDTGroup.Unbounded -> unbounded(group)
            is CRDTGroup.Windowed -> windowed(group)
            is CRDTGroup.UniqueLimit -> uniqueLimit(group)
            is CRDTGroup.CountLimit -> countLimit(group)
        }
    }

    /**
     * PrintOne also uses these letters, so changing one changes the printed operation strings too.
     */
    @JvmStatic
    fun opCode(operation: PrimitiveOperation): Char = when (operation) {
        is PrimitiveOperation.Add -> 'p'
        is PrimitiveOperation.Mul -> 'm'
        is PrimitiveOperation.Max -> 'v'
        is PrimitiveOperation.Min -> 'n'
    }


    /**
     * Error states become their error text and Null states become JsonNull, so only Value nodes
     * produce arrays.
     */
    @JvmStatic
    fun translateState(state: CRDTState): JsonElement = when (val a = state.algebra) {
        is ExtendedAlgebra.Error -> JsonPrimitive(a.error)
        is ExtendedAlgebra.Null -> JsonNull
        is ExtendedAlgebra.Value -> {
            val node = a.v
            val payload = node.payload
            // When operations is null, no prefix is added. Otherwise each operation is printed
            // with PrintOne and the results are joined with no separator, so Add with n 1 followed
            // by Max with n 2 gives the first element "pv2".
            val commands = node.operations
            when (payload) {
                is StatePayload.Tuple -> payload.values.map {
                    when (it) {
                        is ExtendedAlgebra.Null -> JsonNull
                        is ExtendedAlgebra.Error -> JsonPrimitive(it.error)
                        is ExtendedAlgebra.Value -> JsonPrimitive(it.v.number)
                    }
                }
                is StatePayload.NumberGroup -> {
                    // The type code is null for Unbounded, so listOfNotNull drops it. Otherwise it
                    // is "w", or "u" or "x" with n appended unless n is 1, so UniqueLimit with n 3
                    // gives "u3".
                    val json: JsonElement? = dispatchGroup(
                        payload.group,
                        { null },
                        { JsonPrimitive("w") },
                        {
                            JsonPrimitive(
                                when (it.n) {
                                    1 -> "u"
                                    else -> "u${it.n}"
                                }
                            )
                        },
                        {
                            JsonPrimitive(
                                when (it.n) {
                                    1 -> "x"
                                    else -> "x${it.n}"
                                }
                            )
                        }
                    )
                    // A null key or limit gives JsonPrimitive(null), which is JsonNull and not a
                    // Kotlin null, so it stays in the array as a JSON null. Unbounded yields a
                    // Kotlin null here and is dropped.
                    val key: JsonPrimitive? = dispatchGroup(
                        payload.group,
                        { null },
                        { JsonPrimitive(it.key?.number) },
                        { JsonPrimitive(it.limit?.number) },
                        { JsonPrimitive(it.limit?.number) }
                    )
                    // Child keys are the numbers' toString text, and each child state is
                    // translated recursively. Unbounded reads value, and the other variants read
                    // group.
                    val group: JsonObject = dispatchGroup(
                        payload.group,
                        { m -> m.value.map { it.key.number.toString() to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key.number.toString() to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key.number.toString() to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key.number.toString() to translateState(it.value) }.toMap().let { JsonObject(it) } }
                    )
                    // The element order is type code, key, then children, so an Unbounded group
                    // gives just [children].
                    listOfNotNull(json, key, group)
                }
                is StatePayload.StringGroup -> {
                    val json: JsonElement? = dispatchGroup(
                        payload.group,
                        { null },
                        { JsonPrimitive("w") },
                        {
                            JsonPrimitive(
                                when (it.n) {
                                    1 -> "u"
                                    else -> "u${it.n}"
                                }
                            )
                        },
                        {
                            JsonPrimitive(
                                when (it.n) {
                                    1 -> "x"
                                    else -> "x${it.n}"
                                }
                            )
                        }
                    )
                    // Unlike the number branch, a missing key or limit is written as an empty
                    // string, not as JSON null.
                    val key: JsonPrimitive? = dispatchGroup(
                        payload.group,
                        { null },
                        { JsonPrimitive(it.key ?: "") },
                        { JsonPrimitive(it.limit ?: "") },
                        { JsonPrimitive(it.limit ?: "") }
                    )
                    // String keys are used as the object keys directly.
                    val group: JsonObject = dispatchGroup(
                        payload.group,
                        { m -> m.value.map { it.key to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key to translateState(it.value) }.toMap().let { JsonObject(it) } },
                        { m -> m.group.map { it.key to translateState(it.value) }.toMap().let { JsonObject(it) } }
                    )
                    listOfNotNull(json, key, group)
                }
            }.let { list ->
                commands?.let { bag ->
                    // prepend the printed commands
                    listOf(JsonPrimitive(bag.joinToString("", transform = PrintOne))) + list
                }
                    ?: list
            }.let { JsonArray(it) }
        }
    }
}
