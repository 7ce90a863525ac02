package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate


internal class InterpreterCommandToFunction7<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        // Pad missing trailing arguments with the default value.
        val nargs: List<QJson> =
            interpreter.run { args.require(3, Interpreter.QJsonDefaults.defaultT) }
        // Padding with the default value guarantees three entries, so this only fails if
        // more than three arguments were given.
        require(nargs.size == 3)
        // The list argument is evaluated before both predicate arguments; arguments two and three
        // must each interpret to a non-null single-argument predicate.
        return interpreter.predicates.arrayUnion(
            interpreter.run { nargs[0].resolveStringList(lookups) },
            interpreter.run { nargs[1].interpretAsFunction(lookups) } as Predicate<P>,
            interpreter.run { nargs[2].interpretAsFunction(lookups) } as Predicate<P>
        )
    }
}
