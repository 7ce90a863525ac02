/*
 * Resolves the first argument to a non-null string and returns
 * interpreter.predicates.isEqualLitRef for it.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction71<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        // Arguments after the first are ignored, and a null resolution throws
        // IllegalArgumentException.
        return interpreter.predicates.isEqualLitRef(
            requireNotNull(interpreter.run { args[0].resolveNullableString(lookups) })
        )
    }
}
