/*
 * Renders one PrimitiveOperation as text: "b" plus any Add or Mul bound, then the op code, then n
 * unless it is 1, so Add with no bound and n 2 gives "p2".
 */
package com.welredor.queryengine.state

internal object PrintOne: (PrimitiveOperation) -> String {
    override fun invoke(it: PrimitiveOperation): String =
        (when (it) {
            is PrimitiveOperation.Add -> it.bound?.let { "b" + it.number } ?: ""
            is PrimitiveOperation.Mul -> it.bound?.let { "b" + it.number } ?: ""
            is PrimitiveOperation.Max -> ""
            is PrimitiveOperation.Min -> ""
        }) + when (it.n) {
            1 -> Serialize.opCode(it)
            else -> "${Serialize.opCode(it)}${it.n}"
        }
}
