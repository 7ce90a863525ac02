/*
 * Builds an array-sum predicate from four arguments: a property path, an array path and two
 * evaluated predicates.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class InterpreterCommandToFunction6<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        val functionArgs =
            interpreter.run { args.require(4, Interpreter.QJsonDefaults.defaultT) }
        // The list returned by require must still hold exactly four entries, or this fails with
        // IllegalArgumentException.
        require(functionArgs.size == 4)
        val path = interpreter.run { functionArgs[0].resolveStringList(lookups) }
        val array = interpreter.run { functionArgs[1].resolveStringList(lookups) }
        // Generic casts are unchecked at runtime, so only the Predicate type itself is verified
        // here, not P.
        val valOp = interpreter.evaluate(lookups, functionArgs[2]) as Predicate<P>
        // The fourth argument becomes arrayOp and is passed before valOp in the call below.
        val arrayOp = interpreter.evaluate(lookups, functionArgs[3]) as Predicate<P>
        // The optional predicate (arrayOp) filters the elements; the function (valOp) takes the result.
        return interpreter.predicates.arraySum(path, array, arrayOp, valOp)
    }

}
