package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * isSubstring: a single argument; the argument count is not checked.
 */
internal class InterpreterCommandToFunction44<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    // An empty list throws IndexOutOfBoundsException, and any arguments after the first are
    // ignored.
    return interpreter.predicates.isSubstring(interpreter.evaluate(lookups, args[0]) as String)
  }
}
