/*
 * Builds a not-equal predicate from exactly two arguments: a resolved property path and a literal
 * primitive.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction47<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        // Cast, not evaluated: any non-primitive second argument throws ClassCastException before
        // a predicate is built.
        val literal = args[1] as QJson.QJsonPrimitive
        return interpreter.predicates.propertyNotEqualAlt(path, literal)
    }

}
