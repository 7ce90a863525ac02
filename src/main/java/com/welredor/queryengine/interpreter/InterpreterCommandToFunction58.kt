/*
 * Builds a greater-or-equal test against a single bound that is evaluated from the lookups.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction58<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 1)
        val bound = interpreter.evaluate(lookups, args[0])
        // Only a boxed Double passes this cast, so an Int or Long result throws
        // ClassCastException.
        return interpreter.predicates.isGreaterEqual(bound as Double)
    }

}
