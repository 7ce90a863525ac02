package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction5(private val interpreter: Interpreter) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        // Missing trailing arguments are filled from the defaults array, so a call may give fewer
        // than four and still pass the size check below.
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
        // The unchecked cast is not verified at runtime, so a wrong function type only fails
        // later, when it is applied to a Double.
        val arg3 = interpreter.evaluate(lookups, functionArgs[2]) as (Double) -> Any
        val arg4 = interpreter.evaluate(lookups, functionArgs[3]) as GeneralPredicate
        return interpreter.predicates.arrayProduct(arg1, arg2, arg3, arg4)
    }

}
