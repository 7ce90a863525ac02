/*
 * Maps schema scalar Float to kotlin.Double, so values surface as Kotlin doubles.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in Float
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double")
  }
}
