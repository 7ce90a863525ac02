/*
 * Builds a CRDTState from JSON by flattening nested arrays into one list of leaves and matching
 * that list against a fixed series of shapes. A leading string that parseCommands accepts becomes
 * the node's PrimitiveOperation list. A group string (w, u or x plus digits), a cutoff and an
 * object become a bounded group built through an MkGroup. A lone object becomes an unbounded
 * string-keyed group, and anything else becomes a Tuple of scalars. Group values are parsed by
 * calling parseState again, so the result is a tree of states.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Converts a JSON document into a [CRDTState]
 */
object Parse {

    /**
     * Builds a bounded group payload for key type K; choosing the string or number object fixes
     * both the cutoff type and the map's key type together.
     */
    private sealed interface MkGroup<K> {

        fun makeCountLimit(n: Int, distinctCutoff: K?, payload: JsonObject): StatePayload

        fun makeUniqueLimit(n: Int, distinctCutoff: K?, payload: JsonObject): StatePayload

        fun makeWindowed(distinctCutoff: K?, payload: JsonObject): StatePayload

        object MkStringGroup : MkGroup<String> {
            override fun makeCountLimit(n: Int, distinctCutoff: String?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }
                return StatePayload.StringGroup(CRDTGroup.CountLimit(n, distinctCutoff, contents))
            }

            override fun makeUniqueLimit(n: Int, distinctCutoff: String?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }
                return StatePayload.StringGroup(CRDTGroup.UniqueLimit(n, distinctCutoff, contents))
            }

            override fun makeWindowed(distinctCutoff: String?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }
                return StatePayload.StringGroup(CRDTGroup.Windowed(distinctCutoff, contents))
            }
        }

        /**
         * Each value is parsed recursively, then toNumericKeyMap converts the keys and drops any
         * key not made only of digits and dots.
         */
        object MkNumberGroup : MkGroup<Num> {
            override fun makeCountLimit(n: Int, distinctCutoff: Num?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }.toNumericKeyMap()
                return StatePayload.NumberGroup(CRDTGroup.CountLimit(n, distinctCutoff, contents))
            }

            override fun makeUniqueLimit(n: Int, distinctCutoff: Num?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }.toNumericKeyMap()
                return StatePayload.NumberGroup(CRDTGroup.UniqueLimit(n, distinctCutoff, contents))
            }

            override fun makeWindowed(distinctCutoff: Num?, payload: JsonObject): StatePayload {
                val contents = payload.mapValues { (_, v) -> parseState(v) }.toNumericKeyMap()
                return StatePayload.NumberGroup(CRDTGroup.Windowed(distinctCutoff, contents))
            }
        }
    }

    /**
     * Splits the group string into its letter and trailing digits and calls the matching builder.
     * For example "u12" gives makeUniqueLimit(12, ...), "x" gives makeCountLimit(1, ...) and "w"
     * gives makeWindowed. first() throws on an empty kind; isCommand rules that out here.
     */
    private fun <K : Comparable<K>> parseGroupNode(
        distinctCutoff: K?,
        commands: List<PrimitiveOperation>?,
        kind: String,
        payload: JsonObject,
        mkGroup: MkGroup<K>
    ) = kind.toList().let { theKind ->
        val kindAttempted = theKind.first()
        // isCommand has already checked that these are all digits. Leading zeros are accepted, so
        // "x007" gives 7, and digits beyond the Int range make toInt throw NumberFormatException.
        val rest = theKind.drop(1)
        // the limit defaults to 1 when no digits follow the group letter
        val arg = rest.takeIf { it.isNotEmpty() }?.joinToString("")?.toInt() ?: 1
        when {
            kindAttempted == 'w' && rest.isEmpty() -> {
                StateNode(commands, mkGroup.makeWindowed(distinctCutoff, payload))
            }

            kindAttempted == 'u' -> {
                StateNode(commands, mkGroup.makeUniqueLimit(arg, distinctCutoff, payload))
            }

            kindAttempted == 'x' -> {
                StateNode(commands, mkGroup.makeCountLimit(arg, distinctCutoff, payload))
            }

            else -> throw IllegalArgumentException("invalid group command")
        }
    }

    /**
     * Entrypoint for parsing a JsonElement as a state
     */
    fun parseState(json: JsonElement): CRDTState {

        // Without this early return a top-level null would flatten to one leaf and end as a
        // one-slot Tuple.
        if (json is JsonNull) {
            return CRDTState(ExtendedAlgebra.Null)
        }

        // Only arrays are descended; objects and primitives count as one leaf each, matching what
        // flattenInto appends.
        fun countLeaves(document: JsonElement): Int {
            return when (document) {
                is JsonArray -> document.sumOf(::countLeaves)
                else -> 1
            }
        }

        // Nested arrays are spliced in order, so [[a, b], c] and [a, [b, c]] both give a, b, c;
        // nesting has no effect on the shape match.
        fun flattenInto(destination: MutableList<JsonElement>, document: JsonElement) {
            when (document) {
                is JsonArray -> document.forEach { flattenInto(destination, it) }
                else -> destination += document
            }
        }

        // The capacity is countLeaves, so the list is allocated at its final size.
        val elements = buildList(countLeaves(json)) { flattenInto(this, json) }
        // An empty array, or one holding only empty arrays such as [[], []], parses as Null.
        if (elements.isEmpty())
            return CRDTState(ExtendedAlgebra.Null)

        // JsonNull must be tested before JsonPrimitive because it is a subtype of it. An exponent
        // literal such as 1e3 fails toLongOrNull and becomes NFloat(1000.0).
        fun <T> DispatchNullary(
            value: JsonElement,
            onNull: () -> T,
            onString: (String) -> T,
            onNum: (Num) -> T,
            onArray: (JsonArray) -> T,
            onObject: (JsonObject) -> T
        ): T = when (value) {
            is JsonArray -> onArray(value)
            is JsonObject -> onObject(value)
            is JsonNull -> onNull()
            is JsonPrimitive -> when {
                // Non-string primitives are read as Long when possible and as Double otherwise.
                // For example "3" gives NInt(3) and "3.5" gives NFloat(3.5). A non-numeric literal
                // such as true is handed to onArray, which gives an error value.
                value.isString -> onString(value.content)
                else -> value.content.let { content ->
                    content.toLongOrNull()?.let { onNum(Num.NInt(it)) }
                        ?: content.toDoubleOrNull()?.let { onNum(Num.NFloat(it)) }
                        ?: onArray(JsonArray(listOf(value)))
                }
            }
        }

        // Accepts exactly "w", or u or x followed by zero or more digits, such as "u" or "x10";
        // "w5" and "p2" are rejected.
        val isCommand = { json: JsonElement ->
            (json as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.takeIf { it.content.isNotEmpty() }
                ?.takeIf { it.content == "w" || it.content[0] == 'u' || it.content[0] == 'x' }
                ?.takeIf { it.content.drop(1).all(Char::isDigit) } != null
        }

        // Only the boolean is kept, so each branch that matches parses the command string again.
        val isPrimitiveCommands = { json: JsonElement ->
            ((json as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) } != null)
        }

        // Strings become an Error carrying their text. Arrays cannot survive flattening, so
        // onArray is reached only by literals such as true. For example [1, "oops", true] gives
        // Value(NInt(1)), Error("oops"), Error("{Array}").
        val parseTuple = { values: List<JsonElement> ->
            StatePayload.Tuple(
                values.map { value: JsonElement ->
                    DispatchNullary(
                        value,
                        onNull = { ExtendedAlgebra.Null },
                        onString = { ExtendedAlgebra.Error(it) },
                        onNum = { ExtendedAlgebra.Value(it) },
                        onArray = { _: JsonArray -> ExtendedAlgebra.Error("{Array}") },
                        onObject = { _: JsonObject -> ExtendedAlgebra.Error("{object}") }
                    )
                }
            )
        }

        // Keys stay strings. The HashMap is sized to the payload with load factor 1, so filling it
        // never resizes.
        val parseUnboundedStringGroup = { payload: JsonObject ->
            StatePayload.StringGroup(
                CRDTGroup.Unbounded(
                    payload.mapValuesTo(HashMap(payload.size, 1f)) { (_, v) -> parseState(v) }
                )
            )
        }

        // Cases are tried in order, so each later case sees only lists that failed every earlier
        // shape.
        return when {
            // Shape [commands, group, cutoff, object], e.g. ["p2", "x3", "k", {...}]. A string
            // cutoff gives a string group and a number or null gives a number group. An object, or
            // a literal such as true, makes the whole state Error("{bad cutoff}").
            elements.size == 4 && isPrimitiveCommands(elements[0]) && isCommand(elements[1]) && elements[3] is JsonObject -> {
                // The list that parseCommands returns is wrapped in PrimitiveCommands, and its
                // commands are read back.
                val commandsRaw: List<PrimitiveOperation>? =
                    (elements[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) }
                        ?.let { PrimitiveCommands(it) }?.commands

                CRDTState(
                    DispatchNullary(
                        elements[2],
                        onNull = {
                            parseGroupNode(
                                null,
                                commandsRaw,
                                elements[1].jsonPrimitive.content,
                                elements[3] as JsonObject,
                                MkGroup.MkNumberGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onString = { distinctCutoff: String ->
                            parseGroupNode(
                                distinctCutoff,
                                commandsRaw,
                                elements[1].jsonPrimitive.content,
                                elements[3] as JsonObject,
                                MkGroup.MkStringGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onNum = { distinctCutoff: Num ->
                            parseGroupNode(
                                distinctCutoff,
                                commandsRaw,
                                elements[1].jsonPrimitive.content,
                                elements[3] as JsonObject,
                                MkGroup.MkNumberGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onArray = { ExtendedAlgebra.Error("{bad cutoff}") },
                        onObject = { ExtendedAlgebra.Error("{bad cutoff}") }
                    )
                )
            }

            // Same as the four-element shape without the commands string, so the node gets null
            // commands.
            elements.size == 3 && isCommand(elements[0]) && elements[2] is JsonObject -> {
                CRDTState(
                    DispatchNullary(
                        elements[1],
                        onNull = {
                            parseGroupNode(
                                null,
                                null,
                                elements[0].jsonPrimitive.content,
                                elements[2] as JsonObject,
                                MkGroup.MkNumberGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onString = { distinctCutoff: String ->
                            parseGroupNode(
                                distinctCutoff,
                                null,
                                elements[0].jsonPrimitive.content,
                                elements[2] as JsonObject,
                                MkGroup.MkStringGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onNum = { distinctCutoff: Num ->
                            parseGroupNode(
                                distinctCutoff,
                                null,
                                elements[0].jsonPrimitive.content,
                                elements[2] as JsonObject,
                                MkGroup.MkNumberGroup
                            ).let { ExtendedAlgebra.Value(it) }
                        },
                        onArray = { ExtendedAlgebra.Error("{bad cutoff}") },
                        onObject = { ExtendedAlgebra.Error("{bad cutoff}") }
                    )
                )
            }

            // A lone object, at top level or wrapped as in [[{...}]], becomes an unbounded
            // string-keyed group.
            elements.size == 1 && elements[0] is JsonObject -> {
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            null,
                            parseUnboundedStringGroup(elements[0] as JsonObject)
                        )
                    )
                )
            }

            // A group string with only an object, such as ["x3", {...}], fails this and every
            // earlier case and ends as a two-slot Tuple of errors.
            elements.size == 2 && isPrimitiveCommands(elements[0]) && elements[1] is JsonObject -> {
                val commandsRaw: List<PrimitiveOperation>? =
                    (elements[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) }
                        ?.let { PrimitiveCommands(it) }?.commands
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            commandsRaw,
                            parseUnboundedStringGroup(elements[1] as JsonObject)
                        )
                    )
                )
            }

            // For example ["p", 5, {...}] gives Add with the Tuple Value(NInt(5)),
            // Error("{object}").
            elements.size > 1 && isPrimitiveCommands(elements[0]) -> {
                val commandsRaw: List<PrimitiveOperation>? =
                    (elements[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) }
                        ?.let { PrimitiveCommands(it) }?.commands
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            commandsRaw,
                            parseTuple(elements.drop(1))
                        )
                    )
                )
            }

            else -> {
                // Includes single scalars, so 5 or "abc" becomes a one-slot Tuple.
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            null,
                            parseTuple(elements)
                        )
                    )
                )
            }
        }
    }

    /**
     * Reads a command string: 'p', 'm', 'n' and 'v' append an operation, a single digit right after
     * one of them becomes its argument, and 'b' starts a number that is handed to the next operation.
     * Returns null for an unknown character or when no operation was read.
     */
    private fun parseCommands(raw: String): List<PrimitiveOperation>? {
        // Each operation consumes at least one character, so raw.length bounds the list.
        val commands = ArrayList<PrimitiveOperation>(raw.length)
        // Set by an operation letter so that the next digit, and only that one, becomes its
        // argument.
        var afterOperation = false
        var readingNumber = false
        var numAcc: Num? = null
        // Reset at 'b' and at the decimal point, so after the point it counts fractional digits.
        var digitCount = 0

        for (x in raw) {
            when {
                // Tested first, so a digit right after a letter is always an argument. A second
                // digit, as in "p34", matches no branch and reaches else, which returns null.
                x.isDigit() && afterOperation -> {
                    commands.add(commands.removeLast().withN(x.digitToInt()))
                    afterOperation = false
                }

                // A leading '.' as in "b.5", or a second '.' in one number, finds no branch and
                // makes the parse return null.
                x == '.' && numAcc is Num.NInt -> {
                    numAcc = Num.NFloat(numAcc.value.toDouble())
                    digitCount = 0
                }

                x.isDigit() && readingNumber -> {
                    // Fractional digits add digit / 10^(digitCount+1). Tracing "b2.5": 2 gives
                    // NInt(2), '.' gives NFloat(2.0), and 5 adds 5/10 for 2.5.
                    numAcc = when (numAcc) {
                        is Num.NInt -> Num.NInt(
                            numAcc.value * 10 + x.digitToInt()
                        )

                        is Num.NFloat -> Num.NFloat(
                            x.digitToInt() / Math.pow(10.0, (digitCount + 1).toDouble()) + numAcc.value
                        )

                        null -> Num.NInt(x.digitToInt().toLong())
                    }
                    digitCount++
                }

                // Any number already being read is dropped, so in "b1b2p" only 2 reaches Add.
                x == 'b' -> {
                    readingNumber = true
                    numAcc = null
                    afterOperation = false
                    digitCount = 0
                }

                else -> {
                    // A letter outside p, m, n and v aborts with null. So does a digit that is
                    // neither right after an operation nor inside a number, as in "3p".
                    afterOperation = true
                    val negotiatedOp = when (x) {
                        'p' -> PrimitiveOperation.Op.ADD
                        'm' -> PrimitiveOperation.Op.MUL
                        'n' -> PrimitiveOperation.Op.MIN
                        'v' -> PrimitiveOperation.Op.MAX
                        else -> return null
                    }

                    // Add and Mul take the number read after 'b', or null when there is none. Min
                    // and Max take none, so a number before n or v is dropped.
                    when (negotiatedOp) {
                        PrimitiveOperation.Op.ADD -> commands.add(PrimitiveOperation.Add(1, numAcc))
                        PrimitiveOperation.Op.MUL -> commands.add(PrimitiveOperation.Mul(1, numAcc))
                        PrimitiveOperation.Op.MIN -> commands.add(PrimitiveOperation.Min(1))
                        PrimitiveOperation.Op.MAX -> commands.add(PrimitiveOperation.Max(1))
                    }
                    // Clearing here ties a number only to the operation right after it.
                    readingNumber = false
                    numAcc = null
                }
            }
        }
        // Input with no operation, such as "b5", gives null, so isPrimitiveCommands rejects it.
        return commands.takeIf { it.isNotEmpty() }
    }


    /**
     * Digit-only keys become NInt and keys with a dot become NFloat; for example "12" gives
     * NInt(12) and "1.5" gives NFloat(1.5).
     */
    private fun Map<String, CRDTState>.toNumericKeyMap(): Map<Num, CRDTState> {
        fun Char.isNum() = this == '.' || this.isDigit()

        val m = HashMap<Num, CRDTState>(this.size, 1f)
        for ((k, v) in this) {
            // Keys with any other character, including a minus sign as in "-3", are skipped
            // without error.
            if (k.all(Char::isNum)) {
                val key = k.toLongOrNull()?.let(Num::NInt) ?: Num.NFloat(k.toDouble())
                // Keys naming the same number, such as "1" and "01", collide; the one met later in
                // iteration wins.
                m[key] = v
            }
        }

        return m
    }
}
