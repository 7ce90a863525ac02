/*
 * Combines values through predicates.allPredicates, using the property paths and the value list
 * that resolvePropertyFunction hands to the lambda.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class CommandToFunction9<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        // No argument count is checked here, and the cast to List<Predicate<P>> does not verify
        // the element types.
        @Suppress("UNCHECKED_CAST")
        return interpreter.run {
            args.resolvePropertyFunction(lookups) { property, values -> predicates.allPredicates(property.paths, values as List<Predicate<P>>) }
        }
    }
}
