/*
 * Evaluates three arguments into a string list and two Predicate<P> values, then returns the
 * result of predicates.arrayLength on them, typed as Any?.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

class CommandToFunction2<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any? {

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any? {
        val args = interpreter.run { ast.require(3, Interpreter.QJsonDefaults.defaultT) }
        require(args.size == 3)
        val (array, f1, f2) = args
        val array2 = interpreter.run { array.resolveStringList(lookups) }
        val f1p = interpreter.evaluate(lookups, f1) as Predicate<P>

        val f2p =
            interpreter.evaluate(lookups, f2) as Predicate<P>
        // The optional predicate (f2) filters the elements; f1 takes their count.
        return interpreter.predicates.arrayLength(array2, f2p, f1p)

    }
}
