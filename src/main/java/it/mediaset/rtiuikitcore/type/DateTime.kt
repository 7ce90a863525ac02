/*
 * Declares the DateTime custom scalar, which is mapped to kotlin.Any rather than a concrete date
 * class.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * DateTime scalar
 */
class DateTime {
    companion object {
        val type: CustomScalarType =
            CustomScalarType("DateTime", "kotlin.Any")
    }
}
