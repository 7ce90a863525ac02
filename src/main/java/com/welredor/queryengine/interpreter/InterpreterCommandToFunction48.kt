/*
 * Builds a greater-than predicate from a resolved property path and a bound that is evaluated
 * first.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction48<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        val bound = interpreter.evaluate(lookups, args[1])
        // Any Number subtype passes this cast, so Int, Long and Double bounds are all accepted.
        return interpreter.predicates.propertyGreaterAlt(path, bound as Number)
    }

}
