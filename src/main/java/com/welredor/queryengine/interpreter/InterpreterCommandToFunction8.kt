package com.welredor.queryengine.interpreter

import com.google.android.gms.internal.atv_ads_framework.a_2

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
            Interpreter.fillArguments(
                interpreter,
                args,
                4,
                Interpreter.QJsonDefaults.defaultValue
            )
        // Padding with the default value guarantees four entries, so this only fails if
        // fillArguments returns more than four.
        require(nargs.size == 4)

        // Both lists are evaluated first, then the third argument must yield a function from
        // Double to Any and the fourth a general predicate; null from either throws with the given
        // message.
        return interpreter.predicates.arrayMax(
            Interpreter.evaluateToList(
                lookups,
                nargs[0]
            ),
            Interpreter.evaluateToList(
                lookups,
                nargs[1]
            ),
            a_2.i(
                interpreter,
                lookups,
                nargs[2],
                "null cannot be cast to non-null type kotlin.Function1<kotlin.Double, kotlin.Any>",
                1
            ) as (Double) -> Any,
            a_2.i(
                interpreter,
                lookups,
                nargs[3],
                "null cannot be cast to non-null type kotlin.Function1<kotlin.Any?, kotlin.Boolean>{ com.welredor.queryengine.interpreter.InterpreterKt.GeneralPredicate }",
                1
            ) as (Any?) -> Boolean
        )
    }
}
