/*
 * Builds the selection tree for the action button fragment out of Apollo compiled selections.
 * __root asks for two required icons, iconImg and iconCloseImg, and a required list of items. Each
 * item carries optional text and icons and a required link, and the link can hold a nested action.
 * Every image field goes through an inline fragment on ImageUnion into
 * ImageFragmentSelections.__root. The action goes through ActionFragmentSelections.__root. So this
 * object only defines the outer shape and borrows the leaf fields from the other two selection
 * objects.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.Action
import it.mediaset.rtiuikitcore.type.ActionButtonItem
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.ReferenceType

public object ActionButtonFragmentSelections {
  /**
   * Four icon selections hold the same two entries: this one, __iconCloseImg, __iconImg1 and
   * __iconOnImg. The first entry is __typename. The second is an inline fragment on ImageUnion
   * whose possible types are Image and ImagePlaceholder, so every icon resolves to the image
   * fragment's fields. For example, a value whose __typename is "Image" matches this fragment, and
   * then only the Image branch of ImageFragmentSelections applies.
   */
  private val __iconImg: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageUnion",
      possibleTypes = listOf("Image","ImagePlaceholder")
    )
    .selections(ImageFragmentSelections.__root)
    .build()
  )

  private val __iconCloseImg: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageUnion",
      possibleTypes = listOf("Image","ImagePlaceholder")
    )
    .selections(ImageFragmentSelections.__root)
    .build()
  )

  /**
   * Used for iconImg inside each item rather than at the root, so the nested field gets its own
   * list even though its contents match __iconImg.
   */
  private val __iconImg1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageUnion",
      possibleTypes = listOf("Image","ImagePlaceholder")
    )
    .selections(ImageFragmentSelections.__root)
    .build()
  )

  private val __iconOnImg: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageUnion",
      possibleTypes = listOf("Image","ImagePlaceholder")
    )
    .selections(ImageFragmentSelections.__root)
    .build()
  )

  /**
   * The Action fragment lists only Action as a possible type, so its fields apply only when the
   * nested __typename is Action.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Action",
      possibleTypes = listOf("Action")
    )
    .selections(ActionFragmentSelections.__root)
    .build()
  )

  /**
   * Only __typename is required here. referenceId, referenceType and action are all nullable, so a
   * link may carry any subset of them.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "referenceId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "referenceType",
      type = ReferenceType.type
    )
    .build(),
    CompiledField.Builder(
      name = "action",
      type = Action.type
    )
    .selections(__action)
    .build()
  )

  /**
   * Per-item selection. Only link is non-null, so every item must bring a link object. title,
   * subtitle, iconImg and iconOnImg may each be null.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "iconImg",
      type = ImageUnion.type
    )
    .selections(__iconImg1)
    .build(),
    CompiledField.Builder(
      name = "iconOnImg",
      type = ImageUnion.type
    )
    .selections(__iconOnImg)
    .build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type.notNull()
    )
    .selections(__link)
    .build()
  )

  /**
   * Declared after every private list it uses, because object properties initialise in declaration
   * order. The items type wraps ActionButtonItem in notNull, then list, then notNull, which gives
   * [ActionButtonItem!]!. Neither the list nor any element may be null, although the list may be
   * empty.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "iconImg",
      type = ImageUnion.type.notNull()
    )
    .selections(__iconImg)
    .build(),
    CompiledField.Builder(
      name = "iconCloseImg",
      type = ImageUnion.type.notNull()
    )
    .selections(__iconCloseImg)
    .build(),
    CompiledField.Builder(
      name = "items",
      type = ActionButtonItem.type.notNull().list().notNull()
    )
    .selections(__items)
    .build()
  )
}
