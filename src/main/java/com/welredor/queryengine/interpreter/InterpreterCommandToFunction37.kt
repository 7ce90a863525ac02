/*
 * Builds a string-inequality predicate on a property, resolving the path from the lookups and
 * evaluating the second argument to a String.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * binaryStringNotEquals: a property path and a string.
 */
internal class InterpreterCommandToFunction37<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    require(args.size == 2)

    val path = interpreter.run { args[0].resolveStringList(lookups) }
    val value = interpreter.evaluate(lookups, args[1]) as String

    // The callee takes the value first and the path second, the reverse of the command's argument
    // order.
    return interpreter.predicates.binaryStringNotEquals(
      value,
      path
    )
  }
}
