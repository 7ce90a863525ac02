/*
 * Lists the compiled fields read by the news section base attributes fragment: __typename,
 * background colour, brand reference, flags and variant.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode
import it.mediaset.rtiuikitcore.type.SectionFlag
import it.mediaset.rtiuikitcore.type.SectionVariant

public object NewsBaseSectionAttributesFragmentSelections {
  /**
   * Every field except __typename is nullable, so missing values parse as null. "flags" is
   * [SectionFlag!], a nullable list of non-null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("bgColor", HexColorCode.type).build(),
    CompiledField.Builder("brandReference", GraphQLString.type).build(),
    CompiledField.Builder("flags", SectionFlag.type.notNull().list()).build(),
    CompiledField.Builder("variant", SectionVariant.type).build()
  )
}
