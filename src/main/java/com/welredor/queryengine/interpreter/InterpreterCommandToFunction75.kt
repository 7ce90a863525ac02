/*
 * Resolves a string list and a required string from its two arguments and returns
 * interpreter.predicates.propertyNotEqualLitRefAlt, with the string passed first.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction75<P>(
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
        // The list has already been resolved, so a null second argument throws only after that
        // resolution has run.
        return interpreter.predicates.propertyNotEqualLitRefAlt(
            requireNotNull(interpreter.run { args[1].resolveNullableString(lookups) }),
            evaluated
        )
    }
}
