package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction48(private val interpreter: Interpreter) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val arg1 = Interpreter.evaluateList(lookups, args[0])
        // Unlike the equality variants, the bound is evaluated first, so it may be any expression
        // that yields a Number.
        val arg2 = interpreter.evaluate(lookups, args[1])
        return interpreter.predicates.propertyGreaterAlt(arg1, arg2 as Number)
    }

}
