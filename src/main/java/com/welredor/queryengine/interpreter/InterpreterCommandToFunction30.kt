package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PropertyObjectPredicate
import kotlin.jvm.internal.Lambda

/**
 * sumWhere: a string argument, a property predicate, a property path and a function applied
 * to the sum, with [Interpreter.QJsonDefaults.defaultMapping] as default argument.
 */
internal class InterpreterCommandToFunction30<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups<Any>, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups<Any>,
    name: String,
    args: List<QJson>
  ): Any {
    // Pads to four with the default mapping, so the function applied to the sum may be omitted.
    val parsedArgs = interpreter.populateArguments(args, 4, Interpreter.QJsonDefaults.defaultMapping)
    // More than four arguments are rejected here rather than silently ignored.
    require(parsedArgs.size == 4)

    // Argument order is fixed: string, property predicate, path, then mapping; a mismatch fails at
    // the unchecked casts or later at use.
    return interpreter.queries.sumWhere(
      interpreter.interpretString(lookups, parsedArgs[0]),
      interpreter.interpret(lookups, parsedArgs[1]) as PropertyObjectPredicate<P>,
      interpreter.propertyPath(lookups, parsedArgs[2]),
      interpreter.interpret(lookups, parsedArgs[3]) as (Number) -> Any
    )
  }
}
