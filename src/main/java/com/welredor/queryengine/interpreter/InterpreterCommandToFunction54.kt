/*
 * Builds a contains predicate whose value is resolved from the second argument as a string,
 * possibly through the lookups.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction54<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        // A null resolution fails here with IllegalArgumentException, and the value then precedes
        // the path in the call.
        val value = requireNotNull(interpreter.run { args[1].resolveNullableString(lookups) })
        return interpreter.predicates.propertyContainsLitRef(value, path)
    }

}
