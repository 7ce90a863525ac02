package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction73<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        // Exactly two arguments; the list from args[0] is evaluated first but passed last, after
        // the evaluated args[1].
        require(args.size == 2)
        val evaluated =
            Interpreter.evaluateToList(
                lookups,
                args[0]
            )
        return interpreter.predicates.propertyEqualLitRefAlt(
            Interpreter.evaluate(
                interpreter,
                lookups,
                args[1]
            ),
            evaluated
        )
    }
}
