/*
 * Builds a substring predicate from a resolved property path and a substring resolved through the
 * lookups.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction52<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 2)
        val path = interpreter.run { args[0].resolveStringList(lookups) }
        val substring = interpreter.run { args[1].resolveString(lookups) }
        // The substring is passed first here, which reverses the command's argument order of path,
        // then substring.
        return interpreter.predicates.propertySubStringAlt(substring, path)
    }

}
