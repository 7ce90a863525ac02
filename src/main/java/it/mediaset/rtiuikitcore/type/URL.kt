/*
 * Declares the custom scalar URL, with kotlin.Any as its Kotlin type.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.Any")
  }
}
