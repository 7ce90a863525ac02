/*
 * Builds an array-product predicate from four arguments: a property path, an array path and two
 * evaluated predicates.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class InterpreterCommandToFunction5<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        // require receives the target count four and a default value, and its result is checked
        // again just below.
        val functionArgs =
            interpreter.run { args.require(4, Interpreter.QJsonDefaults.defaultT) }
        // Any result that does not hold exactly four entries fails here with
        // IllegalArgumentException.
        require(functionArgs.size == 4)
        val path = interpreter.run { functionArgs[0].resolveStringList(lookups) }
        val array = interpreter.run { functionArgs[1].resolveStringList(lookups) }
        // Generic casts are unchecked at runtime, so only the Predicate type itself is verified
        // here, not P.
        val valOp = interpreter.evaluate(lookups, functionArgs[2]) as Predicate<P>
        // The fourth argument becomes arrayOp and is passed before valOp, so the call order
        // differs from the argument order.
        val arrayOp = interpreter.evaluate(lookups, functionArgs[3]) as Predicate<P>
        // The optional predicate (arrayOp) filters the elements; the function (valOp) takes the result.
        return interpreter.predicates.arrayProduct(path, array, arrayOp, valOp)
    }

}
