package com.welredor.queryengine.interpreter

import com.google.android.gms.internal.atv_ads_framework.a_2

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
            Interpreter.fillArguments(
                interpreter,
                args,
                3,
                Interpreter.QJsonDefaults.defaultValue
            )
        // Padding with the default value guarantees three entries, so this only fails if
        // fillArguments returns more than three.
        require(nargs.size == 3)

        // The list argument is evaluated before both predicate arguments; arguments two and three
        // must each interpret to a non-null single-argument predicate, and the message strings
        // passed to a_2.i are the null-cast error texts.
        return interpreter.predicates.arrayUnion(
            Interpreter.evaluateToList(
                lookups,
                nargs[0]
            ),
            a_2.i(
                interpreter,
                lookups,
                nargs[1],
                "null cannot be cast to non-null type kotlin.Function1<P of com.welredor.queryengine.interpreter.Interpreter?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<P of com.welredor.queryengine.interpreter.Interpreter> }",
                1
            ) as (P?) -> Boolean,
            a_2.i(
                interpreter,
                lookups,
                nargs[2],
                "null cannot be cast to non-null type kotlin.Function1<P of com.welredor.queryengine.interpreter.Interpreter?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<P of com.welredor.queryengine.interpreter.Interpreter> }",
                1
            ) as (P?) -> Boolean
        )
    }
}
