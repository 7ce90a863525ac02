package com.welredor.queryengine.interpreter

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.DistinctSessionCountQueryDelta
import com.welredor.queryengine.queries.DistinctSessionCountQueryMonoid
import com.welredor.queryengine.queries.DistinctSessionCountQuery

internal class CommandToFunction91<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(l: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        // Arguments in order: property name, predicate, result function and a number; any other
        // count fails the require.
        require(args.size == 4)

        val queries = interpreter.queries
        val property = interpreter.run { args[0].resolveString(l) }
        // The long text names the expected predicate type for the failure message.
        val predicate =
            InteropHelpers.interpretAsFunction<PropertyObject<P>?, Boolean>(
                interpreter,
                l,
                args[1],
                "null cannot be cast to non-null type " +
                    "kotlin.Function1<com.welredor.queryengine.PropertyObject<P of " +
                    "com.welredor.queryengine.interpreter.Interpreter>?, kotlin.Boolean>{ " +
                    "com.welredor.queryengine.queries.PredicatesKt" +
                    ".PropertyObjectPredicate<P of " +
                    "com.welredor.queryengine.interpreter.Interpreter> }",
                1,
            )
        val result =
            InteropHelpers.interpretAsFunction<Number, Any?>(
                interpreter,
                l,
                args[2],
                "null cannot be cast to non-null type kotlin.Function1<kotlin.Number, kotlin.Any>",
                1,
            )
        // Must evaluate to a Number; any other value makes the cast throw.
        val number = interpreter.evaluate(l, args[3]) as Number

        // Each call builds a new query; its monoid always starts from an empty map.
        return DistinctSessionCountQuery<Any?>(
            DistinctSessionCountQueryMonoid(kotlin.collections.emptyMap()),
            DistinctSessionCountQueryDelta(
                queries,
                property,
                predicate,
                number,
            ),
            result,
        )
    }
}
