/*
 * Builds an equality test against the first argument, taken as a literal primitive.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction62<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        // There is no size check, so an empty list throws IndexOutOfBoundsException and extra
        // arguments are ignored.
        val literal = args[0] as QJson.QJsonPrimitive
        return interpreter.predicates.isEqual(literal)
    }

}
