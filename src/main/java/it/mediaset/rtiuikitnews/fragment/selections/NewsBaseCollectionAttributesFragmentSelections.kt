/*
 * Describes, as an Apollo compiled selection set, which fields a news collection's base attributes
 * fragment reads. Only __typename is required; layout, template, variant, the three colours and
 * the flags list may all be null.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode

public object NewsBaseCollectionAttributesFragmentSelections {
  /**
   * The order follows the fragment's fields. "flags" is typed [CollectionFlag!], so the list
   * itself may be null but none of its entries may be.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("layout", CollectionLayout.type).build(),
    CompiledField.Builder("template", CollectionTemplate.type).build(),
    CompiledField.Builder("variant", CollectionVariant.type).build(),
    CompiledField.Builder("flags", CollectionFlag.type.notNull().list()).build(),
    CompiledField.Builder("bgColor", HexColorCode.type).build(),
    CompiledField.Builder("textColor", HexColorCode.type).build(),
    CompiledField.Builder("themeColor", HexColorCode.type).build()
  )
}
