/*
 * Returns the notBooleanId value held by predicates and accepts no arguments.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction63<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.isEmpty())
        // This is a property read, not a call, so nothing new is built for it here.
        return interpreter.predicates.notBooleanId
    }

}
