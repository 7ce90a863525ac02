/*
 * Builds a less-than predicate from a resolved property path and a bound that is evaluated first.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction50<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        val bound = interpreter.evaluate(lookups, args[1])
        // Any Number subtype passes this cast, so integer and floating bounds are both accepted.
        return interpreter.predicates.propertyLessAlt(path, bound as Number)
    }

}
