/*
 * Turns a call's arguments into a predicate that holds when any of several predicates holds on a
 * property's paths, by giving resolvePropertyFunction a builder that calls
 * predicates.anyPredicate.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

class CommandToFunction10<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val predicates = interpreter.predicates

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        @Suppress("UNCHECKED_CAST")
        return interpreter.run {
            // The cast of values to List<Predicate<P>> is unchecked, so an element of the wrong
            // type fails only when that predicate is used.
            ast.resolvePropertyFunction(lookups) { property, values -> predicates.anyPredicate(property.paths, values as List<Predicate<P>>) }
        }
    }
}
