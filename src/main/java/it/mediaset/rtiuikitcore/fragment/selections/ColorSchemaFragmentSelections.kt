/*
 * Describes the color schema fragment as a flat set of ten color fields next to the required
 * __typename. Each color is typed with the HexColorCode scalar and is nullable. No field has
 * sub-selections, so this list depends on no other selection object.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode

public object ColorSchemaFragmentSelections {
  /**
   * Because every color is optional, a response may set only some of them. Any code reading the
   * result must treat each color as possibly null on its own, independent of the others.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bgColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "navBgColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "navSecondaryBgColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "cardBgColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "tabBgColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "textColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "ctaTextColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "mainColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "tabFocusColor",
      type = HexColorCode.type
    )
    .build(),
    CompiledField.Builder(
      name = "alertColor",
      type = HexColorCode.type
    )
    .build()
  )
}
