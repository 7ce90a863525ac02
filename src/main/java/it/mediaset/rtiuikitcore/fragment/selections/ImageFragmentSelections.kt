/*
 * Selects the fields of an image value that may be either an Image or an ImagePlaceholder. __root
 * requests __typename and then two inline fragments, each limited to one concrete type. At most
 * one branch's fields apply to a given object, chosen by its __typename. Each of the four icon
 * selections in ActionButtonFragmentSelections points to this __root.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.URL

public object ImageFragmentSelections {
  /**
   * An Image must come with an integer width w, an integer height h and a url. caption, agency,
   * imagePreview and lazy are optional.
   */
  private val __onImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "w",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "h",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "url",
      type = URL.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "agency",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imagePreview",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lazy",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * A placeholder has no size or url. Instead engine, type, sourceType, id and r are required
   * strings. caption, agency, imagePreview and lazy repeat the optional fields of the Image
   * branch.
   */
  private val __onImagePlaceholder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "engine",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sourceType",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "r",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "agency",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imagePreview",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lazy",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Example: an object with __typename "ImagePlaceholder" skips the Image fragment, whose only
   * possible type is Image. It takes engine, type, sourceType, id and r, plus the optional fields.
   * __root is declared last so both branch lists exist when it is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    )
    .selections(__onImage)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImagePlaceholder",
      possibleTypes = listOf("ImagePlaceholder")
    )
    .selections(__onImagePlaceholder)
    .build()
  )
}
