/*
 * Builds an equality predicate from exactly two arguments: a resolved property path and a literal
 * primitive.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction46<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        // The second argument is cast, not evaluated, so a reference or nested expression here
        // throws ClassCastException.
        val literal = args[1] as QJson.QJsonPrimitive
        return interpreter.predicates.propertyEqualAlt(path, literal)
    }

}
