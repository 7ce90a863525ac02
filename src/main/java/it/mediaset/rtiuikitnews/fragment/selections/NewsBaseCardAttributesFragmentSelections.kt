/*
 * Lists, as Apollo compiled selections, the card attribute fields requested: template, variant,
 * flags, three color values and a brand reference, with __typename first. All are leaf fields with
 * no nested selections. flags is a nullable list of non-null CardFlag values, and every field
 * except __typename may be null.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode

object NewsBaseCardAttributesFragmentSelections {
  /**
   * This is the only property, and it is public so other selection trees can pass it as a
   * fragment's selections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "template",
          type = CardTemplate.type
      )
      .build(),
      CompiledField.Builder(
          name = "variant",
          type = CardVariant.type
      )
      .build(),
      CompiledField.Builder(
          name = "flags",
          type = CardFlag.type.notNull().list()
      )
      .build(),
      CompiledField.Builder(
          name = "bgColor",
          type = HexColorCode.type
      )
      .build(),
      CompiledField.Builder(
          name = "borderColor",
          type = HexColorCode.type
      )
      .build(),
      CompiledField.Builder(
          name = "textColor",
          type = HexColorCode.type
      )
      .build(),
      CompiledField.Builder(
          name = "brandReference",
          type = GraphQLString.type
      )
      .build()
  )
}
