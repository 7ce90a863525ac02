/*
 * Resolves a string list and a string from its two arguments and passes them to
 * interpreter.predicates.arrayContainsLitRefAlt with the string first.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction70<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 2)
        val evaluated =
            interpreter.run { args[0].resolveStringList(lookups) }
        // The list is resolved before the string, and a string that resolves to null throws
        // IllegalArgumentException.
        return interpreter.predicates.arrayContainsLitRefAlt(
            requireNotNull(interpreter.run { args[1].resolveNullableString(lookups) }),
            evaluated
        )
    }
}
