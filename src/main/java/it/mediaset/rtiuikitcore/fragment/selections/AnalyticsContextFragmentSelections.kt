/*
 * Lists the fields of the analytics context fragment as one flat selection set with no nested
 * objects, so no entry needs sub-selections. Apart from __typename, every field is nullable, so a
 * response may null any of them without breaking the declared shape. Most values are plain
 * strings. contentPublicationDate and publishDate use the DateTime scalar, and pageUrl uses the
 * URL scalar.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.URL

public object AnalyticsContextFragmentSelections {
  /**
   * Several similar names are separate fields, each requested on its own. pageUrl is typed URL
   * while url stays a string. section and subsection are distinct from pageSection, pageSubsection
   * and pageSubsubsection. id is distinct from pageId and contentId. No entry except __typename
   * carries notNull. Adding a field as nullable therefore keeps responses that omit it valid,
   * whereas marking a field notNull makes every response require it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "advSiteSection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "authorName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageCategory",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageSubcategory",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentCategory",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentGenres",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentGroup",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentPublicationDate",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentSubcategory",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contentTypology",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "factory",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageSection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageSubsection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageSubsubsection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageUrl",
      type = URL.type
    )
    .build(),
    CompiledField.Builder(
      name = "publishDate",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "section",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "subType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "subsection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build()
  )
}
