package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction54(private val interpreter: Interpreter) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val arg1 = Interpreter.evaluateList(lookups, args[0])
        val arg2 = Interpreter.evaluateString(interpreter, lookups, args[1])
        // The string comes first and the list second, the reverse of the order in which they were
        // read.
        return interpreter.predicates.propertyContainsLitRef(arg2, arg1)
    }

}
