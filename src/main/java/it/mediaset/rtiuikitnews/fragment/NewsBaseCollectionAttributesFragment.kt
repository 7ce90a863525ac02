/*
 * Holds a collection's attributes: a required type name and an optional layout, template, variant
 * and flags, plus three colors typed Any? so that any JSON value fits.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant

data class NewsBaseCollectionAttributesFragment(
  val __typename: String,
  val layout: CollectionLayout?,
  val template: CollectionTemplate?,
  val variant: CollectionVariant?,
  val flags: List<CollectionFlag>?,
  val bgColor: Any?,
  val textColor: Any?,
  val themeColor: Any?
) : Fragment.Data
