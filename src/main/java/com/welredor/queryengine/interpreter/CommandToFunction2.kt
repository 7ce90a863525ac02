package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

class CommandToFunction2<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any? {

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any? {
        // Pads to three arguments; a missing last argument becomes the default list.
        val args = withDefaults(
            interpreter,
            ast,
            3,
            arrayOf(Interpreter.QJsonDefaults.defaultList)
        )
        require(args.size == 3)
        val (array, f1, f2) = args
        val array2 = resolveList(lookups, array)
        // Maps the array length, an Int, to a value that f2p then tests.
        val f1p = interpreter.resolveValue(lookups, f1) as (Int) -> Any

        val f2p =
            interpreter.resolveValue(lookups, f2) as Predicate<P>
        return interpreter.predicates.arrayLength(array2, f1p, f2p)

    }
}
