package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyObject
import kotlin.jvm.internal.Lambda

/**
 * sumWhere: a string argument, a property predicate, a property path and a function applied
 * to the sum, with [Interpreter.QJsonDefaults.defaultI] as default argument.
 */
internal class InterpreterCommandToFunction30<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    // Pads to four with the default mapping, so the function applied to the sum may be omitted.
    val parsedArgs = interpreter.run { args.require(4, Interpreter.QJsonDefaults.defaultI) }
    // More than four arguments are rejected here rather than silently ignored.
    require(parsedArgs.size == 4)

    // Argument order is fixed: string, property predicate, path, then mapping; a mismatch fails at
    // the unchecked casts or later at use.
    return interpreter.queries.sumWhere(
      interpreter.run { parsedArgs[0].resolveString(lookups) },
      interpreter.evaluate(lookups, parsedArgs[1]) as (PropertyObject<*>) -> Boolean,
      interpreter.run { parsedArgs[2].resolveStringList(lookups) },
      interpreter.evaluate(lookups, parsedArgs[3]) as (Number) -> Any
    )
  }
}
