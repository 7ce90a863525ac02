package com.welredor.queryengine.interpreter

internal class CommandToFunction90<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        require(args.size == 1)

        // The single argument must be a QLong index; other JSON types make the cast throw, and
        // longs outside Int range wrap.
        val i = (args[0] as QJson.QJsonPrimitive.QLong).value.toInt()

        // Subexpressions are parsed lazily and cached by index
        val f =
            lookups.subexpressionsLookup.parsed[i]
                ?: (
                    when (val u = lookups.subexpressionsLookup.unparsed[i]) {
                        is QJson.FunctionRef -> interpreter.evaluate(lookups, u)
                        is QJson.FunctionCall -> interpreter.evaluate(lookups, u)
                        else -> throw IllegalArgumentException("Unexpected type in subexpression, got $u")
                    } ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")
                    ).also { lookups.subexpressionsLookup.parsed[i] = it }

        // Only the function shape is checked at runtime; wrong parameter or result types fail
        // later, when called.
        @Suppress("UNCHECKED_CAST")
        return f as (P?) -> Boolean
    }
}
