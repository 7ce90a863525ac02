/*
 * Builds the alternate array-excludes predicate, resolving the path from the lookups and
 * evaluating the second argument into a list of strings.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * binaryStringArrayExcludesAlt: a property path and a list of strings.
 */
internal class InterpreterCommandToFunction41<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    require(args.size == 2)

    val path = interpreter.run { args[0].resolveStringList(lookups) }
    // Because of erasure the cast only checks for a List, so a non-String element fails later,
    // where it is read.
    val values = interpreter.evaluate(lookups, args[1]) as List<String>

    return interpreter.predicates.binaryStringArrayExcludesAlt(
      path,
      values
    )
  }
}
