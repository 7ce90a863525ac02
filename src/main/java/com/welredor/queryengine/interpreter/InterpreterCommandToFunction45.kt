/*
 * Builds a substring predicate on a property: the path is resolved from the lookups, then the
 * second argument is evaluated to a String.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * propertySubString: a property path and the value to look for.
 */
internal class InterpreterCommandToFunction45<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    require(args.size == 2)

    val path = interpreter.run { args[0].resolveStringList(lookups) }

    // The callee takes the value first and the path second, the reverse of the command's argument
    // order.
    return interpreter.predicates.propertySubString(
      interpreter.evaluate(lookups, args[1]) as String,
      path
    )
  }
}
