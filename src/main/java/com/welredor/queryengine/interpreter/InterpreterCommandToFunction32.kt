/*
 * Wraps a query in a mapping step by evaluating both arguments through the interpreter, the first
 * into a function over the query's nullable Boolean result.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * mapQuery: a function applied to the result and the query it maps.
 */
internal class InterpreterCommandToFunction32<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    require(args.size == 2)

    // The function argument is evaluated before the query argument.
    return interpreter.queries.mapQuery(
      interpreter.evaluate(lookups, args[0]) as (Boolean?) -> Any?,
      interpreter.evaluate(lookups, args[1]) as GeneralQuery<P>
    )
  }
}
