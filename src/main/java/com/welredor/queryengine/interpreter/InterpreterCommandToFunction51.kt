/*
 * Builds a less-or-equal predicate from a resolved property path and an evaluated numeric bound.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction51<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        val bound = interpreter.evaluate(lookups, args[1])
        // The bound comes from evaluation, so a nested expression works as long as it yields a
        // Number.
        return interpreter.predicates.propertyLessEqualAlt(path, bound as Number)
    }

}
