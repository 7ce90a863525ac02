/*
 * Resolves the first argument to a string list and passes it, with the raw second argument, to
 * interpreter.predicates.arrayContainsPrimitive.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction68<P>(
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
        // The second argument is never evaluated and must be a QJsonPrimitive node, or the cast
        // throws.
        return interpreter.predicates.arrayContainsPrimitive(
            evaluated,
            args[1] as QJson.QJsonPrimitive
        )
    }
}
