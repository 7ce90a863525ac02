/*
 * Tests one array element: true when predicates.asBoolean of it equals the QBoolean literal's
 * value; any other primitive variant makes the cast throw.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class PredicatesArrayContainsCompare4(
    val primitive: QJson.QJsonPrimitive,
    val predicates: Predicates<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean =
        predicates.asBoolean(o) == (primitive as QJson.QJsonPrimitive.QBoolean).value
}
