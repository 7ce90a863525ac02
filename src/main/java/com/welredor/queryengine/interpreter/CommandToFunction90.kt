/*
 * Turns a subexpression index into a predicate. A cached parsed entry is used when present.
 * Otherwise the unparsed entry must be a FunctionRef or FunctionCall; it is evaluated and stored
 * for reuse.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction90<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        require(args.size == 1)

        // The sole argument must be a QLong, or the cast throws. toInt keeps only the low 32 bits
        // of the long.
        val index = (args[0] as QJson.QJsonPrimitive.QLong).value.toInt()

        // Subexpressions are parsed lazily and cached by index
        val subexpression =
            lookups.subexpressionsLookup.parsed[index]
                ?: (
                    when (val unparsed = lookups.subexpressionsLookup.unparsed[index]) {
                        is QJson.FunctionRef -> interpreter.evaluate(lookups, unparsed)
                        is QJson.FunctionCall -> interpreter.evaluate(lookups, unparsed)
                        else -> throw IllegalArgumentException("Unexpected type in subexpression, got $unparsed")
                    } ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")
                    ).also { lookups.subexpressionsLookup.parsed[index] = it }

        // This cast checks only for a one-argument function; a wrong parameter type fails only
        // when it is called.
        @Suppress("UNCHECKED_CAST")
        return subexpression as (P?) -> Boolean
    }
}
