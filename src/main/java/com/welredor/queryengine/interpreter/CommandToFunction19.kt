/*
 * Builds a MaxWhereQuery from four arguments taken in order: a key string, a per-object boolean
 * function, an output path and a GeneralPredicate. The key, the boolean function and the path feed
 * MaxWhereQueryDelta with the shared queries object, and the GeneralPredicate goes to
 * MaxWhereQuery itself.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.MaxWhereQueryDelta
import com.welredor.queryengine.queries.MaxWhereQueryMonoid
import com.welredor.queryengine.queries.MaxWhereQuery
import com.welredor.queryengine.PropertyObject

class CommandToFunction19<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        val args = interpreter.run { ast.require(4, Interpreter.QJsonDefaults.defaultT) }
        require(args.size == 4)
        val (uid, prop, outputPath, pred) = args
        val key = interpreter.run { uid.resolveString(lookups) }
        // The value named property holds a (PropertyObject<*>) -> Boolean function, not a path;
        // the path comes from outputPath.
        val property = interpreter.evaluate(lookups, prop) as (PropertyObject<*>) -> Boolean
        val outputPath1 = interpreter.run { outputPath.resolveStringList(lookups) }
        val outputPredicate = interpreter.evaluate(lookups, pred) as GeneralPredicate
        return MaxWhereQuery(
            MaxWhereQueryMonoid(),
            MaxWhereQueryDelta(
                queries,
                key,
                property, outputPath1
            ), outputPredicate
        )

    }
}
