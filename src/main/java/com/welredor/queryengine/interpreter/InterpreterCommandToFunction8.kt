package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate


internal class InterpreterCommandToFunction8<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        // Pad missing trailing arguments with the default value.
        val nargs: List<QJson> =
            interpreter.run { args.require(4, Interpreter.QJsonDefaults.defaultT) }
        // Padding with the default value guarantees four entries, so this only fails if
        // more than four arguments were given.
        require(nargs.size == 4)

        // Both lists are evaluated first, then the third argument must yield a function from
        // Double to Any and the fourth a general predicate; null from either throws.
        return interpreter.predicates.arrayMax(
            interpreter.run { nargs[0].resolveStringList(lookups) },
            interpreter.run { nargs[1].resolveStringList(lookups) },
            // The optional predicate (last argument) filters the elements; the function takes the result.
            interpreter.run { nargs[3].interpretAsFunction(lookups) } as Predicate<P>,
            interpreter.run { nargs[2].interpretAsFunction(lookups) } as Predicate<P>
        )
    }
}
