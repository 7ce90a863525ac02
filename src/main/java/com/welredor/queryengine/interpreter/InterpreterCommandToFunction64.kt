/*
 * Builds a not-equal test from exactly one argument, taken as a literal primitive.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction64<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 1)
        // Cast only, so a reference or nested expression throws ClassCastException.
        val literal = args[0] as QJson.QJsonPrimitive
        return interpreter.predicates.isNotEqual(literal)
    }

}
