package com.welredor.queryengine.interpreter

import kotlin.jvm.internal.Lambda

/**
 * arrayMean: two property paths, a function applied to the mean and a predicate,
 * with [Interpreter.QJsonDefaults.defaultPredicate] as default argument.
 */
internal class InterpreterCommandToFunction3<P>(private val interpreter: Interpreter<P>) :
  Lambda<Any>(3), Function3<Interpreter.Lookups<Any>, String, List<QJson>, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    lookups: Interpreter.Lookups<Any>,
    name: String,
    args: List<QJson>
  ): Any {
    // Pads the argument list to four with the default predicate, so a call may omit the trailing
    // predicate and still read four entries below.
    val parsedArgs = interpreter.populateArguments(args, 4, Interpreter.QJsonDefaults.defaultPredicate)
    // Rejects lists that still differ from four after padding, such as one with more than four
    // arguments.
    require(parsedArgs.size == 4)

    // Arguments 0 and 1 are always read as property paths, 2 as the function on the mean and 3 as
    // the predicate.
    return interpreter.predicates.arrayMean(
      interpreter.propertyPath(lookups, parsedArgs[0]),
      interpreter.propertyPath(lookups, parsedArgs[1]),
      interpreter.interpret(lookups, parsedArgs[2]) as (Double) -> Any,
      interpreter.interpret(lookups, parsedArgs[3]) as GeneralPredicate
    )
  }
}
