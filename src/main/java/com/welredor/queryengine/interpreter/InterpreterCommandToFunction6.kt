package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction6(private val interpreter: Interpreter) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        val functionArgs =
            Interpreter.resolveArguments(
                interpreter,
                args,
                4,
                arrayOf(Interpreter.QJsonDefaults.defaultJson)
            )
        require(functionArgs.size == 4)
        val arg1 = Interpreter.evaluateList(lookups, functionArgs[0])
        val arg2 = Interpreter.evaluateList(lookups, functionArgs[1])
        // The unchecked function cast only fails when it is invoked, not here.
        val arg3 = interpreter.evaluate(lookups, functionArgs[2]) as (Double) -> Any
        val arg4 = interpreter.evaluate(lookups, functionArgs[3]) as GeneralPredicate
        return interpreter.predicates.arraySum(arg1, arg2, arg3, arg4)
    }

}
