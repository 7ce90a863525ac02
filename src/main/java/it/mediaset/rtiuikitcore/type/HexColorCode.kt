package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Hex Color Code is a hex color code  type
 */
class HexColorCode {
  companion object {
    /**
     * Mapped to kotlin.Any, so callers get no typed color value and must check the runtime type.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "HexColorCode",
      className = "kotlin.Any")
  }
}
