/*
 * Builds a less-than predicate: the path comes from the lookups, and the bound comes from
 * evaluating the second argument, which must yield a Number.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * propertyLess: a property path and a number.
 */
internal class InterpreterCommandToFunction42<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    // Any other argument count throws IllegalArgumentException before anything is resolved.
    require(args.size == 2)

    val path = interpreter.run { args[0].resolveStringList(lookups) }
    val number = interpreter.evaluate(lookups, args[1]) as Number

    return interpreter.predicates.propertyLess(
      path,
      number
    )
  }
}
