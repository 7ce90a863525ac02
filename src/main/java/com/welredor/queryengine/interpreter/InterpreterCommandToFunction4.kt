package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

import kotlin.jvm.internal.Lambda

/**
 * arrayMin: two property paths, a function applied to the minimum and a predicate,
 * with [Interpreter.QJsonDefaults.defaultT] as default argument.
 */
internal class InterpreterCommandToFunction4<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups,
    name: String,
    args: List<QJson>
  ): Any {
    // Pads the argument list to four with the default predicate, so a call may omit the trailing
    // predicate and still read four entries below.
    val parsedArgs = interpreter.run { args.require(4, Interpreter.QJsonDefaults.defaultT) }
    // Rejects lists that still differ from four after padding, such as one with more than four
    // arguments.
    require(parsedArgs.size == 4)

    return interpreter.predicates.arrayMin(
      interpreter.run { parsedArgs[0].resolveStringList(lookups) },
      interpreter.run { parsedArgs[1].resolveStringList(lookups) },
      // The optional predicate (last argument) filters the elements; the function takes the result.
      interpreter.evaluate(lookups, parsedArgs[3]) as Predicate<P>,
      interpreter.evaluate(lookups, parsedArgs[2]) as Predicate<P>
    )
  }
}
