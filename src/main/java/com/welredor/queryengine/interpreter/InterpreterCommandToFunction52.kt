package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction52(private val interpreter: Interpreter) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val arg1 = Interpreter.evaluateList(lookups, args[0])
        val arg2 = Interpreter.evaluateString(interpreter, lookups, args[1])
        // The argument order is swapped here: the evaluated string goes first and the evaluated
        // list second.
        return interpreter.predicates.propertySubStringAlt(arg2, arg1)
    }

}
