/*
 * Resolves the first argument to a string and returns interpreter.predicates.arrayContainsLitRef
 * built from it.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction69<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        // There is no count check, so extra arguments are ignored; an empty list or a null
        // resolution throws.
        return interpreter.predicates.arrayContainsLitRef(
            requireNotNull(interpreter.run { args[0].resolveNullableString(lookups) })
        )
    }
}
