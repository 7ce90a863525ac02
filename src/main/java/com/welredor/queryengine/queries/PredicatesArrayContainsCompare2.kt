/*
 * Tests one array element: true when predicates.asDouble of it equals the QDouble literal's value;
 * any other primitive variant makes the cast throw.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class PredicatesArrayContainsCompare2(
    val primitive: QJson.QJsonPrimitive,
    val predicates: Predicates<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean =
        predicates.asDouble(o) == (primitive as QJson.QJsonPrimitive.QDouble).value
}
