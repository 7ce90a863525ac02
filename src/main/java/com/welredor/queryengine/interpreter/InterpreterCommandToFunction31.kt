/*
 * Turns a two-argument command into a property-equality predicate by resolving the path through
 * the lookups and handing over the literal.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * propertyEqual: a property path and a primitive value.
 */
internal class InterpreterCommandToFunction31<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    require(args.size == 2)

    // The cast throws unless the second argument is a primitive literal; it is not evaluated
    // first.
    return interpreter.predicates.propertyEqual(interpreter.run { args[0].resolveStringList(lookups) }, args[1] as QJson.QJsonPrimitive)
  }
}
