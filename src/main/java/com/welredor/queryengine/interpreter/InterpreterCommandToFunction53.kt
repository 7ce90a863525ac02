/*
 * Builds a contains predicate from a resolved property path and a literal primitive taken as is.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction53<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        // Cast only, so a reference or nested expression as the second argument throws
        // ClassCastException.
        val literal = args[1] as QJson.QJsonPrimitive
        return interpreter.predicates.propertyContains(path, literal)
    }

}
