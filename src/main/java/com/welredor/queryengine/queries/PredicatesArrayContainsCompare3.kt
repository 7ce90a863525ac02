/*
 * Tests one array element: predicates.asDouble of it must equal the QLong literal widened to
 * Double, where 9007199254740993 becomes 9007199254740992.0.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class PredicatesArrayContainsCompare3(
    val primitive: QJson.QJsonPrimitive,
    val predicates: Predicates<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean =
        predicates.asDouble(o) == (primitive as QJson.QJsonPrimitive.QLong).value.toDouble()
}
