/*
 * Tests one array element: true when predicates.asString of it equals the QString literal's text;
 * any other primitive variant makes the cast throw.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class PredicatesArrayContainsCompare1(
    val primitive: QJson.QJsonPrimitive,
    val predicates: Predicates<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean =
        predicates.asString(o) == (primitive as QJson.QJsonPrimitive.QString).value
}
